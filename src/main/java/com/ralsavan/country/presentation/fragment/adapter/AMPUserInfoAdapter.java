/*
 * Supplies a tab navigator with three pages about one user taken from a UsersBean: profile, orders
 * and benefit. The constructor derives the user id from the bean; the profile page receives the
 * whole bean, the benefit page the id, and the orders page is built with no argument. Tags and
 * count come from TABS, loaded from string resources at construction, and icons sit in parallel
 * arrays behind getters and setters.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.presentation.fragment.AMPBenefitFragment;
import com.ralsavan.country.presentation.fragment.AMPUserOrdersFragment;
import com.ralsavan.country.presentation.fragment.AMPUserProfileFragment;
import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

public class AMPUserInfoAdapter implements FragmentNavigatorAdapter {

    public static final int TAB_POSITION_PROFILE = 0;
    public static final int TAB_POSITION_ORDERS = 1;
    public static final int TAB_POSITION_BENEFIT = 2;
    private long userId;

    /**
     * Held for the profile page; userId is taken from this bean's getId.
     */
    private AMPContactAllResultBean.UsersBean usersBean;

    @Override
    public String getTag(int position) {
        // The tag is the title at that position; positions outside TABS throw
        // ArrayIndexOutOfBoundsException.
        return TABS[position];
    }

    public AMPUserInfoAdapter(AppCompatActivity activity, AMPContactAllResultBean.UsersBean usersBean) {

        // A null bean throws NullPointerException here, because getId is called on it before it is
        // stored.
        userId = usersBean.getId();
        this.usersBean = usersBean;
    }

    // Initialize
    private String[] TABS = {
            ResourceUtils.getString(R.string.fragment_tab_title_profile),
            ResourceUtils.getString(R.string.fragment_tab_title_orders),
            ResourceUtils.getString(R.string.tab_title_benefit),
            "invisibleTab"
    };

    /**
     * Three icons per array, one for each TAB_POSITION constant, while TABS has a fourth
     * "invisibleTab" entry.
     */
    private int[] mIconUnselectIds = {
            R.drawable.tabbar_icon_profile_gray,
            R.drawable.tabbar_icon_orders_gray,
            R.drawable.tabbar_icon_benefit_gray
    };

    private int[] mIconSelectIds = {
            R.drawable.tabbar_icon_profile_orange,
            R.drawable.tabbar_icon_orders_orange,
            R.drawable.tabbar_icon_benefit_orange
    };

    @Override
    public Fragment onCreateFragment(int position) {

        Fragment fragment;
        // Position 3, the "invisibleTab" entry counted by getCount, has no case and yields null.
        switch (position) {
            case TAB_POSITION_PROFILE:
                fragment = AMPUserProfileFragment.newInstance(usersBean);
                break;
            case TAB_POSITION_ORDERS:
                fragment = AMPUserOrdersFragment.newInstance();
                break;
            case TAB_POSITION_BENEFIT:
                fragment = AMPBenefitFragment.newInstance(userId);
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Returns 4 with the default titles, one more than the pages built by onCreateFragment.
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
