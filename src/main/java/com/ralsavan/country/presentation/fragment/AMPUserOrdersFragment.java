/*
 * initView binds the views and wraps OrdersAdapter in a RefreshLoadMoreAdapter. initData then
 * creates the data source, shows the loading page and requests page 1, so initView must run first.
 * loadPage runs the request on the io scheduler and handles the reply on the main thread. A reply
 * either replaces or extends dataList, which OrdersAdapter reads directly, and shows one of five
 * sibling views through showPage. pageNo holds the last page that loaded successfully, and every
 * load-more or footer retry asks for pageNo + 1.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.data.bean.model.AMPUserOrdersResultBean;
import com.ralsavan.country.data.bean.model.OrderListOrderModel;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPCenterDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.activity.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

/**
 * 团队成员详情的“订单”页：分页列出这个成员经由当前 AMP 下的合作订单，点击打开订单详情。
 * 成员取自宿主 AMPUserInfoActivity 的 "userBean"，没有时查当前用户自己的。
 */
public class AMPUserOrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLoadMoreAdapter.OnLoadMoreBottomListener {

    /**
     * Sent to the server as the page size and also used to detect the end: any reply shorter than
     * this stops paging.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.srl_user_orders)
    SwipeRefreshLayout srlUserOrders;
    @BindView(R.id.rv_user_orders)
    RecyclerView rvUserOrders;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * Created in initData, so loadPage can run only after initData.
     */
    private AMPCenterDataSourceImpl dataSource;
    /**
     * Shared with OrdersAdapter; it is cleared and refilled in place, never replaced, so the
     * adapter always reads the current rows.
     */
    private List<OrderListOrderModel> dataList = new ArrayList<>();
    private OrdersAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    /**
     * Changed only on a successful reply, so after a failure the retry asks for the same next page
     * again.
     */
    private int pageNo = 1;

    /**
     * The arguments bundle stays empty; the member to show is read from the host activity's intent
     * in getQueryUserId.
     */
    public static AMPUserOrdersFragment newInstance() {
        AMPUserOrdersFragment fragment = new AMPUserOrdersFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_user_orders;
    }

    @Override
    protected String getLoggerTag() {
        return AMPUserOrdersFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        srlUserOrders.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlUserOrders.setOnRefreshListener(this);
        adapter = new OrdersAdapter();
        // The wrapper adds the loading and load-more footer rows around OrdersAdapter, and this
        // fragment receives its load-more and retry callbacks.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getActivity(), this, new RefreshLoadMoreAdapter.SimpleRefreshStateListener());
        rvUserOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list gets the wrapper, not OrdersAdapter, so footer state changes are shown.
        rvUserOrders.setAdapter(refreshLoadMoreAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataSource = new AMPCenterDataSourceImpl();
        // The list stays hidden until the first reply decides between the list, the empty page and
        // an error page.
        showPage(pageLoading);
        onRefresh();
    }

    /**
     * Uses the id of the "userBean" parcel from the activity intent. If the fragment is detached
     * or the extra is absent, it falls back to the logged-in user's id, and to -1 when there is no
     * logged-in user. For example, a user with id 42 who opens this without the extra is queried
     * as 42.
     */
    private long getQueryUserId() {
        AMPContactAllResultBean.UsersBean usersBean = getActivity() == null ? null
                : (AMPContactAllResultBean.UsersBean) getActivity().getIntent().getParcelableExtra("userBean");
        if (usersBean != null) {
            return usersBean.getId();
        }
        return CommonConstants.getUserInfoBean() == null ? -1 : CommonConstants.getUserInfoBean().getId();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, and dataList is cleared only when that reply arrives, so
        // the old rows stay visible during the request.
        loadPage(1);
    }

    private void loadPage(final int page) {
        // Page number and size are sent as strings and the other arguments are fixed; callbacks
        // arrive on the main thread, which every view update below needs.
        dataSource.getUserOrderList(getQueryUserId(), 0, String.valueOf(page), String.valueOf(PAGE_SIZE), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<AMPUserOrdersResultBean>(getActivity()) {
                    @Override
                    public void onNext(AMPUserOrdersResultBean bean) {
                        srlUserOrders.setRefreshing(false);
                        // A null order list counts as an empty page: on page 1 it leads to the
                        // no-data page, and on later pages it ends paging.
                        List<OrderListOrderModel> orders = bean.getOrderList() == null
                                ? new ArrayList<OrderListOrderModel>() : bean.getOrderList();
                        // The only place pageNo advances.
                        pageNo = page;
                        // Only a page-1 reply clears the list; later pages append to it.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(orders);
                        // 刷新模式下适配器只有一行"加载中"，有了数据转为列表加底部加载更多
                        refreshLoadMoreAdapter.enableLoadMore();
                        // Emptiness is judged on the whole list, so an empty third page after two
                        // full pages keeps the list on screen.
                        if (dataList.isEmpty()) {
                            showPage(pageNoData);
                        } else {
                            showPage(srlUserOrders);
                        }
                        // 不足一页说明没有更多了
                        if (orders.size() < PAGE_SIZE) {
                            // With PAGE_SIZE 10, a reply of 7 orders ends paging; a reply of
                            // exactly 10 arms another load, which may then return 0 and end it.
                            refreshLoadMoreAdapter.setLoadMoreNoData();
                        } else {
                            refreshLoadMoreAdapter.setLoadMoreToLoad();
                        }
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        // Network failures get the network variant of the page or footer; server
                        // and all other errors use the server variant.
                        onLoadFailed(page, true);
                    }

                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                        onLoadFailed(page, false);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                        onLoadFailed(page, false);
                    }
                });
    }

