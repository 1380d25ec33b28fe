// Stand-in for cc.dagger.photopicker (not served by any registry): entry point of the multi-photo picker and its preview.
package cc.dagger.photopicker;

import cc.dagger.photopicker.picker.Load;
import cc.dagger.photopicker.picker.PhotoPreviewBuilder;

/**
 * PhotoPicker.init(loader, null) 之后：
 * load()...multi()...start(activity) 选图，结果 Intent 中 "select_result" 为全部已选路径；
 * preview().paths(...).currentItem(i).start(activity) 预览并可删除，结果 Intent 中 "photo_picker_paths" 为剩余路径。
 * 两个界面 PhotoPickerActivity、PhotoPreviewActivity 需在应用的 AndroidManifest.xml 中声明。
 */
public final class PhotoPicker {

    /** 选择结果：全部已选图片路径 */
    public static final String EXTRA_SELECT_RESULT = "select_result";
    /** 预览结果：预览后剩余的图片路径 */
    public static final String EXTRA_PREVIEW_PATHS = "photo_picker_paths";

    private static ImageLoader sImageLoader;

    private PhotoPicker() {
    }

    /**
     * @param imageLoader 预览界面显示图片用
     * @param config      本替身没有其他配置，调用方传 null
     */
    public static void init(ImageLoader imageLoader, Object config) {
        sImageLoader = imageLoader;
    }

    static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public static Load load() {
        return new Load();
    }

    public static PhotoPreviewBuilder preview() {
        return new PhotoPreviewBuilder();
    }
}
