/*
 * Hosts two pages of flash sales in a ViewPager tied to a TabLayout, and picks the starting page
 * from the intent's "flashType" and "flashSaleId" extras. It loads nothing itself and has no
 * presenter.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.FlashSaleAllAdapter;

/**
 * 限时抢购：进行中、即将开始两页（FlashSaleAllAdapter，各为一个FlashSaleListFragment，列出场次倒计时与场次商品）。
 * "flashType" 1（购买模式的场次）打开进行中页，0 且带场次（提醒模式的场次）打开即将开始页，其余打开进行中页；
 * "flashSaleId" 为要选中的场次
 */
public class FlashSaleActivity extends BaseToolbarCompatActivity {
    private static final String KEY_FLASH_TYPE = "flashType";
    private static final String KEY_FLASH_SALE_ID = "flashSaleId";

    /**
     * Puts both extras on the intent; initView reads each with a default of 0 when it is missing.
     */
    public static Intent newStartIntent(Context context, int flashType, long flashSaleId) {
        Intent intent = new Intent(context, FlashSaleActivity.class);
        intent.putExtra(KEY_FLASH_TYPE, flashType);
        intent.putExtra(KEY_FLASH_SALE_ID, flashSaleId);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return FlashSaleActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_flash_sale;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_flash_sale));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewPager vpFlashSale = (ViewPager) findViewById(R.id.vp_flash_sale);
        // The adapter is set before setupWithViewPager, so the tabs are built from the adapter's
        // pages.
        vpFlashSale.setAdapter(new FlashSaleAllAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tl_sessions)).setupWithViewPager(vpFlashSale);
        // Page 1 opens only when flashType is 0 and flashSaleId is non-zero. For example, (0, 17)
        // opens page 1, while (1, 17), (0, 0) and (2, 5) open page 0. A missing flashType counts
        // as 0, so an intent carrying only a sale id opens page 1.
        boolean remindMode = getIntent().getIntExtra(KEY_FLASH_TYPE, 0) == 0 && getIntent().getLongExtra(KEY_FLASH_SALE_ID, 0) != 0;
        vpFlashSale.setCurrentItem(remindMode ? 1 : 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
