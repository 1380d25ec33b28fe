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
 * 修改姓名。资料页把名字放在"lastname_profile"、姓氏放在"firstname_profile"，取回时把"lastname"显示为名字、"firstname"显示为姓氏（请求码2），这里按同样的对应返回
 */
public class NameEditActivity extends BaseToolbarCompatActivity {

    private EditText etFirstName;
    private EditText etLastName;

    private long userId;
    private String password;

    @Override
    protected String getLoggerTag() {
        return NameEditActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_name_edit;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_name));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etFirstName = (EditText) findViewById(R.id.et_first_name);
        etLastName = (EditText) findViewById(R.id.et_last_name);
        etFirstName.setText(getIntent().getStringExtra("lastname_profile"));
        etLastName.setText(getIntent().getStringExtra("firstname_profile"));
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
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("firstName", firstName);
        values.put("lastName", lastName);
        Intent result = new Intent();
        result.putExtra("lastname", firstName);
        result.putExtra("firstname", lastName);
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
