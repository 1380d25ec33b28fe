/*
 * Social page of the AMP centre. A ViewPager holds the story and activity pages from
 * AMPSocialFragmentStatePagerAdapter, and a TabLayout linked to it shows their titles. The page
 * also handles MessageHomePageAds EventBus messages on the main thread. For activity-detail
 * messages it opens ArticleDetailActivity for the clicked activity.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.message.MessageHomePageAds;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.presentation.activity.ArticleDetailActivity;
import com.ralsavan.country.presentation.adapter.AMPSocialFragmentStatePagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AMP 中心的“社交”页：故事和活动两个分页。
 */
public class AMPSocialFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.content_viewpager)
    ViewPager contentViewpager;

    public static AMPSocialFragment newInstance() {
        AMPSocialFragment fragment = new AMPSocialFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_social;
    }

    @Override
    protected String getLoggerTag() {
        return AMPSocialFragment.class.getSimpleName();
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
        // 子页面挂在子 FragmentManager 上，随本页一起销毁
        contentViewpager.setAdapter(new AMPSocialFragmentStatePagerAdapter(getChildFragmentManager(), null));
        // setupWithViewPager builds one tab per adapter page, taking titles from the adapter, and
        // keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(contentViewpager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    //活动分页里点的活动: 打开它的详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityClick(MessageHomePageAds message) {
        // Other message types are ignored. For this type, activityListBean must be set, since its
        // id selects the detail page.
        if (message.type == MessageHomePageAds.TYPE_ACTIVITY_DETAIL) {
            startActivity(ArticleDetailActivity.newActivityIntent(getContext(), message.activityListBean.getId()));
        }
    }
}
