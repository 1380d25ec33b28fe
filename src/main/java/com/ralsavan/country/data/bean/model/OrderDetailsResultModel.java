/*
 * Holds an order detail result: a code and message, supplier and order info, payment, delivery and
 * delivery-notice records, goods items, pickup data and payment and tracking extras. It is
 * Parcelable so a whole result can be handed between components. writeToParcel and the Parcel
 * constructor define one field order that both must follow. Lists start empty, but setters may
 * store null, and a list written to a parcel as null comes back null.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 订单详情
 */
public class OrderDetailsResultModel implements Parcelable{

    private int code;
    private String message;
    private int isSeller;
    /**
     * Both interest fields start at -1 rather than 0, so an unset value differs from a real zero;
     * writeDouble and readDouble keep the -1 through a parcel.
     */
    private double interestFree = -1;
    private double interestFee = -1;
    private SupplierInfoModel supplier;
    private OrderDetailsInfoModel order;
    /**
     * Initialized empty so a model built with the no-argument constructor can be iterated without
     * a null check; the same holds for orderDeliveryList, items and deliveryNotices.
     */
    private List<OrderPaymentRecordModel> collectingOrderList = new ArrayList<>();//付款纪录
    private List<OrderDeliveryRecordModel> orderDeliveryList = new ArrayList<>();//物流纪录
    private PickupPlaceBean pickupPlace;
    private OrderPickupBean orderPickup;
    private List<OrderDetailsGoodsModel> items = new ArrayList<>();
    /**
     * Carried through a parcel as one byte, 1 for true and 0 for false.
     */
    private boolean isWarehouseEnabled;//true则返回仓库信息
    private MpesaPaymentInfoModel mpesaPaymentInfo;// M-PESA PAY订单返回支付信息
    private OrderDeliveryTrackingBean deliveryTracking;//快递信息
    private List<DeliveryNoticeModel> deliveryNotices = new ArrayList<>();//通知发货列表

    /**
     * Reads fields in exactly the order writeToParcel writes them; deliveryNotices comes before
     * items in both. A new field must be added at the same position in both methods, or every
     * later read lands on the wrong bytes.
     */
    protected OrderDetailsResultModel(Parcel in) {
        code = in.readInt();
        message = in.readString();
        isSeller = in.readInt();
        interestFree = in.readDouble();
        interestFee = in.readDouble();
        supplier = in.readParcelable(SupplierInfoModel.class.getClassLoader());
        order = in.readParcelable(OrderDetailsInfoModel.class.getClassLoader());
        // createTypedArrayList rebuilds each element through its CREATOR; a list written as null
        // comes back as null, not empty.
        collectingOrderList = in.createTypedArrayList(OrderPaymentRecordModel.CREATOR);
        orderDeliveryList = in.createTypedArrayList(OrderDeliveryRecordModel.CREATOR);
        deliveryNotices = in.createTypedArrayList(DeliveryNoticeModel.CREATOR);
        items = in.createTypedArrayList(OrderDetailsGoodsModel.CREATOR);
        // Byte 0 means false and any other value true, matching the 1 or 0 written in
        // writeToParcel.
        isWarehouseEnabled = in.readByte() != 0;
        deliveryTracking = in.readParcelable(OrderDeliveryTrackingBean.class.getClassLoader());
    }

    /**
     * Prints only some of the fields, and labels orderDeliveryList as deliveryLists.
     */
    @Override
    public String toString() {
        return "OrderDetailsResultModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", isSeller=" + isSeller +
                ", interestFree=" + interestFree +
                ", interestFee=" + interestFee +
                ", supplier=" + supplier +
                ", order=" + order +
                ", collectingOrderList=" + collectingOrderList +
                ", deliveryLists=" + orderDeliveryList +
                ", items=" + items +
                '}';
    }

