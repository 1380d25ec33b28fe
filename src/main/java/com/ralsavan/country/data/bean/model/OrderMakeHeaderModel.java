/*
 * Header item for an order being made: pickup and settlement type, terms, group deal flags, a
 * chosen pickup place, pickup person details and per-supplier order info. It is an adapter item
 * and is Parcelable. writeToParcel writes terms, isGroupDeal and the three parcelable objects, and
 * the Parcel constructor reads them back in that same order. The other fields keep their declared
 * initial values.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.common.PickupType;
import com.ralsavan.country.common.SettlementType;
import com.ralsavan.country.data.bean.BaseAdapterItem;

public class OrderMakeHeaderModel extends BaseAdapterItem implements Parcelable{

    /**
     * Both types start as their NONE constants, not null.
     */
    public PickupType pickUptype = PickupType.NONE;
    public SettlementType settlementType = SettlementType.NONE;
    public String terms;
    public boolean isGroupDeal = false;
    public boolean isGroupDealInitor = false;//是否是参与团组发起者

    public PickupAddressListResultBean.PickupPlaceBean pickupPlaceBean;

    public PickupPersonInfoModel pickupPersonInfoModel;

    public OrderMakeInfoBySupplierModel getOrderMakeInfoBySupplierModel() {
        return orderMakeInfoBySupplierModel;
    }

    public void setOrderMakeInfoBySupplierModel(OrderMakeInfoBySupplierModel orderMakeInfoBySupplierModel) {
        this.orderMakeInfoBySupplierModel = orderMakeInfoBySupplierModel;
    }

    /**
     * Public field that the getter and setter above also read and write; both paths share the same
     * reference.
     */
    public OrderMakeInfoBySupplierModel orderMakeInfoBySupplierModel;

    public OrderMakeHeaderModel() {
    }

    protected OrderMakeHeaderModel(Parcel in) {
        // Reads fields in the order writeToParcel writes them; a change to one method must be
        // mirrored in the other.
        terms = in.readString();
        isGroupDeal = in.readByte() != 0;
        pickupPlaceBean = in.readParcelable(PickupAddressListResultBean.PickupPlaceBean.class.getClassLoader());
        pickupPersonInfoModel = in.readParcelable(PickupPersonInfoModel.class.getClassLoader());
        orderMakeInfoBySupplierModel = in.readParcelable(OrderMakeInfoBySupplierModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.terms);
        // Stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isGroupDeal ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.pickupPlaceBean, flags);
        dest.writeParcelable(this.pickupPersonInfoModel, flags);
        dest.writeParcelable(this.orderMakeInfoBySupplierModel, flags);
    }

    public static final Creator<OrderMakeHeaderModel> CREATOR = new Creator<OrderMakeHeaderModel>() {
        @Override
        public OrderMakeHeaderModel createFromParcel(Parcel source) {
            return new OrderMakeHeaderModel(source);
        }

        @Override
        public OrderMakeHeaderModel[] newArray(int size) {
            return new OrderMakeHeaderModel[size];
        }
    };
}
