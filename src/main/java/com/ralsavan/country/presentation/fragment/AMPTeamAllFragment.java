/*
 * Shows the current user's team as an expandable list: each group is a top-level user from
 * AMPCenterDataSourceImpl.getAllContacts, and its children are that user's child users.
 * initialData runs the request on an IO thread, then refills the shared parentList and dataset
 * collections on the main thread, expands the groups and switches between the data page and the
 * no-data page. Both collections are handed to the adapter once and are afterwards only cleared
 * and refilled in place, never reassigned, until onDestroy. A load runs when data is first
 * initialised, on swipe-to-refresh and on login or logout events, and onDestroy nulls the
 * collections so results that arrive later are dropped.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.ralsavan.country.presentation.activity.AMPUserInfoActivity;
import com.ralsavan.country.presentation.fragment.adapter.AMPTeamAllAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMPTeamAllFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BasePageStateContract.View {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;

    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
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
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;

    /**
     * Children of each group, keyed by the parent user's id. A parent whose childs is null maps to
     * an empty list, and when two parents share an id, the later put keeps only the last parent's
     * children.
     */
    private Map<Long, List<AMPContactAllResultBean.UsersBean>> dataset = new HashMap<>();
    /**
     * Top-level users in the order the server returned them, one per list group.
     */
    private List<AMPContactAllResultBean.UsersBean> parentList = new ArrayList<>();

    AMPCenterDataSourceImpl dataSource;
    AMPTeamAllAdapter adapter;

    /**
     * Attaches an empty argument Bundle so that getArguments() on this fragment returns a non-null
     * value.
     */
    public static AMPTeamAllFragment newInstance() {
        AMPTeamAllFragment fragment = new AMPTeamAllFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getLoggerTag() {
        return null;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_team_all;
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
        // The spinner starts 46dp above the top edge, hidden, and comes to rest 30dp below it;
        // dip2px converts both to pixels for the current screen density.
        swipeRefreshLayout.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner before the first load; onNext, onComplete and each error callback in
        // initialData turn it off again.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        dataSource = new AMPCenterDataSourceImpl();


        // The request is only started here. Its results come through the main-thread scheduler,
        // which posts them to run later, so adapter is assigned below before onNext calls
        // notifyDataSetChanged on it.
        initialData();

        adapter = new AMPTeamAllAdapter(getActivity(), dataset, parentList);
        expandableListView.setAdapter(adapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true marks the child click as handled, so tapping a child row does
                // nothing further.
                return true;
            }
        });
        // ListView item点击事件
        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), AMPUserInfoActivity.class));
            }
        });
        // Removes the default expand/collapse arrow from the group rows.
        expandableListView.setGroupIndicator(null);
    }

    private void initialData() {
        // Uses the logged-in user's id, or -1L when no user info is stored, for example after a
        // logout.
        dataSource.getAllContacts(CommonConstants.getUserInfoBean() == null ? -1L : CommonConstants.getUserInfoBean().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AMPContactAllResultBean, AMPContactAllResultBean>() {
                    @Override
                    public AMPContactAllResultBean apply(AMPContactAllResultBean ampContactAllResultBean) throws Exception {
                        // Replaces a null or empty user list with a new empty list, so that addAll
                        // in doOnNext never receives null.
                        if (ampContactAllResultBean.getUsers() == null || ampContactAllResultBean.getUsers().size() == 0) {
                            ampContactAllResultBean.setUsers(new ArrayList<AMPContactAllResultBean.UsersBean>());
                        }
                        return ampContactAllResultBean;
                    }
                }).doOnNext(new Consumer<AMPContactAllResultBean>() {
            @Override
            public void accept(AMPContactAllResultBean ampContactAllResultBean) {
                // dataset is null only after onDestroy; parentList is nulled at the same point, so
                // this single check covers both collections.
                if (dataset == null) {
                    return;
                }
                dataset.clear();
                parentList.clear();
                parentList.addAll(ampContactAllResultBean.getUsers());
                // Example: users with ids 5, 7 and 9 give dataset keys 5, 7 and 9, each holding
                // that user's childs or an empty list when childs is null.
                for (int i = 0; i < parentList.size(); i++) {
                    dataset.put(parentList.get(i).getId(), parentList.get(i).getChilds() == null ? new ArrayList<AMPContactAllResultBean.UsersBean>() : parentList.get(i).getChilds());
                }
            }
        }).subscribe(new BaseHttpSubscriber<AMPContactAllResultBean>(getActivity()) {
            @Override
            public void onComplete() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(AMPContactAllResultBean ampContactAllResultBean) {
                if (dataset == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // With the three users above, groups 0, 1 and 2 are expanded and the list page is
                // shown; an empty response leaves dataset empty and shows the no-data page
                // instead.
                if (dataset.size() > 0) {
                    for (int i = 0; i < dataset.size(); i++) {
                        expandableListView.expandGroup(i);
                    }
                    showDataPage();
                } else {
                    showNoDataPage();
                }
                adapter.notifyDataSetChanged();
            }

            // Each error override keeps the base subscriber's error handling and then stops the
            // refresh spinner, so a failed load does not leave it spinning.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onServerError(Throwable b) {
                super.onServerError(b);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onOtherError(Throwable o) {
                super.onOtherError(o);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. Login and logout both trigger a reload, so the
     * list follows the new user id, or -1L after logout; any other opt value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subcribeLoginSuccess(MessageLogin messageLogin) {
        Log.e("AMPTeamAllListFrag", "消息-->" + messageLogin.opt);
        if (messageLogin.opt == MessageLogin.OPT_LOGIN) {
            initialData();
        }
        if (messageLogin.opt == MessageLogin.OPT_LOGOUT) {
            initialData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In-flight callbacks test dataset for null and return early, so a response that arrives
        // after the fragment is destroyed never touches these collections.
        dataset = null;
        dataSource = null;
        parentList = null;

    }

    @Override
    public void onRefresh() {
        // The layout shows its own spinner when the user swipes; the callbacks in initialData stop
        // it.
        initialData();
    }




    /**
     * Also hides swipeRefreshLayout, which holds the list, so each show method below first hides
     * everything and then leaves exactly one of the five views visible.
     */
    @Override
    public void hideAllStatePage() {
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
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
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }
}
