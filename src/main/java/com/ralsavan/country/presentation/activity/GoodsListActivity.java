/*
 * Lists the goods of one GoodsListType inside the PagedListActivity frame. The type comes from the
 * Intent and defaults to ALL. It chooses the toolbar title and is passed with the page number to
 * GoodsListReposityImpl. Each ProductItemBean is wrapped as a GoodsListItemModel for
 * GoodsListItemDelegate, and the result is handed back through onPageLoaded or onPageFailed.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.GoodsListItemModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.domain.repository.impl.GoodsListReposityImpl;
import com.ralsavan.country.presentation.adapter.delegates.GoodsListItemDelegate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * 新品/热卖/全部商品列表：按newStartIntent传入的GoodsListType经GoodsListReposityImpl分页读取，用GoodsListItemDelegate显示
 */
public class GoodsListActivity extends PagedListActivity<BaseAdapterItem> {
    private static final String KEY_GOODS_LIST_TYPE = "goodsListType";

    private final GoodsListReposityImpl reposity = new GoodsListReposityImpl();

    public static Intent newStartIntent(Context context, GoodsListType goodsListType) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(KEY_GOODS_LIST_TYPE, goodsListType);
        return intent;
    }

    private GoodsListType getGoodsListType() {
        GoodsListType type = (GoodsListType) getIntent().getSerializableExtra(KEY_GOODS_LIST_TYPE);
        // A missing extra, such as on an Intent not built by newStartIntent, falls back to ALL.
        return type == null ? GoodsListType.ALL : type;
    }

    @Override
    protected String getListTitle() {
        GoodsListType type = getGoodsListType();
        // NEW and HOT get their own titles; ALL and any other type use the generic goods title.
        return getString(type == GoodsListType.NEW ? R.string.screens_title_new_arrivals
                : type == GoodsListType.HOT ? R.string.screens_title_hot : R.string.screens_title_goods);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<BaseAdapterItem> dataList) {
        return createDelegationAdapter(dataList, new GoodsListItemDelegate());
    }

    @Override
    protected void requestPage(final int page) {
        // Fetches 10 items per page on the io scheduler and delivers them on the main thread,
        // keeping the subscription in mSubscriptions. A null data list reaches onPageLoaded as an
        // empty page through toItems.
        mSubscriptions.add(reposity.getGoodsList(getGoodsListType(), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPageLoaded(page, toItems(result.getDataList())), error -> onPageFailed()));
    }

    /**
     * Wraps each product in its own model in the same order. A null list gives an empty list.
     */
    private List<BaseAdapterItem> toItems(List<ProductItemBean> goods) {
        List<BaseAdapterItem> items = new ArrayList<>();
        if (goods != null) {
            for (ProductItemBean bean : goods) {
                GoodsListItemModel model = new GoodsListItemModel();
                model.goodsItem = bean;
                items.add(model);
            }
        }
        return items;
    }

    /**
     * 商品上"赊销"说明的点击：已登录时打开信用额度页，否则先登录
     */
    public void onCreditCheck() {
        // Missing stored user info is treated as logged out.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
        } else {
            startActivity(CreditLimitsActivity.newStartIntent(this));
        }
    }
}
