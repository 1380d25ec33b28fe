/*
 * Offers four rows: create a spot order, create a pre-order, and view received spot orders and
 * received pre-orders. A logged-out user who taps any of them is sent to the login screen. The two
 * create rows open the same bill screen and differ only in a boolean extra keyed by
 * SupplierCenterActivity.PRE_ORDER_FLAG. The two list rows open the bill management screen with
 * two boolean arguments, and the fragment uses no presenter or data loading.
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
import com.ralsavan.country.presentation.activity.BillActivity;
import com.ralsavan.country.presentation.activity.BillManagementActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.SupplierCenterActivity;

/**
 * 供应商中心的“订单”页：开现货单、开预售单，以及查看收到的现货单、预售单。都要求已登录。
 */
public class SupplierCenterOrderFragment extends BaseFragment {

    public static SupplierCenterOrderFragment newInstance() {
        SupplierCenterOrderFragment fragment = new SupplierCenterOrderFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_supplier_center_order;
    }

    @Override
    protected String getLoggerTag() {
        return SupplierCenterOrderFragment.class.getSimpleName();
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

    @OnClick({R.id.rl_create_spot_order, R.id.rl_create_pre_orders, R.id.rl_received_spot_orders, R.id.rl_received_pre_orders})
    public void onClick(View view) {
        // A null user info bean means logged out; the tap then only opens the login screen and the
        // switch is skipped.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.rl_create_spot_order:
                // The extra is false here and true in the next case, which is the only difference
                // between the two create rows.
                startActivity(new Intent(getActivity(), BillActivity.class).putExtra(SupplierCenterActivity.PRE_ORDER_FLAG, false));
                break;
            case R.id.rl_create_pre_orders:
                startActivity(new Intent(getActivity(), BillActivity.class).putExtra(SupplierCenterActivity.PRE_ORDER_FLAG, true));
                break;
            case R.id.rl_received_spot_orders:
                // The first boolean is true for both received lists; the second is false for spot
                // orders and true for pre-orders.
                startActivity(BillManagementActivity.newStartIntent(getActivity(), true, false));
                break;
            case R.id.rl_received_pre_orders:
                startActivity(BillManagementActivity.newStartIntent(getActivity(), true, true));
                break;
        }
    }
}
