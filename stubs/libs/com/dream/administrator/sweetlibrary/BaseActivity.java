// Stand-in for com.dream.administrator.sweetlibrary (not served by any registry): a base activity that sets the content layout, binds views and runs the subclass's setup steps.
package com.dream.administrator.sweetlibrary;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * onCreate 的顺序：沉浸式状态栏（isOpenStatus）→ setContentView(getContentId()) → ButterKnife.bind
 * → initNavigator(savedInstanceState) → init() → loadDatas()。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isOpenStatus()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getContentId());
        ButterKnife.bind(this);
        initNavigator(savedInstanceState);
        init();
        loadDatas();
    }

    /**
     * 内容布局的 ID
     */
    protected abstract int getContentId();

    /**
     * 是否打开沉浸式（透明）状态栏
     */
    protected abstract boolean isOpenStatus();

    /**
     * 子类在此初始化 Fragment 导航
     */
    protected void initNavigator(Bundle savedInstanceState) {
    }

    /**
     * 子类在此初始化成员
     */
    protected void init() {
    }

    /**
     * 子类在此加载数据、填充视图
     */
    protected void loadDatas() {
    }
}
