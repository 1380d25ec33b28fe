/*
 * Edits the name as two required fields and saves them under "firstName" and "lastName", passing
 * the userName extra as the login name.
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
 * 修改姓名。资料页把名字放在"lastname_profile"、姓氏放在"firstname_profile"，取回时把"lastname"显示为名字、"firstname"显示为姓氏（请求码2），这里按同样的对应返回
 */
public class NameEditActivity extends ProfileFieldEditActivity {

    private EditText etFirstName;
    private EditText etLastName;

    public NameEditActivity() {
        super(R.string.screens_title_name);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_name_edit;
    }

    @Override
    protected void initFields() {
        etFirstName = (EditText) findViewById(R.id.et_first_name);
        etLastName = (EditText) findViewById(R.id.et_last_name);
        etFirstName.setText(getIntent().getStringExtra("lastname_profile"));
        etLastName.setText(getIntent().getStringExtra("firstname_profile"));
    }

    @Override
    protected void onSave() {
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        // Both fields must be non-empty after trimming, or nothing is saved.
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("firstName", firstName);
        values.put("lastName", lastName);
        Intent result = new Intent();
        // The result keys cross over the same way the inputs were read. A value entered in
        // etFirstName goes back as "lastname" and reappears where the profile first supplied it.
        result.putExtra("lastname", firstName);
        result.putExtra("firstname", lastName);
        save(values, result, getIntent().getStringExtra("userName"));
    }
}
