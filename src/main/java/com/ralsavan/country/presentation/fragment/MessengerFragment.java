/*
 * Shows the signed-in user's customer-service contacts and opens a chat with the one tapped. The
 * first data load, the fragment being shown again, a login event and a tap on the empty page all
 * go through loadCustomerService. That method checks the stored user info. Without it, the list is
 * cleared and a login tip is shown. With it, the presenter is asked for the list, and results are
 * applied in customerServiceListSuccessfully. The inner adapter reads dataList directly, so each
 * change to it is followed by notifyDataSetChanged. ButterKnife must bind the views in initView
 * before any load touches them.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.MessengerContract;
import com.ralsavan.country.data.bean.model.CustomerServiceListModel;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presenter.MessengerPresenter;
import com.right.oa.im.imactivity.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页：列出商城客服，点一位客服进入聊天。未登录时提示登录。
 */
public class MessengerFragment extends BaseFragment<MessengerPresenter> implements MessengerContract.View {

    @BindView(R.id.rv_customer_service)
    RecyclerView rvCustomerService;
    @BindView(R.id.ll_login_tips)
    LinearLayout llLoginTips;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;

    /**
     * Shared with the inner adapter, which keeps no copy and reads rows from here by position.
     */
    private final List<CustomerServiceListModel.DataBean> dataList = new ArrayList<>();
    private CustomerServiceAdapter adapter;

    /**
     * Sets an empty Bundle as arguments, so getArguments() is non-null from the start.
     */
    public static MessengerFragment newInstance() {
        MessengerFragment fragment = new MessengerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_messenger;
    }

    @Override
    protected String getLoggerTag() {
        return MessengerFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(MessengerPresenter presenter) {
        // The parameter is ignored, and a new presenter is built from the hosting activity and
        // this view.
        mPresenter = new MessengerPresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The annotated fields stay null until this bind, so it must run before the adapter or any
        // load uses them.
        ButterKnife.bind(this, view);
        adapter = new CustomerServiceAdapter();
        rvCustomerService.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCustomerService.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadCustomerService();
    }

    @Override
    protected void onShowChanged() {
        // Reloads on each show, so logging in or out elsewhere is picked up when this page
        // returns.
        loadCustomerService();
    }

    /**
     * Any MessageLogin, whether login or logout, triggers a full reload on the main thread,
     * because the reload touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(MessageLogin messageLogin) {
        loadCustomerService();
    }

    private void loadCustomerService() {
        // Login state is judged only by whether the stored user info is non-null.
        boolean login = CommonConstants.getUserInfoBean() != null;
        llLoginTips.setVisibility(login ? View.GONE : View.VISIBLE);
        // When logged out, the list is emptied and the no-data page is hidden, so only the login
        // tip shows and the presenter is not called.
        if (!login) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            pageNoData.setVisibility(View.GONE);
            return;
        }
        mPresenter.getCustomerServiceList();
    }

    @Override
    public void customerServiceListSuccessfully(List<CustomerServiceListModel.DataBean> data) {
        // Replaces the list rather than appending to it. Null data counts as empty, so with 0
        // items the no-data page becomes visible.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
        pageNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_login)
    public void onLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Retrying repeats the whole load, including the login check.
     */
    @OnClick(R.id.page_no_data)
    public void onRetry() {
        loadCustomerService();
    }

    @Override
    public void onDestroy() {
        // Guards against mPresenter never having been set.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceViewHolder> {

        @Override
        public CustomerServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent but does not attach, so the RecyclerView attaches the row
            // and the parent's layout params apply.
            return new CustomerServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messenger_customer_service, parent, false));
        }

        @Override
        public void onBindViewHolder(CustomerServiceViewHolder holder, int position) {
            holder.bindData(dataList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    /**
     * Looks up its two views once per holder, so binding only sets content.
     */
    class CustomerServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        CustomerServiceViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        void bindData(final CustomerServiceListModel.DataBean item) {
            PicassoUtils.setPicture(itemView.getContext(), item.getLogoUrl(), ivLogo);
            tvName.setText(StringUtils.getString(item.getUserName()));
            // The listener is replaced on every bind and captures this item, so a recycled row
            // opens the chat for the contact it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 聊天页从 "msgOwn" 读取对方的 id
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    Bundle bundle = new Bundle();
                    // Concatenating with an empty string makes the extra a String, whatever type
                    // getUserId returns.
                    bundle.putSerializable("msgOwn", "" + item.getUserId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }
}
