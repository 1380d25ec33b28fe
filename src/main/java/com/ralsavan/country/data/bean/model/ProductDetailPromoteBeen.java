/*
 * One SKU's sale data on the product-detail page, covering flash, discount or normal sale, with
 * separate retail and wholesale limits and discounts. It holds no logic: every field has a plain
 * getter and setter, so the page fills or edits instances freely, and
 * ProductDetailUpdateComparator orders lists of them by isFlash. Money, stock and the countdown
 * are text while quantity limits are ints, so a caller parses the text fields before arithmetic
 * and guards empty or non-numeric values.
 */
package com.ralsavan.country.data.bean.model;

import com.alibaba.fastjson.JSONObject;

/**
 * 商品详情中一个SKU的售卖信息（闪购/折扣/普通）
 */
public class ProductDetailPromoteBeen {

    /**
     * Ids are strings here, while RushBuyGoodsListResultBean keeps goodsId and skuId as long, so
     * comparing across the two needs a conversion.
     */
    private String goodsId;
    private String rushBuyId;
    /**
     * The comparator sorts ascending on this code, so the numbering is also the display order;
     * renumbering changes the sort.
     */
    private int isFlash;//0闪购 1折扣 2普通
    private String thumbUrl;
    private String measureUnit;
    private String goodsName;
    /**
     * Text. Double.parseDouble on an empty or non-numeric value throws NumberFormatException, so
     * convert with a guard.
     */
    private String promotionPrice;
    private int priceType;
    private String secondeCat;
    private String goodsStock;
    /**
     * Retail quantity limits, mirrored by the wholesale fields below. Nothing here checks
     * minRushQuantity against maxRushQuantity or any other relation between these values.
     */
    private int rushQuantity;
    private int rushedQuantity;
    private int minRushQuantity;
    private int maxRushQuantity;
    private String minWholeSaleOriginalPrice;
    /**
     * Double, while discountPercentage and ampDiscountPercentage are ints, so mixing them in one
     * expression promotes the result to double.
     */
    private double wholesaleDiscountPercentage;
    private int wholesaleDiscount;
    /**
     * The amp pair splits the same way, an int for this one and a double for
     * ampWholesaleDiscountPercentage.
     */
    private int ampDiscountPercentage;
    private double ampWholesaleDiscountPercentage;
    private int wholesaleMaxRushQuantity;
    private int wholesaleMinRushQuantity;
    private int wholesaleRushQuantity;
    private int wholesaleRushedQuantity;
    /**
     * Text, unlike the long millisecond timeLeft in RushBuyBean, so it must be parsed before any
     * countdown.
     */
    private String timeLeft;
    private int rushType;//0零售 1批发 2两者
    private String price;
    /**
     * Stock as text with a separate wholesale stock below; goodsStock is also text.
     */
    private String skuStock;
    private String wholeSaleSkuStock;
    /**
     * A fastjson JSONObject, which is a Map<String, Object>, so its values come back as Object and
     * need conversion to a number.
     */
    private JSONObject skuPriceMap;//阶梯价：数量区间 -> 价格
    private String skuId;
    private String skuName;
    private int discountPercentage;
    private int discount;
    /**
     * Text like the other prices, so it needs the same guarded parse.
     */
    private String marketPrice;
    /**
     * The one field that is user input rather than parsed data; nothing here bounds it by stock or
     * by the rush quantity limits.
     */
    private int selectNumber;//用户选择的数量

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRushBuyId() {
        return rushBuyId;
    }

    public void setRushBuyId(String rushBuyId) {
        this.rushBuyId = rushBuyId;
    }

    public int getIsFlash() {
        return isFlash;
    }

