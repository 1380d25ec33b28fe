/*
 * Per-supplier block of the order-make page, holding goods subtotal, shipping, total, the chosen
 * coupon, the coupon choices and the shop identity. Only the total and the chosen coupon have
 * setters, so these two are the fields the page can change after parsing, while the rest stay as
 * received. It travels between screens as one JSON string.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.ralsavan.country.data.bean.entity.CouponEntity;
import com.ralsavan.country.framework.util.GsonUtils;
import java.util.List;

/**
 * 下单页按供应商分组的金额与优惠券信息
 */
public class OrderMakeInfoBySupplierModel implements Parcelable {

    private double subTotalGoodsAmount;//商品小计
    private double logisticFee;//运费
    private double totalPrice;//合计
    private CouponEntity defaultCouponItem;//默认选中的优惠券
    private List<CouponEntity> couponItemList;//可用优惠券
    private int eshopType;
    private long supplierUserId;
    private String eshopName;

    public long getSupplierUserId() {
        return supplierUserId;
    }

    public String getEshopName() {
        return eshopName;
    }

    public double getSubTotalGoodsAmount() {
        return subTotalGoodsAmount;
    }

    public double getLogisticFee() {
        return logisticFee;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Overwrites the stored total; nothing here recomputes it from subtotal, shipping or coupon,
     * so the caller must supply the final figure.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public CouponEntity getDefaultCouponItem() {
        return defaultCouponItem;
    }

    /**
     * Replaces the default coupon; the choice is not checked against couponItemList here.
     */
    public void setDefaultCouponItem(CouponEntity defaultCouponItem) {
        this.defaultCouponItem = defaultCouponItem;
    }

    public List<CouponEntity> getCouponItemList() {
        return couponItemList;
    }

    public int getEshopType() {
        return eshopType;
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

    public static final Creator<OrderMakeInfoBySupplierModel> CREATOR = new Creator<OrderMakeInfoBySupplierModel>() {
        @Override
        public OrderMakeInfoBySupplierModel createFromParcel(Parcel source) {
            // Must read exactly the one string writeToParcel wrote.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), OrderMakeInfoBySupplierModel.class);
        }

        @Override
        public OrderMakeInfoBySupplierModel[] newArray(int size) {
            return new OrderMakeInfoBySupplierModel[size];
        }
    };
}
