package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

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
 * 修改性别：提交M（男）、F（女）或S（保密），并以资料页显示的文字"Male"/"Female"/"Secrecy"作为"gender"返回（请求码4）
 */
public class GenderEditActivity extends BaseToolbarCompatActivity {

    private RadioGroup rgGender;

    private long userId;
    private String password;

    @Override
    protected String getLoggerTag() {
        return GenderEditActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_gender_edit;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_gender));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rgGender = (RadioGroup) findViewById(R.id.rg_gender);
        String gender = getIntent().getStringExtra("gender_profile");
        if ("Male".equals(gender)) {
            rgGender.check(R.id.rb_male);
        } else if ("Female".equals(gender)) {
            rgGender.check(R.id.rb_female);
        } else if ("Secrecy".equals(gender)) {
            rgGender.check(R.id.rb_secrecy);
        }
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
        Map<String, Object> values = new HashMap<>();
        values.put("gender", code);
        Intent result = new Intent();
        result.putExtra("gender", text);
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
