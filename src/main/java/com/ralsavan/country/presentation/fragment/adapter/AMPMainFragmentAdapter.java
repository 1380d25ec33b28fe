/*
 * Feeds a tab navigator the four main AMP pages, with the position-to-fragment mapping fixed by
 * the TAB_POSITION constants and kept aligned with the title and icon arrays. getCount, getTag and
 * onCreateFragment all index by the same position. The titles are loaded from string resources
 * when the adapter is constructed, and the icon arrays are held for callers behind getters and
 * setters.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.presentation.fragment.AMPTeamFragment;
import com.ralsavan.country.presentation.fragment.AMPZoneFragment;
import com.ralsavan.country.presentation.fragment.HomeAMPFragment;
import com.ralsavan.country.presentation.fragment.MeAMPFragment;
import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

/**
 * The AMP main tabs: HOME gives HomeAMPFragment, AMP_ZONE gives AMPZoneFragment, TEAM gives
 * AMPTeamFragment and ME gives MeAMPFragment. Titles and icons follow the same 0..3 order.
 */
public class AMPMainFragmentAdapter implements FragmentNavigatorAdapter {

    public static final int TAB_POSITION_HOME = 0;
    public static final int TAB_POSITION_AMP_ZONE = 1;
    public static final int TAB_POSITION_TEAM = 2;
    public static final int TAB_POSITION_ME = 3;
    private long userId;

    @Override
    public String getTag(int position) {
        // The tag is the resource title at that position; an index outside TABS throws
        // ArrayIndexOutOfBoundsException.
        return TABS[position];
    }

    public AMPMainFragmentAdapter(AppCompatActivity activity, long userId) {

        // Instance field initializers, the TABS resource lookups among them, run before this
        // assignment, so the titles are fixed at construction.
        this.userId = userId;
    }

    // Initialize
    private String[] TABS = {
            ResourceUtils.getString(R.string.fragment_tab_title_agent),
            ResourceUtils.getString(R.string.fragment_tab_title_amp_zone),
            ResourceUtils.getString(R.string.fragment_tab_title_team),
            ResourceUtils.getString(R.string.fragment_tab_title_me),
            "invisibleTab"
    };

    /**
     * Four icons per array, matching positions 0 to 3; the fifth TABS entry, "invisibleTab", has
     * none.
     */
    private int[] mIconUnselectIds = {
            R.drawable.tabbar_icon_retail_nor,
            R.drawable.tabbar_icon_market_nor,
            R.drawable.tabbar_icon_team_nor,
            R.drawable.tabbar_icon_me_nor
    };

    private int[] mIconSelectIds = {
            R.drawable.tabbar_icon_retail_pre,
            R.drawable.tabbar_icon_market_pre,
            R.drawable.tabbar_icon_team_pre,
            R.drawable.tabbar_icon_me_pre,
    };

    @Override
    public Fragment onCreateFragment(int position) {
        Fragment fragment;
        // Position 4, which getCount still reports through the "invisibleTab" title, has no case
        // and returns null.
        switch (position) {
            case TAB_POSITION_HOME:
                fragment = HomeAMPFragment.newInstance();
                break;
            case TAB_POSITION_AMP_ZONE:
                fragment = AMPZoneFragment.newInstance();
                break;
            case TAB_POSITION_TEAM:
                fragment = AMPTeamFragment.newInstance();
                break;
            case TAB_POSITION_ME:
                fragment = MeAMPFragment.newInstance();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Returns 5 with the default TABS, counting the invisible entry, and follows any array
        // later passed to setTABS.
        return TABS.length;
    }

    /**
     * Returns the field itself, not a copy, so writes into the returned array reach the adapter.
     */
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
