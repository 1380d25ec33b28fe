/*
 * Feeds a two-page pager. getItem builds a new fragment for a page, and the titles array, read
 * through UIUtils when the adapter is created, supplies both the page count and the tab labels.
 */
package com.ralsavan.country.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.fragment.MyAMPProductFragment;
import com.ralsavan.country.presentation.fragment.MyProductFragment;

/**
 * 电子商城的商品页：第一页是店铺自己的商品，第二页是 AMP 商品。
 */
public class StoreProductMainAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{
            UIUtils.getString(R.string.store_product_tab_my_products),
            UIUtils.getString(R.string.store_product_tab_amp_products)};

    public StoreProductMainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 1 gets the AMP fragment; 0 and every other position get the own-products
        // fragment.
        if (position == 1) {
            return new MyAMPProductFragment();
        }
        return new MyProductFragment();
    }

    @Override
    public int getCount() {
        // Adding a title adds a page, and getItem then needs a matching case for it.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
