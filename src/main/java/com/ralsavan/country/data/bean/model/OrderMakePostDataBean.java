/*
 * Carries the data for making an order: top-level recipient and pickup fields, a list of
 * OrderJsonArrayBean entries and a list of QuickBean entries. All three classes implement
 * Parcelable, so the whole tree can be passed through a Parcel and rebuilt. The outer
 * writeToParcel writes its scalars, then hands each list to writeTypedList, which calls each
 * element's own writeToParcel. The Parcel constructor reads the same sequence back and rebuilds
 * the lists through the nested CREATOR fields. Every writer and its matching reader must keep the
 * same field order and widths.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderMakePostDataBean implements Parcelable {
    /**
     * A boxed Long, so the id can be absent; writeValue and readValue carry a null through the
     * Parcel, which a plain writeLong could not.
     */
    private Long aId;
    private String consignee;
    private int isPickup;
    private String mobile;
    private String p;
    private long userId;
    private int goodsFromType;
    /**
     * Both lists start empty, so on a bean made with the no-arg constructor the getters do not
     * return null unless a setter passes null or the Parcel constructor replaces the lists.
     */
    private List<OrderJsonArrayBean> orderJsonArray = new ArrayList<>();
    private List<QuickBean> quick = new ArrayList<>();

    /**
     * Leaves every scalar at its Java default (null or 0) and both lists empty; callers fill the
     * bean through the setters.
     */
    public OrderMakePostDataBean() {
    }

    public Long getAId() {
        return aId;
    }

    public void setAId(Long aId) {
        this.aId = aId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public int getIsPickup() {
        return isPickup;
    }

    public void setIsPickup(int isPickup) {
        this.isPickup = isPickup;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getP() {
        return p;
    }

    public int getGoodsFromType() {
        return goodsFromType;
    }

    public void setGoodsFromType(int goodsFromType) {
        this.goodsFromType = goodsFromType;
    }

    public void setP(String p) {
        this.p = p;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returns the list held by the bean itself, so adding to the result changes what writeToParcel
     * later writes.
     */
    public List<OrderJsonArrayBean> getOrderJsonArray() {
        return orderJsonArray;
    }

    public void setOrderJsonArray(List<OrderJsonArrayBean> orderJsonArray) {
        this.orderJsonArray = orderJsonArray;
    }

    public List<QuickBean> getQuick() {
        return quick;
    }

    public void setQuick(List<QuickBean> quick) {
        this.quick = quick;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Field order is aId, consignee, isPickup, mobile, p, userId, goodsFromType, then the two
     * lists. aId goes as a nullable value, userId as a long, isPickup and goodsFromType as ints. Adding, removing or
     * reordering a field needs the same change in the Parcel constructor, or every later value is
     * read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.aId);
        dest.writeString(this.consignee);
        dest.writeInt(this.isPickup);
        dest.writeString(this.mobile);
        dest.writeString(this.p);
        dest.writeLong(this.userId);
        dest.writeInt(this.goodsFromType);
        // writeTypedList writes the element count first, then each element; a null list is written
        // as -1 and comes back from createTypedArrayList as null, not as an empty list.
        dest.writeTypedList(this.orderJsonArray);
        dest.writeTypedList(this.quick);
    }

    protected OrderMakePostDataBean(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a null aId stays null; the cast
        // holds because writeValue was given a Long.
        this.aId = (Long) in.readValue(Long.class.getClassLoader());
        this.consignee = in.readString();
        this.isPickup = in.readInt();
        this.mobile = in.readString();
        this.p = in.readString();
        this.userId = in.readLong();
        this.goodsFromType = in.readInt();
        // The two lists must be read after goodsFromType and in this order, matching
        // writeToParcel; each element is rebuilt by the CREATOR of its own class.
        this.orderJsonArray = in.createTypedArrayList(OrderJsonArrayBean.CREATOR);
        this.quick = in.createTypedArrayList(QuickBean.CREATOR);
    }

    /**
     * Android looks up this public static field to rebuild the bean, whether it is unparcelled
     * alone or inside another Parcelable; newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<OrderMakePostDataBean> CREATOR = new Parcelable.Creator<OrderMakePostDataBean>() {
        @Override
        public OrderMakePostDataBean createFromParcel(Parcel source) {
            return new OrderMakePostDataBean(source);
        }

        @Override
        public OrderMakePostDataBean[] newArray(int size) {
            return new OrderMakePostDataBean[size];
        }
    };

    /**
     * One entry of orderJsonArray. It has its own consignee, mobile and isPickup, separate from
     * the outer bean's fields of the same names, plus a cart id string, an express fee, a
     * postscript, supplier fields, a coupon code and pickup details. Nothing in this class copies
     * values from the outer bean.
     */
    public static class OrderJsonArrayBean implements Parcelable {
        private String cartIds;
        /**
         * A double, so the fee travels as eight bytes through writeDouble and readDouble; changing
         * its type means changing both methods.
         */
        private double expressFee;
        private String postscript;
        private String supplierUserId;
        private String supplierUserName;
        private String couponCode;

        private String consignee;
        private String appointmentPickupTime;
        private String mobile;

        private int isPickup;
        private long pickupPlaceId;
        private String pickupTimeId;
        private int isPayOnDelivery;

        public String getPickupTimeId() {
            return pickupTimeId;
        }

        public void setPickupTimeId(String pickupTimeId) {
            this.pickupTimeId = pickupTimeId;
        }

        public int getIsPickup() {
            return isPickup;
        }

        public void setIsPickup(int isPickup) {
            this.isPickup = isPickup;
        }

        public long getPickupPlaceId() {
            return pickupPlaceId;
        }

        public void setPickupPlaceId(long pickupPlaceId) {
            this.pickupPlaceId = pickupPlaceId;
        }

        public int getIsPayOnDelivery() {
            return isPayOnDelivery;
        }

        public void setIsPayOnDelivery(int isPayOnDelivery) {
            this.isPayOnDelivery = isPayOnDelivery;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAppointmentPickupTime() {
            return appointmentPickupTime;
        }

        public void setAppointmentPickupTime(String appointmentPickupTime) {
            this.appointmentPickupTime = appointmentPickupTime;
        }

        public String getCartIds() {
            return cartIds;
        }

        public void setCartIds(String cartIds) {
            this.cartIds = cartIds;
        }

        public double getExpressFee() {
            return expressFee;
        }

        public void setExpressFee(double expressFee) {
            this.expressFee = expressFee;
        }

        public String getPostscript() {
            return postscript;
        }

        public void setPostscript(String postscript) {
            this.postscript = postscript;
        }

        public String getSupplierUserId() {
            return supplierUserId;
        }

        public void setSupplierUserId(String supplierUserId) {
            this.supplierUserId = supplierUserId;
        }

        public String getSupplierUserName() {
            return supplierUserName;
        }

        public void setSupplierUserName(String supplierUserName) {
            this.supplierUserName = supplierUserName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The first five values are cartIds, expressFee, postscript, supplierUserId and
            // supplierUserName, and the Parcel constructor reads them back in the same order.
            dest.writeString(this.cartIds);
            dest.writeDouble(this.expressFee);
            dest.writeString(this.postscript);
            dest.writeString(this.supplierUserId);
            dest.writeString(this.supplierUserName);

            // From here the order is isPickup, pickupPlaceId, isPayOnDelivery, consignee, mobile,
            // appointmentPickupTime, couponCode, pickupTimeId. The constructor below relies on exactly this sequence.
            dest.writeInt(this.isPickup);
            dest.writeLong(this.pickupPlaceId);
            dest.writeInt(this.isPayOnDelivery);
            dest.writeString(this.consignee);
            dest.writeString(this.mobile);
            dest.writeString(this.appointmentPickupTime);
            dest.writeString(this.couponCode);
            dest.writeString(this.pickupTimeId);
        }

        /**
         * Builds an empty entry; every field starts at null or 0 until a setter fills it.
         */
        public OrderJsonArrayBean() {
        }

        /**
         * Reads back the same thirteen values that writeToParcel emits, in the same order and with
         * the same widths. That is nine strings, one double, one long and two ints.
         */
        protected OrderJsonArrayBean(Parcel in) {
            this.cartIds = in.readString();
            this.expressFee = in.readDouble();
            this.postscript = in.readString();
            this.supplierUserId = in.readString();
            this.supplierUserName = in.readString();

            this.isPickup = in.readInt();
            this.pickupPlaceId = in.readLong();
            this.isPayOnDelivery = in.readInt();
            this.consignee = in.readString();
            this.mobile = in.readString();
            this.appointmentPickupTime = in.readString();
            this.couponCode = in.readString();
            this.pickupTimeId = in.readString();
        }

        /**
         * Used by the outer Parcel constructor's createTypedArrayList to rebuild each element of
         * orderJsonArray.
         */
        public static final Parcelable.Creator<OrderJsonArrayBean> CREATOR = new Parcelable.Creator<OrderJsonArrayBean>() {
            @Override
            public OrderJsonArrayBean createFromParcel(Parcel source) {
                return new OrderJsonArrayBean(source);
            }

            @Override
            public OrderJsonArrayBean[] newArray(int size) {
                return new OrderJsonArrayBean[size];
            }
        };
    }

    /**
     * One entry of the quick list: six numbers, five of them longs and isInitiator the only int.
     * Here the Parcel constructor and CREATOR come before writeToParcel in the source, but the
     * read order still mirrors the write order.
     */
    public static class QuickBean implements Parcelable {
        private long goodsQuantity;
        private long isRush;
        private long skuId;
        private long activityId;
        private int isInitiator;
        private long joinId;

        /**
         * Reads goodsQuantity, isRush, skuId, activityId, isInitiator and joinId in the order
         * writeToParcel writes them; isInitiator uses readInt, so widening it to long needs the
         * same change in writeToParcel, or joinId is read from the wrong bytes.
         */
        protected QuickBean(Parcel in) {
            goodsQuantity = in.readLong();
            isRush = in.readLong();
            skuId = in.readLong();
            activityId = in.readLong();
            isInitiator = in.readInt();
            joinId = in.readLong();
        }

        /**
         * Used by the outer constructor's createTypedArrayList for the quick list.
         */
        public static final Creator<QuickBean> CREATOR = new Creator<QuickBean>() {
            @Override
            public QuickBean createFromParcel(Parcel in) {
                return new QuickBean(in);
            }

            @Override
            public QuickBean[] newArray(int size) {
                return new QuickBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(goodsQuantity);
            dest.writeLong(isRush);
            dest.writeLong(skuId);
            dest.writeLong(activityId);
            dest.writeInt(isInitiator);
            dest.writeLong(joinId);
        }

        public long getGoodsQuantity() {
            return goodsQuantity;
        }

        public void setGoodsQuantity(long goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }

        public long getIsRush() {
            return isRush;
        }

        public long getActivityId() {
            return activityId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public int getIsInitiator() {
            return isInitiator;
        }

        public void setIsInitiator(int isInitiator) {
            this.isInitiator = isInitiator;
        }

        public long getJoinId() {
            return joinId;
        }

        public void setJoinId(long joinId) {
            this.joinId = joinId;
        }

        public void setIsRush(long isRush) {
            this.isRush = isRush;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        /**
         * Builds an empty entry with every field at 0; the values come from the setters.
         */
        public QuickBean() {
        }

    }

}
