/*
 * Pickup-place list result. The outer result is not Parcelable, but each nested place is, so a
 * single chosen place can pass between screens as one JSON string and be parsed into its own
 * instance. Each place carries its id, name, address, and the province and city ids where it sits.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;
import java.util.List;

/**
 * 自提点列表结果
 */
public class PickupAddressListResultBean extends BaseResultBean {

    /**
     * Null when the result carries no list.
     */
    private List<PickupPlaceBean> pickupPlaceList;

    public List<PickupPlaceBean> getPickupPlaceList() {
        return pickupPlaceList;
    }

    /**
     * 自提点
     */
    public static class PickupPlaceBean implements Parcelable {

        private long id;
        private String pickupPlaceName;
        private String address;
        private long provinceId;
        private long cityId;

        public long getId() {
            return id;
        }

        public String getPickupPlaceName() {
            return pickupPlaceName;
        }

        public String getAddress() {
            return address;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public long getCityId() {
            return cityId;
        }

        //以JSON写入Parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PickupPlaceBean> CREATOR = new Creator<PickupPlaceBean>() {
            @Override
            public PickupPlaceBean createFromParcel(Parcel source) {
                // Uses the nested class literal because the string holds a single place; the outer
                // list result is a different type and is not Parcelable.
                return GsonUtils.fromJsonStringToJsonObject(source.readString(), PickupAddressListResultBean.PickupPlaceBean.class);
            }

            @Override
            public PickupPlaceBean[] newArray(int size) {
                return new PickupPlaceBean[size];
            }
        };
    }
}
