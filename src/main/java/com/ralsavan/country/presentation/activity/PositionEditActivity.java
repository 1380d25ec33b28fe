/*
 * Configures ProfileFieldEditActivity with the position title and hint strings and three keys for
 * this profile field.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;

/**
 * 修改职位（用户资料的job项），结果以"position"返回资料页（请求码7）
 */
public class PositionEditActivity extends ProfileFieldEditActivity {

    public PositionEditActivity() {
        super(R.string.screens_title_position, R.string.screens_hint_position, "position_profile", "job", "position");
    }
}
