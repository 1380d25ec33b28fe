/*
 * Response listing top-level categories, each with only a long id and an English name; no child
 * categories are held here.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 供应商商品类目
 */
public class SupplierCategoryListBeen extends BaseResultBean {

    private List<RootsEntity> roots;

    public List<RootsEntity> getRoots() {
        return roots;
    }

    /**
     * 一级类目
     */
    public static class RootsEntity {

        private long id;
        private String categoryNameEn;

        public long getId() {
            return id;
        }

        public String getCategoryNameEn() {
            return categoryNameEn;
        }
    }
}
