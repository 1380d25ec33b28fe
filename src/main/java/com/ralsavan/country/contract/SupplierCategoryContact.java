/*
 * Contract for a supplier's goods category list: the presenter fetches categories by supplier id,
 * target and keywords, and the view renders the result with updateView and switches to its data
 * page.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.SupplierCategoryListBeen;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.SupplierCategoryAdapter;
import com.ralsavan.country.presenter.SupplierCategoryPresenter;

/**
 * 供应商的商品分类列表
 */
public class SupplierCategoryContact {

    /**
     * View同时是分类列表的点击监听
     */
    public interface View extends IBaseView<SupplierCategoryPresenter>, SupplierCategoryAdapter.OnItemClickLitener {

        void showDataPage();

        void updateView(SupplierCategoryListBeen supplierCategoryListBeen);

        /**
         * Receives the id of the tapped goods, carried as a string.
         */
        void onItemGoodsClick(String goodsId);
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * All three filters, including the supplier id, are passed as strings.
         */
        void getSupplierCategoryInfo(String supplierId, String target, String keywords);
    }
}
