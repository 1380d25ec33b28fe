/*
 * Builds a product screen with a toolbar titled after the current e-shop and tabs backed by
 * StoreProductMainAdapter. Views are bound with ButterKnife in initView and released in onDestroy.
 * The toolbar menu either opens the e-shop editor or posts the current e-shop bean as a share
 * event on the default event bus.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.message.MessageEshopShare;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseCompatActivity;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.adapter.StoreProductMainAdapter;
import com.google.android.material.tabs.TabLayout;

public class StoreProductMainActivity extends BaseCompatActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * These fields are filled by ButterKnife.bind in initView and are null before it.
     */
    @BindView(R.id.content_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder bind;

    @Override
    protected String getLoggerTag() {
        return StoreProductMainActivity.class.getSimpleName();
    }

    @Override
    protected void initCustomLayout(Bundle savedInstanceState) {
        super.initCustomLayout(savedInstanceState);
        // ButterKnife.bind in initView looks up the @BindView views in this layout, so the layout
        // has to be set before that binding runs.
        setContentView(getMainContentLayoutId());
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_store_product_main;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bind = ButterKnife.bind(this);
        // Uses the e-shop name when a shared e-shop bean is set, otherwise the generic products
        // title.
        if(CommonConstants.getEshopBean()!=null){
            toolBar.setTitle(CommonConstants.getEshopBean().getEshopName());
        }else {
            toolBar.setTitle(R.string.products_tx);
        }

        toolBar.setTitleTextColor(getResources().getColor(R.color.black));
        toolBar.setNavigationIcon(R.drawable.title_back);
        // Making the toolbar the action bar lets onCreateOptionsMenu inflate its menu into it.
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        toolBar.setOnMenuItemClickListener(this);

        StoreProductMainAdapter adapter = new StoreProductMainAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Tabs are created from the adapter's pages and stay in sync with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ids other than the two handled ones are ignored, but the click is still reported as
        // consumed.
        switch (item.getItemId()){
            case R.id.action_setting:
                startActivity(new Intent(this,EShopEditActivity.class));
                break;
            case R.id.action_share:
                // Posts the current e-shop bean, which may be null when none is set.
                EventBusUtils.getDefaultBus().post(new MessageEshopShare(CommonConstants.getEshopBean()));
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_edit_menu,menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        //解绑
        if(bind!=null){
            bind.unbind();
        }
        super.onDestroy();
    }
}
