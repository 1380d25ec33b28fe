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
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.CountrySelectedResultBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.LoginRegisterDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.UserEditDataSourceImpl;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 修改手机号：区号在CountryActivity中选择（结果经App RxBus返回），保存后重新登录刷新用户信息，
 * 并以"tvMobile"（区号，可为空）和"mobile"（号码）返回资料页（请求码8）。视图由MobileEditActivity_ViewBinding绑定。
 */
public class MobileEditActivity extends BaseToolbarCompatActivity {

    AppCompatTextView tvMobile;
    RelativeLayout rtMobile;
    EditText editMobile;

    private long userId;
    private String password;

    @Override
    protected String getLoggerTag() {
        return MobileEditActivity.class.getSimpleName();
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
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // 资料页显示为"区号 号码"或只有号码
        String shown = getIntent().getStringExtra("mobile_profile");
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
        userId = getIntent().getLongExtra("userId", 0);
        password = getIntent().getStringExtra("password");
        mSubscriptions.add(FrameApplication.getInstance().getAppRxBus().toObserverable().subscribe(o -> {
            if (o instanceof CountrySelectedResultBean) {
                CountrySelectedResultBean result = (CountrySelectedResultBean) o;
                if (result.requestCode == R.id.rt_mobile && result.countryRegionBean != null) {
                    tvMobile.setText(result.countryRegionBean.getPhonePrefix());
                }
            }
        }));
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rt_mobile:
                startActivity(CountryActivity.newStartIntentSelectSingleMode(this, R.id.rt_mobile));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        final String prefix = tvMobile.getText() == null ? "" : tvMobile.getText().toString().trim();
        final String number = editMobile.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        new UserEditDataSourceImpl().post(userId, "mobile", TextUtils.isEmpty(prefix) ? number : prefix + " " + number,
                new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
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
                        final Intent result = new Intent();
                        result.putExtra("tvMobile", prefix);
                        result.putExtra("mobile", number);
                        String userName = getIntent().getStringExtra("userName");
                        if (TextUtils.isEmpty(userName) || password == null) {
                            setResult(RESULT_OK, result);
                            finish();
                            return;
                        }
                        // 重新登录，刷新内存中的用户信息
                        new LoginRegisterDataSourceImpl().login(userName, password, new ILoginRegisterDataSource.OnUserLogin() {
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
