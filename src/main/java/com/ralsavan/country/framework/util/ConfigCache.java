/*
 * Manages an "upload" folder under the app's cache directory. It re-encodes local images there as
 * JPEG, downloads remote images there under a name made from the URL's MD5, and can empty the
 * folder. getCacheSaveDir creates the folder on demand, and all three public methods go through
 * it.
 */
package com.ralsavan.country.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片缓存目录：上传前把原图压缩到缓存目录
 */
public class ConfigCache {

    private static File getCacheSaveDir() {
        File dir = new File(UIUtils.getApplicationContext().getCacheDir(), "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    //压缩原图到缓存目录，返回缓存文件路径
    public static String transformSourceImageToCacheImage(String sourcePath) throws StorageNotEnoughException {
        File dir = getCacheSaveDir();
        // Requires at least 1 MB (1024 × 1024 bytes) of usable space before decoding. Less throws
        // StorageNotEnoughException for the caller to handle.
        if (dir.getUsableSpace() < 1024 * 1024) {
            throw new StorageNotEnoughException();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
        // A file that cannot be decoded as an image is passed through, so the caller falls back to
        // the original path.
        if (bitmap == null) {
            return sourcePath;
        }
        // Named by current millis, so two calls in the same millisecond write to the same file.
        File target = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // If writing fails, the original path is returned, just as for an undecodable source.
            return sourcePath;
        }
        return target.getAbsolutePath();
    }

    //下载网络图片到缓存目录（在子线程调用），返回缓存文件路径，失败返回null
    public static String setUrlImageDownloadCache(String url) {
        // The same URL always maps to the same file name, so an existing file is reused without a
        // network request.
        File target = new File(getCacheSaveDir(), MD5Util.MD5(url) + ".jpg");
        if (target.exists()) {
            return target.getAbsolutePath();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            // Any status other than 200 returns null before the target file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            // Removes a partly written file so that a later call doesn't take it for a cached hit.
            target.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static void clearCacheSaveFile() {
        File[] files = getCacheSaveDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // Only direct children are removed; delete returns false on a non-empty subfolder.
                file.delete();
            }
        }
    }

    public static class StorageNotEnoughException extends Exception {
    }
}
