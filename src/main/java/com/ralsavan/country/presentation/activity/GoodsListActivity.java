package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.GoodsListItemModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.domain.repository.impl.GoodsListReposityImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.delegates.GoodsListItemDelegate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * 新品/热卖/全部商品列表：按newStartIntent传入的GoodsListType经GoodsListReposityImpl分页读取，用GoodsListItemDelegate显示
 */
public class GoodsListActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    private int pageNo = 1;
    private boolean isLoading;
    private boolean hasMore = true;
    private static final String KEY_GOODS_LIST_TYPE = "goodsListType";

    private final List<BaseAdapterItem> dataList = new ArrayList<>();
    private AbsDelegationAdapter<List<BaseAdapterItem>> adapter;
    private final GoodsListReposityImpl reposity = new GoodsListReposityImpl();

    public static Intent newStartIntent(Context context, GoodsListType goodsListType) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(KEY_GOODS_LIST_TYPE, goodsListType);
        return intent;
    }

    private GoodsListType getGoodsListType() {
        GoodsListType type = (GoodsListType) getIntent().getSerializableExtra(KEY_GOODS_LIST_TYPE);
        return type == null ? GoodsListType.ALL : type;
    }

    @Override
    protected String getLoggerTag() {
        return GoodsListActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        GoodsListType type = getGoodsListType();
        toolbar.setTitle(getString(type == GoodsListType.NEW ? R.string.screens_title_new_arrivals
                : type == GoodsListType.HOT ? R.string.screens_title_hot : R.string.screens_title_goods));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !isLoading) {
                    loadPage(pageNo + 1);
                }
            }
        });
        adapter = new AbsDelegationAdapter<List<BaseAdapterItem>>() {
            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }
        };
        adapter.getDelegatesManager().addDelegate(new GoodsListItemDelegate());
        adapter.setItems(dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadPage(1);
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void loadPage(final int page) {
        isLoading = true;
        mSubscriptions.add(reposity.getGoodsList(getGoodsListType(), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPageLoaded(page, toItems(result.getDataList())), error -> onPageFailed()));
    }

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

    private void onPageLoaded(int page, List<BaseAdapterItem> items) {
        isLoading = false;
        if (page == 1) {
            dataList.clear();
        }
        if (items != null) {
            dataList.addAll(items);
        }
        pageNo = page;
        hasMore = items != null && !items.isEmpty();
        adapter.notifyDataSetChanged();
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onPageFailed() {
        isLoading = false;
        if (dataList.isEmpty()) {
            tvEmpty.setText(R.string.error_network);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 商品上"赊销"说明的点击：已登录时打开信用额度页，否则先登录
     */
    public void onCreditCheck() {
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
        } else {
            startActivity(CreditLimitsActivity.newStartIntent(this));
        }
    }
}
