/*
 * Mutable data holder for a paged market result: a numeric code and message, a Page of paging
 * counters, a list of activity items typed by HomePageNewsResultEntity.NewsListBean, and a list of
 * goods. Each goods entry in turn owns an optional AmpSettingBean of commission rates and a list
 * of SkusBean, and each SKU owns its own list of wholesale price tiers. No type here computes,
 * validates or converts anything: every setter stores the value or reference it is given, and
 * every getter hands back that same reference, so lists are shared with the caller rather than
 * copied.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * Top-level result object; its fields start at Java defaults (code 0, every reference null), so a
 * caller reading an instance that was never filled sees a null page and null lists rather than
 * empty ones.
 */
public class HomePageAMPMarketResultEntity {

    /**
     * Status code kept as a plain int; nothing in this class gives its values meaning, and an
     * unset code reads as 0, which a caller cannot tell apart from a 0 that was set on purpose.
     */
    private int code;
    /**
     * Free text that goes with code; it stays null until setMessage is called.
     */
    private String message;
    /**
     * Paging counters for this result; null until setPage is called, so readers must check it
     * before calling any Page getter or a NullPointerException follows.
     */
    private Page page;
    /**
     * Reuses the nested item type of HomePageNewsResultEntity, so any change to that class's
     * NewsListBean also changes what this list holds and how it is read.
     */
    private List<HomePageNewsResultEntity.NewsListBean> activityList;
    /**
     * Goods entries in the order they were supplied; null until set, and a missing list and an
     * empty list are two different states that callers must each handle.
     */
    private List<GoodsDtoListBean> goodsDtoList;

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

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's contents as well.
     */
    public List<HomePageNewsResultEntity.NewsListBean> getActivityList() {
        return activityList;
    }

