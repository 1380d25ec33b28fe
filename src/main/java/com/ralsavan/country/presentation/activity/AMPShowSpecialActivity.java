/*
 * A landing screen for the AMP application that offers login or account switching and a join
 * action. initView labels the two login buttons by whether a user is stored. initData asks the
 * presenter for the application status only when it reports a logged-in user. onClick sends the
 * login buttons to LoginActivity and the join buttons to either the status screen or the contract
 * screen, based on the presenter's ampStatusResultBean field when the tap happens.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.AMPApplyStatusContract;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.framework.ui.base.BaseCompatActivity;
import com.ralsavan.country.presenter.AMPApplyStatusPresenter;

public class AMPShowSpecialActivity extends BaseCompatActivity<AMPApplyStatusPresenter> implements AMPApplyStatusContract.View {
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /**
     * Created in initPresenter; initData depends on it to check the login and query the status.
     */
    private AMPApplyStatusPresenter mPresenter;
    @BindView(R.id.login)
    Button mLogin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_amp_show_special);
        ButterKnife.bind(this);
        if(CommonConstants.getUserInfoBean()==null){
            mLogin.setText("Login >");
            mBtnLogin.setText("LOGIN");
        }else {
            mLogin.setText("Switch account >");
            mBtnLogin.setText("SWITCH ACCOUNT");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a login no status is fetched, so a join tap finds no company draft and opens the
        // contract screen.
        if (mPresenter.checkUserLogin()) {
            mPresenter.queryApplyStatus();
        }
    }

    /**
     * The view callbacks are empty. The query result matters only through the presenter's
     * ampStatusResultBean field.
     */
    @Override
    public void onQueryStatusSuccess() {

    }

    @Override
    public void onQueryStatusSuccess(Exception e) {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideAllStatePage() {

    }

    @Override
    public void showNetErrorPage() {

    }

    @Override
    public void showServerErrorPage() {

    }

    @Override
    public void showNoDataPage() {

    }

    @Override
    public void showDataPage() {

    }

    @Override
    protected String getLoggerTag() {
        return null;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_show_special;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(AMPApplyStatusPresenter presenter) {
        // The presenter passed in is ignored, and a new one is built with this activity as both
        // its context and its view.
        mPresenter = new AMPApplyStatusPresenter(this, this);
        mPresenter.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_join_amp, R.id.btn_join_amp_2,R.id.btn_login,R.id.login})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_login:
            case R.id.login:
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                // The screen finishes, so returning from login does not come back here.
                finish();
                break;
            case R.id.btn_join_amp:
            case R.id.btn_join_amp_2:
                AMPStatusResultBean bean = this.mPresenter.ampStatusResultBean;
                // An existing company draft means an application is already in progress
                if(bean != null && bean.getData() != null && bean.getData().getCompanyDraft() != null ){
                    // The status screen opens without finishing this one, so back returns here;
                    // the contract branch below finishes it instead.
                    startActivity(AMPApplyStatusActivity.newStartIntent(this,null));
                }else{
                    startActivity(AMPContractActivity.newStartIntent(this));
                    finish();
                }


                break;
            default:
                break;
        }

    }
}
