/*
 * Configures the shared profile field editor for the invitation code, using "invitorCode" for all
 * three keys. It marks the field required and returns null from getLoginName.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;

/**
 * 填写邀请人的邀请码，结果以"invitorCode"返回资料页（请求码19）；调用方不传密码，故不重新登录
 */
public class InvitationCodeEditActivity extends ProfileFieldEditActivity {

    public InvitationCodeEditActivity() {
        super(R.string.screens_title_invitation_code, R.string.screens_hint_invitation_code, "invitorCode", "invitorCode", "invitorCode");
    }

    @Override
    protected boolean isRequired() {
        return true;
    }

    @Override
    protected String getLoginName(String value) {
        return null;
    }
}
