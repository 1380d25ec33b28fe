/*
 * Supplier page response that bundles the shop, the company audit state, the first ongoing and
 * first upcoming flash sales, coupons, and four product lists that share ProductListEntity. Of the
 * top-level fields, only wholesaleProducts has a setter; it keeps whatever the response held until
 * setWholesaleProducts replaces it. The other fields are fixed once the response is built.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.entity.CouponEntity;
import java.util.List;

/**
 * 供应商详情
 */
public class SupplierDetailBeen extends BaseResultBean {

    private EshopEntity eshop;
    private CompanyEntity company;
    /**
     * Both flash-sale slots use the same type, so which one a value is comes only from the field
     * it sits in; either may be null.
     */
    private RushBuyHomeResultBean.FirstRushBuyBean firstOngoingRushBuy;
    private RushBuyHomeResultBean.FirstRushBuyBean firstUpcomingRushBuy;
    /**
     * Coupons use the shared CouponEntity type, not a nested class.
     */
    private List<CouponEntity> couponList;
    /**
     * All four lists share ProductListEntity, so code written for the items of one list works on
     * the others.
     */
    private List<ProductListEntity> productList;//全部商品
    private List<ProductListEntity> newProducts;//新品
    private List<ProductListEntity> hotSaleProducts;//热销
    private List<ProductListEntity> wholesaleProducts;//批发商品，由批发列表接口另行填入

    public EshopEntity getEshop() {
        return eshop;
    }

    public CompanyEntity getCompany() {
        return company;
    }

    public RushBuyHomeResultBean.FirstRushBuyBean getFirstOngoingRushBuy() {
        return firstOngoingRushBuy;
    }

    public RushBuyHomeResultBean.FirstRushBuyBean getFirstUpcomingRushBuy() {
        return firstUpcomingRushBuy;
    }

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public List<ProductListEntity> getProductList() {
        return productList;
    }

    public List<ProductListEntity> getNewProducts() {
        return newProducts;
    }

    public List<ProductListEntity> getHotSaleProducts() {
        return hotSaleProducts;
    }

    public List<ProductListEntity> getWholesaleProducts() {
        return wholesaleProducts;
    }

    /**
     * Replaces the reference; the list passed in is kept, not copied, so later changes to it show
     * here.
     */
    public void setWholesaleProducts(List<ProductListEntity> wholesaleProducts) {
        this.wholesaleProducts = wholesaleProducts;
    }

    /**
     * 供应商网店
     */
    public static class EshopEntity {

        private String eshopLogo;
        private String eshopName;

        public String getEshopLogo() {
            return eshopLogo;
        }

        public String getEshopName() {
            return eshopName;
        }
    }

    /**
     * 供应商公司认证信息
     */
    public static class CompanyEntity {

        /**
         * Primitive int, so an absent value reads as 0, which is outside the audited values 1, 8
         * and 9. A check for audited must test all three; for example, 8 counts but 2 does not.
         */
        private int auditType;//1、8、9为已认证

        public int getAuditType() {
            return auditType;
        }
    }

    /**
     * 供应商商品
     */
    public static class ProductListEntity {

        private String goodsId;
        private String goodsName;
        private String coverUrl;
        /**
         * The three discount ints are independent, and no setter keeps them consistent with each
         * other or with the string price.
         */
        private int isDiscount;
        private int discount;
        private int wholesaleDiscount;
        private String goodsPrice;
        /**
         * Stock is an int that reads 0 when absent, and setGoodsStock accepts any value.
         */
        private int goodsStock;

        public String getGoodsId() {
            return goodsId;
        }

        /**
         * Every field of this entity has a setter, so an item can also be built or edited in code
         * rather than only read from a response.
         */
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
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

        public int getIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(int isDiscount) {
            this.isDiscount = isDiscount;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getWholesaleDiscount() {
            return wholesaleDiscount;
        }

        public void setWholesaleDiscount(int wholesaleDiscount) {
            this.wholesaleDiscount = wholesaleDiscount;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(int goodsStock) {
            this.goodsStock = goodsStock;
        }
    }
}
