/*
 * Shows one order-status list on the order management screen and leaves loading, paging and order
 * actions to an OrderMGFragmentPresenter, which it creates with the host activity and itself as
 * the view. initView reads the status from the arguments, lets the presenter restore its state,
 * and wires that same presenter in as the swipe refresh listener, the item listener and the
 * load-more listener. Results come back through refreshOrderListSuccess and
 * loadMoreOrderListSuccess. Each show*Page method hides all five state panels and then shows one
 * of them. Order-operation events arrive off the main thread and are posted back to it before the
 * presenter sees them.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderOriginType;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.contract.OrderMGFragmentContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderMGListStatusItem;
import com.ralsavan.country.data.bean.model.message.EventMsgOrderOp;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.OrderMGListAdapter;
import com.ralsavan.country.presenter.OrderMGFragmentPresenter;

import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理中某一种订单状态的列表页。下拉刷新、上拉加载、取消/删除/付款等都交给 OrderMGFragmentPresenter；
 * 订单操作成功后 presenter 发出 EventMsgOrderOp，各状态的列表据此决定是否刷新。
 */
public class OrderMGFragment extends BaseFragment<OrderMGFragmentContract.Presenter> implements OrderMGFragmentContract.View {

    /**
     * 订单来源：普通下单（买家）或 AMP 代客下单（AMP 代理）。由宿主页面在显示列表前设置，presenter 请求时读取。
     */
    public static OrderOriginType orderOriginType = OrderOriginType.ORDER_MAKE_NORMAL;

    /**
     * Swipe container around the list. It is also one of the five panels that hideAllStatePage
     * sets to GONE, so the list and the pull gesture are only on screen after showDataPage.
     */
    @BindView(R.id.srl_data_page)
    SwipeRefreshLayout srlDataPage;
    @BindView(R.id.rv_order_items)
    RecyclerView rvOrderItems;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * Inner adapter that holds the order rows. The RecyclerView is given refreshLoadMoreAdapter,
     * which wraps it, so notifications that must reach the screen go through the wrapper.
     */
    private OrderMGListAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;

    /**
     * Stores the status as a Serializable argument under the inherited TAG_ORDER_STATUS key.
     * initView reads it back and falls back to ALL when it is absent.
     */
    public static OrderMGFragment newInstance(OrderStatusType status) {
        OrderMGFragment fragment = new OrderMGFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAG_ORDER_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_order_mg;
    }

    @Override
    protected String getLoggerTag() {
        return OrderMGFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * Ignores the argument and assigns mPresenter directly, with this fragment as the view it
     * reports back to.
     */
    @Override
    public void initPresenter(OrderMGFragmentContract.Presenter presenter) {
        // presenter 的 context 必须是 Activity（拼团分享要用），所以用 getActivity()
        mPresenter = new OrderMGFragmentPresenter(getActivity(), this);
    }

    /**
     * Order matters here: views are bound first, setStatus runs before onCreate so the presenter
     * has its status before it restores anything, and the adapters are built only after that.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Requires the arguments Bundle that newInstance sets. A missing status key yields null,
        // which is mapped to ALL on the next line.
        OrderStatusType status = (OrderStatusType) getArguments().getSerializable(TAG_ORDER_STATUS);
        mPresenter.setStatus(status == null ? OrderStatusType.ALL : status);
        // 重建时由 presenter 取回状态、上次结果和各状态数量
        mPresenter.onCreate(savedInstanceState);

        srlDataPage.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // The spinner starts 46dp above the top edge and comes to rest 30dp below it, converted to
        // pixels for the device density.
        srlDataPage.setProgressViewOffset(false, -UIUtils.dip2px(46.0F), UIUtils.dip2px(30.0F));
        srlDataPage.setOnRefreshListener(mPresenter);

        // The presenter is passed for both listener roles the adapter takes.
        adapter = new OrderMGListAdapter(mPresenter, mPresenter);
        // Starts from the presenter's current list, which after a rebuild may already hold the
        // restored result.
        adapter.setItems(mPresenter.getDataList());
        // The presenter serves as both the load-more listener and the refresh-state listener of
        // the wrapper.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getActivity(), mPresenter, mPresenter);
        rvOrderItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderItems.setAdapter(refreshLoadMoreAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the loading panel, then starts the first request through the same onRefresh that
        // the swipe gesture uses.
        showLoadingPage();
        mPresenter.onRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guards against the case where no presenter was created.
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the presenter before the base fragment runs its own cleanup.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * All three state panels act as retry buttons: each click shows the loading panel again and
     * reruns onRefresh.
     */
    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        showLoadingPage();
        mPresenter.onRefresh();
    }

