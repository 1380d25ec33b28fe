/*
 * Turns a click on a home-page product into an Intent that opens ProductDetailActivity for that
 * product's goods id.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralsavan.country.contract.ViewHolderSelectedProductsContract;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;

/**
 * 首页商品行：点击商品打开商品详情
 */
public class ViewHolderSelectedProductsPresenter extends BasePresenter<ViewHolderSelectedProductsContract.View>
        implements ViewHolderSelectedProductsContract.Presenter {

    public ViewHolderSelectedProductsPresenter(Context context, ViewHolderSelectedProductsContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void onSelectedClicked(View view, ProductItemBean selectedProductsBean) {
        // A null product is ignored and no screen is opened.
        if (selectedProductsBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        // The id travels under the extra key goodsId, so the receiving screen has to read the same
        // key.
        intent.putExtra("goodsId", selectedProductsBean.getGoodsId());
        mContext.startActivity(intent);
    }
}
