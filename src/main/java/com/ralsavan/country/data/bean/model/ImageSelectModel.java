/*
 * Holds one entry of an image picker list. An entry is either a photo, with its paths, selection
 * flag and optional bitmap, or an add entry marked by photoType. It extends BaseAdapterItem so it
 * can sit in an adapter list. It implements Parcelable so entries can be passed between
 * components, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ralsavan.country.data.bean.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.data.bean.BaseAdapterItem;

/**
 * Describe : 选择图片 Model
 */
public class ImageSelectModel extends BaseAdapterItem implements Parcelable{

    /**
     * Type value for the add entry, kept apart from TYPE_PHOTO_NORMAL (0); photoType starts at
     * TYPE_PHOTO_NORMAL unless set.
     */
    public static final int TYPE_PHOTO_ADD = -1;

    public static final int TYPE_PHOTO_NORMAL = 0;

    private int photoType = TYPE_PHOTO_NORMAL;

    private String bigImagePath;

    private String imagePath;

    /**
     * Boxed, so it is null until set; writeValue and readValue carry that null through a parcel,
     * but unboxing a null from getSelected into a boolean throws NullPointerException.
     */
    private Boolean isSelected;

    /**
     * May be null; writeParcelable writes a null marker for it and readParcelable returns null
     * again.
     */
    private Bitmap imageBitmap;

    public ImageSelectModel() {
    }

    public int getPhotoType() {
        return photoType;
    }

    public String getBigImagePath() {
        return bigImagePath;
    }

    public void setBigImagePath(String bigImagePath) {
        this.bigImagePath = bigImagePath;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    @Override
    public String toString() {
        return "ImageSelectModel{" +
                "photoType=" + photoType +
                ", imagePath='" + imagePath + '\'' +
                ", isSelected=" + isSelected +
                ", imageBitmap=" + imageBitmap +
                ", position=" + position +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: each one needs a matching read at the same
        // position in the Parcel constructor, including the inherited position field written last.
        dest.writeInt(this.photoType);
        dest.writeString(this.imagePath);
        dest.writeString(this.bigImagePath);
        dest.writeValue(this.isSelected);
        dest.writeParcelable(this.imageBitmap, flags);
        dest.writeInt(this.position);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; moving or inserting a read shifts every
     * later field onto the wrong bytes.
     */
    protected ImageSelectModel(Parcel in) {
        this.photoType = in.readInt();
        this.imagePath = in.readString();
        this.bigImagePath = in.readString();
        this.isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.imageBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<ImageSelectModel> CREATOR = new Parcelable.Creator<ImageSelectModel>() {
        @Override
        public ImageSelectModel createFromParcel(Parcel source) {
            return new ImageSelectModel(source);
        }

        @Override
        public ImageSelectModel[] newArray(int size) {
            return new ImageSelectModel[size];
        }
    };
}
