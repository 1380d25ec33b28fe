/*
 * Holds products that can be linked to a story. Each entry is Parcelable, so it can travel in an
 * Intent or Bundle; it writes itself as one JSON string through GsonUtils and is rebuilt from that
 * string.
 */
package com.ralsavan.country.data.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.framework.util.GsonUtils;

/**
 * 可关联到故事的商品
 */
public class RelatedProductBeen {

    public static class DataListEntity implements Parcelable {

        private long id;
        private String coverUrl;
        private String goodsName;

        public long getId() {
            return id;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        //以JSON写入Parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writing the whole object as one JSON string keeps reading to a single readString, so
            // adding fields needs no parcel code.
            dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataListEntity> CREATOR = new Creator<DataListEntity>() {
            @Override
            public DataListEntity createFromParcel(Parcel source) {
                // Reads back the single string written by writeToParcel.
                return GsonUtils.fromJsonStringToJsonObject(source.readString(), RelatedProductBeen.DataListEntity.class);
            }

            @Override
            public DataListEntity[] newArray(int size) {
                return new DataListEntity[size];
            }
        };
    }
}
