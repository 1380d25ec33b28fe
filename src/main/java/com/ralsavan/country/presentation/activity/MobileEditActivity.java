/*
 * Edits the phone number as a country prefix plus a number. initView splits the value shown on the
 * profile at its first space. initData listens on the app RxBus for a CountrySelectedResultBean
 * that answers the R.id.rt_mobile request. onSave joins the prefix and number back together for
 * the shared save call, passing the userName extra as the login name.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.CountrySelectedResultBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号：区号在CountryActivity中选择（结果经App RxBus返回），保存后重新登录刷新用户信息，
 * 并以"tvMobile"（区号，可为空）和"mobile"（号码）返回资料页（请求码8）。视图由MobileEditActivity_ViewBinding绑定。
 */
public class MobileEditActivity extends ProfileFieldEditActivity {

    AppCompatTextView tvMobile;
    RelativeLayout rtMobile;
    EditText editMobile;

    public MobileEditActivity() {
        super(R.string.screens_title_mobile);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_mobile_edit;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // 页面自带返回和保存按钮
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must happen before the fields below are used.
        ButterKnife.bind(this);
        // 资料页显示为"区号 号码"或只有号码
        String shown = getIntent().getStringExtra("mobile_profile");
        // Without a space, the whole shown value is the number and the prefix falls back to
        // CommonConstants.countryPhonePrefix. For example, "+1 5550100" gives prefix "+1" and
        // number "5550100".
        String prefix = CommonConstants.countryPhonePrefix;
        String number = shown;
        if (shown != null && shown.contains(" ")) {
            prefix = shown.substring(0, shown.indexOf(' '));
            number = shown.substring(shown.indexOf(' ') + 1);
        }
        tvMobile.setText(prefix);
        editMobile.setText(number);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs the base setup first, then keeps the bus subscription in mSubscriptions with the
        // screen's other subscriptions.
        super.initData(savedInstanceState);
        mSubscriptions.add(FrameApplication.getInstance().getAppRxBus().toObserverable().subscribe(o -> {
            if (o instanceof CountrySelectedResultBean) {
                CountrySelectedResultBean result = (CountrySelectedResultBean) o;
                // The request code filters out country picks made for other fields, and a null
                // region leaves the prefix unchanged.
                if (result.requestCode == R.id.rt_mobile && result.countryRegionBean != null) {
                    tvMobile.setText(result.countryRegionBean.getPhonePrefix());
                }
            }
        }));
    }

    /**
     * Shared handler for the prefix row, the back view and the save view. Other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rt_mobile:
                startActivity(CountryActivity.newStartIntentSelectSingleMode(this, R.id.rt_mobile));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                onSave();
                break;
        }
    }

    @Override
    protected void onSave() {
        // An empty prefix is allowed; only the number is required.
        String prefix = tvMobile.getText() == null ? "" : tvMobile.getText().toString().trim();
        String number = editMobile.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        Map<String, Object> values = new HashMap<>();
        // The server gets the combined "prefix number" form, or just the number when the prefix is
        // empty. The result intent carries the two parts separately.
        values.put("mobile", TextUtils.isEmpty(prefix) ? number : prefix + " " + number);
        Intent result = new Intent();
        result.putExtra("tvMobile", prefix);
        result.putExtra("mobile", number);
        save(values, result, getIntent().getStringExtra("userName"));
    }
}
