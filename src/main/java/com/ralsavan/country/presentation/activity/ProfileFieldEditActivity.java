/*
 * Edits one or more user profile fields, sends them to the server, and then logs in again so the
 * user data held in memory reflects the change. initView calls initFields to fill the inputs from
 * intent extras and wires the save button to onSave. onSave checks the input and builds both a
 * field map and a result Intent, then hands them to save. save posts through
 * UserEditDataSourceImpl. On code 1 it either finishes at once or first logs in again with the
 * name from getLoginName and the password read in initData; both paths return RESULT_OK with the
 * prepared Intent. Pages with several inputs override the layout, initFields and onSave but can
 * reuse save.
 */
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
 * 用户资料修改页的共同流程：资料页（UserProfileInfoActivity）传入当前值、"userId"、"password"和"userName"，
 * 经UserEditDataSourceImpl提交，成功后用用户名和密码重新登录以刷新内存中的用户信息，再以资料页读取的键返回结果。
 * 默认是只有一个输入框的页面（activity_profile_field_edit），由构造参数区分；
 * 有多个输入项的页面覆盖getMainContentLayoutId、initFields和onSave。
 */
public abstract class ProfileFieldEditActivity extends BaseToolbarCompatActivity {

    /**
     * initToolbar uses titleRes for every page. The default initFields and onSave alone read
     * hintRes and the three keys, so the multi-input constructor leaves them as 0 or null.
     */
    private final int titleRes;
    private final int hintRes;
    //资料页放入当前值的键、提交的资料项、返回资料页的键
    private final String profileKey;
    private final String fieldKey;
    private final String resultKey;

    /**
     * Only the default initFields assigns this. An override of initFields that leaves it unset
     * also needs its own onSave, because the default onSave reads it.
     */
    protected EditText etValue;

    /**
     * Read from the "userId" extra in initData, defaulting to 0 when absent, and sent with every
     * post.
     */
    private long userId;
    /**
     * Taken from the "password" extra. A missing extra leaves it null, and save then skips the
     * re-login.
     */
    private String password;

    /**
     * 有多个输入项的页面
     */
    protected ProfileFieldEditActivity(int titleRes) {
        this(titleRes, 0, null, null, null);
    }

    /**
     * 只有一个输入框的页面
     */
    protected ProfileFieldEditActivity(int titleRes, int hintRes, String profileKey, String fieldKey, String resultKey) {
        this.titleRes = titleRes;
        this.hintRes = hintRes;
        this.profileKey = profileKey;
        this.fieldKey = fieldKey;
        this.resultKey = resultKey;
    }

    @Override
    protected String getLoggerTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_profile_field_edit;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(titleRes));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initFields();
        findViewById(R.id.btn_save).setOnClickListener(v -> onSave());
    }

    /**
     * 找到输入项并填入资料页传来的当前值
     */
    protected void initFields() {
        etValue = (EditText) findViewById(R.id.et_value);
        etValue.setHint(getString(hintRes));
        // A missing extra under profileKey gives null, which setText shows as an empty field.
        etValue.setText(getIntent().getStringExtra(profileKey));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getLongExtra("userId", 0);
        password = getIntent().getStringExtra("password");
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    /**
     * 为空时是否不提交
     */
    protected boolean isRequired() {
        return false;
    }

    /**
     * 重新登录用的用户名，为空时不重新登录
     */
    protected String getLoginName(String value) {
        return getIntent().getStringExtra("userName");
    }

    protected void onSave() {
        // The value is trimmed, so "  Bob " is both posted and returned as "Bob".
        String value = etValue.getText().toString().trim();
        // Because isRequired defaults to false, an empty string is still posted unless a subclass
        // overrides isRequired.
        if (isRequired() && TextUtils.isEmpty(value)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put(fieldKey, value);
        Intent result = new Intent();
        // The result carries the same trimmed value under resultKey, so the profile screen
        // receives exactly what was posted.
        result.putExtra(resultKey, value);
        save(values, result, getLoginName(value));
    }

    /**
     * 提交修改；成功后用用户名和密码重新登录以刷新内存中的用户信息，再把结果返回给资料页
     */
    protected void save(Map<String, Object> values, final Intent result, final String loginName) {
        new UserEditDataSourceImpl().post(userId, values, new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                // Only code 1 counts as success. A null bean or any other code shows the failure
                // toast and leaves the page open for another try.
                if (resultBean == null || resultBean.getCode() != 1) {
                    ToastUtils.show(getString(R.string.screens_save_failed));
                    return;
                }
                // With no login name or no password, no re-login is attempted and the result is
                // returned at once.
                if (TextUtils.isEmpty(loginName) || password == null) {
                    setResult(RESULT_OK, result);
                    finish();
                    return;
                }
                // The re-login uses the password exactly as it came from the profile screen;
                // nothing here re-encodes it.
                new LoginRegisterDataSourceImpl().login(loginName, password, new ILoginRegisterDataSource.OnUserLogin() {
                    @Override
                    public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onNoDataAvailable(Exception e) {
                        // A failed re-login still returns RESULT_OK, because the edit itself was
                        // already accepted by the server.
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // A request failure keeps the page and its input open and shows the same toast as
                // a rejected save.
                ToastUtils.show(getString(R.string.screens_save_failed));
            }
        });
    }
}
