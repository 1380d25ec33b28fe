/*
 * Maps the six ADP page positions to fragment instances and fixed tags for a FragmentNavigator
 * host; getCount is the TAGS length, so positions run from 0 to 5.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.ralsavan.country.presentation.fragment.ADPApplyForm1ShopInfoFragment;
import com.ralsavan.country.presentation.fragment.ADPApplyForm2BusinessCapacityFragment;
import com.ralsavan.country.presentation.fragment.ADPApplyForm3QuestionsFragment;
import com.ralsavan.country.presentation.fragment.ADPApplyMainFragment;
import com.ralsavan.country.presentation.fragment.ADPDefaultFragment;

/**
 * ADP 申请的各个页面：0 申请首页，1 店铺信息表单，2 经营能力表单，3 问题与店招表单，4 申请状态，5 默认页（检查是否申请过）。
 * 申请状态与申请首页是同一种页面，只是 tag 不同。
 */
public class ADPFragmentAdatper implements FragmentNavigatorAdapter {

    /**
     * Each position is also an index into TAGS, so the constants and the array must stay in the
     * same order.
     */
    public static final int POSITION_MAIN = 0;
    public static final int POSITION_FORM1_SHOP_INFO = 1;
    public static final int POSITION_FORM2_BUSINESS_CAPACITY = 2;
    public static final int POSITION_FORM3_QUESTIONS = 3;
    public static final int POSITION_APPLY_STATUS = 4;
    public static final int POSITION_DEFAULT = 5;

    private static final String[] TAGS = {"adpMain", "adpForm1ShopInfo", "adpForm2BusinessCapacity",
            "adpForm3Questions", "adpApplyStatus", "adpDefault"};

    @Override
    public Fragment onCreateFragment(int position) {
        // MAIN and APPLY_STATUS build the same fragment type but keep distinct tags; any unknown
        // position returns null.
        switch (position) {
            case POSITION_MAIN:
            case POSITION_APPLY_STATUS:
                return ADPApplyMainFragment.newInstance();
            case POSITION_FORM1_SHOP_INFO:
                return ADPApplyForm1ShopInfoFragment.newInstance();
            case POSITION_FORM2_BUSINESS_CAPACITY:
                return ADPApplyForm2BusinessCapacityFragment.newInstance();
            case POSITION_FORM3_QUESTIONS:
                return ADPApplyForm3QuestionsFragment.newInstance();
            case POSITION_DEFAULT:
                return ADPDefaultFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public String getTag(int position) {
        // The position must be 0 to 5; any other value throws ArrayIndexOutOfBoundsException here,
        // while onCreateFragment returns null for it.
        return TAGS[position];
    }

    @Override
    public int getCount() {
        return TAGS.length;
    }
}
