// Stand-in for the marketplace backend that can't be had: reads the app's multipart uploads (OkHttpCore.doPostFiles).
package com.ralsavan.country.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    /**
     * 表单项 "jsonData" 为请求 {"header":..,"body":..}; 各文件项的文件名按项名作为数组放入 body (如 body.images)
     */
    static JsonObject parse(InputStream in, String contentType) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        // ISO-8859-1 保持每个字节, 文本项再按 UTF-8 解码
        String all = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        JsonObject request = new JsonObject();
        JsonObject files = new JsonObject();
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (fileName.find()) {
                if (!files.has(name.group(1))) {
                    files.add(name.group(1), new JsonArray());
                }
                files.getAsJsonArray(name.group(1)).add(fileName.group(1));
            } else if ("jsonData".equals(name.group(1))) {
                JsonElement json = JsonParser.parseString(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                request = json.isJsonObject() ? json.getAsJsonObject() : request;
            }
        }
        if (!request.has("body") || !request.get("body").isJsonObject()) {
            request.add("body", new JsonObject());
        }
        for (String key : files.keySet()) {
            request.getAsJsonObject("body").add(key, files.get(key));
        }
        return request;
    }
}
