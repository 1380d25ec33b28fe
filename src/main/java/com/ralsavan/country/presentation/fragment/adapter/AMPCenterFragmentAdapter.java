/*
 * Supplies a tab navigator with the fragments, tags and tab icons for a five-page center screen:
 * status, team, social, benefit and more. The navigator reads the page count from getCount, each
 * page's tag from getTag and each page's fragment from onCreateFragment, all indexed by the same
 * position. The TAB_POSITION constants fix which fragment each position yields, and only the
 * benefit page receives the user id given to the constructor. Titles are read from string
 * resources while the object is built, and the icon arrays are exposed through getters and
 * setters.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.presentation.fragment.AMPBenefitFragment;
import com.ralsavan.country.presentation.fragment.AMPMoreFragment;
import com.ralsavan.country.presentation.fragment.AMPSocialFragment;
import com.ralsavan.country.presentation.fragment.AMPStatusFragment;
import com.ralsavan.country.presentation.fragment.AMPTeamFragment;
import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

public class AMPCenterFragmentAdapter implements FragmentNavigatorAdapter {

    public static final int TAB_POSITION_STATUS = 0;
    public static final int TAB_POSITION_TEAM = 1;
    public static final int TAB_POSITION_SOCIAL = 2;
    public static final int TAB_POSITION_BENEFIT = 3;
    public static final int TAB_POSITION_MORE = 4;
    /**
     * Kept from the constructor and handed only to AMPBenefitFragment.newInstance.
     */
    private long userId;

    @Override
    public String getTag(int position) {
        // The tag is the resource title at that position, so a position past the end of TABS
        // throws ArrayIndexOutOfBoundsException, and after setTABS the tags follow the new array.
        return TABS[position];
    }

    public AMPCenterFragmentAdapter(AppCompatActivity activity, long userId) {

        // Field initializers, including the ResourceUtils lookups for TABS, run before this body
        // even though they appear below it, so the titles are fixed at construction.
        this.userId = userId;
    }

    // Initialize
    private String[] TABS = {
            ResourceUtils.getString(R.string.fragment_tab_title_status),
            ResourceUtils.getString(R.string.fragment_tab_title_team),
            ResourceUtils.getString(R.string.fragment_tab_title_social_amp),
            ResourceUtils.getString(R.string.fragment_tab_title_benefit),
            ResourceUtils.getString(R.string.fragment_tab_title_more),
            "invisibleTab"
    };

    /**
     * Both icon arrays hold five entries, one per TAB_POSITION constant in the same order, while
     * TABS has a sixth "invisibleTab" entry with no icon.
     */
    private int[] mIconUnselectIds = {
            R.drawable.ampcenter_tabbar_icon_status_gray,
            R.drawable.ampcenter_tabbar_icon_team_gray,
            R.drawable.ampcenter_tabbar_icon_social_gray,
            R.drawable.ampcenter_tabbar_icon_benefit_gray,
            R.drawable.ampcenter_tabbar_icon_more_gray
    };

    private int[] mIconSelectIds = {
            R.drawable.ampcenter_tabbar_icon_status_orange,
            R.drawable.ampcenter_tabbar_icon_team_orange,
            R.drawable.ampcenter_tabbar_icon_social_orange,
            R.drawable.ampcenter_tabbar_icon_benefit_orange,
            R.drawable.ampcenter_tabbar_icon_more_orange,
    };

    @Override
    public Fragment onCreateFragment(int position) {
        Fragment fragment;
        // Positions 0 to 4 map to their fragments; position 5, the "invisibleTab" entry counted by
        // getCount, falls to default and yields null, as does any other unlisted position.
        switch (position) {
            case TAB_POSITION_STATUS:
                fragment = AMPStatusFragment.newInstance();
                break;
            case TAB_POSITION_TEAM:
                fragment = AMPTeamFragment.newInstance();
                break;
            case TAB_POSITION_SOCIAL:
                fragment = AMPSocialFragment.newInstance();
                break;
            case TAB_POSITION_BENEFIT:
                // Benefit is the only page built with an argument, the userId stored by the
                // constructor.
                fragment = AMPBenefitFragment.newInstance(userId);
                break;
            case TAB_POSITION_MORE:
                fragment = AMPMoreFragment.newInstance();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Counts every TABS entry including "invisibleTab", so this returns 6 with the default
        // array, one more than the number of fragments onCreateFragment builds.
        return TABS.length;
    }

    /**
     * The getters return the stored arrays themselves, not copies, so changing an element of a
     * returned array changes what the adapter holds.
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
        // Replacing TABS changes both getCount and getTag, because both read this field on every
        // call.
        this.TABS = TABS;
    }
}
