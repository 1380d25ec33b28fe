/*
 * Edits the fax number by passing its title and four key strings to PhoneNumberEditActivity, which
 * does all the work.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;

/**
 * 修改传真：国家码、区号、号码以空格连成fax项提交，分别以"countryCode"、"faxCode"、"faxNumber"返回（请求码17）
 */
public class FaxEditActivity extends PhoneNumberEditActivity {

    public FaxEditActivity() {
        super(R.string.screens_title_fax, "fax_profile", "fax", "faxCode", "faxNumber");
    }
}
