/*
 * Lets the user rename an online shop. It opens with the current name and id taken from the
 * launching intent and shows the keyboard on the name field. On save it posts the id and the new
 * name under "eshop" through OnlineShopInfoUsecase. A reply whose code is 1 puts the new name into
 * the intent as "ehsopNameBack" with result code 2, then logs in again with the stored user name
 * and password. The screen closes only when that login returns user data.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.EshopBean;
import com.ralsavan.country.data.bean.model.HeaderBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.LoginRegisterDataSourceImpl;
import com.ralsavan.country.domain.usecase.OnlineShopInfoUsecase;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.InputUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.dream.administrator.sweetlibrary.BaseActivity;

public class OnlineShopNameEditActivity extends BaseActivity {
    @BindView(R.id.edit_shopname)
    EditText editShopname;
    private OnlineShopInfoUsecase onlineShopInfoUsecase;
    /**
     * Kept so the same intent that brought the shop name in can carry the edited name back through
     * setResult.
     */
    private Intent intent;
    private String eshopName;
    /**
     * Shop id sent with the update; it is -1 when the launching intent has no "id" extra.
     */
    private long id;
    private LoginRegisterDataSourceImpl loginRegisterDataSource;

    @Override
    protected boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        onlineShopInfoUsecase = new OnlineShopInfoUsecase();
        loginRegisterDataSource = new LoginRegisterDataSourceImpl();
        intent = getIntent();
        eshopName = intent.getStringExtra("eshopName");
        this.id = intent.getLongExtra("id",-1);
    }

    @Override
    protected void loadDatas() {
        // The keyboard is opened on the field before it is filled. The caret is then placed after
        // the last character, so a name of 8 characters puts it at index 8. The null check covers
        // a launch without "eshopName", where the field is simply left empty.
        InputUtils.getSoftInput(this.editShopname);
        editShopname.setText(eshopName);
        if (eshopName!=null)
            editShopname.setSelection(eshopName.length());
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_onlineshop_name_edit_layout;
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back hides the keyboard through the edit field's window token before finishing,
                // so it is not left open over the screen below.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(editShopname.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                this.finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    public void save () {
        EshopBean eshopBean = new EshopBean();
        eshopBean.setId(id);
        eshopBean.setEshopName(editShopname.getText().toString());
        // The raw response body is turned into a HeaderBean with Gson, and only its code is read
        // below.
        onlineShopInfoUsecase.postData("eshop", eshopBean, new RequestCallback<HeaderBean>(new SingleResultParser<HeaderBean>() {
            @Override
            public HeaderBean parseResult(String result) throws Exception {
                HeaderBean headerBean = GsonUtils.fromJsonStringToJsonObject(result, HeaderBean.class);
                return headerBean;
           }
        }) {
            @Override
            public void onUISuccess(HeaderBean headerBean) {
                super.onUISuccess(headerBean);
                // Any other code leaves the screen open with no result set, so the user can change
                // the name and save again.
                if (headerBean.getCode() == 1) {
                    intent.putExtra("ehsopNameBack", editShopname.getText().toString());
                    setResult(2, intent);

                    // After a successful rename, the session is refreshed by logging in with the
                    // credentials held in CommonConstants. The screen finishes only when that
                    // login returns data. Otherwise it just logs and stays open, with result 2 and
                    // the new name already set on the intent.
                    loginRegisterDataSource.login(CommonConstants.getUserInfoBean().getUserName(), CommonConstants.getUserInfoBean().getPassword(), new ILoginRegisterDataSource.OnUserLogin() {
                        @Override
                        public void onDataLoaded(ParseSingleUserInfoBean parseUserInfoBeanWrapper) {
                            if (parseUserInfoBeanWrapper.getData() != null) {
                                Log.d("print","自动登录成功");

                                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm1.hideSoftInputFromWindow(editShopname.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                finish();
                            }else {
                                Log.d("print","登录失败");
                            }
                        }

                        @Override
                        public void onNoDataAvailable(Exception ex) {
                            Log.d("print","无数据");
                        }
                    });
                }
            }
        });
    }
}
