/*
 * Describes one slot of the photo-picking grid. A slot shows either a local pick in imagePath or,
 * when cacheFromServer is true, a server picture in imageFromServer. For a server picture, the
 * relative path is kept for the delete request. photoType groups slots by where the photo belongs.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 选择图片网格中的一个槽位：本地选择的图片（imagePath）或云端已有的图片（imageFromServer）
 */
public class ImageSelectedBean {

    /**
     * 图片分组，如 0 店铺、1 仓库、2 进货记录
     */
    private int photoType;
    private boolean selected;
    private String imagePath;
    /**
     * 为 true 时显示的是云端图片
     */
    private boolean cacheFromServer;
    /**
     * 为 true 时原来的云端图片已被删除
     */
    private boolean deleteCacheFromServer;
    private String imageFromServer;
    /**
     * 云端图片的相对路径，删除时提交
     */
    private String imageFromServerRelative;

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Setting a local path does not clear cacheFromServer; that flag alone decides which source
     * the slot shows.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isCacheFromServer() {
        return cacheFromServer;
    }

    public void setCacheFromServer(boolean cacheFromServer) {
        this.cacheFromServer = cacheFromServer;
    }

    public void setDeleteCacheFromServer(boolean deleteCacheFromServer) {
        this.deleteCacheFromServer = deleteCacheFromServer;
    }

    public String getImageFromServer() {
        return imageFromServer;
    }

    public void setImageFromServer(String imageFromServer) {
        this.imageFromServer = imageFromServer;
    }

    public String getImageFromServerRelative() {
        return imageFromServerRelative;
    }

    public void setImageFromServerRelative(String imageFromServerRelative) {
        this.imageFromServerRelative = imageFromServerRelative;
    }
}
