/*
 * Contract for a horizontal product row on the home page: the view binds one selected-products
 * item, and the presenter handles a tap on a single product, receiving the tapped Android view as
 * well as the product.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.SelectedProductItemBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.ViewHolderSelectedProductsPresenter;

/**
 * 首页精选商品等横向商品行
 */
public class ViewHolderSelectedProductsContract {

    public interface View extends IBaseView<ViewHolderSelectedProductsPresenter> {

        void bindData(SelectedProductItemBean selectedProductItemBean);
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * 打开商品详情
         */
        void onSelectedClicked(android.view.View view, ProductItemBean selectedProductsBean);
    }
}