    /**
     * Accepts null or any list instance and keeps a reference to it; later changes the caller
     * makes to that list are visible through getActivityList.
     */
    public void setActivityList(List<HomePageNewsResultEntity.NewsListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * Returns null if setGoodsDtoList was never called; iterating the result without a null check
     * throws NullPointerException.
     */
    public List<GoodsDtoListBean> getGoodsDtoList() {
        return goodsDtoList;
    }

    /**
     * Keeps the caller's list instance rather than a copy, so two result objects given the same
     * list share its elements.
     */
    public void setGoodsDtoList(List<GoodsDtoListBean> goodsDtoList) {
        this.goodsDtoList = goodsDtoList;
    }

    /**
     * Returns null when no Page has been set.
     */
    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * Five int counters that are all independent: none is derived from another, so with totalCount
     * 45 and pageSize 20 the value 3 appears in totalPage only if whoever fills the object sets
     * it.
     */
    public static class Page {

        /**
         * pageNo and pageNum are separate fields with separate accessors; setting one leaves the
         * other at its previous value, 0 by default, so readers must use whichever one was
         * actually filled.
         */
        private int pageNo;
        /**
         * Any int is accepted, including 0 or a negative number; no division or page arithmetic
         * happens in this class.
         */
        private int pageSize;
        /**
         * Total item count as given; not checked against the length of goodsDtoList or
         * activityList.
         */
        private int totalCount;
        private int totalPage;
        private int pageNum;

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    /**
     * One goods entry: scalar facts about the item sit directly on it, while its settings live in
     * ampSetting and its per-variant data in skus.
     */
    public static class GoodsDtoListBean {

        /**
         * Held as long, wider than the int id used by AmpSettingBean and by the wholesale price
         * tiers.
         */
        private long id;
        /**
         * goodsModel, goodsName, coverUrl, eshopName, address and measureUnit are plain Strings
         * stored as given; each is null until set.
         */
        private String goodsModel;
        private String goodsName;
        private String coverUrl;
        /**
         * priceType, eshopType, agencyStatus and isWholesale are int codes whose values this class
         * does not define; each reads 0 when unset.
         */
        private int priceType;
        private String eshopName;
        private int eshopType;
        private String address;
        private int agencyStatus;
        private String measureUnit;
        /**
         * Kept as one String; nothing here splits it or matches it against
         * SkusBean.saleAttrValueIds.
         */
        private String defaultSkuAttrValueIds;
        /**
         * Price stored as double, so arithmetic on it carries binary rounding, e.g. 0.1 + 0.2
         * gives 0.30000000000000004; round or format before showing a sum.
         */
        private double defaultPrice;
        /**
         * Null unless set; code that reads commission rates through getAmpSetting must handle its
         * absence first.
         */
        private AmpSettingBean ampSetting;
        private int isWholesale;
        /**
         * An int on the goods entry, whereas SkusBean.discount is an untyped Object; no code in
         * this class links the two.
         */
        private int discount;
        /**
         * Stock held as a String, unlike the int SkusBean.skuStock; numeric use needs parsing, and
         * Integer.parseInt throws NumberFormatException for null or non-numeric text.
         */
        private String stock;
        /**
         * Variants of this goods entry; null until setSkus is called.
         */
        private List<SkusBean> skus;

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getGoodsModel() {
            return goodsModel;
        }

        public void setGoodsModel(String goodsModel) {
            this.goodsModel = goodsModel;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getEshopName() {
            return eshopName;
        }

        public void setEshopName(String eshopName) {
            this.eshopName = eshopName;
        }

        public int getEshopType() {
            return eshopType;
        }

        public void setEshopType(int eshopType) {
            this.eshopType = eshopType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAgencyStatus() {
            return agencyStatus;
        }

        public void setAgencyStatus(int agencyStatus) {
            this.agencyStatus = agencyStatus;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public String getDefaultSkuAttrValueIds() {
            return defaultSkuAttrValueIds;
        }

        public void setDefaultSkuAttrValueIds(String defaultSkuAttrValueIds) {
            this.defaultSkuAttrValueIds = defaultSkuAttrValueIds;
        }

        /**
         * Returns 0.0 when never set, which reads the same as an explicit price of zero.
         */
        public double getDefaultPrice() {
            return defaultPrice;
        }

        public void setDefaultPrice(double defaultPrice) {
            this.defaultPrice = defaultPrice;
        }

        /**
         * Returns null if setAmpSetting was never called.
         */
        public AmpSettingBean getAmpSetting() {
            return ampSetting;
        }

        public void setAmpSetting(AmpSettingBean ampSetting) {
            this.ampSetting = ampSetting;
        }

        public int getIsWholesale() {
            return isWholesale;
        }

        public void setIsWholesale(int isWholesale) {
            this.isWholesale = isWholesale;
        }

        /**
         * Returns the stored variant list itself, or null; no defensive copy is made.
         */
        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        /**
         * Settings attached to one goods entry: ten double commission rates in retail and
         * wholesale pairs for sale, buy, parent, grandparent and great-grandparent, plus ids and
         * int flags. No rate is combined, clamped or checked here, and the class fixes no scale
         * for them, so their meaning rests entirely on whoever fills and reads the object.
         */
        public static class AmpSettingBean {

            /**
             * id, activityId and categoryId are int, while goodsId, skuId and supplierId below are
             * long.
             */
            private int id;
            private int activityId;
            /**
             * Every rate defaults to 0.0 when unset, which reads the same as a rate explicitly set
             * to zero.
             */
            private double saleRetailCommissionRate;
            private double saleWholesaleCommissionRate;
            private double buyRetailCommissionRate;
            private double buyWholesaleCommissionRate;
            private double greatGrandparentRetailCommissionRate;
            private double greatGrandparentWholesaleCommissionRate;
            private double parentRetailCommissionRate;
            private double parentWholesaleCommissionRate;
            private double grandparentRetailCommissionRate;
            private double grandparentWholesaleCommissionRate;
            private long goodsId;
            private long skuId;
            private long supplierId;
            /**
             * isPublic, useCommissionThreshold and isDelete are int flags whose values are not
             * defined here; each defaults to 0.
             */
            private int isPublic;
            private int categoryId;
            private int useCommissionThreshold;
            private int isDelete;
            /**
             * Timestamp kept as raw text; no parsing, format check or time zone handling happens
             * in this class.
             */
            private String createTime;
            /**
             * isEnable, ampGoodsSetting and categoryName are typed Object, so readers must check
             * the runtime type before casting; a cast to the wrong type throws ClassCastException.
             */
            private Object isEnable;
            private Object ampGoodsSetting;
            private Object categoryName;


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public double getSaleRetailCommissionRate() {
                return saleRetailCommissionRate;
            }

            /**
             * Stores the rate as given; negative or very large values are accepted unchanged, as
             * they are by every other rate setter here.
             */
            public void setSaleRetailCommissionRate(double saleRetailCommissionRate) {
                this.saleRetailCommissionRate = saleRetailCommissionRate;
            }

            public double getSaleWholesaleCommissionRate() {
                return saleWholesaleCommissionRate;
            }

            public void setSaleWholesaleCommissionRate(double saleWholesaleCommissionRate) {
                this.saleWholesaleCommissionRate = saleWholesaleCommissionRate;
            }

            public double getBuyRetailCommissionRate() {
                return buyRetailCommissionRate;
            }

            public void setBuyRetailCommissionRate(double buyRetailCommissionRate) {
                this.buyRetailCommissionRate = buyRetailCommissionRate;
            }

            public double getBuyWholesaleCommissionRate() {
                return buyWholesaleCommissionRate;
            }

            public void setBuyWholesaleCommissionRate(double buyWholesaleCommissionRate) {
                this.buyWholesaleCommissionRate = buyWholesaleCommissionRate;
            }

            /**
             * Accessor pairs run parent, grandparent, great-grandparent, which differs from field
             * declaration order; the order has no effect on behaviour.
             */
            public double getParentRetailCommissionRate() {
                return parentRetailCommissionRate;
            }

            public void setParentRetailCommissionRate(double parentRetailCommissionRate) {
                this.parentRetailCommissionRate = parentRetailCommissionRate;
            }

            public double getParentWholesaleCommissionRate() {
                return parentWholesaleCommissionRate;
            }

            public void setParentWholesaleCommissionRate(double parentWholesaleCommissionRate) {
                this.parentWholesaleCommissionRate = parentWholesaleCommissionRate;
            }

            public double getGrandparentRetailCommissionRate() {
                return grandparentRetailCommissionRate;
            }

            public void setGrandparentRetailCommissionRate(double grandparentRetailCommissionRate) {
                this.grandparentRetailCommissionRate = grandparentRetailCommissionRate;
            }

            public double getGrandparentWholesaleCommissionRate() {
                return grandparentWholesaleCommissionRate;
            }

            public void setGrandparentWholesaleCommissionRate(double grandparentWholesaleCommissionRate) {
                this.grandparentWholesaleCommissionRate = grandparentWholesaleCommissionRate;
            }

            public double getGreatGrandparentRetailCommissionRate() {
                return greatGrandparentRetailCommissionRate;
            }

            public void setGreatGrandparentRetailCommissionRate(double greatGrandparentRetailCommissionRate) {
                this.greatGrandparentRetailCommissionRate = greatGrandparentRetailCommissionRate;
            }

            public double getGreatGrandparentWholesaleCommissionRate() {
                return greatGrandparentWholesaleCommissionRate;
            }

            public void setGreatGrandparentWholesaleCommissionRate(double greatGrandparentWholesaleCommissionRate) {
                this.greatGrandparentWholesaleCommissionRate = greatGrandparentWholesaleCommissionRate;
            }

            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public long getSkuId() {
                return skuId;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public long getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(long supplierId) {
                this.supplierId = supplierId;
            }

            public int getIsPublic() {
                return isPublic;
            }

            public void setIsPublic(int isPublic) {
                this.isPublic = isPublic;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public int getUseCommissionThreshold() {
                return useCommissionThreshold;
            }

            public void setUseCommissionThreshold(int useCommissionThreshold) {
                this.useCommissionThreshold = useCommissionThreshold;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns the raw Object, null by default; test it with instanceof before treating it
             * as a Boolean, Number or String.
             */
            public Object getIsEnable() {
                return isEnable;
            }

            public void setIsEnable(Object isEnable) {
                this.isEnable = isEnable;
            }

            public Object getAmpGoodsSetting() {
                return ampGoodsSetting;
            }

            public void setAmpGoodsSetting(Object ampGoodsSetting) {
                this.ampGoodsSetting = ampGoodsSetting;
            }

            public Object getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(Object categoryName) {
                this.categoryName = categoryName;
            }
        }

        /**
         * One variant of a goods entry. Only skuId, goodsId, marketPrice, skuStock,
         * saleAttrValueIds, isSpotTrade, createTime, supplierUserId, supplierUserName, isDelete
         * and the tier list carry concrete types; every other field is Object and stays null
         * unless set.
         */
        public static class SkusBean {

            private long skuId;
            /**
             * Declared as Object, so whatever is supplied is kept with no conversion; a caller
             * wanting text must check instanceof String before casting.
             */
            private Object skuCode;
            private long goodsId;
            /**
             * goodsName and coverImg echo fields of GoodsDtoListBean but are separate, untyped
             * fields; nothing copies values between the two classes.
             */
            private Object goodsName;
            private Object coverImg;
            private Object skuName;
            private Object message;
            private Object skuAttr;
            /**
             * skuPrice is Object while marketPrice below is double; this class never compares or
             * reconciles the two.
             */
            private Object skuPrice;
            /**
             * Defaults to 0.0, so an unset market price and a zero price look alike.
             */
            private double marketPrice;
            private Object factoryPrice;
            private Object skuBarcode;
            /**
             * Stock as an int, unlike the String stock on GoodsDtoListBean; reads 0 when unset.
             */
            private int skuStock;
            private Object lowerAlarmStock;
            private Object upperAlarmStock;
            /**
             * Raw String with no splitting or parsing here; compare
             * GoodsDtoListBean.defaultSkuAttrValueIds, which is also kept unparsed.
             */
            private String saleAttrValueIds;
            /**
             * int flag with no values defined in this class; defaults to 0.
             */
            private int isSpotTrade;
            private Object remark;
            private Object barCodeUrl;
            private Object sortOrder;
            private Object materialCode;
            private Object isEnabled;
            /**
             * Timestamp as unparsed text, like AmpSettingBean.createTime.
             */
            private String createTime;
            /**
             * Stored as long; supplierUserName is a separate field and is not looked up from this
             * id.
             */
            private long supplierUserId;
            private String supplierUserName;
            /**
             * discount, wholesaleDiscount, ampDiscount, ampWholesaleDiscount and isDiscount are
             * all Object, so arithmetic on them first needs a runtime type check and a cast, for
             * example to Number.
             */
            private Object discount;
            private Object wholesaleDiscount;
            private Object ampDiscount;
            private Object ampWholesaleDiscount;
            private Object isDiscount;
            /**
             * int flag defaulting to 0, while deleteTime below is an untyped Object; neither is
             * checked against the other.
             */
            private int isDelete;
            private Object deleteTime;
            private Object saleAttributeIds;
            private Object saleAttributeNames;
            private Object isChecked;
            private Object rushBuyDto;
            /**
             * wholesalePriceMap, minWholesale, wholesalePriceDtoList and priceRanges are untyped,
             * unlike goodsWholesalePriceInfoList, the one field in SkusBean typed as a List.
             */
            private Object wholesalePriceMap;
            private Object minWholesale;
            private Object wholesalePriceDtoList;
            private Object salePrice;
            private Object wholesaleStockNum;
            private Object rushBuyTime;
            private Object warehouseStockList;
            private Object priceRanges;
            private Object isOnShelf;
            private Object packingQuantity;
            private Object packingVolume;
            private Object netWeight;
            private Object grossWeight;
            /**
             * One untyped field per container size; none is derived from packingQuantity,
             * packingVolume or the weight fields.
             */
            private Object containerQuantity40hq;
            private Object containerQuantity40gp;
            private Object containerQuantity20gp;
            private Object goodsRushBuyDto;
            private Object barCodeUrlShort;
            /**
             * Typed wholesale tier list for this variant; null until set.
             */
            private List<GoodsWholesalePriceInfoListBean> goodsWholesalePriceInfoList;

            public long getSkuId() {
                return skuId;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public Object getSkuCode() {
                return skuCode;
            }

            public void setSkuCode(Object skuCode) {
                this.skuCode = skuCode;
            }

            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public Object getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(Object goodsName) {
                this.goodsName = goodsName;
            }

            public Object getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(Object coverImg) {
                this.coverImg = coverImg;
            }

            public Object getSkuName() {
                return skuName;
            }

            public void setSkuName(Object skuName) {
                this.skuName = skuName;
            }

            public Object getMessage() {
                return message;
            }

            public void setMessage(Object message) {
                this.message = message;
            }

            public Object getSkuAttr() {
                return skuAttr;
            }

            public void setSkuAttr(Object skuAttr) {
                this.skuAttr = skuAttr;
            }

            public Object getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(Object skuPrice) {
                this.skuPrice = skuPrice;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public Object getFactoryPrice() {
                return factoryPrice;
            }

            public void setFactoryPrice(Object factoryPrice) {
                this.factoryPrice = factoryPrice;
            }

            public Object getSkuBarcode() {
                return skuBarcode;
            }

            public void setSkuBarcode(Object skuBarcode) {
                this.skuBarcode = skuBarcode;
            }

            public int getSkuStock() {
                return skuStock;
            }

            public void setSkuStock(int skuStock) {
                this.skuStock = skuStock;
            }

            public Object getLowerAlarmStock() {
                return lowerAlarmStock;
            }

            public void setLowerAlarmStock(Object lowerAlarmStock) {
                this.lowerAlarmStock = lowerAlarmStock;
            }

            public Object getUpperAlarmStock() {
                return upperAlarmStock;
            }

            public void setUpperAlarmStock(Object upperAlarmStock) {
                this.upperAlarmStock = upperAlarmStock;
            }

            public String getSaleAttrValueIds() {
                return saleAttrValueIds;
            }

            public void setSaleAttrValueIds(String saleAttrValueIds) {
                this.saleAttrValueIds = saleAttrValueIds;
            }

            public int getIsSpotTrade() {
                return isSpotTrade;
            }

            public void setIsSpotTrade(int isSpotTrade) {
                this.isSpotTrade = isSpotTrade;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getBarCodeUrl() {
                return barCodeUrl;
            }

            public void setBarCodeUrl(Object barCodeUrl) {
                this.barCodeUrl = barCodeUrl;
            }

            public Object getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(Object sortOrder) {
                this.sortOrder = sortOrder;
            }

            public Object getMaterialCode() {
                return materialCode;
            }

            public void setMaterialCode(Object materialCode) {
                this.materialCode = materialCode;
            }

            public Object getIsEnabled() {
                return isEnabled;
            }

            public void setIsEnabled(Object isEnabled) {
                this.isEnabled = isEnabled;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public long getSupplierUserId() {
                return supplierUserId;
            }

            public void setSupplierUserId(long supplierUserId) {
                this.supplierUserId = supplierUserId;
            }

            public String getSupplierUserName() {
                return supplierUserName;
            }

            public void setSupplierUserName(String supplierUserName) {
                this.supplierUserName = supplierUserName;
            }

            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public Object getWholesaleDiscount() {
                return wholesaleDiscount;
            }

            public void setWholesaleDiscount(Object wholesaleDiscount) {
                this.wholesaleDiscount = wholesaleDiscount;
            }

            public Object getAmpDiscount() {
                return ampDiscount;
            }

            public void setAmpDiscount(Object ampDiscount) {
                this.ampDiscount = ampDiscount;
            }

            public Object getAmpWholesaleDiscount() {
                return ampWholesaleDiscount;
            }

            public void setAmpWholesaleDiscount(Object ampWholesaleDiscount) {
                this.ampWholesaleDiscount = ampWholesaleDiscount;
            }

            public Object getIsDiscount() {
                return isDiscount;
            }

            public void setIsDiscount(Object isDiscount) {
                this.isDiscount = isDiscount;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public Object getDeleteTime() {
                return deleteTime;
            }

            public void setDeleteTime(Object deleteTime) {
                this.deleteTime = deleteTime;
            }

            public Object getSaleAttributeIds() {
                return saleAttributeIds;
            }

            public void setSaleAttributeIds(Object saleAttributeIds) {
                this.saleAttributeIds = saleAttributeIds;
            }

            public Object getSaleAttributeNames() {
                return saleAttributeNames;
            }

            public void setSaleAttributeNames(Object saleAttributeNames) {
                this.saleAttributeNames = saleAttributeNames;
            }

            public Object getIsChecked() {
                return isChecked;
            }

            public void setIsChecked(Object isChecked) {
                this.isChecked = isChecked;
            }

            public Object getRushBuyDto() {
                return rushBuyDto;
            }

            public void setRushBuyDto(Object rushBuyDto) {
                this.rushBuyDto = rushBuyDto;
            }

            public Object getWholesalePriceMap() {
                return wholesalePriceMap;
            }

            public void setWholesalePriceMap(Object wholesalePriceMap) {
                this.wholesalePriceMap = wholesalePriceMap;
            }

            public Object getMinWholesale() {
                return minWholesale;
            }

            public void setMinWholesale(Object minWholesale) {
                this.minWholesale = minWholesale;
            }

            public Object getWholesalePriceDtoList() {
                return wholesalePriceDtoList;
            }

            public void setWholesalePriceDtoList(Object wholesalePriceDtoList) {
                this.wholesalePriceDtoList = wholesalePriceDtoList;
            }

            public Object getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(Object salePrice) {
                this.salePrice = salePrice;
            }

            public Object getWholesaleStockNum() {
                return wholesaleStockNum;
            }

            public void setWholesaleStockNum(Object wholesaleStockNum) {
                this.wholesaleStockNum = wholesaleStockNum;
            }

            public Object getRushBuyTime() {
                return rushBuyTime;
            }

            public void setRushBuyTime(Object rushBuyTime) {
                this.rushBuyTime = rushBuyTime;
            }

            public Object getWarehouseStockList() {
                return warehouseStockList;
            }

            public void setWarehouseStockList(Object warehouseStockList) {
                this.warehouseStockList = warehouseStockList;
            }

            public Object getPriceRanges() {
                return priceRanges;
            }

            public void setPriceRanges(Object priceRanges) {
                this.priceRanges = priceRanges;
            }

            public Object getIsOnShelf() {
                return isOnShelf;
            }

            public void setIsOnShelf(Object isOnShelf) {
                this.isOnShelf = isOnShelf;
            }

            public Object getPackingQuantity() {
                return packingQuantity;
            }

            public void setPackingQuantity(Object packingQuantity) {
                this.packingQuantity = packingQuantity;
            }

            public Object getPackingVolume() {
                return packingVolume;
            }

            public void setPackingVolume(Object packingVolume) {
                this.packingVolume = packingVolume;
            }

            public Object getNetWeight() {
                return netWeight;
            }

            public void setNetWeight(Object netWeight) {
                this.netWeight = netWeight;
            }

            public Object getGrossWeight() {
                return grossWeight;
            }

            public void setGrossWeight(Object grossWeight) {
                this.grossWeight = grossWeight;
            }

            public Object getContainerQuantity40hq() {
                return containerQuantity40hq;
            }

            public void setContainerQuantity40hq(Object containerQuantity40hq) {
                this.containerQuantity40hq = containerQuantity40hq;
            }

            public Object getContainerQuantity40gp() {
                return containerQuantity40gp;
            }

            public void setContainerQuantity40gp(Object containerQuantity40gp) {
                this.containerQuantity40gp = containerQuantity40gp;
            }

            public Object getContainerQuantity20gp() {
                return containerQuantity20gp;
            }

            public void setContainerQuantity20gp(Object containerQuantity20gp) {
                this.containerQuantity20gp = containerQuantity20gp;
            }

            public Object getGoodsRushBuyDto() {
                return goodsRushBuyDto;
            }

            public void setGoodsRushBuyDto(Object goodsRushBuyDto) {
                this.goodsRushBuyDto = goodsRushBuyDto;
            }

            public Object getBarCodeUrlShort() {
                return barCodeUrlShort;
            }

            public void setBarCodeUrlShort(Object barCodeUrlShort) {
                this.barCodeUrlShort = barCodeUrlShort;
            }

            /**
             * Returns the stored tier list itself, or null if never set; iterating it without a
             * null check throws NullPointerException.
             */
            public List<GoodsWholesalePriceInfoListBean> getGoodsWholesalePriceInfoList() {
                return goodsWholesalePriceInfoList;
            }

            public void setGoodsWholesalePriceInfoList(List<GoodsWholesalePriceInfoListBean> goodsWholesalePriceInfoList) {
                this.goodsWholesalePriceInfoList = goodsWholesalePriceInfoList;
            }

            /**
             * One wholesale price tier for a SKU: minNum and wholesalePrice are ints that default
             * to 0, while maxNum and maxWholesalePrice are Object and default to null, so an unset
             * upper bound reads as null rather than as a number.
             */
            public static class GoodsWholesalePriceInfoListBean {

                private int id;
                /**
                 * goodsId and skuId are int here but long on SkusBean; copying from there needs an
                 * explicit (int) cast, which keeps only the low 32 bits, so ids must stay within
                 * int range.
                 */
                private int goodsId;
                private int skuId;
                private int minNum;
                private Object maxNum;
                /**
                 * Whole-number price; a fractional amount cannot be stored and must be converted
                 * before setWholesalePrice is called.
                 */
                private int wholesalePrice;
                private Object maxWholesalePrice;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public int getSkuId() {
                    return skuId;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public int getMinNum() {
                    return minNum;
                }

                public void setMinNum(int minNum) {
                    this.minNum = minNum;
                }

                public Object getMaxNum() {
                    return maxNum;
                }

                /**
                 * Accepts any object, including null, with no check that it is at least minNum.
                 */
                public void setMaxNum(Object maxNum) {
                    this.maxNum = maxNum;
                }

                public int getWholesalePrice() {
                    return wholesalePrice;
                }

                /**
                 * Stores the value with no comparison against marketPrice or against other tiers
                 * in the list.
                 */
                public void setWholesalePrice(int wholesalePrice) {
                    this.wholesalePrice = wholesalePrice;
                }

                public Object getMaxWholesalePrice() {
                    return maxWholesalePrice;
                }

                public void setMaxWholesalePrice(Object maxWholesalePrice) {
                    this.maxWholesalePrice = maxWholesalePrice;
                }
            }
        }
    }
}
