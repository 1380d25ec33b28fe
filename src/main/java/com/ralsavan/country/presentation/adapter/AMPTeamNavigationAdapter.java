/*
 * Supplies the three pages of the team screen (all members, first level and second level) to a
 * ViewPager. Page titles serve as the tab labels. Both level pages use the same fragment class and
 * differ only in the level constant passed to newInstance.
 */
package com.ralsavan.country.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.fragment.AMPTeamAllFragment;
import com.ralsavan.country.presentation.fragment.AMPTeamFirstAndSecondFragment;

/**
 * 我的团队分页：全部、一级团队、二级团队。页标题即 TabLayout 的标签。
 */
public class AMPTeamNavigationAdapter extends FragmentPagerAdapter {

    public static final int PAGE_ALL = 0;
    public static final int PAGE_FIRST_LEVEL = 1;
    public static final int PAGE_SECOND_LEVEL = 2;

    /**
     * Titles are read once when the adapter is built, and their count also sets getCount, so
     * adding a page means adding a title.
     */
    private String[] titles = new String[]{
            UIUtils.getString(R.string.amp_team_tab_all),
            UIUtils.getString(R.string.amp_team_tab_first_level),
            UIUtils.getString(R.string.amp_team_tab_second_level)};

    public AMPTeamNavigationAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position not matched, including PAGE_ALL, gets the all-members fragment;
        // FragmentPagerAdapter keeps each fragment it receives, so this is not called again for a
        // page already created.
        switch (position) {
            case PAGE_FIRST_LEVEL:
                return AMPTeamFirstAndSecondFragment.newInstance(AMPTeamFirstAndSecondFragment.TEAM_FIRST_LEVEL_FRAGMENT);
            case PAGE_SECOND_LEVEL:
                return AMPTeamFirstAndSecondFragment.newInstance(AMPTeamFirstAndSecondFragment.TEAM_SECOND_LEVEL_FRAGMENT);
            case PAGE_ALL:
            default:
                return AMPTeamAllFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
