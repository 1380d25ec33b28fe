/*
 * Shows the products of the logged-in user's subscriptions in pages of 10, filling the same hooks
 * of ProductItemListActivity as the other product lists. Unlike the promotion list, it requires a
 * login: without a user, it opens the login screen before any page is requested.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.SubscribeNewDataSourceImpl;
import com.ralsavan.country.presentation.adapter.ZySubscriptionAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;


/**
 * 订阅商品列表：经SubscribeNewDataSourceImpl分页读取当前用户订阅类目下的商品（与首页订阅楼层相同的type 2），用ZySubscriptionAdapter显示
 */
public class ZySubscriptionListActivity extends ProductItemListActivity {
    private final SubscribeNewDataSourceImpl dataSource = new SubscribeNewDataSourceImpl();

    public static Intent newStartIntent(Context context) {
        return new Intent(context, ZySubscriptionListActivity.class);
    }

    @Override
    protected String getListTitle() {
        return getString(R.string.screens_title_subscription);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<ProductItemBean> dataList) {
        return new ZySubscriptionAdapter(dataList, (view, datas, position) -> {
            // Stale or out-of-range positions are ignored, so a click during a reload cannot index
            // past the list.
            if (position >= 0 && position < datas.size()) {
                toProductDetail(datas.get(position));
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The check comes before super.initData because requestPage reads the user's id without a
        // null check; returning early keeps the first page from being requested.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        super.initData(savedInstanceState);
    }

    @Override
    protected void requestPage(final int page) {
        // Type 2 is passed to getSubscribeList together with the page and a page size of 10; items
        // are read from getDataList, unlike the promotion list, which uses getData.
        mSubscriptions.add(dataSource.getSubscribeList(CommonConstants.getUserInfoBean().getId(), 2, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPageLoaded(page, result.getDataList()), error -> onPageFailed()));
    }
}
