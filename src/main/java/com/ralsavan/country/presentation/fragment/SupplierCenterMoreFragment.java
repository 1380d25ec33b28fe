/*
 * Shows four rows for shop profile, shop editing, withdrawal and app settings, and each opens its
 * own activity. App settings opens for anyone, while the other three need a logged-in user and
 * otherwise open the login screen. The fragment has no presenter, toolbar or data of its own, and
 * initView binds the click handler through ButterKnife.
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
import com.ralsavan.country.presentation.activity.EShopEditActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.OnlineShopProfileActivity;
import com.ralsavan.country.presentation.activity.SettingActivity;
import com.ralsavan.country.presentation.activity.WithdrawMainActivity;

/**
 * 供应商中心的“更多”页：店铺资料、店铺设置、提现与应用设置的入口。除应用设置外都要求已登录。
 */
public class SupplierCenterMoreFragment extends BaseFragment {

    public static SupplierCenterMoreFragment newInstance() {
        SupplierCenterMoreFragment fragment = new SupplierCenterMoreFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_supplier_center_more;
    }

    @Override
    protected String getLoggerTag() {
        return SupplierCenterMoreFragment.class.getSimpleName();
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
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_shop_profile, R.id.rl_shop_setting, R.id.rl_withdraw, R.id.rl_setting})
    public void onClick(View view) {
        // Checked before the login test so settings stays reachable when logged out; moving it
        // below that test would send anonymous users to login instead.
        if (view.getId() == R.id.rl_setting) {
            startActivity(SettingActivity.getStartIntent(getActivity()));
            return;
        }
        // A null user info bean is read as logged out. For example, tapping the withdrawal row
        // while logged out opens LoginActivity and returns without reaching the switch.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // rl_setting has already returned above, so it has no case here, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_shop_profile:
                startActivity(OnlineShopProfileActivity.newStartIntent(getActivity()));
                break;
            case R.id.rl_shop_setting:
                startActivity(new Intent(getActivity(), EShopEditActivity.class));
                break;
            case R.id.rl_withdraw:
                startActivity(new Intent(getActivity(), WithdrawMainActivity.class));
                break;
        }
    }
}
