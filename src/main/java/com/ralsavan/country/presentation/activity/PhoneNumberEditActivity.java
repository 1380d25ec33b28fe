/*
 * Edits a phone-type profile field made of a country code, area code and number. initFields splits
 * the value currently shown on the profile into the three inputs. onSave checks that none is
 * empty, joins them with spaces for submission and puts each part into the result intent before
 * calling save. Each subclass fixes the title and the four keys through the constructor.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改座机或传真：国家码、区号、号码以空格连成一项提交，分别以"countryCode"和区号、号码各自的键返回资料页
 */
public abstract class PhoneNumberEditActivity extends ProfileFieldEditActivity {

    private final String profileKey;
    private final String fieldKey;
    private final String areaCodeResultKey;
    private final String numberResultKey;

    private EditText etCountryCode;
    private EditText etAreaCode;
    private EditText etNumber;

    /**
     * Subclasses supply the title and four keys: the intent extra holding the shown number, the
     * key submitted to save, and the result keys for the area code and the number.
     */
    protected PhoneNumberEditActivity(int titleRes, String profileKey, String fieldKey, String areaCodeResultKey, String numberResultKey) {
        super(titleRes);
        this.profileKey = profileKey;
        this.fieldKey = fieldKey;
        this.areaCodeResultKey = areaCodeResultKey;
        this.numberResultKey = numberResultKey;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_phone_number_edit;
    }

    @Override
    protected void initFields() {
        etCountryCode = (EditText) findViewById(R.id.et_country_code);
        etAreaCode = (EditText) findViewById(R.id.et_area_code);
        etNumber = (EditText) findViewById(R.id.et_number);
        // 资料页显示为"+国家码 区号 号码"
        String shown = getIntent().getStringExtra(profileKey);
        if (shown != null) {
            // "+1 23 4567" becomes "1 23 4567" and splits into three parts. Any other count, for
            // example from doubled spaces, leaves the inputs empty.
            String[] parts = shown.replace("+", "").trim().split(" ");
            if (parts.length == 3) {
                etCountryCode.setText(parts[0]);
                etAreaCode.setText(parts[1]);
                etNumber.setText(parts[2]);
            }
        }
    }

    @Override
    protected void onSave() {
        String countryCode = etCountryCode.getText().toString().trim();
        String areaCode = etAreaCode.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        // All three parts are required; an empty one shows a toast and nothing is saved.
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(number)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        Map<String, Object> values = new HashMap<>();
        // The submitted value joins the parts with single spaces and no plus sign, for example "1
        // 23 4567".
        values.put(fieldKey, countryCode + " " + areaCode + " " + number);
        Intent result = new Intent();
        result.putExtra("countryCode", countryCode);
        result.putExtra(areaCodeResultKey, areaCode);
        result.putExtra(numberResultKey, number);
        // The userName extra is passed through to save along with the values and the result
        // intent.
        save(values, result, getIntent().getStringExtra("userName"));
    }
}
