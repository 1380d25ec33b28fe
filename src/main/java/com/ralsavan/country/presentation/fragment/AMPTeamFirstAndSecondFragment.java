/*
 * Shows one level of the user's team contacts, first or second, chosen by the int that newInstance
 * stores in the arguments bundle. initView reads that level and sets up the swipe-to-refresh list,
 * and initData creates the data source and starts the first load. Every later reload (a swipe, a
 * tap on a retry or no-data page, a login or logout event) goes back through onRefresh. onRefresh
 * fetches that level's contacts on an io thread and turns a null user list into an empty one. On
 * the main thread it refills dataList, which the adapter shares, and picks the state page; each
 * show method hides all pages first, so at most one is visible.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.BasePageStateContract;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.datasource.remote.remote.impl.AMPCenterDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.AMPTeamFirstItemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的计划一级团队、二级团队
 */

public class AMPTeamFirstAndSecondFragment extends BaseFragment implements RefreshLoadMoreAdapter.OnLoadMoreBottomListener, SwipeRefreshLayout.OnRefreshListener, BasePageStateContract.View {

    /**
     * Level values stored under TAG_LEVEL; onRefresh treats 0 as first level and any other value,
     * not only 1, as second level.
     */
    public static final int TEAM_FIRST_LEVEL_FRAGMENT = 0;
    public static final int TEAM_SECOND_LEVEL_FRAGMENT = 1;
    public static final String TAG_LEVEL = "TAG_LEVEL";
    /**
     * Keeps the first-level default until initView reads the arguments.
     */
    public int tagLevel = TEAM_FIRST_LEVEL_FRAGMENT;


    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.iv_net_error)
    ImageView ivNetError;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.iv_server_error)
    ImageView ivServerError;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;
    @BindView(R.id.pb_loading)
    ImageView pbLoading;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.srf_creditbill_container)
    SwipeRefreshLayout refreshLayout;

    /**
     * Built over dataList itself, so onNext refills that same list in place and must then notify
     * the adapter.
     */
    AMPTeamFirstItemAdapter adapter;
    RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    ArrayList<AMPContactAllResultBean.UsersBean> dataList = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Created in initData, so onRefresh must not run before initData; cleared in onDestroy.
     */
    AMPCenterDataSourceImpl dataSource;

    /**
     * The level goes into the arguments bundle rather than a field, because the system restores
     * arguments when it recreates the fragment.
     */
    public static AMPTeamFirstAndSecondFragment newInstance(int tag) {
        AMPTeamFirstAndSecondFragment fragment = new AMPTeamFirstAndSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_LEVEL, tag);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected String getLoggerTag() {
        return AMPTeamFirstAndSecondFragment.class.getSimpleName();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);

        // Relies on the arguments set by newInstance; a bundle without the key falls back to first
        // level.
        tagLevel = getArguments().getInt(TAG_LEVEL, TEAM_FIRST_LEVEL_FRAGMENT);

        // Positions in dp converted to pixels: the spinner starts 46 dp above the top and settles
        // 30 dp down.
        refreshLayout.setProgressViewOffset(false, -UIUtils.dip2px(46.0F), UIUtils.dip2px(30.0F));

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);

        refreshLayout.setOnRefreshListener(this);

        // Shows the spinner without a swipe, so the first load started from initData is visible as
        // loading.
        refreshLayout.setRefreshing(true);
        adapter = new AMPTeamFirstItemAdapter(getActivity(), dataList);
        // Registers this fragment as the load-more listener, whose onLoadMoreRequest and
        // onLoadMoreClicked have empty bodies.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getActivity(), this, new RefreshLoadMoreAdapter.SimpleRefreshStateListener());
        recylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recylerView.setAdapter(adapter);
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        dataSource = new AMPCenterDataSourceImpl();

        // First load; it needs the data source created on the line above.
        onRefresh();
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * Runs on the main thread because onRefresh ends in view updates. Both login and logout
     * reload, since the id sent depends on the stored user info; other opt values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subcribeLoginSuccess(MessageLogin messageLogin){
        if(messageLogin.opt == MessageLogin.OPT_LOGIN){
            onRefresh();
        }
        if(messageLogin.opt == MessageLogin.OPT_LOGOUT){
            onRefresh();
        }
    }

    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            // No break: a tap on the no-data page falls through to the retry cases and reloads
            // too.
            case R.id.page_no_data:

            case R.id.page_net_error_retry:
            case R.id.page_server_error_retry:
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Sends -1 when there is no stored user info, otherwise the logged-in user's id.
        long currentId = CommonConstants.getUserInfoBean() == null ? -1 : CommonConstants.getUserInfoBean().getId();
        // Both branches build the same chain and differ only in the data source call, so a change
        // to one subscriber has to be made in the other as well.
        if(tagLevel == TEAM_FIRST_LEVEL_FRAGMENT){
            dataSource.getFirstLevelContacts(currentId)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<AMPContactAllResultBean, AMPContactAllResultBean>() {
                        @Override
                        public AMPContactAllResultBean apply(AMPContactAllResultBean t) throws Exception {
                            if (t.getUsers() == null) {
                                t.setUsers(new ArrayList<AMPContactAllResultBean.UsersBean>());
                            }
                            return t;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpSubscriber<AMPContactAllResultBean>(getActivity()) {
                        @Override
                        public void onComplete() {
                            refreshLayout.setRefreshing(false);
                        }

                        // Stops the spinner, then replaces the whole list. The null check covers a
                        // response that arrives after onDestroy has set dataList to null. Example:
                        // 3 users returned gives size 3 and the list page; an empty or null users
                        // field gives size 0 and the no-data page.
                        @Override
                        public void onNext(AMPContactAllResultBean orderDetailBean) {
                            refreshLayout.setRefreshing(false);
                            if (dataList == null) return;
                            dataList.clear();
                            dataList.addAll(orderDetailBean.getUsers());

                            // The page is chosen from dataList, which has just been filled above,
                            // not from the bean passed in.
                            if(dataList.size() > 0)
                                showDataPage();
                            else
                                showNoDataPage();
                            // Needed because the list was changed in place and the adapter holds
                            // that same object.
                            adapter.notifyDataSetChanged();
                        }

                        // Errors that are neither network nor server errors also get the server
                        // error page, so its retry tap can reload.
                        @Override
                        public void onOtherError(Throwable throwable) {
                            super.onOtherError(throwable);
                            refreshLayout.setRefreshing(false);

                            showServerErrorPage();
                        }

                        // Only stops the spinner; unlike the other error handlers it switches to
                        // no page.
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            refreshLayout.setRefreshing(false);

                        }

                        // Network failures get their own page, whose retry tap reloads through
                        // onClick.
                        @Override
                        public void onNetworkError(Throwable throwable) {
                            super.onNetworkError(throwable);
                            refreshLayout.setRefreshing(false);

                            showNetErrorPage();
                        }

                        @Override
                        public void onServerError(Throwable throwable) {
                            super.onServerError(throwable);
                            refreshLayout.setRefreshing(false);

                            showServerErrorPage();
                        }
                    });
        }else{
            // Same chain as the first-level branch, against the second-level contacts call.
            dataSource.getSecondLevelContacts(currentId)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<AMPContactAllResultBean, AMPContactAllResultBean>() {
                        @Override
                        public AMPContactAllResultBean apply(AMPContactAllResultBean t) throws Exception {
                            if (t.getUsers() == null) {
                                t.setUsers(new ArrayList<AMPContactAllResultBean.UsersBean>());
                            }
                            return t;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpSubscriber<AMPContactAllResultBean>(getActivity()) {
                        @Override
                        public void onComplete() {
                            refreshLayout.setRefreshing(false);
                        }

                        // Same refill and page choice as the first-level onNext: a non-empty list
                        // shows the list page, an empty one the no-data page.
                        @Override
                        public void onNext(AMPContactAllResultBean orderDetailBean) {
                            refreshLayout.setRefreshing(false);
                            if (dataList == null) return;
                            dataList.clear();
                            dataList.addAll(orderDetailBean.getUsers());
                            if(dataList.size() > 0)
                                showDataPage();
                            else
                                showNoDataPage();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onOtherError(Throwable throwable) {
                            super.onOtherError(throwable);
                            refreshLayout.setRefreshing(false);

                            showServerErrorPage();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            refreshLayout.setRefreshing(false);

                        }

                        @Override
                        public void onNetworkError(Throwable throwable) {
                            super.onNetworkError(throwable);
                            refreshLayout.setRefreshing(false);

                            showNetErrorPage();
                        }

                        @Override
                        public void onServerError(Throwable throwable) {
                            super.onServerError(throwable);
                            refreshLayout.setRefreshing(false);

                            showServerErrorPage();
                        }
                    });
        }

    }

    /**
     * The contract callbacks below have empty bodies; page switching is done directly by the
     * subscribers through the show methods.
     */
    @Override
    public void onErrorNetworkRequest() {

    }

    @Override
    public void onErrorServerRequest() {

    }

    @Override
    public void onErrorCustomRequest() {

    }

    @Override
    public void onNoDataRequest() {

    }

    @Override
    public void onLoadMoreRequest() {

    }

    @Override
    public void onLoadMoreClicked() {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_ampteam_first;
    }


    /**
     * Also hides the refresh layout that holds the list, so the list is visible only after
     * showDataPage.
     */
    @Override
    public void hideAllStatePage() {
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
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
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Nulls the list and data source; a request still in flight then finds dataList null in onNext
     * and returns before touching it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataSource = null;
        dataList = null;
    }
}
