/*
 * Edits the email field through ProfileFieldEditActivity and, once the base fields are set up,
 * switches the input to an email-address keyboard.
 */
package com.ralsavan.country.presentation.activity;

import android.text.InputType;

import com.ralsavan.country.R;

/**
 * 修改邮箱，结果以"email"返回资料页（请求码5）
 */
public class EmailEditActivity extends ProfileFieldEditActivity {

    public EmailEditActivity() {
        super(R.string.screens_title_email, R.string.screens_hint_email, "email_profile", "email", "email");
    }

    @Override
    protected void initFields() {
        // The base setup runs first, so the input type set on etValue here is the last one
        // applied.
        super.initFields();
        etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }
}
