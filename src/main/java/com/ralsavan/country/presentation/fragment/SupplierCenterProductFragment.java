/*
 * Shows a tab strip over a view pager whose pages come from StoreProductMainAdapter, so the tabs
 * and pages stay in step. ButterKnife injects the two views in initView, and the adapter is
 * attached only after that binding. The fragment has no presenter, toolbar or data loading of its
 * own.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.presentation.adapter.StoreProductMainAdapter;

/**
 * 供应商中心的“商品”页：与电子商城商品页相同的两个分页（我的商品、AMP 商品）。
 */
public class SupplierCenterProductFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.content_viewpager)
    ViewPager contentViewpager;

    public static SupplierCenterProductFragment newInstance() {
        SupplierCenterProductFragment fragment = new SupplierCenterProductFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_supplier_center_product;
    }

    @Override
    protected String getLoggerTag() {
        return SupplierCenterProductFragment.class.getSimpleName();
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
        // Must follow the bind call, since both fields are null before it. The child fragment
        // manager is used because the pages are fragments nested inside this one.
        contentViewpager.setAdapter(new StoreProductMainAdapter(getChildFragmentManager()));
        // Runs after setAdapter so the tab layout can build its tabs from the adapter's pages.
        tabLayout.setupWithViewPager(contentViewpager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
