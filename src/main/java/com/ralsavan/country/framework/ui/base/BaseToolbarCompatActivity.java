package com.ralsavan.country.framework.ui.base;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

/**
 * 带Toolbar的基础Activity：使用框架布局base_activity_layout，内容放在fl_main_content中
 */
public abstract class BaseToolbarCompatActivity<P extends IBasePresenter<? extends IBaseView>> extends BaseCompatActivity<P>
        implements Toolbar.OnMenuItemClickListener {

    protected Toolbar mToolbar;

    @Override
    protected boolean isBaseCustomLayoutCompatActivity() {
        return false;
    }

    @Override
    protected void __initToolbar__() {
        mToolbar = (Toolbar) findViewById(R.id.tl_tool_bar);
        setSupportActionBar(mToolbar);
        initToolbar(mToolbar);
        initToolbarEvent(mToolbar);
    }

    protected void initToolbar(Toolbar toolbar) {
    }

    protected void initToolbarEvent(Toolbar toolbar) {
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationClicked(v);
            }
        });
    }

    public void onNavigationClicked(View view) {
        onTitleBack();
    }

    public void onTitleBack() {
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public SharedPreferences getSharedPreferences() {
        return SharedPreferencesUtils.getSharedPreferences();
    }
}
