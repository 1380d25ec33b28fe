/*
 * Fetches a supplier's category tree through the supplier data source and passes the parsed result
 * straight to the view, reusing SupplierDetailPresenter's JSON parser helper.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.SupplierCategoryContact;
import com.ralsavan.country.data.bean.model.SupplierCategoryListBeen;
import com.ralsavan.country.data.datasource.remote.remote.impl.SupplierDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;

/**
 * 供应商的商品分类列表
 */
public class SupplierCategoryPresenter extends BasePresenter<SupplierCategoryContact.View> implements SupplierCategoryContact.Presenter {

    private SupplierDataSourceImpl supplierDataSource = new SupplierDataSourceImpl();

    public SupplierCategoryPresenter(Context context, SupplierCategoryContact.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * 供应商商品的类目树，只按supplierId取
     */
    @Override
    public void getSupplierCategoryInfo(String supplierId, String target, String keywords) {
        // The result reaches updateView without any code or null check, so the view itself has to
        // cope with an error or empty response.
        supplierDataSource.getSupplierCategory(supplierId, new RequestCallback<SupplierCategoryListBeen>(SupplierDetailPresenter.parser(SupplierCategoryListBeen.class)) {
            @Override
            public void onUISuccess(SupplierCategoryListBeen result) {
                mView.updateView(result);
            }
        });
    }
}
