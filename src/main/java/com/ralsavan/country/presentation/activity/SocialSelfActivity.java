/*
 * Hosts a single SocialSubFragmentClass, created with the ALL option and the current user's id, in
 * the generic fragment container layout. The fragment is added only when the activity is first
 * created; after recreation the fragment manager restores the one it already has.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.fragment.SocialSubFragmentClass;


/**
 * 发布故事后打开的“我的故事”页：SocialSubFragmentClass 只列出当前用户的动态
 */
public class SocialSelfActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return SocialSelfActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_my_stories));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without this check a recreated activity would stack a second fragment on the restored
        // one. A logged-in user is a precondition, because getId is called on the user bean
        // without a null check.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, SocialSubFragmentClass.newInstance(SocialSubFragmentClass.ALL,
                            CommonConstants.getUserInfoBean().getId()))
                    .commit();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
