// Stand-in for cc.dagger.photopicker (not served by any registry): how the picker's preview screen draws a picture.
package cc.dagger.photopicker;

import android.widget.ImageView;

/**
 * 由 PhotoPicker.init 传入，预览界面用它把本地图片路径显示到 ImageView 上。
 */
public interface ImageLoader {

    void displayImage(ImageView imageView, String path);
}
