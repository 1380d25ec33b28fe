/*
 * Hosts the community tab. On first creation it adds a SocialSubFragmentClass for all users'
 * stories into fl_story_container. Its post button opens the story editor, or the login screen
 * when no user is stored.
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
import com.ralsavan.country.presentation.activity.SocialPostStoryActivity;

/**
 * 首页底部的“社区”标签：标题栏带发布按钮，下面是全部用户的动态列表（SocialSubFragmentClass）。
 */
public class SocialMainFragment extends BaseFragment {

    /**
     * Tag under which the child list is added, and by which the lookup in initView finds it again.
     */
    private static final String TAG_STORY_LIST = "TAG_STORY_LIST";

    public static SocialMainFragment newInstance() {
        SocialMainFragment fragment = new SocialMainFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_social_main;
    }

    @Override
    protected String getLoggerTag() {
        return SocialMainFragment.class.getSimpleName();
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
        // 重建时子 FragmentManager 已经恢复了列表，不再重复添加
        if (getChildFragmentManager().findFragmentByTag(TAG_STORY_LIST) == null) {
            // The child is created with type ALL and userId 0, so it keeps stories from every
            // author.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_story_container, SocialSubFragmentClass.newInstance(SocialSubFragmentClass.ALL, 0), TAG_STORY_LIST)
                    .commit();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_post_story)
    public void onPostStory() {
        // With no stored user the method opens login and returns without opening the editor.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), SocialPostStoryActivity.class);
        // The editor receives creatorType 0 as an int extra.
        intent.putExtra("creatorType", 0);
        startActivity(intent);
    }
}
