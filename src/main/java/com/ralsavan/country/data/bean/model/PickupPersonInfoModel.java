/*
 * Pickup-person bean with no declared fields. Its Parcelable support turns the object into one
 * JSON string on write and parses a new instance from it on read.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 下单时的提货人信息
 */
public class PickupPersonInfoModel implements Parcelable {

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickupPersonInfoModel> CREATOR = new Creator<PickupPersonInfoModel>() {
        @Override
        public PickupPersonInfoModel createFromParcel(Parcel source) {
            // Pairs with writeToParcel: each instance takes exactly one string slot in the parcel.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), PickupPersonInfoModel.class);
        }

        @Override
        public PickupPersonInfoModel[] newArray(int size) {
            return new PickupPersonInfoModel[size];
        }
    };
}
