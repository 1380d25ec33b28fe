/*
 * Represents one order row in an order list: ids, user and supplier names, status codes, amounts,
 * times, a sale activity info object and the order's item list. It extends BaseAdapterItem so it
 * can be placed in an adapter, and it is Parcelable so rows can be passed between components.
 * writeToParcel and the Parcel constructor share one field order. Two instances are equal when id
 * and orderCode match, whatever the other fields hold, and hashCode is built from the same two
 * fields.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.data.bean.BaseAdapterItem;

import java.util.List;

public class OrderListOrderModel extends BaseAdapterItem implements Parcelable {

    /**
     * id and orderCode form the identity used by equals and hashCode; changing either through its
     * setter while the object is in a HashSet or is a HashMap key makes it impossible to find
     * there.
     */
    private long id;
    private String orderCode;
    private String userName;
    private long userId;
    private String orderStatus;
    /**
     * Status and flag values are kept as raw ints and strings; nothing in this class checks or
     * maps their values.
     */
    private int paymentStatus;
    private int shippingStatus;
    private int pickupStatus;
    /**
     * Amounts are doubles, written with writeDouble and read with readDouble, so each value
     * crosses a parcel bit for bit.
     */
    private double expressFee;
    private double orderTotalAmount;
    private double goodsTotalAmount;
    private long supplierUserId;
    private String eshopName;
    private String supplierUserName;
    private int isShowReceiveGoods;
    private String createTime;
    private int isPayOnDelivery;
    private String orderTime;
    private long ampUserId;
    private String ampUserName;
    private int deliveryNoticeStatus;
    private SaleActivityOrderInfoModel saleActivityOrderInfo;
    private List<OrderListOrderLItemModel> orderItemList;
    private long timeLeft;
    private int orderOrigin;
    private long receivedTime;

    public OrderListOrderModel() {
    }

    /**
     * Uses instanceof, so a subclass instance with the same id and orderCode also counts as equal.
     * Example: two rows with id 7 and orderCode "X" but different orderStatus are equal. Two rows
     * with id 7 and both orderCode null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderListOrderModel)) return false;

        OrderListOrderModel model = (OrderListOrderModel) o;

        if (getId() != model.getId()) return false;
        // Null-safe comparison: a null orderCode equals only another null orderCode, and a
        // non-null one is compared with String.equals.
        return getOrderCode() != null ? getOrderCode().equals(model.getOrderCode()) : model.getOrderCode() == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does. Example: id 5 gives 5 ^ 0 = 5. Id 4294967297 (2^32 + 1) gives 4294967297 ^ 1 =
        // 4294967296, whose low 32 bits are 0.
        int result = (int) (getId() ^ (getId() >>> 32));
        // Mixes in orderCode with the usual 31 multiplier; a null code adds 0, so id 5 with no
        // code hashes to 31 * 5 = 155. Because it uses the same fields as equals, equal rows
        // always hash alike.
        result = 31 * result + (getOrderCode() != null ? getOrderCode().hashCode() : 0);
        return result;
    }

    public long getId() {
        return id;
    }

    public SaleActivityOrderInfoModel getSaleActivityOrderInfo() {
        return saleActivityOrderInfo;
    }

    public void setSaleActivityOrderInfo(SaleActivityOrderInfoModel saleActivityOrderInfo) {
        this.saleActivityOrderInfo = saleActivityOrderInfo;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public int getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(int pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public double getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(double orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public double getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(double goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public long getSupplierUserId() {
        return supplierUserId;
    }

    public void setSupplierUserId(long supplierUserId) {
        this.supplierUserId = supplierUserId;
    }

    public String getEshopName() {
        return eshopName;
    }

    public void setEshopName(String eshopName) {
        this.eshopName = eshopName;
    }

    public String getSupplierUserName() {
        return supplierUserName;
    }

    public void setSupplierUserName(String supplierUserName) {
        this.supplierUserName = supplierUserName;
    }

    public int getIsShowReceiveGoods() {
        return isShowReceiveGoods;
    }

    public void setIsShowReceiveGoods(int isShowReceiveGoods) {
        this.isShowReceiveGoods = isShowReceiveGoods;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsPayOnDelivery() {
        return isPayOnDelivery;
    }

    public void setIsPayOnDelivery(int isPayOnDelivery) {
        this.isPayOnDelivery = isPayOnDelivery;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public long getAmpUserId() {
        return ampUserId;
    }

    public void setAmpUserId(long ampUserId) {
        this.ampUserId = ampUserId;
    }

    public String getAmpUserName() {
        return ampUserName;
    }

    public void setAmpUserName(String ampUserName) {
        this.ampUserName = ampUserName;
    }

    public int getDeliveryNoticeStatus() {
        return deliveryNoticeStatus;
    }

    public void setDeliveryNoticeStatus(int deliveryNoticeStatus) {
        this.deliveryNoticeStatus = deliveryNoticeStatus;
    }

    /**
     * Returns the stored list itself, which is null when it was never set or was written to a
     * parcel as null; check before iterating.
     */
    public List<OrderListOrderLItemModel> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderListOrderLItemModel> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }

    public int getOrderOrigin() {
        return orderOrigin;
    }

    public void setOrderOrigin(int orderOrigin) {
        this.orderOrigin = orderOrigin;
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
        dest.writeLong(this.id);
        dest.writeString(this.orderCode);
        dest.writeString(this.userName);
        dest.writeLong(this.userId);
        dest.writeString(this.orderStatus);
        dest.writeInt(this.paymentStatus);
        dest.writeInt(this.shippingStatus);
        dest.writeInt(this.pickupStatus);
        dest.writeDouble(this.expressFee);
        dest.writeDouble(this.orderTotalAmount);
        dest.writeDouble(this.goodsTotalAmount);
        dest.writeLong(this.supplierUserId);
        dest.writeString(this.eshopName);
        dest.writeString(this.supplierUserName);
        dest.writeInt(this.isShowReceiveGoods);
        dest.writeString(this.createTime);
        dest.writeInt(this.isPayOnDelivery);
        dest.writeString(this.orderTime);
        dest.writeLong(this.ampUserId);
        dest.writeString(this.ampUserName);
        dest.writeInt(this.deliveryNoticeStatus);
        // writeParcelable records the object's class and accepts null, so saleActivityOrderInfo
        // may be absent after a round trip.
        dest.writeParcelable(this.saleActivityOrderInfo, flags);
        // Writes the list size, or a null marker, and then each item through its own
        // writeToParcel.
        dest.writeTypedList(this.orderItemList);
        dest.writeLong(this.timeLeft);
        dest.writeInt(this.orderOrigin);
    }

    /**
     * Mirror of writeToParcel, read field for field in the same order.
     */
    protected OrderListOrderModel(Parcel in) {
        this.id = in.readLong();
        this.orderCode = in.readString();
        this.userName = in.readString();
        this.userId = in.readLong();
        this.orderStatus = in.readString();
        this.paymentStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.pickupStatus = in.readInt();
        this.expressFee = in.readDouble();
        this.orderTotalAmount = in.readDouble();
        this.goodsTotalAmount = in.readDouble();
        this.supplierUserId = in.readLong();
        this.eshopName = in.readString();
        this.supplierUserName = in.readString();
        this.isShowReceiveGoods = in.readInt();
        this.createTime = in.readString();
        this.isPayOnDelivery = in.readInt();
        this.orderTime = in.readString();
        this.ampUserId = in.readLong();
        this.ampUserName = in.readString();
        this.deliveryNoticeStatus = in.readInt();
        // Uses SaleActivityOrderInfoModel's class loader so the class recorded in the parcel can
        // be resolved.
        this.saleActivityOrderInfo = in.readParcelable(SaleActivityOrderInfoModel.class.getClassLoader());
        // Rebuilds items with OrderListOrderLItemModel.CREATOR; a list written as null returns
        // null.
        this.orderItemList = in.createTypedArrayList(OrderListOrderLItemModel.CREATOR);
        this.timeLeft = in.readLong();
        this.orderOrigin = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild rows, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<OrderListOrderModel> CREATOR = new Creator<OrderListOrderModel>() {
        @Override
        public OrderListOrderModel createFromParcel(Parcel source) {
            return new OrderListOrderModel(source);
        }

        @Override
        public OrderListOrderModel[] newArray(int size) {
            return new OrderListOrderModel[size];
        }
    };
}
