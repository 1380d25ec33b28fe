/*
 * Lists AMP-exclusive goods with load-more paging. initData wires the goods adapter inside
 * RefreshLoadMoreAdapter, turns pull-to-refresh off and asks the presenter for the first page. The
 * presenter answers through refreshDataListSuccess and loadMoreOrderListSuccess, and each copies
 * items into dataList and notifies the wrapper. Row clicks come back as MessageGoods events, and a
 * single TextView, tvEmpty, serves as every state page.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.GoodsFromType;
import com.ralsavan.country.contract.AMPExclusiveContact;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.AMPExclusiveGoodsAdapter;
import com.ralsavan.country.presenter.AMPExclusiveActivityPresenter;
import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;


/**
 * AMP专享商品：AMPExclusiveActivityPresenter分页读取，列表由RefreshLoadMoreAdapter包着AMPExclusiveGoodsAdapter显示，滑到底部时由Presenter加载下一页
 */
public class AMPExclusiveActivity extends BaseToolbarCompatActivity<AMPExclusiveActivityPresenter> implements AMPExclusiveContact.View {
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * The list the goods adapter displays; it is only changed in place, so the adapter keeps a
     * valid reference.
     */
    private final List<AMPExclusiveGoodsResultBean.DataListBean> dataList = new ArrayList<>();
    private AMPExclusiveGoodsAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;


    @Override
    protected String getLoggerTag() {
        return AMPExclusiveActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_amp_exclusive));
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
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new AMPExclusiveGoodsAdapter(this, dataList);
        // The presenter is passed for both listener slots of the wrapper.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, this, mPresenter, mPresenter);
        // Only load-more stays active, so the first page comes from the onRefresh call below, not
        // from a pull gesture.
        refreshLoadMoreAdapter.disableRefresh();
        rvList.setAdapter(refreshLoadMoreAdapter);
        mPresenter.onRefresh();
    }

    @Override
    public void initPresenter(AMPExclusiveActivityPresenter presenter) {
        mPresenter = new AMPExclusiveActivityPresenter(this, this);
    }

    @Override
    public RefreshLoadMoreAdapter getRefreshLoadmoreAdapter() {
        return refreshLoadMoreAdapter;
    }

    @Override
    public void refreshDataListSuccess(List<AMPExclusiveGoodsResultBean.DataListBean> datas) {
        // Presenter持有的列表与这里的不是同一个
        dataList.clear();
        dataList.addAll(datas);
        // The wrapper is notified, since it is the adapter set on the RecyclerView.
        refreshLoadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreOrderListSuccess() {
        // Rebuilds the list from the presenter's dataList instead of appending one page, so it
        // mirrors whatever the presenter holds.
        dataList.clear();
        dataList.addAll(mPresenter.dataList);
        refreshLoadMoreAdapter.notifyDataSetChanged();
    }

    /**
     * 商品上"赊销"说明的点击：已登录时打开信用额度页，否则先登录
     */
    public void onCreditCheck() {
        // A null user info bean is treated as logged out.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
        } else {
            startActivity(CreditLimitsActivity.newStartIntent(this));
        }
    }

    /**
     * AMPExclusiveGoodsAdapter的行点击（MessageGoods 13）：打开该AMP专享商品的详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsDetail(MessageGoods messageGoods) {
        // Other MessageGoods types are ignored here.
        if (messageGoods.type == MessageGoods.GOODLIST_GOODS_DETAIL) {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            // The detail screen receives the goods id and the AMP-exclusive source type under
            // these two keys.
            intent.putExtra("goodsId", messageGoods.goodsId);
            intent.putExtra("goodsFromType", GoodsFromType.TYPE_AMP_EXCLUSICE);
            startActivity(intent);
        }
    }

    /**
     * hideAllStatePage and showDataPage both just hide tvEmpty; the state methods never change
     * rvList's visibility.
     */
    @Override
    public void hideAllStatePage() {
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        // Each state method swaps the text and shows tvEmpty, so the last call decides what is
        // shown.
        tvEmpty.setText(R.string.loading);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorPage() {
        tvEmpty.setText(R.string.error_network);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        tvEmpty.setText(R.string.error_server);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataPage() {
        tvEmpty.setVisibility(View.GONE);
    }
}
