/*
 * Pager that hands out FlashSaleListFragment pages, each created from a type string. The page
 * count and titles come from titles2, so only positions 0 and 1 are shown. Position 0 asks for
 * "ongoingType" and position 1 for "upComingType".
 */
package com.ralsavan.country.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.fragment.FlashSaleListFragment;

public class FlashSaleAllAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{UIUtils.getString(R.string.flash_all), UIUtils.getString(R.string.flash_ongoing), UIUtils.getString(R.string.flash_upcoming)};
    /**
     * The strings are resolved once, when the adapter is created; their order must match the
     * positions in getItem.
     */
    private String[] titles2 = new String[]{UIUtils.getString(R.string.flash_ongoing), UIUtils.getString(R.string.flash_upcoming)};

    public FlashSaleAllAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FlashSaleListFragment.newInstance("ongoingType");
        } else if (position == 1) {
            return FlashSaleListFragment.newInstance("upComingType");
        } else if (position == 2) {
            return FlashSaleListFragment.newInstance("upComingType");
        } else {
            // Positions beyond 2 throw with the bad position in the message.
            throw new IllegalArgumentException("posion falied : " + position);
        }
    }

    @Override
    public int getCount() {
        // Two pages, so getPageTitle is only asked for indexes 0 and 1.
        return titles2.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles2[position];
    }

}
