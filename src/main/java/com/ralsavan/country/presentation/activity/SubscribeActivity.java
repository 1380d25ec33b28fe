/*
 * Shows an info text and two buttons on the shared simple-info layout. One button opens category
 * selection and the other opens the subscription product list; each screen is started with an
 * intent built by that screen's own factory method.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;


/**
 * 订阅设置：选择订阅的分类（CategorySelectMainActivity）或查看订阅分类下的商品（ZySubscriptionListActivity）
 */
public class SubscribeActivity extends BaseToolbarCompatActivity {

    /**
     * Takes no extras, so any Context can start this screen with the returned intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SubscribeActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return SubscribeActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_subscription));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    /**
     * Left empty, like initData and initPresenter below: the screen loads no data and has no
     * presenter.
     */
    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(R.string.screens_subscribe_info);
        Button btnCategories = (Button) findViewById(R.id.btn_action);
        // Visibility is set in code, so the screen does not depend on the layout's default state
        // for these buttons.
        btnCategories.setVisibility(View.VISIBLE);
        btnCategories.setText(R.string.screens_title_subscribe_categories);
        // this is the activity, used as the Context for building the category-selection intent.
        btnCategories.setOnClickListener(v -> startActivity(CategorySelectMainActivity.newCategorySelectIntent(this)));
        Button btnProducts = (Button) findViewById(R.id.btn_action2);
        btnProducts.setVisibility(View.VISIBLE);
        btnProducts.setText(R.string.screens_title_subscription);
        btnProducts.setOnClickListener(v -> startActivity(ZySubscriptionListActivity.newStartIntent(this)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
