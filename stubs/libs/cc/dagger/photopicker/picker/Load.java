// Stand-in for cc.dagger.photopicker (not served by any registry): first step of a picker request (grid and camera options).
package cc.dagger.photopicker.picker;

public class Load {

    boolean mShowCamera;

    /**
     * 选图网格的列数。本替身用系统的图片选择界面，列数由系统决定。
     */
    public Load gridColumns(int columns) {
        return this;
    }

    /**
     * 是否在选择界面中同时提供拍照。
     */
    public Load showCamera(boolean showCamera) {
        this.mShowCamera = showCamera;
        return this;
    }

    /**
     * 多选模式。
     */
    public MultiSelect multi() {
        return new MultiSelect(mShowCamera);
    }
}
