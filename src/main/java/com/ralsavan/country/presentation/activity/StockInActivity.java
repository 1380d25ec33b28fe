/*
 * A passive view for StockInPresenter, which receives the screen state through the StockInContract
 * getters and callbacks. initData hands start-up to the presenter. initDeliveryNoticeListView
 * binds the presenter's delivery list, and a tap sends the chosen notice back through
 * chooseDeliveryNotice. setStockDataSet replaces the items that StockInItemAdapter edits. Clicks
 * on tv_done are exposed as an observable. onDone requires a non-empty item list before asking for
 * warehouses; the warehouse popup then marks a single choice, and its confirm button calls
 * stockIn. Each show*Page method first hides every state view and the content, so only one of them
 * is visible afterwards.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.ralsavan.country.R;
import com.ralsavan.country.contract.StockInContract;
import com.ralsavan.country.data.bean.model.BaseStockInItemBean;
import com.ralsavan.country.data.bean.model.StockWarehouseItemModel;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.StockDeliverySelectAdapter;
import com.ralsavan.country.presentation.adapter.StockInItemAdapter;
import com.ralsavan.country.presentation.adapter.StockWarehouseSelectAdapter;
import com.ralsavan.country.presenter.StockInPresenter;

import java.util.ArrayList;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * 入库页：先选发货单（StockDeliverySelectAdapter），再填写各商品的实收数量（StockInItemAdapter），
 * 完成时在弹窗中选择仓库（StockWarehouseSelectAdapter）后入库
 */
public class StockInActivity extends BaseToolbarCompatActivity<StockInPresenter> implements StockInContract.View {

    private LinearLayout llPleaseSelectDeliveryState;
    private LinearLayout llDeliveryInfoState;
    private TextView tvDeliveryNo;
    private TextView tvLogisticsService;
    private RecyclerView rvDeliveryNotices;
    private RecyclerView rvStockInItems;
    private View llContent;
    /**
     * State pages. Together with llContent, they are switched by the show*Page methods so that one
     * is visible at a time.
     */
    private View pageLoading, pageNoData, pageNetErrorRetry, pageServerErrorRetry;

    /**
     * This reference is replaced by setStockDataSet. The adapter is given the same list, so
     * onDone's emptiness check sees what the adapter shows.
     */
    private ArrayList<BaseStockInItemBean> mStockDataSet = new ArrayList<>();
    private StockInItemAdapter mAdapter;

    public static Intent newStartIntent(Context context) {
        return new Intent(context, StockInActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return StockInActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_stock_in;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.supplier_center_stock_in));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        llContent = findViewById(R.id.ll_stock_in_content);
        llPleaseSelectDeliveryState = findViewById(R.id.ll_please_select_delivery_state);
        llDeliveryInfoState = findViewById(R.id.ll_delivery_info_state);
        tvDeliveryNo = findViewById(R.id.tv_delivery_no);
        tvLogisticsService = findViewById(R.id.tv_logistics_service);
        rvDeliveryNotices = findViewById(R.id.rv_delivery_notices);
        rvStockInItems = findViewById(R.id.rv_stock_in_items);
        pageLoading = findViewById(R.id.page_loading);
        pageNoData = findViewById(R.id.page_no_data);
        pageNetErrorRetry = findViewById(R.id.page_net_error_retry);
        pageServerErrorRetry = findViewById(R.id.page_server_error_retry);
        rvDeliveryNotices.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty list and is switched to new lists through setDataList.
        mAdapter = new StockInItemAdapter(mStockDataSet);
        rvStockInItems.setLayoutManager(new LinearLayoutManager(this));
        rvStockInItems.setAdapter(mAdapter);
        //点击发货单信息重新选择发货单
        llDeliveryInfoState.setOnClickListener(v -> llPleaseSelectDeliveryState.setVisibility(View.VISIBLE));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter(StockInPresenter presenter) {
        // The presenter argument is not used. A new presenter is built with this activity as both
        // the context and the contract view.
        mPresenter = new StockInPresenter(this, this);
    }

