/*
 * A ViewPager adapter that shows a set of withdraw pages, pairing each title with the fragment at
 * the same index. The page count comes from the title list, so both lists must hold the same
 * number of entries.
 */
package com.ralsavan.country.presentation.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralsavan.country.presentation.fragment.WithdrawFragment;

import java.util.ArrayList;

public class WithdrawMainAdapter extends FragmentPagerAdapter {

    private ArrayList<String> titleList;
    private ArrayList<WithdrawFragment> withdrawFragmentList;

    public WithdrawMainAdapter(@NonNull FragmentManager fm, ArrayList<String> titleList, ArrayList<WithdrawFragment> withdrawFragmentList) {
        super(fm);
        this.titleList = titleList;
        this.withdrawFragmentList = withdrawFragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the prepared fragment instance instead of creating a new one, so the caller's
        // list owns the page fragments.
        return withdrawFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Count comes from titles only, so a fragment list shorter than the title list makes
        // getItem throw at the missing index.
        return titleList == null ? 0 : titleList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-null count implies a non-null titleList here.
        return titleList.get(position);
    }
}
