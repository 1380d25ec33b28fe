/*
 * Reuses the phone-number edit screen, passing the landline title and the key names this variant
 * uses.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;

/**
 * 修改座机：国家码、区号、号码以空格连成phone项提交，分别以"countryCode"、"code"、"number"返回（请求码9）
 */
public class TelEditActivity extends PhoneNumberEditActivity {

    public TelEditActivity() {
        super(R.string.screens_title_tel, "tel_profile", "phone", "code", "number");
    }
}
