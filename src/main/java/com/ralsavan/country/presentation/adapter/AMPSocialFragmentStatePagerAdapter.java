/*
 * Supplies the two tabs of a social pager. Position 0 gets a SocialSubFragmentClass page for ALL,
 * and position 1 gets a PersonalPageActivityChildFragment created with 1. The tab titles are read
 * from two string resources when the adapter is built, and their count sets the page count.
 */
package com.ralsavan.country.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.fragment.PersonalPageActivityChildFragment;
import com.ralsavan.country.presentation.fragment.SocialSubFragmentClass;

public class AMPSocialFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private AMPStatusResultBean ampStatusResultBean;

    /**
     * Index order must match getItem: title 0 belongs to the page returned for position 0, title 1
     * to position 1.
     */
    private String[] mTitles = new String[]{
            UIUtils.getString(R.string.story_tx),  UIUtils.getString(R.string.activity_tx)};

    public AMPSocialFragmentStatePagerAdapter(FragmentManager fm,AMPStatusResultBean souce) {
        super(fm);
        this.ampStatusResultBean = souce;
    }

    @Override
    public Fragment getItem(int position) {
        if(position==0){
            return SocialSubFragmentClass.newInstance(SocialSubFragmentClass.ALL, 0);
        }
        if(position ==1){
            return PersonalPageActivityChildFragment.newInstance(1);
        }
        // Any other position gets the same kind of page as position 0.
        return SocialSubFragmentClass.newInstance(SocialSubFragmentClass.ALL, 0);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 and 1 would throw here, since the array has two entries.
        return mTitles[position];
    }
}
