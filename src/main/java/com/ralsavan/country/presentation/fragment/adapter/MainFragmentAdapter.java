/*
 * Supplies the main tab navigator with six pages: home, wholesale, social, nearby, me and
 * messenger, picked in onCreateFragment by the TAB_POS and TAB_POSITION constants. Titles are read
 * from string resources when the adapter is built, and getCount and getTag come from that array,
 * whose last entry "invisibleTab" stands at the messenger position. The wholesale page depends on
 * the shared user info in CommonConstants at the moment it is created. The icon arrays cover only
 * the five titled tabs and are exposed through getters and setters.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import androidx.fragment.app.Fragment;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.presentation.fragment.ADPInsightsFragment;
import com.ralsavan.country.presentation.fragment.HomeV2Fragment;
import com.ralsavan.country.presentation.fragment.MessengerFragment;
import com.ralsavan.country.presentation.fragment.NearbyFragment;
import com.ralsavan.country.presentation.fragment.SocialMainFragment;
import com.ralsavan.country.presentation.fragment.WholesaleFragment;
import com.ralsavan.country.presentation.fragment.ZyNewMeFragment;
import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

/**
 * Provides the app's main bottom tabs: NEARBY gives NearbyFragment, and MESSENGER gives
 * MessengerFragment.
 */
public class MainFragmentAdapter implements FragmentNavigatorAdapter {

    public static final int TAB_POS_HOME_V2 = 0;
    public static final int TAB_POS_WHOLESALE = 1;
    public static final int TAB_POS_SOCIAL = 2;
    public static final int TAB_POS_NEARBY = 3;
    public static final int TAB_POSITION_ME = 4;
    /**
     * Equals the index of "invisibleTab" in TABS, so the messenger page is a navigator page with
     * that tag but no title or icon of its own.
     */
    public static final int TAB_POSITION_MESSENGER = 5;

    @Override
    public String getTag(int position) {
        // Position 5 returns "invisibleTab", which is therefore the messenger page's tag;
        // positions past TABS throw ArrayIndexOutOfBoundsException.
        return TABS[position];
    }

    // Initialize
    private String[] TABS = {
            ResourceUtils.getString(R.string.fragment_tab_title_retail),
            ResourceUtils.getString(R.string.fragment_tab_title_wholesale),
            ResourceUtils.getString(R.string.fragment_tab_title_socal),
            ResourceUtils.getString(R.string.fragment_tab_title_nearby),
            ResourceUtils.getString(R.string.fragment_tab_title_me),
            "invisibleTab"
    };

    /**
     * Five icons per array for positions 0 to 4; the messenger position 5 has none, so code
     * indexing these arrays must stay below 5.
     */
    private int[] mIconUnselectIds = {
            R.drawable.tabbar_icon_retail_nor,
            R.drawable.tabbar_icon_wholesale_nor,
            R.drawable.tabbar_icon_social_nor,
            R.drawable.tabbar_icon_nearby_nor,
            R.drawable.tabbar_icon_me_no
    };

    private int[] mIconSelectIds = {
            R.drawable.tabbar_icon_retail_pre,
            R.drawable.tabbar_icon_wholesale_pre,
            R.drawable.tabbar_icon_social_pre,
            R.drawable.tabbar_icon_nearby_pre,
            R.drawable.tabbar_icon_me_pr,
    };

    /**
     * The fragment is chosen once, when the navigator asks for it. A later change to the user's
     * ADP flag does not swap an already created wholesale tab.
     */
    @Override
    public Fragment onCreateFragment(int position) {
        Fragment fragment;
        switch (position) {
            case TAB_POS_HOME_V2:
                fragment = HomeV2Fragment.newInstance();
                break;
            case TAB_POS_WHOLESALE:

                // No user info, or an isADP of exactly 0, gives the insights page; any other
                // value, 1 or otherwise, gives the wholesale page.
                if (CommonConstants.getUserInfoBean() == null || CommonConstants.getUserInfoBean().getIsADP() == 0) {
                    fragment = ADPInsightsFragment.newInstance();
                } else {
                    fragment = WholesaleFragment.newInstance();
                }
                break;
            case TAB_POS_SOCIAL:
                fragment = SocialMainFragment.newInstance();
                break;
            case TAB_POS_NEARBY:
                fragment = NearbyFragment.newInstance();
                break;
            case TAB_POSITION_ME:
                fragment = ZyNewMeFragment.newInstance();
                break;
            case TAB_POSITION_MESSENGER:
                fragment = MessengerFragment.newInstance();
                break;
            // Every position counted by getCount has a case, so null comes back only for positions
            // outside 0 to 5.
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Returns 6 with the default TABS, matching positions 0 through 5 including messenger.
        return TABS.length;
    }

    /**
     * The getters return the fields themselves, not copies, so edits to a returned array reach the
     * adapter.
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
        // Replacing TABS changes getCount and getTag; a shorter array drops the messenger page
        // from the count.
        this.TABS = TABS;
    }
}
