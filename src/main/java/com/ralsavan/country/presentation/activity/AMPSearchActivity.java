/*
 * A search screen whose toolbar holds a search field. initToolbar sets the back icon, registers
 * the activity as the menu listener and finds the field, and a tap on the back icon closes the
 * screen. Both newInstance factories build intents that open AMPProductsActivity; the second one
 * also carries a goodsName extra.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

public class AMPSearchActivity extends BaseToolbarCompatActivity {
    /**
     * Found inside the toolbar by initToolbar, so it stays null until the toolbar has been set up.
     */
    private EditText mSearch;
    private String goodsName;
    public static Intent newInstance(Context packageContext) {
        Intent intent = new Intent(packageContext,
                AMPProductsActivity.class);
        return intent;
    }
    public static Intent newInstance(Context packageContext,String goodsName) {
        Intent intent = new Intent(packageContext,
                AMPProductsActivity.class);
        intent.putExtra("goodsName",goodsName);
        return intent;
    }
    @Override
    protected String getLoggerTag() {
        return AMPSearchActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.title_back);
        // Menu taps come to onMenuItemClick, which returns false, so no menu item is treated as
        // handled.
        toolbar.setOnMenuItemClickListener(this);
        mSearch = (EditText) toolbar.findViewById(R.id.et_search);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }



    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

}
