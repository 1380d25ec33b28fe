/*
 * Fills the shared profile field editor with the nickname title and hint and its three keys. All
 * input handling and saving come from the base class.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;

/**
 * 修改昵称，结果以"nickname"返回资料页（请求码3）
 */
public class NicknameEditActivity extends ProfileFieldEditActivity {

    public NicknameEditActivity() {
        super(R.string.screens_title_nickname, R.string.screens_hint_nickname, "nickname_profile", "nickName", "nickname");
    }
}
