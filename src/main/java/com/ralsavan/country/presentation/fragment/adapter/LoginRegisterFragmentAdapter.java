/*
 * Supplies the five login and password-recovery pages to a fragment navigator that asks for each
 * page by position. Positions 0 to 4 map to a new page fragment in onCreateFragment and, through
 * the TAGS array, to a tag string in getTag. The page count is the length of that array. The
 * position constants, the switch cases and the array order must therefore stay aligned.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.ralsavan.country.presentation.fragment.LoginByPhoneFragment;
import com.ralsavan.country.presentation.fragment.LoginByUsernameEmailFragment;
import com.ralsavan.country.presentation.fragment.LoginRetrieveNewPasswordFragment;
import com.ralsavan.country.presentation.fragment.LoginRetrieveSMSVerificationFragment;
import com.ralsavan.country.presentation.fragment.LoginRetrieveStepOneFragment;

/**
 * 登录页的各个页面：0 手机号登录，1 用户名/邮箱登录，2 找回密码第一步，3 短信验证，4 设置新密码。
 */
public class LoginRegisterFragmentAdapter implements FragmentNavigatorAdapter {

    public static final int POSITION_LOGIN_BY_PHONE = 0;
    public static final int POSITION_LOGIN_BY_USERNAME_EMAIL = 1;
    public static final int POSITION_RETRIEVE_STEP_ONE = 2;
    public static final int POSITION_RETRIEVE_SMS_VERIFICATION = 3;
    public static final int POSITION_RETRIEVE_NEW_PASSWORD = 4;

    /**
     * Indexed by the POSITION_ constants, so the entry order must match them. getCount is derived
     * from this array's length, so adding a page means adding both a tag here and a case in
     * onCreateFragment.
     */
    private static final String[] TAGS = {"loginByPhone", "loginByUsernameEmail", "retrieveStepOne",
            "retrieveSmsVerification", "retrieveNewPassword"};

    @Override
    public Fragment onCreateFragment(int position) {
        // Each call builds a new fragment instance, so the navigator decides whether an existing
        // fragment is reused.
        switch (position) {
            case POSITION_LOGIN_BY_PHONE:
                return LoginByPhoneFragment.newInstance();
            case POSITION_LOGIN_BY_USERNAME_EMAIL:
                return LoginByUsernameEmailFragment.newInstance();
            case POSITION_RETRIEVE_STEP_ONE:
                return LoginRetrieveStepOneFragment.newInstance();
            case POSITION_RETRIEVE_SMS_VERIFICATION:
                return LoginRetrieveSMSVerificationFragment.newInstance();
            case POSITION_RETRIEVE_NEW_PASSWORD:
                return LoginRetrieveNewPasswordFragment.newInstance();
            default:
                // Any position outside 0 to 4 yields no fragment rather than an exception.
                return null;
        }
    }

    @Override
    public String getTag(int position) {
        // A position outside 0 to 4 throws ArrayIndexOutOfBoundsException, unlike
        // onCreateFragment, which returns null.
        return TAGS[position];
    }

    @Override
    public int getCount() {
        return TAGS.length;
    }
}
