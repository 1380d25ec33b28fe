/*
 * Hosts supplier fragments behind a tab bar, with FragmentNavigator swapping them inside
 * fl_fragment_container. initNavigator builds the adapter and navigator, removes fragments left
 * from a restored instance, lets the navigator restore its state, and then fills the tab bar from
 * the adapter's titles and icons. Tab taps and setCurrentTabPosition keep the navigator and the
 * tab bar on the same index. Back first returns to the order-page tab and only leaves the screen
 * from there.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ralsavan.country.R;
import com.ralsavan.country.presentation.adapter.SupplierCenter2FragmentAdapter;
import com.ralsavan.country.presentation.view.MainTabEntity;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.dream.administrator.sweetlibrary.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SupplierCenter2Activity extends BaseActivity {

    @BindView(R.id.supplier_center2_fragment_tabs)
    CommonTabLayout supplierCenter2FragmentTabs;

    public SupplierCenter2FragmentAdapter supplierCenter2FragmentAdapter;

    /**
     * Holds the current tab position that onBackPressed and initTabLayout read.
     */
    protected FragmentNavigator mNavigator;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public static Intent newStartIntent(Context context) {
        Intent newIntent = new Intent(context, SupplierCenter2Activity.class);
        return newIntent;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_supplier_center2_layout;    // 设置内容布局的ID
    }

    @Override
    protected boolean isOpenStatus() {
        return false;   // 设置是否打开沉浸式状态栏
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

        supplierCenter2FragmentAdapter = new SupplierCenter2FragmentAdapter();
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), supplierCenter2FragmentAdapter, R.id.fl_fragment_container);

        mNavigator.setDefaultPosition(0);

        // Activity被系统杀死后恢复时，移除旧的Fragment
        if (savedInstanceState != null) {
            // Each fragment is removed in its own transaction with commitNow, so it is gone before
            // mNavigator.onCreate below adds fragments again and no stale copy stays stacked in
            // the container.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                ft.commitNow();
            }
        }

        // Must come after the clean-up above and before initTabLayout, which reads the position
        // the navigator holds.
        mNavigator.onCreate(savedInstanceState);

        initTabLayout(savedInstanceState);
    }

    public void initTabLayout(Bundle savedInstanceState) {

        // TABS and the two icon arrays are indexed together, so each icon array must be at least
        // as long as TABS.
        for (int i = 0; i < supplierCenter2FragmentAdapter.getTABS().length; i++) {
            mTabEntities.add(new MainTabEntity(supplierCenter2FragmentAdapter.getTABS()[i], supplierCenter2FragmentAdapter.getIconSelectIds()[i], supplierCenter2FragmentAdapter.getIconUnselectIds()[i]));
        }
        supplierCenter2FragmentTabs.setTabData(mTabEntities);

        supplierCenter2FragmentTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setCurrentTabPosition(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Shows the navigator's current position: the default 0 on a first start, or whatever
        // onCreate restored. This keeps the content and the highlighted tab in agreement from the
        // start.
        setCurrentTabPosition(mNavigator.getCurrentPosition());
    }

    public void setCurrentTabPosition(int position) {
        // Asks for the options menu to be rebuilt for the newly shown tab.
        invalidateOptionsMenu();
        mNavigator.showFragment(position);
        supplierCenter2FragmentTabs.setCurrentTab(position);
    }

    public void toSupplierCenterOrderFragment() {
        setCurrentTabPosition(SupplierCenter2FragmentAdapter.TAB_POSITION_ORDER_PAGE);
    }

    @Override
    public void onBackPressed() {    // 点击物理返回键 回到第一个
        // From any other tab, Back switches to the order-page tab. On that tab, or before the
        // navigator exists, the normal back handling finishes the activity.
        if (mNavigator != null && mNavigator.getCurrentPosition() != SupplierCenter2FragmentAdapter.TAB_POSITION_ORDER_PAGE) {
            setCurrentTabPosition(SupplierCenter2FragmentAdapter.TAB_POSITION_ORDER_PAGE);
        } else {
            super.onBackPressed();
        }
    }
}
