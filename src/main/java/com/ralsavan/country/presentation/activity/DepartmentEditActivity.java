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
 * 修改部门，结果以"department"返回资料页（请求码6）
 */
public class DepartmentEditActivity extends BaseToolbarCompatActivity {

    private EditText etValue;

    private long userId;
    private String password;

    @Override
    protected String getLoggerTag() {
        return DepartmentEditActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_profile_field_edit;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_department));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etValue = (EditText) findViewById(R.id.et_value);
        etValue.setHint(getString(R.string.screens_hint_department));
        etValue.setText(getIntent().getStringExtra("department_profile"));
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
        String value = etValue.getText().toString().trim();
        Map<String, Object> values = new HashMap<>();
        values.put("department", value);
        Intent result = new Intent();
        result.putExtra("department", value);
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
