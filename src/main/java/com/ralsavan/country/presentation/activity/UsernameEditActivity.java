/*
 * Plugs the username into the shared profile-field editor, where the field is mandatory and the
 * entered text itself is the login name.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;

/**
 * 修改用户名：保存后以新用户名重新登录，新用户名以"username"返回资料页（请求码0）
 */
public class UsernameEditActivity extends ProfileFieldEditActivity {

    public UsernameEditActivity() {
        super(R.string.screens_title_username, R.string.screens_hint_username, "username_profile", "userName", "username");
    }

    @Override
    protected boolean isRequired() {
        return true;
    }

    @Override
    protected String getLoginName(String value) {
        // Returns the entered value as is, with no trimming or mapping.
        return value;
    }
}
