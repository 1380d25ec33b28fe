/*
 * Wraps one selected pickup place bean as a Parcelable message. isCurrentType and
 * transformToCurrentType let a receiver test and cast an untyped object. writeToParcel and the
 * Parcel constructor write and read the single bean field in the same order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.ralsavan.country.data.bean.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;

public class MessagePickupPlaceAddressSelected implements Parcelable {

    public PickupAddressListResultBean.PickupPlaceBean pickupPlaceBean;

    /**
     * Returns false for null, because instanceof is false for null.
     */
    public static boolean isCurrentType(Object o) {
        if (o instanceof MessagePickupPlaceAddressSelected) {
            return true;
        }
        return false;
    }

    /**
     * This is a plain cast: null comes back as null and any other type throws ClassCastException,
     * so call isCurrentType first.
     */
    public static MessagePickupPlaceAddressSelected transformToCurrentType(Object o) {
        return (MessagePickupPlaceAddressSelected) o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pickupPlaceBean, flags);
    }

    public MessagePickupPlaceAddressSelected() {
    }

    protected MessagePickupPlaceAddressSelected(Parcel in) {
        this.pickupPlaceBean = in.readParcelable(PickupAddressListResultBean.PickupPlaceBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessagePickupPlaceAddressSelected> CREATOR = new Parcelable.Creator<MessagePickupPlaceAddressSelected>() {
        @Override
        public MessagePickupPlaceAddressSelected createFromParcel(Parcel source) {
            return new MessagePickupPlaceAddressSelected(source);
        }

        @Override
        public MessagePickupPlaceAddressSelected[] newArray(int size) {
            return new MessagePickupPlaceAddressSelected[size];
        }
    };
}
