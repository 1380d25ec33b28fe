/*
 * Shows promotion products in pages of 10 by filling in the title, adapter and page-request hooks
 * of ProductItemListActivity. Paging state, the subscription container and the detail navigation
 * come from that base class. A user is not required: the request passes null as the user id for
 * guests.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.domain.repository.impl.GoodsListReposityImpl;
import com.ralsavan.country.presentation.adapter.ZyDiscountAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;


/**
 * 特价促销商品列表：经GoodsListReposityImpl分页读取促销商品，用ZyDiscountAdapter显示，点击进入商品详情
 */
public class ZyDiscountActivity extends ProductItemListActivity {
    private final GoodsListReposityImpl reposity = new GoodsListReposityImpl();

    public static Intent newStartIntent(Context context) {
        return new Intent(context, ZyDiscountActivity.class);
    }

    @Override
    protected String getListTitle() {
        return getString(R.string.screens_title_discount);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<ProductItemBean> dataList) {
        return new ZyDiscountAdapter(dataList, (view, datas, position) -> {
            // A position outside the current data, such as a click arriving after the list shrank,
            // is ignored instead of throwing.
            if (position >= 0 && position < datas.size()) {
                toProductDetail(datas.get(position));
            }
        });
    }

    @Override
    protected void requestPage(final int page) {
        // The fetch runs on the io scheduler and the result arrives on the main thread. The
        // subscription goes into mSubscriptions, and the requested page number is passed to
        // onPageLoaded so the base class knows which page arrived.
        mSubscriptions.add(reposity.getPromotionGoods(CommonConstants.getUserInfoBean() == null ? null : CommonConstants.getUserInfoBean().getId(), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPageLoaded(page, result.getData()), error -> onPageFailed()));
    }
}