    @Override
    public void refreshOrderListSuccess(List<BaseAdapterItem> data) {
        // presenter 刷新时换了一个新列表，所以要重新交给适配器
        adapter.setItems(data);
        // 刷新模式下适配器只有一行"加载中"，有了数据转为列表加底部加载更多
        refreshLoadMoreAdapter.enableLoadMore();
        // A null or empty result switches to the empty panel. This method never calls showDataPage
        // itself when the result is non-empty.
        if (data == null || data.isEmpty()) {
            showNoDataPage();
        }
        // 订单管理主页（实现了 OrderOptionListener）据此更新各分类的数量
        if (getActivity() instanceof OrderMGFragmentContract.OrderOptionListener && mPresenter.getStateCountModel() != null) {
            ((OrderMGFragmentContract.OrderOptionListener) getActivity()).onUpdateOrderCatCount(mPresenter.getStateCountModel());
        }
    }

    /**
     * setItems replaces the adapter's items, so data must be the whole accumulated list, not only
     * the new page. The wrapper is notified because it is the adapter attached to the view.
     */
    @Override
    public void loadMoreOrderListSuccess(List<BaseAdapterItem> data) {
        adapter.setItems(data);
        refreshLoadMoreAdapter.notifyDataSetChanged();
    }

    /**
     * This getter and the three below it are required by the view contract and hand out the bound
     * views and both adapters.
     */
    @Override
    public RecyclerView getRvOrderItems() {
        return rvOrderItems;
    }

    @Override
    public RefreshLoadMoreAdapter getRefreshLoadMoreAdapter() {
        return refreshLoadMoreAdapter;
    }

    @Override
    public SwipeRefreshLayout getSrlDataPage() {
        return srlDataPage;
    }

    @Override
    public OrderMGListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 拼团分享的二维码图片
     */
    @Override
    public void showShareQrCode(String qrCode) {
        // Builds the dialog content in code: a 220dp square ImageView that the picture loader
        // fills from qrCode at that pixel size. Its only button, OK, just dismisses the dialog.
        ImageView imageView = new ImageView(getActivity());
        int size = UIUtils.dip2px(220);
        PicassoUtils.setPicture(getActivity(), qrCode, imageView, size, size);
        new AlertDialog.Builder(getActivity())
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * EventBus 在后台线程投递，这里切回主线程交给 presenter 判断要不要刷新
     */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onHandleOrderOp(final EventMsgOrderOp eventMsgOrderOp) {
        UIUtils.postTask(new Runnable() {
            @Override
            public void run() {
                // The check runs when the posted task executes, not when the event arrives, so an
                // event that is queued just before the fragment detaches is dropped.
                if (mPresenter != null && isAdded()) {
                    mPresenter.onHandleOrderOp(eventMsgOrderOp);
                }
            }
        });
    }

    @Override
    public void showDialogOrderCancel(final OrderMGListStatusItem orderMGListStatusItem) {
        // The lambda captures the row the user tapped, and cancelOrder runs only after the user
        // confirms. The cancel button just dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.order_mg_confirm_cancel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mPresenter.cancelOrder(orderMGListStatusItem))
                .show();
    }

    @Override
    public void showDialogOrderDelete(final OrderMGListStatusItem orderMGListStatusItem) {
        // Same confirm pattern as cancel; deleteOrder runs only on OK.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.order_mg_confirm_delete)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mPresenter.deleteOrder(orderMGListStatusItem))
                .show();
    }

    @Override
    public void showDialogOrderPay(final OrderMGListStatusItem orderMGListStatusItem) {
        // Same confirm pattern; onPay runs only on OK.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.order_mg_confirm_pay)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mPresenter.onPay(orderMGListStatusItem))
                .show();
    }

    /**
     * Hides all five panels, including the swipe container, so that each show*Page method that
     * calls it first ends with exactly the one panel it then makes visible.
     */
    public void hideAllStatePage() {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlDataPage.setVisibility(View.GONE);
    }

    public void showLoadingPage() {
        hideAllStatePage();
        pageLoading.setVisibility(View.VISIBLE);
    }

    public void showNoDataPage() {
        hideAllStatePage();
        pageNoData.setVisibility(View.VISIBLE);
    }

    public void showNetErrorPage() {
        hideAllStatePage();
        pageNetErrorRetry.setVisibility(View.VISIBLE);
    }

    public void showServerErrorPage() {
        hideAllStatePage();
        pageServerErrorRetry.setVisibility(View.VISIBLE);
    }

    public void showDataPage() {
        hideAllStatePage();
        srlDataPage.setVisibility(View.VISIBLE);
    }
}
