/*
 * Shows one mailbox tab, received or sent, as a paged list with swipe-to-refresh and a load-more
 * footer. A refresh or a tap on any state page calls loadPage(1), and most footer callbacks call
 * loadPage(pageNo + 1). Each response updates the shared dataList, which MailAdapter reads
 * directly, and records the page in pageNo. It then switches the visible view among the loading,
 * no-data, network-error and server-error pages and the list. Rows in the received box open
 * MailReplyActivity on tap; rows in the sent box are not clickable.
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
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.MailContactBoxListItemBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.MailReplyActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

/**
 * 站内信箱的一个分页：收件箱或发件箱，分页加载。收件箱里的信点开即可回复。
 */
public class MailBoxListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLoadMoreAdapter.OnLoadMoreBottomListener {

    /**
     * type chooses the API method, which name a row shows and whether rows respond to taps. Any
     * value other than TYPE_SENT requests the received list, but only TYPE_RECEIVED makes rows
     * tappable.
     */
    public static final int TYPE_RECEIVED = 0;
    public static final int TYPE_SENT = 1;

    private static final String TAG_TYPE = "TAG_TYPE";
    /**
     * Also serves as the end-of-data test: a page with fewer than 10 items means there are no more
     * pages.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.srl_mail)
    SwipeRefreshLayout srlMail;
    @BindView(R.id.rv_mail)
    RecyclerView rvMail;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    private int type;
    /**
     * Last page that loaded successfully. Failures leave it unchanged, so a retry asks for the
     * same next page again.
     */
    private int pageNo = 1;
    /**
     * Shared with MailAdapter, which reads it for the row count and for binding. It is cleared
     * only when page 1 succeeds, so a failed refresh keeps the old rows.
     */
    private final List<MailContactBoxListItemBean> dataList = new ArrayList<>();
    private MailAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    /**
     * One instance serves every request; loadPage calls reset before setting the URL, method and
     * body each time.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * The type travels in the arguments Bundle, so it is restored when the system re-creates the
     * fragment; initView reads it back.
     */
    public static MailBoxListFragment newInstance(int type) {
        MailBoxListFragment fragment = new MailBoxListFragment();
        Bundle args = new Bundle();
        args.putInt(TAG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_mail_box_list;
    }

    @Override
    protected String getLoggerTag() {
        return MailBoxListFragment.class.getSimpleName();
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
        // getArguments() is null if the fragment was not built through newInstance, and this line
        // would then throw. A missing key falls back to TYPE_RECEIVED.
        type = getArguments().getInt(TAG_TYPE, TYPE_RECEIVED);
        srlMail.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlMail.setOnRefreshListener(this);
        adapter = new MailAdapter();
        // MailAdapter is wrapped so RefreshLoadMoreAdapter can add the footer row. This fragment
        // is the wrapper's load-more listener.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getActivity(), this, new RefreshLoadMoreAdapter.SimpleRefreshStateListener());
        rvMail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMail.setAdapter(refreshLoadMoreAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showPage(pageLoading);
        onRefresh();
    }

    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        // Each of the three state pages restarts from page 1 behind the loading page, whichever
        // one was tapped.
        showPage(pageLoading);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    private void loadPage(final int page) {
        // Without a logged-in user no request is sent: the spinner stops and the no-data page is
        // shown, even for a load-more call.
        if (CommonConstants.getUserInfoBean() == null) {
            srlMail.setRefreshing(false);
            showPage(pageNoData);
            return;
        }
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(type == TYPE_SENT ? InterfaceConstants.ToAfricaApiNames.MAIL_CONTACT_MSG_SEND_LIST
                : InterfaceConstants.ToAfricaApiNames.MAIL_CONTACT_MSG_RECEIVE_LIST);
        httpCore.putBody("userId", CommonConstants.getUserInfoBean().getId());
        // Page numbers start at 1: a refresh sends 1, and load-more sends the last loaded page
        // plus one.
        httpCore.putBody("pageNo", page);
        httpCore.putBody("pageSize", PAGE_SIZE);
        httpCore.doPost(new RequestCallback<MailListResult>(new SingleResultParser<MailListResult>() {
            @Override
            public MailListResult parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, MailListResult.class);
            }
        }) {
            @Override
            public void onUISuccess(MailListResult result) {
                // The callback can arrive after the fragment is detached. Returning early keeps it
                // from touching views and the adapter at that point.
                if (!isAdded()) {
                    return;
                }
                srlMail.setRefreshing(false);
                // A null result or any code other than 1 counts as a server error. Page 1 gets the
                // full-screen retry page; later pages get the footer's error state.
                if (result == null || result.getCode() != 1) {
                    if (page == 1) {
                        showPage(pageServerErrorRetry);
                    } else {
                        refreshLoadMoreAdapter.setLoadMoreErrorServer();
                    }
                    return;
                }
                // A missing list is treated as an empty page, which the size check below then
                // treats as the end of paging.
                List<MailContactBoxListItemBean> mails = result.dataList == null
                        ? new ArrayList<MailContactBoxListItemBean>() : result.dataList;
                // pageNo advances only here, after a success. Example: pages 1 and 2 return 10 and
                // 4 mails, so dataList holds 14, pageNo is 2 and the footer shows no more data.
                pageNo = page;
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(mails);
                // 刷新模式下适配器只有一行"加载中"，有了数据转为列表加底部加载更多
                refreshLoadMoreAdapter.enableLoadMore();
                // The list is shown only when it has rows; an empty first page shows the no-data
                // page instead.
                showPage(dataList.isEmpty() ? pageNoData : srlMail);
                // A full page of 10 lets the footer request more, and a short page (0 to 9 items)
                // marks the end. So a total that is an exact multiple of 10 costs one extra, empty
                // request.
                if (mails.size() < PAGE_SIZE) {
                    refreshLoadMoreAdapter.setLoadMoreNoData();
                } else {
                    refreshLoadMoreAdapter.setLoadMoreToLoad();
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                if (!isAdded()) {
                    return;
                }
                srlMail.setRefreshing(false);
                // Network failures split the same way as server errors. Page 1 gets the retry
                // page; later pages get a footer error whose retry requests pageNo + 1 again.
                if (page == 1) {
                    showPage(pageNetErrorRetry);
                } else {
                    refreshLoadMoreAdapter.setLoadMoreErrorNetwork();
                }
            }
        });
    }

    /**
     * Hides all five state views, the list container among them, then shows the given one. Exactly
     * one is visible whenever page is one of the five.
     */
    private void showPage(View page) {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlMail.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequest() {
        // Every footer callback except onNoDataRequest asks for the page after the last successful
        // one.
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

    @Override
    public void onNoDataRequest() {
    }

    @Override
    public void onErrorCustomRequest() {
        loadPage(pageNo + 1);
    }

    /**
     * 收件/发件列表接口的返回
     */
    static class MailListResult extends BaseResultBean {
        /**
         * loadPage reads this list and treats null as an empty list.
         */
        List<MailContactBoxListItemBean> dataList;
    }

    /**
     * Reads the fragment's dataList directly, so its count reflects whatever loadPage last put
     * there.
     */
    class MailAdapter extends RecyclerView.Adapter<MailViewHolder> {

        @Override
        public MailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_box_list, parent, false));
        }

        @Override
        public void onBindViewHolder(MailViewHolder holder, int position) {
            holder.bindData(dataList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    class MailViewHolder extends RecyclerView.ViewHolder {
        TextView tvFromUserName;
        TextView tvSubject;
        TextView tvContent;
        TextView tvCreateTime;

        MailViewHolder(View itemView) {
            super(itemView);
            tvFromUserName = itemView.findViewById(R.id.tv_from_user_name);
            tvSubject = itemView.findViewById(R.id.tv_subject);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
        }

        void bindData(final MailContactBoxListItemBean mail) {
            // The name column shows the recipient in the sent box and the sender otherwise.
            tvFromUserName.setText(StringUtils.getString(type == TYPE_SENT ? mail.getToUserName() : mail.getFromUserName()));
            tvSubject.setText(StringUtils.getString(mail.getSubject()));
            tvContent.setText(StringUtils.getString(mail.getContent()));
            tvCreateTime.setText(StringUtils.getString(mail.getCreateTime()));
            // Only received mail opens the reply screen, passing the tapped mail. Other rows have
            // their listener cleared.
            if (type == TYPE_RECEIVED) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(MailReplyActivity.newStartIntent(getActivity(), mail));
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}
