/*
 * Supplies the fragments and tab tags for a five-tab supplier center navigator. The
 * FragmentNavigatorAdapter callbacks build a new fragment for each position, tag it with the
 * matching TABS entry, and report the tab count as TABS.length. The position constants, TABS and
 * both icon arrays share one index order, so a tab's name, gray icon and blue icon all sit at the
 * same index. The setters can replace these arrays. After that, getCount and getTag follow the new
 * TABS, while onCreateFragment still maps only positions 0 to 4.
 */
package com.ralsavan.country.presentation.adapter;

import androidx.fragment.app.Fragment;

import com.ralsavan.country.R;
import com.ralsavan.country.presentation.fragment.SupplierCenterCustomerFragment;
import com.ralsavan.country.presentation.fragment.SupplierCenterMoreFragment;
import com.ralsavan.country.presentation.fragment.SupplierCenterOrderFragment;
import com.ralsavan.country.presentation.fragment.SupplierCenterProductFragment;
import com.ralsavan.country.presentation.fragment.SupplierCenterStockFragment;
import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

/**
 * Description:Fragment适配器
 */

public class SupplierCenter2FragmentAdapter implements FragmentNavigatorAdapter {

    /**
     * These values are the switch labels in onCreateFragment and the indexes into TABS and both
     * icon arrays, so reordering one means reordering all of them.
     */
    public static final int TAB_POSITION_ORDER_PAGE = 0;
    public static final int TAB_POSITION_PRODUCT_PAGE = 1;
    public static final int TAB_POSITION_STOCK_PAGE = 2;
    public static final int TAB_POSITION_CUSTOMER_PAGE = 3;
    public static final int TAB_POSITION_MORE_PAGE = 4;


    /**
     * TABS serves as both the fragment tag source and the tab count, so adding or removing an
     * entry changes getCount.
     */
    private String[] TABS = {"Order", "Product", "Stock", "Customer", "More"};

    /**
     * Gray drawables, one per tab in TABS order; index 2 is the stock icon.
     */
    private int[] mIconUnselectIds = {
            R.drawable.suppliercenter_tabbar_icon_order_gray, R.drawable.suppliercenter_tabbar_icon_product_gray,
            R.drawable.suppliercenter_tabbar_icon_stock_gray, R.drawable.suppliercenter_tabbar_icon_customer_gray,
            R.drawable.suppliercenter_tabbar_icon_more_gray
    };

    /**
     * Blue counterparts of mIconUnselectIds, kept at the same indexes.
     */
    private int[] mIconSelectIds = {
            R.drawable.suppliercenter_tabbar_icon_order_blue, R.drawable.suppliercenter_tabbar_icon_product_blue,
            R.drawable.suppliercenter_tabbar_icon_stock_blue, R.drawable.suppliercenter_tabbar_icon_customer_blue,
            R.drawable.suppliercenter_tabbar_icon_more_blue
    };


    @Override
    public Fragment onCreateFragment(int position) {

        // Each call returns a freshly created fragment, and a position with no case falls through
        // to return null.
        switch (position) {
            case TAB_POSITION_ORDER_PAGE:
                //订单
                return SupplierCenterOrderFragment.newInstance();
            case TAB_POSITION_PRODUCT_PAGE:
                //产品
                return SupplierCenterProductFragment.newInstance();
            case TAB_POSITION_STOCK_PAGE:
                //库存
                return SupplierCenterStockFragment.newInstance();
            case TAB_POSITION_CUSTOMER_PAGE:
                //客户
                return SupplierCenterCustomerFragment.newInstance();
            case TAB_POSITION_MORE_PAGE:
                return SupplierCenterMoreFragment.newInstance();
        }

        return null;
    }


    @Override
    public String getTag(int position) {
        // A position at or beyond TABS.length throws ArrayIndexOutOfBoundsException.
        return TABS[position];
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    public int[] getIconSelectIds() {
        return mIconSelectIds;
    }

    public void setIconSelectIds(int[] mIconSelectIds) {
        this.mIconSelectIds = mIconSelectIds;
    }

    public int[] getIconUnselectIds() {
        return mIconUnselectIds;
    }

    public void setIconUnselectIds(int[] mIconUnselectIds) {
        this.mIconUnselectIds = mIconUnselectIds;
    }

    public String[] getTABS() {
        return TABS;
    }

    public void setTABS(String[] TABS) {
        this.TABS = TABS;
    }
}
