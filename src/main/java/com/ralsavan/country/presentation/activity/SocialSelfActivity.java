package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;


/**
 * 发布故事后打开的“我的故事”页：本程序没有按用户列出故事的数据源，只显示发布成功
 */
public class SocialSelfActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return SocialSelfActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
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
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getString(R.string.screens_story_posted));
        Button btnAction = (Button) findViewById(R.id.btn_action);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.screens_done);
        btnAction.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