    /**
     * Builds an empty model that keeps the field initializers: empty lists and -1 for both
     * interest values.
     */
    public OrderDetailsResultModel() {
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this model and in
     * any later parcel; the other list getters behave the same way.
     */
    public List<OrderDeliveryRecordModel> getOrderDeliveryList() {
        return orderDeliveryList;
    }

    public OrderPickupBean getOrderPickup() {
        return orderPickup;
    }

    public void setOrderPickup(OrderPickupBean orderPickup) {
        this.orderPickup = orderPickup;
    }

    /**
     * Stores the reference as given; passing null replaces the empty default list, and later
     * readers must then handle null.
     */
    public void setOrderDeliveryList(List<OrderDeliveryRecordModel> orderDeliveryList) {
        this.orderDeliveryList = orderDeliveryList;
    }

    public OrderDeliveryTrackingBean getDeliveryTracking() {
        return deliveryTracking;
    }

    public void setDeliveryTracking(OrderDeliveryTrackingBean deliveryTracking) {
        this.deliveryTracking = deliveryTracking;
    }

    public PickupPlaceBean getPickupPlace() {
        return pickupPlace;
    }

    public void setPickupPlace(PickupPlaceBean pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public boolean isWarehouseEnabled() {
        return isWarehouseEnabled;
    }

    public void setWarehouseEnabled(boolean warehouseEnabled) {
        isWarehouseEnabled = warehouseEnabled;
    }

    public List<DeliveryNoticeModel> getDeliveryNotices() {
        return deliveryNotices;
    }

    public void setDeliveryNotices(List<DeliveryNoticeModel> deliveryNotices) {
        this.deliveryNotices = deliveryNotices;
    }

    public MpesaPaymentInfoModel getMpesaPaymentInfo() {
        return mpesaPaymentInfo;
    }

    public void setMpesaPaymentInfo(MpesaPaymentInfoModel mpesaPaymentInfo) {
        this.mpesaPaymentInfo = mpesaPaymentInfo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsSeller() {
        return isSeller;
    }

    public void setIsSeller(int isSeller) {
        this.isSeller = isSeller;
    }

    public double getInterestFree() {
        return interestFree;
    }

    public void setInterestFree(double interestFree) {
        this.interestFree = interestFree;
    }

    public double getInterestFee() {
        return interestFee;
    }

    public void setInterestFee(double interestFee) {
        this.interestFee = interestFee;
    }

    public SupplierInfoModel getSupplier() {
        return supplier;
    }

    public void setSupplier(SupplierInfoModel supplier) {
        this.supplier = supplier;
    }

    public OrderDetailsInfoModel getOrder() {
        return order;
    }

    public void setOrder(OrderDetailsInfoModel order) {
        this.order = order;
    }

    public List<OrderPaymentRecordModel> getCollectingOrderList() {
        return collectingOrderList;
    }

    public void setCollectingOrderList(List<OrderPaymentRecordModel> collectingOrderList) {
        this.collectingOrderList = collectingOrderList;
    }

    public List<OrderDetailsGoodsModel> getItems() {
        return items;
    }

    public void setItems(List<OrderDetailsGoodsModel> items) {
        this.items = items;
    }

    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeInt(this.isSeller);
        dest.writeDouble(this.interestFree);
        dest.writeDouble(this.interestFee);
        dest.writeParcelable(this.supplier, flags);
        dest.writeParcelable(this.order, flags);
        dest.writeTypedList(this.collectingOrderList);
        dest.writeTypedList(this.orderDeliveryList);
        dest.writeTypedList(this.deliveryNotices);
        dest.writeTypedList(this.items);
        dest.writeByte(this.isWarehouseEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.deliveryTracking, flags);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<OrderDetailsResultModel> CREATOR = new Parcelable.Creator<OrderDetailsResultModel>() {
        @Override
        public OrderDetailsResultModel createFromParcel(Parcel source) {
            return new OrderDetailsResultModel(source);
        }

        @Override
        public OrderDetailsResultModel[] newArray(int size) {
            return new OrderDetailsResultModel[size];
        }
    };
}
