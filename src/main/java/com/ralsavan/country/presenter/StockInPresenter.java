package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.StockInContract;
import com.ralsavan.country.framework.base.BasePresenter;

/**
 * 入库页面的Presenter。StockInContract以它作为View的Presenter类型；没有页面使用入库功能，
 * 也没有入库/仓库列表的数据源，所以这里只持有View
 */
public class StockInPresenter extends BasePresenter<StockInContract.View> {

    public StockInPresenter(Context context, StockInContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }
}
