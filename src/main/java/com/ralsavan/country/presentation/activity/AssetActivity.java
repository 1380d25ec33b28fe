/*
 * Shows the user's wallet balance, available credit and pending repayment, and links to the
 * wallet, credit limits, credit bill and two password-change modes of the wallet screen. initData
 * requires a signed-in user: without one it opens the login screen and closes itself, otherwise it
 * asks AssetUseCase for that user's assets and formats each amount with the currency unit. Only
 * the credit-limits button goes through AssetPresenter, via checkHasCredits; the other buttons
 * start activities directly.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.AssetContract;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presenter.AssetPresenter;


/**
 * 我的资产：经AssetUseCase读取钱包余额、可用信用额度和待还款，并进入钱包、信用额度（由AssetPresenter按有无额度打开对应页面）、信用账单，
 * 以及修改交易密码和登录密码（钱包页的修改模式）
 */
public class AssetActivity extends BaseToolbarCompatActivity<AssetPresenter> implements AssetContract.View {
    private TextView tvWalletAmount;
    private TextView tvAvailableCredit;
    private TextView tvPendingRepayment;

    public static Intent newStartIntent(Context context) {
        return new Intent(context, AssetActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return AssetActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_asset;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_assets));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvWalletAmount = (TextView) findViewById(R.id.tv_wallet_amount);
        tvAvailableCredit = (TextView) findViewById(R.id.tv_available_credit);
        tvPendingRepayment = (TextView) findViewById(R.id.tv_pending_repayment);
        findViewById(R.id.btn_wallet).setOnClickListener(v -> startActivity(WalletMainActivity.newStartIntent(this)));
        // The presenter decides which credit screen to open depending on whether the user has
        // credit.
        findViewById(R.id.btn_credit_limits).setOnClickListener(v -> mPresenter.checkHasCredits());
        findViewById(R.id.btn_credit_bill).setOnClickListener(v -> startActivity(new Intent(this, CreditBillActivity.class)));
        // Both password buttons open WalletMainActivity in edit mode and differ only by the mode
        // constant.
        findViewById(R.id.btn_change_asset_password).setOnClickListener(v -> startActivity(WalletMainActivity.newStartIntentEdit(this, WalletMainActivity.EDIT_ASSET_PASSWORD)));
        findViewById(R.id.btn_change_login_password).setOnClickListener(v -> startActivity(WalletMainActivity.newStartIntentEdit(this, WalletMainActivity.EDIT_LOGIN_PASSWORD)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        // Returning right after finish keeps the asset request from running without a user ID.
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        requestValue.option = AssetUseCase.OPT_USER_ASSETS;
        requestValue.userId = user.getId();
        UseCaseHandler.getInstance().execute(new AssetUseCase(), requestValue, new UseCase.UseCaseCallback<AssetUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                GetAssetsResultBean assets = response.getAssetsResultBean;
                // A missing bean or data leaves all three labels as laid out, with no message.
                if (assets == null || assets.getData() == null) {
                    return;
                }
                // A null unit becomes an empty string, so the formatted texts never carry a null
                // unit.
                String unit = getCurrentUnit() == null ? "" : getCurrentUnit();
                // Each amount goes through String.valueOf and then StringUtils.numberFormat before
                // it is placed with the unit into its own formatted string.
                tvWalletAmount.setText(getString(R.string.screens_wallet_amount, unit, StringUtils.numberFormat(String.valueOf(assets.getData().getWalletAmount()))));
                tvAvailableCredit.setText(getString(R.string.screens_available_credit, unit, StringUtils.numberFormat(String.valueOf(assets.getData().getAvailableAmountTotal()))));
                tvPendingRepayment.setText(getString(R.string.screens_pending_repayment, unit, StringUtils.numberFormat(String.valueOf(assets.getData().getPendingRepaymentTotal()))));
            }

            @Override
            public void onError(Exception error) {
                // On failure only the wallet label shows the network error; the credit and
                // repayment labels stay unchanged.
                tvWalletAmount.setText(R.string.error_network);
            }
        });
    }

    @Override
    public void initPresenter(AssetPresenter presenter) {
        // The presenter is built here with this activity as both context and view, not taken from
        // the argument.
        mPresenter = new AssetPresenter(this, this);
    }
}