    @Override
    public LinearLayout getLlPleaseSelectDeliveryState() {
        return llPleaseSelectDeliveryState;
    }

    @Override
    public LinearLayout getLlDeliveryInfoState() {
        return llDeliveryInfoState;
    }

    @Override
    public TextView getTvDeliveryNo() {
        return tvDeliveryNo;
    }

    @Override
    public TextView getTvLogisticsService() {
        return tvLogisticsService;
    }

    @Override
    public RecyclerView getRvStockInItems() {
        return rvStockInItems;
    }

    @Override
    public StockInItemAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void initDeliveryNoticeListView() {
        // The list comes from the presenter, and the tapped model is handed back to
        // chooseDeliveryNotice; the position is not used.
        rvDeliveryNotices.setAdapter(new StockDeliverySelectAdapter(mPresenter.getDeliveryList(),
                (position, itemModel) -> mPresenter.chooseDeliveryNotice(itemModel)));
    }

    @Override
    public void getDeliveryNoticeListDataFailed() {
        // Any failure to load delivery notices is shown as the network error page.
        showNetErrorPage();
    }

    @Override
    public ArrayList<BaseStockInItemBean> getStockDataSet() {
        return mStockDataSet;
    }

    @Override
    public void setStockDataSet(ArrayList<BaseStockInItemBean> newItems) {
        // The field and the adapter are switched together, so later getStockDataSet calls and
        // onDone see the same list the adapter displays.
        mStockDataSet = newItems;
        mAdapter.setDataList(newItems);
    }

    @Override
    public void stockInSuccessfully() {
        ToastUtils.show("Stocked in.");
        // RESULT_OK tells the calling screen that stock-in completed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Observable<Unit> getOnDoneObservable() {
        // Each call wraps tv_done in a new click observable.
        return RxView.clicks(findViewById(R.id.tv_done));
    }

    //完成：选了发货单才选择仓库
    @Override
    public void onDone() {
        // An empty item list is taken to mean that no delivery notice has been chosen, so the
        // warehouse request is not made.
        if (mStockDataSet.isEmpty()) {
            ToastUtils.show("Please select a delivery notice.");
            return;
        }
        mPresenter.getWarehouseList();
    }

    /**
     * 仓库单选：点击的仓库选中，其余取消；确认后入库
     */
    @Override
    public void showWarehouseListPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_stock_warehouse_select, null);
        // The popup is full width and 300dp tall, converted to pixels.
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(300));
        // Making it focusable and giving it a background lets the popup take input and be closed
        // by touching outside it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        RecyclerView rvWarehouses = contentView.findViewById(R.id.rv_warehouses);
        rvWarehouses.setLayoutManager(new LinearLayoutManager(this));
        rvWarehouses.setAdapter(new StockWarehouseSelectAdapter(mPresenter.getWarehouses(), (pos, itemBean) -> {
            for (StockWarehouseItemModel item : mPresenter.getWarehouses()) {
                // Selection is by reference, so exactly the tapped model becomes selected. For
                // example, tapping the second of three warehouses leaves the flags as false, true,
                // false.
                item.setSelected(item == itemBean);
            }
            // The whole list is refreshed because up to two rows change state on each tap.
            rvWarehouses.getAdapter().notifyDataSetChanged();
        }));
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The popup closes before the presenter starts the stock-in.
            popupWindow.dismiss();
            mPresenter.stockIn();
        });
        // The popup is anchored to the content view and slides in at the bottom of the screen.
        popupWindow.showAtLocation(llContent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showGetWarehouseListFailed(String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Override
    public void hideAllStatePage() {
        // The content is hidden too, so each show method can reveal exactly one view after calling
        // this.
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        hideAllStatePage();
        pageLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        hideAllStatePage();
        pageNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorPage() {
        hideAllStatePage();
        pageNetErrorRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        hideAllStatePage();
        pageServerErrorRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataPage() {
        hideAllStatePage();
        llContent.setVisibility(View.VISIBLE);
    }
}
