/*
 * Activity base that, on top of BaseCompatActivity, picks the frame layout and wires the Toolbar
 * found as tl_tool_bar. It adds a hidden start icon and a hidden centre title, lets subclasses
 * style the toolbar in initToolbar before it becomes the support action bar, and then routes menu
 * and navigation clicks to overridable handlers. Navigation goes through onNavigationClicked to
 * onTitleBack, which finishes the activity.
 */
package com.ralsavan.country.framework.ui.base;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
    //Toolbar中间的标题和左侧的图标，默认隐藏，由showTitleCenterView/showTitleLeftView显示
    protected TextView toolbarTitleCenter;
    protected ImageView toolbarTitleLeft;

    @Override
    protected boolean isBaseCustomLayoutCompatActivity() {
        return false;
    }

    //true：使用getCustomLayoutWithToolbar()作为框架布局（其中须有tl_tool_bar和fl_main_content）
    protected boolean isCustomToolbar() {
        return false;
    }

    protected int getCustomLayoutWithToolbar() {
        return R.layout.base_activity_layout;
    }

    @Override
    protected int __getBaseLayoutId__() {
        return isCustomToolbar() ? getCustomLayoutWithToolbar() : super.__getBaseLayoutId__();
    }

    @Override
    protected void __initToolbar__() {
        // The layout in use must contain a Toolbar with id tl_tool_bar; otherwise the addView
        // calls below fail on null.
        mToolbar = (Toolbar) findViewById(R.id.tl_tool_bar);
        // Both views are created in code and start GONE, so they take no space until
        // showTitleLeftView or showTitleCenterView is called.
        toolbarTitleLeft = new ImageView(this);
        toolbarTitleLeft.setVisibility(View.GONE);
        mToolbar.addView(toolbarTitleLeft, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        toolbarTitleCenter = new TextView(this);
        toolbarTitleCenter.setVisibility(View.GONE);
        mToolbar.addView(toolbarTitleCenter, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // 标题等先设到Toolbar上，再把它设为ActionBar，否则会被Activity的label覆盖
        initToolbar(mToolbar);
        setSupportActionBar(mToolbar);
        // Runs after setSupportActionBar because AppCompat installs its own menu-item listener on
        // the toolbar there, which would replace this one.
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
        // Returns false: no menu item is handled unless a subclass overrides this.
        return false;
    }

    /**
     * Only valid after __initToolbar__ has run; before that the view fields are null.
     */
    public void showTitleLeftView() {
        toolbarTitleLeft.setVisibility(View.VISIBLE);
    }

    public void showTitleCenterView() {
        toolbarTitleCenter.setVisibility(View.VISIBLE);
    }

    //设置窗口透明度（弹窗显示时调暗背景）
    public void changeWindowAlpha(float bgAlpha) {
        // alpha runs from 0 (fully transparent) to 1 (opaque) and applies to the whole window,
        // e.g. 0.7f while a popup shows, then 1f to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * A no-argument overload beside Context.getSharedPreferences(String, int), returning whatever
     * SharedPreferencesUtils holds.
     */
    public SharedPreferences getSharedPreferences() {
        return SharedPreferencesUtils.getSharedPreferences();
    }
}