    public void setIsFlash(int isFlash) {
        this.isFlash = isFlash;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getSecondeCat() {
        return secondeCat;
    }

    public void setSecondeCat(String secondeCat) {
        this.secondeCat = secondeCat;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getRushQuantity() {
        return rushQuantity;
    }

    public void setRushQuantity(int rushQuantity) {
        this.rushQuantity = rushQuantity;
    }

    public int getRushedQuantity() {
        return rushedQuantity;
    }

    public void setRushedQuantity(int rushedQuantity) {
        this.rushedQuantity = rushedQuantity;
    }

    public int getMinRushQuantity() {
        return minRushQuantity;
    }

    public void setMinRushQuantity(int minRushQuantity) {
        this.minRushQuantity = minRushQuantity;
    }

    public int getMaxRushQuantity() {
        return maxRushQuantity;
    }

    public void setMaxRushQuantity(int maxRushQuantity) {
        this.maxRushQuantity = maxRushQuantity;
    }

    public String getMinWholeSaleOriginalPrice() {
        return minWholeSaleOriginalPrice;
    }

    public void setMinWholeSaleOriginalPrice(String minWholeSaleOriginalPrice) {
        this.minWholeSaleOriginalPrice = minWholeSaleOriginalPrice;
    }

    public double getWholesaleDiscountPercentage() {
        return wholesaleDiscountPercentage;
    }

    public void setWholesaleDiscountPercentage(double wholesaleDiscountPercentage) {
        this.wholesaleDiscountPercentage = wholesaleDiscountPercentage;
    }

    public int getWholesaleDiscount() {
        return wholesaleDiscount;
    }

    public void setWholesaleDiscount(int wholesaleDiscount) {
        this.wholesaleDiscount = wholesaleDiscount;
    }

    public int getAmpDiscountPercentage() {
        return ampDiscountPercentage;
    }

    public void setAmpDiscountPercentage(int ampDiscountPercentage) {
        this.ampDiscountPercentage = ampDiscountPercentage;
    }

    public double getAmpWholesaleDiscountPercentage() {
        return ampWholesaleDiscountPercentage;
    }

    public void setAmpWholesaleDiscountPercentage(double ampWholesaleDiscountPercentage) {
        this.ampWholesaleDiscountPercentage = ampWholesaleDiscountPercentage;
    }

    public int getWholesaleMaxRushQuantity() {
        return wholesaleMaxRushQuantity;
    }

    public void setWholesaleMaxRushQuantity(int wholesaleMaxRushQuantity) {
        this.wholesaleMaxRushQuantity = wholesaleMaxRushQuantity;
    }

    public int getWholesaleMinRushQuantity() {
        return wholesaleMinRushQuantity;
    }

    public void setWholesaleMinRushQuantity(int wholesaleMinRushQuantity) {
        this.wholesaleMinRushQuantity = wholesaleMinRushQuantity;
    }

    public int getWholesaleRushQuantity() {
        return wholesaleRushQuantity;
    }

    public void setWholesaleRushQuantity(int wholesaleRushQuantity) {
        this.wholesaleRushQuantity = wholesaleRushQuantity;
    }

    public int getWholesaleRushedQuantity() {
        return wholesaleRushedQuantity;
    }

    public void setWholesaleRushedQuantity(int wholesaleRushedQuantity) {
        this.wholesaleRushedQuantity = wholesaleRushedQuantity;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    /**
     * Compare with 0, 1 and 2 as noted on the field; any other value falls into none of the listed
     * cases.
     */
    public int getRushType() {
        return rushType;
    }

    public void setRushType(int rushType) {
        this.rushType = rushType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuStock() {
        return skuStock;
    }

    public void setSkuStock(String skuStock) {
        this.skuStock = skuStock;
    }

    public String getWholeSaleSkuStock() {
        return wholeSaleSkuStock;
    }

    public void setWholeSaleSkuStock(String wholeSaleSkuStock) {
        this.wholeSaleSkuStock = wholeSaleSkuStock;
    }

    public JSONObject getSkuPriceMap() {
        return skuPriceMap;
    }

    /**
     * Stores the given object itself, not a copy, so later edits to it show through this bean.
     */
    public void setSkuPriceMap(JSONObject skuPriceMap) {
        this.skuPriceMap = skuPriceMap;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    /**
     * Accepts any int, including 0 or negatives, so bounds are the caller's job.
     */
    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }
}
