/*
 * Edits a profile address of six text fields, prefilled from the starting intent, and hands the
 * trimmed values to the inherited save. onSave requires the first address line, then builds two
 * copies of the same values: a map with one set of keys (address, otherAddress, postCode,
 * cityName, provinceName, countryName) and a result intent with the keys the caller reads back.
 * Both go to save together with the "userName" extra from the starting intent.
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
 * 修改地址：地址1、地址2、邮编和城市/省/国家名一起提交，并以"address1"、"address2"、"zip"、"cityName"、"provinceName"、"countryName"返回（请求码16）
 */
public class AddressEditActivity extends ProfileFieldEditActivity {

    private EditText etAddress1;
    private EditText etAddress2;
    private EditText etZip;
    private EditText etCity;
    private EditText etProvince;
    private EditText etCountry;

    public AddressEditActivity() {
        super(R.string.screens_title_address);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initFields() {
        etAddress1 = (EditText) findViewById(R.id.et_address1);
        etAddress2 = (EditText) findViewById(R.id.et_address2);
        etZip = (EditText) findViewById(R.id.et_zip);
        etCity = (EditText) findViewById(R.id.et_city);
        etProvince = (EditText) findViewById(R.id.et_province);
        etCountry = (EditText) findViewById(R.id.et_country);
        Intent intent = getIntent();
        // The prefill keys differ from the result keys for the first three fields:
        // address1_profile here, address1 in the returned intent.
        etAddress1.setText(intent.getStringExtra("address1_profile"));
        etAddress2.setText(intent.getStringExtra("address2_profile"));
        etZip.setText(intent.getStringExtra("zip_profile"));
        etCity.setText(intent.getStringExtra("cityName"));
        etProvince.setText(intent.getStringExtra("provinceName"));
        etCountry.setText(intent.getStringExtra("countryName"));
    }

    @Override
    protected void onSave() {
        String address1 = etAddress1.getText().toString().trim();
        String address2 = etAddress2.getText().toString().trim();
        String zip = etZip.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String country = etCountry.getText().toString().trim();
        // Only the first address line is required; an entry of spaces trims to empty and is
        // rejected too, while the other five may be empty.
        if (TextUtils.isEmpty(address1)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        // The map's keys differ from the result intent's keys, so a new field has to be added to
        // both under its own name.
        Map<String, Object> values = new HashMap<>();
        values.put("address", address1);
        values.put("otherAddress", address2);
        values.put("postCode", zip);
        values.put("cityName", city);
        values.put("provinceName", province);
        values.put("countryName", country);
        Intent result = new Intent();
        result.putExtra("address1", address1);
        result.putExtra("address2", address2);
        result.putExtra("zip", zip);
        result.putExtra("cityName", city);
        result.putExtra("provinceName", province);
        result.putExtra("countryName", country);
        // "userName" is forwarded as given in the starting intent; this class neither checks nor
        // changes it.
        save(values, result, getIntent().getStringExtra("userName"));
    }
}
