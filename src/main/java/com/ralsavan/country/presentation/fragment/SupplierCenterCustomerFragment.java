/*
 * Shows a static layout with two rows: one opens the mail box and one opens the messages screen,
 * and a logged-out user is sent to the login screen instead. It has no presenter, toolbar or data
 * loading of its own. The base fragment inflates the layout id returned here and then calls
 * initView, where ButterKnife attaches the onClick handler to both rows.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.MailBoxActivity;
import com.ralsavan.country.presentation.activity.MessagerActivity;

/**
 * 供应商中心的“客户”页：客户来信（站内信箱）与即时消息入口。都要求已登录。
 */
public class SupplierCenterCustomerFragment extends BaseFragment {

    public static SupplierCenterCustomerFragment newInstance() {
        SupplierCenterCustomerFragment fragment = new SupplierCenterCustomerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_supplier_center_customer;
    }

    @Override
    protected String getLoggerTag() {
        return SupplierCenterCustomerFragment.class.getSimpleName();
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
        // Binding here through the generated SupplierCenterCustomerFragment_ViewBinding is what
        // makes onClick fire for the two rows.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_customer_mail, R.id.rl_customer_messages})
    public void onClick(View view) {
        // A null user info bean counts as logged out. Either row then only opens the login screen,
        // and the switch below is skipped.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Ids outside the two cases fall through the switch with no action.
        switch (view.getId()) {
            case R.id.rl_customer_mail:
                startActivity(MailBoxActivity.newStartIntent(getActivity()));
                break;
            case R.id.rl_customer_messages:
                startActivity(new Intent(getActivity(), MessagerActivity.class));
                break;
        }
    }
}
