/*
 * Shows the mail box as swipeable pages in a ViewPager filled by MailBoxFragmentAdatper, with a
 * TabLayout whose tabs mirror those pages, opening on the first page. Pressing the toolbar back
 * arrow calls onTitleBack, which finishes the activity. The presenter is built in initPresenter
 * with this activity as its view.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.MailBoxContract;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.MailBoxFragmentAdatper;
import com.ralsavan.country.presenter.MailBoxPresenter;
import com.google.android.material.tabs.TabLayout;

public class MailBoxActivity
        extends BaseToolbarCompatActivity<MailBoxPresenter>
        implements MailBoxContract.View {

    @BindView(R.id.vp_mail)
    ViewPager vpMail;
    @BindView(R.id.ll_mail_container)
    LinearLayout llMailContainer;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;

    private MailBoxFragmentAdatper adatper;

    public static Intent newStartIntent(Context context) {
        return new Intent(context, MailBoxActivity.class);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.mail_tx_));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        toolbar.setNavigationContentDescription("Back");
        toolbar.setTitleTextColor(0xff000000);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        // Menu clicks go to onMenuItemClick, which returns false, so no menu item is treated as
        // handled.
        toolbar.setOnMenuItemClickListener(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTitleBack();
            }
        });
    }

    @Override
    public void onTitleBack() {
        finish();
    }

    @Override
    protected String getLoggerTag() {
        return MailBoxActivity.class.getSimpleName();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Page fragments are managed by the support fragment manager, so they belong to this
        // activity.
        adatper = new MailBoxFragmentAdatper(getSupportFragmentManager());
        vpMail.setAdapter(adatper);
        // setupWithViewPager builds the tabs from the adapter and keeps tab selection and page in
        // step, so it must come after setAdapter.
        tlTabs.setupWithViewPager(vpMail);
        vpMail.setCurrentItem(0);
    }

    @Override
    public void initPresenter(MailBoxPresenter mailBoxPresenter) {
        // The argument is ignored, and a presenter is built with this activity as both its context
        // and its view.
        mPresenter = new MailBoxPresenter(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_mail_box;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
