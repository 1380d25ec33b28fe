/*
 * Shows one tab and page per withdrawal method the server allows, built from a WithdrawInfoBean
 * that the presenter returns. When data setup starts, the activity asks the presenter for the
 * info, and the presenter answers through getWithdrawInfoSuccess. That callback keeps only items
 * whose withdrawId equals the rule id, maps each item's type code to a WithdrawType, and collects
 * a title and a WithdrawFragment for it. It then hands both lists to WithdrawMainAdapter and links
 * the TabLayout to the ViewPager. The bean is kept in a field and exposed through
 * getWithdrawInfoBean.
 */
package com.ralsavan.country.presentation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.WithdrawType;
import com.ralsavan.country.contract.WithdrawContact;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.WithdrawMainAdapter;
import com.ralsavan.country.presentation.fragment.WithdrawFragment;
import com.ralsavan.country.presenter.WithdrawPresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WithdrawMainActivity extends BaseToolbarCompatActivity<WithdrawPresenter> implements WithdrawContact.View {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.content_viewpager)
    ViewPager viewPager;

    /**
     * Set by getWithdrawInfoSuccess and null until that callback has run, so getWithdrawInfoBean
     * returns null before then.
     */
    private WithdrawInfoBean withdrawInfoBean;

    @Override
    protected String getLoggerTag() {
        return WithdrawMainActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must happen before getWithdrawInfoSuccess runs, because that method uses both
        // tabLayout and viewPager.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Tabs and pages are built only when the presenter calls getWithdrawInfoSuccess; until
        // then the pager has no adapter.
        mPresenter.getWithdrawInfo();
    }

    @Override
    public void initPresenter(WithdrawPresenter presenter) {
        // The presenter argument is ignored, and a new presenter is made with this activity passed
        // as both constructor arguments.
        mPresenter = new WithdrawPresenter(this, this);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.withdraw_tx);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_white);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // The back arrow closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void getWithdrawInfoSuccess(WithdrawInfoBean bean) {
        this.withdrawInfoBean = bean;
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<WithdrawFragment> fragments = new ArrayList<>();
        // Tab order follows item order; for example, matching items with types 2 then 0 give a
        // Bank tab followed by a Cash tab. Items with another withdrawId, or a type outside 0 to
        // 3, add nothing; if none match, the adapter gets two empty lists.
        for (WithdrawInfoBean.ItemList item : bean.getItemList()) {
            if (bean.getWrules().getId() == item.getWithdrawId()) {
                // Type codes: 0 cash, 1 M-Pesa, 2 bank, 3 check
                switch (item.getWithdrawType()) {
                    case 0:
                        titles.add(WithdrawType.CASH.getName());
                        fragments.add(WithdrawFragment.newInstance(WithdrawType.CASH));
                        // TabLayout.setupWithViewPager below clears these tabs and rebuilds them
                        // from the adapter, so what finally matters is that titles and fragments
                        // stay index-aligned.
                        TabLayout.Tab tabCash = tabLayout.newTab();
                        tabCash.setText(WithdrawType.CASH.getName());
                        tabLayout.addTab(tabCash);
                        break;
                    case 1:
                        titles.add(WithdrawType.M_PESA.getName());
                        fragments.add(WithdrawFragment.newInstance(WithdrawType.M_PESA));
                        TabLayout.Tab tabMpesa = tabLayout.newTab();
                        tabMpesa.setText(WithdrawType.M_PESA.getName());
                        tabLayout.addTab(tabMpesa);
                        break;
                    case 2:
                        titles.add(WithdrawType.BANK.getName());
                        fragments.add(WithdrawFragment.newInstance(WithdrawType.BANK));
                        TabLayout.Tab tabBank = tabLayout.newTab();
                        tabBank.setText(WithdrawType.BANK.getName());
                        tabLayout.addTab(tabBank);
                        break;
                    case 3:
                        titles.add(WithdrawType.CHECK.getName());
                        fragments.add(WithdrawFragment.newInstance(WithdrawType.CHECK));
                        TabLayout.Tab tabCheck = tabLayout.newTab();
                        tabCheck.setText(WithdrawType.CHECK.getName());
                        tabLayout.addTab(tabCheck);
                        break;
                }
            }

        }
        // Each switch case adds to titles and fragments together, so index i in one list always
        // matches index i in the other.
        WithdrawMainAdapter adapter = new WithdrawMainAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // Must come after setAdapter so the layout can read the pages from the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void saveWithdrawSuccess() {

    }

    /**
     * Returns the bean stored by getWithdrawInfoSuccess, or null if that callback has not run yet.
     */
    public WithdrawInfoBean getWithdrawInfoBean() {
        return withdrawInfoBean;
    }

    @Override
    public WithdrawInfoBean.ItemList getItem() {
        return null;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_withdraw_main;
    }

    @Override
    public WithdrawType getWithdrawType() {
        return null;
    }

    @Override
    public void getWorktimeListSuccess(List<WarehouseWorkListResultBean.WorkListBean> list) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

}
