/*
 * Edits the shop's company description. The field starts with the "eshopDescription" extra, and
 * save posts an EshopBean carrying the shop id and new text to the "eshop" module through
 * OnlineShopInfoUsecase. On response code 1 it sets RESULT_OK with the new text, then logs in
 * again with the stored user name and password. It finishes when that login returns, whether or
 * not it succeeded. Other responses or failures only show a toast and leave the screen open for
 * another try.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.EshopBean;
import com.ralsavan.country.data.bean.model.HeaderBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.LoginRegisterDataSourceImpl;
import com.ralsavan.country.domain.usecase.OnlineShopInfoUsecase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.io.Serializable;

/**
 * 修改店铺的公司简介：与OnlineShopNameEditActivity相同，经OnlineShopInfoUsecase提交eshop模块，
 * 成功后以"ehsopCompanyInfoBack"返回店铺资料页（请求码2），并重新登录刷新用户信息
 */
public class CompanyIntroductionEditActivity extends BaseToolbarCompatActivity {

    private EditText etIntroduction;
    /**
     * Stays -1 when the intent has no Long "id", and save then sends -1 as the shop id.
     */
    private long id = -1;

    @Override
    protected String getLoggerTag() {
        return CompanyIntroductionEditActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_company_introduction_edit;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_company_introduction));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etIntroduction = (EditText) findViewById(R.id.et_introduction);
        String description = getIntent().getStringExtra("eshopDescription");
        etIntroduction.setText(description);
        // Moves the cursor to the end of the text. The length is taken only when the extra exists,
        // which avoids dereferencing null.
        if (description != null) {
            etIntroduction.setSelection(description.length());
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 店铺资料页以Long放入"id"
        Serializable shopId = getIntent().getSerializableExtra("id");
        // The instanceof check means an id passed as an Integer or a String is ignored, and id
        // stays -1.
        if (shopId instanceof Long) {
            id = (Long) shopId;
        }
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void save() {
        // Captured as final so the callback returns exactly the text that was sent, even if the
        // field is edited while the request runs.
        final String description = etIntroduction.getText().toString();
        EshopBean eshopBean = new EshopBean();
        eshopBean.setId(id);
        eshopBean.setEshopDescription(description);
        new OnlineShopInfoUsecase().postData("eshop", eshopBean, new RequestCallback<HeaderBean>(new SingleResultParser<HeaderBean>() {
            @Override
            public HeaderBean parseResult(String result) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(result, HeaderBean.class);
            }
        }) {
            @Override
            public void onUISuccess(HeaderBean headerBean) {
                // A null bean or any code other than 1 counts as failure. No result is set and the
                // screen stays open.
                if (headerBean == null || headerBean.getCode() != 1) {
                    ToastUtils.show(getString(R.string.screens_save_failed));
                    return;
                }
                Intent result = new Intent();
                result.putExtra("ehsopCompanyInfoBack", description);
                // The result is set before the re-login, so it is already in place whichever path
                // later calls finish.
                setResult(RESULT_OK, result);
                UserInfoBean user = CommonConstants.getUserInfoBean();
                // With no stored user, the re-login is skipped and the screen closes at once with
                // the result already set.
                if (user == null) {
                    finish();
                    return;
                }
                // Both callbacks finish, so a failed refresh still closes the screen. The result
                // set above is delivered either way.
                new LoginRegisterDataSourceImpl().login(user.getUserName(), user.getPassword(), new ILoginRegisterDataSource.OnUserLogin() {
                    @Override
                    public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {
                        finish();
                    }

                    @Override
                    public void onNoDataAvailable(Exception e) {
                        finish();
                    }
                });
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // On a network failure no result is set, and the screen stays open so the user can
                // save again.
                ToastUtils.show(getString(R.string.screens_save_failed));
            }
        });
    }
}
