package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.LoginRegisterDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.UserEditDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改地址：地址1、地址2、邮编和城市/省/国家名一起提交，并以"address1"、"address2"、"zip"、"cityName"、"provinceName"、"countryName"返回（请求码16）
 */
public class AddressEditActivity extends BaseToolbarCompatActivity {

    private EditText etAddress1;
    private EditText etAddress2;
    private EditText etZip;
    private EditText etCity;
    private EditText etProvince;
    private EditText etCountry;

    private long userId;
    private String password;

    @Override
    protected String getLoggerTag() {
        return AddressEditActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_address));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etAddress1 = (EditText) findViewById(R.id.et_address1);
        etAddress2 = (EditText) findViewById(R.id.et_address2);
        etZip = (EditText) findViewById(R.id.et_zip);
        etCity = (EditText) findViewById(R.id.et_city);
        etProvince = (EditText) findViewById(R.id.et_province);
        etCountry = (EditText) findViewById(R.id.et_country);
        Intent intent = getIntent();
        etAddress1.setText(intent.getStringExtra("address1_profile"));
        etAddress2.setText(intent.getStringExtra("address2_profile"));
        etZip.setText(intent.getStringExtra("zip_profile"));
        etCity.setText(intent.getStringExtra("cityName"));
        etProvince.setText(intent.getStringExtra("provinceName"));
        etCountry.setText(intent.getStringExtra("countryName"));
        findViewById(R.id.btn_save).setOnClickListener(v -> onSave());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getLongExtra("userId", 0);
        password = getIntent().getStringExtra("password");
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void onSave() {
        String address1 = etAddress1.getText().toString().trim();
        String address2 = etAddress2.getText().toString().trim();
        String zip = etZip.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String country = etCountry.getText().toString().trim();
        if (TextUtils.isEmpty(address1)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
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
        save(values, result, getIntent().getStringExtra("userName"));
    }

    /**
     * 提交修改；成功后用用户名和密码重新登录以刷新内存中的用户信息，再把结果返回给资料页
     */
    private void save(Map<String, Object> values, final Intent result, final String loginName) {
        new UserEditDataSourceImpl().post(userId, values, new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                if (resultBean == null || resultBean.getCode() != 1) {
                    ToastUtils.show(getString(R.string.screens_save_failed));
                    return;
                }
                if (TextUtils.isEmpty(loginName) || password == null) {
                    setResult(RESULT_OK, result);
                    finish();
                    return;
                }
                new LoginRegisterDataSourceImpl().login(loginName, password, new ILoginRegisterDataSource.OnUserLogin() {
                    @Override
                    public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onNoDataAvailable(Exception e) {
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                ToastUtils.show(getString(R.string.screens_save_failed));
            }
        });
    }
}
