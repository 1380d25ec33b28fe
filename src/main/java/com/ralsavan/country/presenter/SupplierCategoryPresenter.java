package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.SupplierCategoryContact;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.util.LoggerUtils;

/**
 * 供应商的商品分类列表
 */
public class SupplierCategoryPresenter extends BasePresenter<SupplierCategoryContact.View> implements SupplierCategoryContact.Presenter {

    private static final String TAG = SupplierCategoryPresenter.class.getSimpleName();

    public SupplierCategoryPresenter(Context context, SupplierCategoryContact.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * 没有提供供应商商品分类的数据源（也没有对应的接口常量），所以不发请求，列表保持为空
     */
    @Override
    public void getSupplierCategoryInfo(String supplierId, String target, String keywords) {
        LoggerUtils.d(TAG, "no data source for the category list of supplier " + supplierId);
    }
}
