/*
 * Entry menu of the AMP centre. Butter Knife routes taps on five rows to onClick, which opens the
 * matching activity. The settings row always opens. The other four rows first check
 * CommonConstants.getUserInfoBean(), and when no user is stored they open LoginActivity instead of
 * the chosen screen.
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
import com.ralsavan.country.presentation.activity.AMPOrdersActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.MyAMPStoreActivity;
import com.ralsavan.country.presentation.activity.SettingActivity;
import com.ralsavan.country.presentation.activity.WithdrawMainActivity;
import com.ralsavan.country.presentation.activity.WithdrawalApplicationActivity;

/**
 * AMP 中心的“更多”页：我的 AMP 店铺、AMP 订单、提现、提现记录与设置的入口。除设置外都要求已登录。
 */
public class AMPMoreFragment extends BaseFragment {

    public static AMPMoreFragment newInstance() {
        AMPMoreFragment fragment = new AMPMoreFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_more;
    }

    @Override
    protected String getLoggerTag() {
        return AMPMoreFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * No presenter is created. Every action here is a direct activity start.
     */
    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Creates AMPMoreFragment_ViewBinding, which attaches the click listeners. The returned
        // Unbinder is not kept.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_my_amp_store, R.id.rl_amp_orders, R.id.rl_withdraw, R.id.rl_withdraw_records, R.id.rl_setting})
    public void onClick(View view) {
        // Settings is handled before the login check, so it stays reachable while logged out.
        if (view.getId() == R.id.rl_setting) {
            startActivity(SettingActivity.getStartIntent(getActivity()));
            return;
        }
        // Any other row with no stored user goes to login. For example, tapping withdraw while
        // logged out opens LoginActivity, not WithdrawMainActivity.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // No default branch: an id outside the four remaining rows does nothing.
        switch (view.getId()) {
            case R.id.rl_my_amp_store:
                startActivity(new Intent(getActivity(), MyAMPStoreActivity.class));
                break;
            case R.id.rl_amp_orders:
                startActivity(new Intent(getActivity(), AMPOrdersActivity.class));
                break;
            case R.id.rl_withdraw:
                startActivity(new Intent(getActivity(), WithdrawMainActivity.class));
                break;
            case R.id.rl_withdraw_records:
                startActivity(new Intent(getActivity(), WithdrawalApplicationActivity.class));
                break;
        }
    }
}
