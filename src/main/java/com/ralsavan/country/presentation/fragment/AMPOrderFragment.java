/*
 * Order list for orders the AMP places for customers. A TabLayout of five status tabs drives a
 * FragmentNavigator that swaps OrderMGAdapter's fragments into fl_order_container. The order
 * origin is the static OrderMGFragment.orderOriginType, shared by every OrderMGFragment. initView
 * saves its current value and sets ORDER_BILL_AMP_NORMAL, and onDestroy puts the saved value back.
 * initView must run before initData, because initData uses the navigator built there.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.google.android.material.tabs.TabLayout;
import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderOriginType;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.presentation.fragment.adapter.OrderMGAdapter;

/**
 * AMP 代客下单的订单：上方是订单状态标签，下方由 FragmentNavigator 显示对应状态的 OrderMGFragment。
 * 显示期间把订单来源切换为 AMP 代客下单，presenter 因此以 AMP 代理身份查询。
 */
public class AMPOrderFragment extends BaseFragment {

    /**
     * 标签与 OrderMGAdapter 的前五个位置一一对应：全部、待确认、未完成、已完成、已取消
     */
    private static final int TAB_COUNT = 5;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private OrderMGAdapter orderMGAdapter;
    /**
     * Holds the origin that was active before this page switched it. It is used only in onDestroy.
     */
    private OrderOriginType previousOriginType;

    public static AMPOrderFragment newInstance() {
        AMPOrderFragment fragment = new AMPOrderFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_order;
    }

    @Override
    protected String getLoggerTag() {
        return AMPOrderFragment.class.getSimpleName();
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
        // Saving before overwriting lets onDestroy restore whatever origin the other order screens
        // were using.
        previousOriginType = OrderMGFragment.orderOriginType;
        OrderMGFragment.orderOriginType = OrderOriginType.ORDER_BILL_AMP_NORMAL;

        orderMGAdapter = new OrderMGAdapter();
        // mNavigator is inherited from BaseFragment. It is attached to the child FragmentManager,
        // so the tab fragments are not kept by the activity's manager.
        mNavigator = new FragmentNavigator(getChildFragmentManager(), orderMGAdapter, R.id.fl_order_container);
        mNavigator.setDefaultPosition(0);
        // onCreate may restore a saved position, which can override the default of 0. For that
        // reason the tabs below use getCurrentPosition().
        mNavigator.onCreate(savedInstanceState);

        for (int i = 0; i < TAB_COUNT; i++) {
            // Tab i takes its title from orderMGAdapter.getTag(i), so tab positions and navigator
            // positions match. Only the tab at the current position is marked selected.
            tabLayout.addTab(tabLayout.newTab().setText(orderMGAdapter.getTag(i)), i == mNavigator.getCurrentPosition());
        }
        // The listener is added after the tabs, so the initial selection does not call
        // showFragment. initData does that first show instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mNavigator.showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mNavigator.showFragment(mNavigator.getCurrentPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 离开时恢复原来的订单来源，普通订单管理页照常按买家身份查询
        if (previousOriginType != null) {
            OrderMGFragment.orderOriginType = previousOriginType;
        }
    }
}
