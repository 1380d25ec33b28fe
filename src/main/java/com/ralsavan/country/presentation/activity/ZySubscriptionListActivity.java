package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.SubscribeNewDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.ZySubscriptionAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * 订阅商品列表：经SubscribeNewDataSourceImpl分页读取当前用户订阅类目下的商品（与首页订阅楼层相同的type 2），用ZySubscriptionAdapter显示
 */
public class ZySubscriptionListActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    private int pageNo = 1;
    private boolean isLoading;
    private boolean hasMore = true;
    private final List<ProductItemBean> dataList = new ArrayList<>();
    private ZySubscriptionAdapter adapter;
    private final SubscribeNewDataSourceImpl dataSource = new SubscribeNewDataSourceImpl();

    public static Intent newStartIntent(Context context) {
        return new Intent(context, ZySubscriptionListActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return ZySubscriptionListActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_subscription));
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
        adapter = new ZySubscriptionAdapter(dataList, (view, datas, position) -> {
            if (position >= 0 && position < datas.size()) {
                toProductDetail(datas.get(position));
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        loadPage(1);
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void loadPage(final int page) {
        isLoading = true;
        mSubscriptions.add(dataSource.getSubscribeList(CommonConstants.getUserInfoBean().getId(), 2, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPageLoaded(page, result.getDataList()), error -> onPageFailed()));
    }

    private void onPageLoaded(int page, List<ProductItemBean> items) {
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

    private void toProductDetail(ProductItemBean item) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("goodsId", item.getGoodsId());
        startActivity(intent);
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