    /**
     * On page 1 the whole screen switches to an error page, and a click there restarts from page
     * 1. On later pages the list stays and only the footer shows the error. Its retry callbacks
     * ask for pageNo + 1 again.
     */
    private void onLoadFailed(int page, boolean network) {
        srlUserOrders.setRefreshing(false);
        if (page == 1) {
            showPage(network ? pageNetErrorRetry : pageServerErrorRetry);
        } else if (network) {
            refreshLoadMoreAdapter.setLoadMoreErrorNetwork();
        } else {
            refreshLoadMoreAdapter.setLoadMoreErrorServer();
        }
    }

    /**
     * Hides all five state views and then shows the given one, so exactly one is visible when the
     * caller passes one of these five.
     */
    private void showPage(View page) {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlUserOrders.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }

    /**
     * All three state pages retry the same way, and the view argument is ignored.
     */
    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        // Returns to the loading page before reloading, so the old error or empty page does not
        // stay up during the request.
        showPage(pageLoading);
        onRefresh();
    }

    @Override
    public void onLoadMoreRequest() {
        // Load-more and every footer retry below ask for the page after the last successful one.
        loadPage(pageNo + 1);
    }

    @Override
    public void onLoadMoreClicked() {
        loadPage(pageNo + 1);
    }

    @Override
    public void onErrorServerRequest() {
        loadPage(pageNo + 1);
    }

    @Override
    public void onErrorNetworkRequest() {
        loadPage(pageNo + 1);
    }

    /**
     * Nothing is requested once the end has been reached.
     */
    @Override
    public void onNoDataRequest() {
    }

    @Override
    public void onErrorCustomRequest() {
        loadPage(pageNo + 1);
    }

    /**
     * Its row count is exactly dataList's size; the footer rows come from the wrapper.
     */
    class OrdersAdapter extends RecyclerView.Adapter<OrderViewHolder> {

        @Override
        public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amp_user_order, parent, false));
        }

        @Override
        public void onBindViewHolder(OrderViewHolder holder, int position) {
            // Positions here are within OrdersAdapter, so they index dataList directly.
            holder.bindData(dataList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderCode;
        TextView tvOrderTime;
        TextView tvEshopName;
        TextView tvOrderTotal;

        OrderViewHolder(View itemView) {
            super(itemView);
            tvOrderCode = itemView.findViewById(R.id.tv_order_code);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvEshopName = itemView.findViewById(R.id.tv_eshop_name);
            tvOrderTotal = itemView.findViewById(R.id.tv_order_total);
        }

        /**
         * The amount is formatted with CommonConstants.countryUnit placed before it and then
         * inserted into the total string resource; a click opens the order detail screen with this
         * order's id and false.
         */
        void bindData(final OrderListOrderModel order) {
            tvOrderCode.setText(getString(R.string.order_mg_order_code, StringUtils.getString(order.getOrderCode())));
            tvOrderTime.setText(StringUtils.getString(order.getCreateTime()));
            tvEshopName.setText(StringUtils.getString(order.getEshopName()));
            tvOrderTotal.setText(getString(R.string.order_mg_total,
                    CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(order.getOrderTotalAmount()))));
            // The listener is replaced on every bind, so a recycled row opens the order it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(OrderDetailsActivity.onNewIntent(getActivity(), order.getId(), false));
                }
            });
        }
    }
}
