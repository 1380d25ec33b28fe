/*
 * Holds one page of a product listing: an outer envelope with message, code, page number and the
 * request's filter values, plus a nested ResultEntity that carries paging totals and the list of
 * ProductsEntity rows. All three classes are plain mutable holders: each setter stores its
 * argument and each getter returns the stored reference, with no copying, checking or derived
 * values. Nothing is computed from one field to another, so totals, current page and list size
 * agree only as far as whoever fills the object makes them. Unset object fields read as null,
 * unset ints as 0 and unset booleans as false.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

public class ProductsListBeen {

    private String message;
    private ResultEntity result;
    /**
     * No value of code is read or interpreted in this class; callers decide which codes mean what.
     */
    private int code;
    /**
     * Stored apart from ResultEntity.currentPage, and nothing keeps the two equal.
     */
    private int page;
    /**
     * The filter fields from here to sort are typed Object, so any value type can be stored;
     * callers must check and cast before use, and each is null until set.
     */
    private Object startPrice;
    private Object endPrice;
    private Object searchStr;
    private Object categoryId;
    private Object productFeature;
    private Object sort;

    private String navTerm;

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the reference as given, so later changes made through the ResultEntity or its product
     * list are seen by every holder of this bean.
     */
    public void setResult(ResultEntity result){
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStartPrice(Object startPrice) {
        this.startPrice = startPrice;
    }

    public void setEndPrice(Object endPrice) {
        this.endPrice = endPrice;
    }

    public void setSearchStr(Object searchStr) {
        this.searchStr = searchStr;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public void setProductFeature(Object productFeature) {
        this.productFeature = productFeature;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setNavTerm(String navTerm) {
        this.navTerm = navTerm;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when setResult was never called, so callers must check it before reading paging
     * data or products.
     */
    public ResultEntity getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public int getPage() {
        return page;
    }

    public Object getStartPrice() {
        return startPrice;
    }

    public Object getEndPrice() {
        return endPrice;
    }

    public Object getSearchStr() {
        return searchStr;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public Object getProductFeature() {
        return productFeature;
    }

    public Object getSort() {
        return sort;
    }

    public String getNavTerm() {
        return navTerm;
    }

    /**
     * Paging summary and product rows for one response; being a static nested class, it can be
     * created without an outer ProductsListBeen instance.
     */
    public static class ResultEntity {

        /**
         * Reads false until setSuccess(true) is called; nothing here derives it from totalRows or
         * products.
         */
        private boolean success;
        /**
         * totalRows, totalPage, currentPage and pageSize are independent ints: for example
         * totalRows 45 with pageSize 20 would call for totalPage 3, but the class neither computes
         * nor checks that.
         */
        private int totalRows;
        private int totalPage;
        private int currentPage;
        private int pageSize;
        /**
         * Typed Object like the envelope filters, so its content type is not fixed by this class.
         */
        private Object suggestStr;
        /**
         * Null until setProducts is called; null and an empty list are distinct states here, so
         * code that iterates it must guard against null.
         */
        private List<ProductsEntity> products;

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSuggestStr(Object suggestStr) {
            this.suggestStr = suggestStr;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        public boolean getSuccess() {
            return success;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getSuggestStr() {
            return suggestStr;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this
         * ResultEntity.
         */
        public List<ProductsEntity> getProducts() {
            return products;
        }

        /**
         * One product row; each field is set on its own through its setter and none depends on
         * another.
         */
        public static class ProductsEntity {

            private String goodsId;
            private String goodsName;
            private String formattedGoodsName;
            /**
             * Prices are kept as String, so comparing or adding them needs parsing first, and a
             * non-numeric or null value only shows up at that point.
             */
            private String goodsPrice;
            /**
             * isSellOnCredit, isDiscount and isProvideSample are ints, not booleans, and nothing
             * here limits them to 0 or 1.
             */
            private int isSellOnCredit;
            private int minOrderNum;
            private String productUnit;
            private String productFeature;
            private String coverUrl;
            private boolean adpIsContainCat;
            private String transaction;
            /**
             * Typed Object, so its structure is not fixed by this class and readers must check its
             * runtime type.
             */
            private Object gallerys;
            private int discount;
            private int isDiscount;
            private int isProvideSample;
            private String eshopName;
            private String eshopType;
            private String address;
            /**
             * supplierId is a long while goodsId is a String, so the two identifiers cannot be
             * compared or exchanged without conversion.
             */
            private long supplierId;
            /**
             * Plain int with no lower bound; zero or negative stock is stored as given.
             */
            private int goodsStock;
            private int priceType;
            private String minPrice;
            private String goodsModel;

            public boolean isAdpIsContainCat() {
                return adpIsContainCat;
            }

            public void setAdpIsContainCat(boolean adpIsContainCat) {
                this.adpIsContainCat = adpIsContainCat;
            }

            public String getGoodsModel() {
                return goodsModel;
            }

            public void setGoodsModel(String goodsModel) {
                this.goodsModel = goodsModel;
            }

            public int getIsSellOnCredit() {
                return isSellOnCredit;
            }

            public void setIsSellOnCredit(int isSellOnCredit) {
                this.isSellOnCredit = isSellOnCredit;
            }

            public String getEshopName() {
                return eshopName;
            }

            public void setEshopName(String eshopName) {
                this.eshopName = eshopName;
            }
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public long getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(long supplierId) {
                this.supplierId = supplierId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setFormattedGoodsName(String formattedGoodsName) {
                this.formattedGoodsName = formattedGoodsName;
            }

            public String getEshopType() {
                return eshopType;
            }

            public void setEshopType(String eshopType) {
                this.eshopType = eshopType;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setMinOrderNum(int minOrderNum) {
                this.minOrderNum = minOrderNum;
            }

            public void setProductUnit(String productUnit) {
                this.productUnit = productUnit;
            }

            public void setProductFeature(String productFeature) {
                this.productFeature = productFeature;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setTransaction(String transaction) {
                this.transaction = transaction;
            }

            public void setGallerys(Object gallerys) {
                this.gallerys = gallerys;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setIsDiscount(int isDiscount) {
                this.isDiscount = isDiscount;
            }

            public void setIsProvideSample(int isProvideSample) {
                this.isProvideSample = isProvideSample;
            }

            public int getGoodsStock() {
                return goodsStock;
            }

            public void setGoodsStock(int goodsStock) {
                this.goodsStock = goodsStock;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getFormattedGoodsName() {
                return formattedGoodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public int getMinOrderNum() {
                return minOrderNum;
            }

            public String getProductUnit() {
                return productUnit;
            }

            public String getProductFeature() {
                return productFeature;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getTransaction() {
                return transaction;
            }

            public Object getGallerys() {
                return gallerys;
            }

            public int getDiscount() {
                return discount;
            }

            public int getIsDiscount() {
                return isDiscount;
            }

            public int getPriceType() {
                return priceType;
            }

            public void setPriceType(int priceType) {
                this.priceType = priceType;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public int getIsProvideSample() {
                return isProvideSample;
            }
        }
    }
}
