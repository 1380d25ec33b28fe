/*
 * Edits the user's gender as a profile field. initFields preselects a radio button from the
 * "gender_profile" extra. onSave turns the checked button into a one-letter code for the request
 * and a display word for the result Intent, and hands both to the inherited save together with the
 * "userName" extra.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改性别：提交M（男）、F（女）或S（保密），并以资料页显示的文字"Male"/"Female"/"Secrecy"作为"gender"返回（请求码4）
 */
public class GenderEditActivity extends ProfileFieldEditActivity {

    private RadioGroup rgGender;

    public GenderEditActivity() {
        super(R.string.screens_title_gender);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_gender_edit;
    }

    @Override
    protected void initFields() {
        rgGender = (RadioGroup) findViewById(R.id.rg_gender);
        String gender = getIntent().getStringExtra("gender_profile");
        // A missing extra, or any value other than the three display words, leaves every button
        // unchecked, so onSave shows the empty-input toast until one is picked.
        if ("Male".equals(gender)) {
            rgGender.check(R.id.rb_male);
        } else if ("Female".equals(gender)) {
            rgGender.check(R.id.rb_female);
        } else if ("Secrecy".equals(gender)) {
            rgGender.check(R.id.rb_secrecy);
        }
    }

    @Override
    protected void onSave() {
        String code;
        String text;
        int checkedId = rgGender.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_male) {
            code = "M";
            text = "Male";
        } else if (checkedId == R.id.rb_female) {
            code = "F";
            text = "Female";
        } else if (checkedId == R.id.rb_secrecy) {
            code = "S";
            text = "Secrecy";
        } else {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        // The request carries the code while the result carries the word: rb_female gives "F" here
        // and "Female" in the Intent. initFields reads that same word back on the next visit.
        Map<String, Object> values = new HashMap<>();
        values.put("gender", code);
        Intent result = new Intent();
        result.putExtra("gender", text);
        save(values, result, getIntent().getStringExtra("userName"));
    }
}
