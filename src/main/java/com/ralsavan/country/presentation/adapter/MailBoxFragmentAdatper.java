/*
 * Supplies the mailbox pager with its two pages and their titles. Each page is a
 * MailBoxListFragment created for a list type.
 */
package com.ralsavan.country.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.fragment.MailBoxListFragment;

/**
 * 站内信箱的两个分页：收件箱、发件箱。
 */
public class MailBoxFragmentAdatper extends FragmentPagerAdapter {

    /**
     * Titles are read once, when the adapter is built; their count fixes the page count at two.
     */
    private String[] titles = new String[]{
            UIUtils.getString(R.string.mail_box_tab_received),
            UIUtils.getString(R.string.mail_box_tab_sent)};

    public MailBoxFragmentAdatper(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 gives the received list, so position 0 is the inbox.
        return MailBoxListFragment.newInstance(position == 1 ? MailBoxListFragment.TYPE_SENT : MailBoxListFragment.TYPE_RECEIVED);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be 0 or 1, or the array lookup throws.
        return titles[position];
    }
}
