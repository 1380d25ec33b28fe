/*
 * Runs the wallet screen in one of three modes, chosen from the start intent: list mode, an
 * activation form, and a password-change form. In list mode it loads the user's wallet records and
 * the country's recharge places. The form modes share one layout section, and activate() validates
 * and hashes the input before sending it through AssetUseCase. In list mode and activation, the
 * adapters read the activity's own records and places lists, so every load clears and refills
 * those lists and then notifies the adapter. Changing the transaction password takes two calls:
 * the first looks up the asset-password record, and the second edits it by that record's id.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.AssetPasswordViewResultBean;
import com.ralsavan.country.data.bean.model.RechargeFromAmanbResultBean;
import com.ralsavan.country.data.bean.model.WalletRecordResultBean;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.domain.usecase.LoginUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.MD5Util;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.WalletRechargeListAdapter;
import com.ralsavan.country.presentation.adapter.WalletRecordAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * 钱包：newStartIntent列出当前用户的钱包明细（AssetUseCase，WalletRecordAdapter）和本国的充值点（WalletRechargeListAdapter）；
 * newStartIntentActivate先设置交易密码（AssetUseCase的添加交易密码），设置成功后显示明细；
 * newStartIntentEdit修改交易密码（先查出资产密码记录的id）或登录密码，成功后关闭
 */
public class WalletMainActivity extends BaseToolbarCompatActivity {
    /**
     * Boolean extra key; when true, the form is shown instead of the lists.
     */
    private static final String KEY_ACTIVATE = "activate";
    /**
     * Int extra key; reading it with a default of 0 means 0 stands for "not editing".
     */
    private static final String KEY_EDIT = "edit";
    /**
     * Both edit codes are nonzero because 0 is the value for list mode and activation.
     */
    public static final int EDIT_ASSET_PASSWORD = 1;
    public static final int EDIT_LOGIN_PASSWORD = 2;

    private View llActivate;
    private EditText etOldPassword;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * Owned by this activity and passed to WalletRecordAdapter, so the adapter shows whatever this
     * list holds after notifyDataSetChanged.
     */
    private final List<WalletRecordResultBean.DataListBean> records = new ArrayList<>();
    private WalletRecordAdapter adapter;
    /**
     * Same sharing rule as records, for WalletRechargeListAdapter.
     */
    private final List<RechargeFromAmanbResultBean.CollectingPlacesBean> places = new ArrayList<>();
    private WalletRechargeListAdapter placesAdapter;
    /**
     * Holds 0 when the screen was started by newStartIntent or newStartIntentActivate; otherwise
     * it holds the code passed to newStartIntentEdit.
     */
    private int edit;

    /**
     * With no extras the screen opens in list mode, provided a user is logged in.
     */
    public static Intent newStartIntent(Context context) {
        return new Intent(context, WalletMainActivity.class);
    }

    /**
     * Activation mode: the form is shown, and a successful submit sends OPT_ASSET_PASSWORD_ADD and
     * then switches to the lists.
     */
    public static Intent newStartIntentActivate(Context context) {
        Intent intent = newStartIntent(context);
        intent.putExtra(KEY_ACTIVATE, true);
        return intent;
    }

    /**
     * edit为EDIT_ASSET_PASSWORD或EDIT_LOGIN_PASSWORD
     */
    public static Intent newStartIntentEdit(Context context, int edit) {
        Intent intent = newStartIntent(context);
        intent.putExtra(KEY_EDIT, edit);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return WalletMainActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_wallet_main;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_wallet));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        llActivate = findViewById(R.id.ll_activate);
        etOldPassword = (EditText) findViewById(R.id.et_old_password);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPasswordAgain = (EditText) findViewById(R.id.et_password_again);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Item clicks are ignored; the adapter is only used for display.
        adapter = new WalletRecordAdapter(records, itemBean -> { });
        rvList.setAdapter(adapter);
        RecyclerView rvPlaces = (RecyclerView) findViewById(R.id.rv_recharge_places);
        rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        placesAdapter = new WalletRechargeListAdapter(places, itemBean -> { });
        rvPlaces.setAdapter(placesAdapter);
        // The one submit button serves both activation and editing; activate() branches on edit.
        findViewById(R.id.btn_activate).setOnClickListener(v -> activate());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a logged-in user, the screen redirects to login and stops here, because
        // loadRecords and activate both read the user's id.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        edit = getIntent().getIntExtra(KEY_EDIT, 0);
        if (edit != 0) {
            ((TextView) findViewById(R.id.tv_activate_title)).setText(edit == EDIT_LOGIN_PASSWORD
                    ? R.string.wallet_change_login_password : R.string.wallet_change_transaction_password);
            // The old-password field is only asked for when changing the login password; the
            // transaction-password paths send no old password.
            etOldPassword.setVisibility(edit == EDIT_LOGIN_PASSWORD ? View.VISIBLE : View.GONE);
            if (edit == EDIT_LOGIN_PASSWORD) {
                // The new-password fields take the old field's input type, so all three fields
                // behave alike for the login password.
                etPassword.setInputType(etOldPassword.getInputType());
                etPasswordAgain.setInputType(etOldPassword.getInputType());
            }
        }
        // An edit code of any nonzero value also shows the form, so the lists are loaded only in
        // plain list mode.
        if (getIntent().getBooleanExtra(KEY_ACTIVATE, false) || edit != 0) {
            llActivate.setVisibility(View.VISIBLE);
        } else {
            loadRecords();
            loadRechargePlaces();
        }
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void activate() {
        String password = etPassword.getText().toString();
        // The old-password check applies only to a login-password change, because that field is
        // hidden in the other modes.
        if (TextUtils.isEmpty(password) || (edit == EDIT_LOGIN_PASSWORD && TextUtils.isEmpty(etOldPassword.getText()))) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtils.show(getString(R.string.screens_password_not_match));
            return;
        }
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        requestValue.userId = CommonConstants.getUserInfoBean().getId();
        // The MD5 of the new password goes into password for every option, and the login path
        // reuses it as newPassword and as the locally saved password.
        requestValue.password = MD5Util.MD5(password);
        if (edit == EDIT_LOGIN_PASSWORD) {
            requestValue.option = AssetUseCase.OPT_LOGIN_PASSWORD_EDIT;
            // For the login password, the record id is the user's own id.
            requestValue.id = requestValue.userId;
            requestValue.oldPassword = MD5Util.MD5(etOldPassword.getText().toString());
            requestValue.newPassword = requestValue.password;
        } else if (edit == EDIT_ASSET_PASSWORD) {
            // 修改按资产密码记录的id进行，先查出它
            requestValue.option = AssetUseCase.OPT_ASSET_PASSWORD_VIEW;
        } else {
            requestValue.option = AssetUseCase.OPT_ASSET_PASSWORD_ADD;
            // Only activation (edit == 0) sends the mobile number with the new transaction
            // password.
            requestValue.mobile = CommonConstants.getUserInfoBean().getMobile();
        }
        // The same requestValue and callback are reused for the follow-up edit call, so the hashed
        // password and user id carry over.
        execute(requestValue, new ResultCallback() {
            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                AssetPasswordViewResultBean view = response.assetPasswordViewResultBean;
                // This branch runs only after the VIEW lookup returns code 1 with a record. It
                // switches the request to EDIT with that record's id and resubmits, and the edit's
                // response comes back into this same method.
                if (view != null && view.getCode() == 1 && view.getAssetPassword() != null) {
                    requestValue.option = AssetUseCase.OPT_ASSET_PASSWORD_EDIT;
                    requestValue.id = view.getAssetPassword().getId();
                    execute(requestValue, this);
                } else if (response.transactionPasswordResutlBean != null && response.transactionPasswordResutlBean.getCode() == 1
                        || response.getBaseResultBean() != null && response.getBaseResultBean().getCode() == 1) {
                    // After activation the screen stays open: the form is hidden and the lists
                    // load, and the return skips the toast and finish below.
                    if (edit == 0) {
                        llActivate.setVisibility(View.GONE);
                        loadRecords();
                        loadRechargePlaces();
                        return;
                    }
                    // Only a login-password change rewrites the locally saved login, keyed by the
                    // current country name, so a later automatic login uses the new hash.
                    if (edit == EDIT_LOGIN_PASSWORD) {
                        // 同找回密码：更新本地保存的登录密码
                        LoginUseCase.RequestValue login = new LoginUseCase.RequestValue();
                        login.password = requestValue.password;
                        login.countryName = SharedPreferencesUtils.getCountryName();
                        new LoginUseCase().updateLoginPassword(login);
                    }
                    ToastUtils.show(getString(R.string.wallet_password_changed));
                    finish();
                } else {
                    // The server message is taken from the base result first, then from the
                    // transaction result. When both are missing or empty, a generic save-failed
                    // text is shown.
                    String message = response.getBaseResultBean() != null ? response.getBaseResultBean().getMessage()
                            : response.transactionPasswordResutlBean != null ? response.transactionPasswordResutlBean.getMessage() : null;
                    ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.screens_save_failed) : message);
                }
            }

            @Override
            public void onError(Exception error) {
                ToastUtils.show(getString(R.string.screens_save_failed));
            }
        });
    }

    /**
     * Each call builds a new AssetUseCase and hands it to the shared UseCaseHandler, which
     * delivers the result to the callback.
     */
    private void execute(AssetUseCase.RequestValue requestValue, UseCase.UseCaseCallback<AssetUseCase.ResponseValue> callback) {
        UseCaseHandler.getInstance().execute(new AssetUseCase(), requestValue, callback);
    }

    /**
     * 只处理结果和出错的回调
     */
    private abstract static class ResultCallback implements UseCase.UseCaseCallback<AssetUseCase.ResponseValue> {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute() {

        }
    }

    /**
     * 当前国家的充值点（拨号交给系统的拨号程序）
     */
    private void loadRechargePlaces() {
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        requestValue.option = AssetUseCase.OPT_ASSET_RECHARGE_PLACE_QUERY;
        // Places are queried by the country code returned from updateCurrentCountryCode.
        requestValue.countryCode = CommonConstants.updateCurrentCountryCode();
        execute(requestValue, new ResultCallback() {
            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                // The list is cleared even when the response carries no places, so a reload never
                // keeps old entries.
                places.clear();
                if (response.rechargeFromAmanbResultBean != null && response.rechargeFromAmanbResultBean.getCollectingPlaces() != null) {
                    places.addAll(response.rechargeFromAmanbResultBean.getCollectingPlaces());
                }
                placesAdapter.notifyDataSetChanged();
                // The places heading is hidden while the list is empty.
                findViewById(R.id.tv_recharge_places).setVisibility(places.isEmpty() ? View.GONE : View.VISIBLE);
            }

            // Errors are ignored here, so the list and heading stay as they were; on the first
            // load the heading stays visible over an empty list.
            @Override
            public void onError(Exception error) {

            }
        });
    }

    private void loadRecords() {
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        requestValue.option = AssetUseCase.OPT_ASSET_WALLET_RECORD;
        requestValue.userId = CommonConstants.getUserInfoBean().getId();
        execute(requestValue, new ResultCallback() {
            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                records.clear();
                if (response.walletRecordResultBean != null && response.walletRecordResultBean.getDataList() != null) {
                    records.addAll(response.walletRecordResultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
                // The empty view is shared: it shows no_data after a successful but empty load and
                // error_network after a failure.
                tvEmpty.setText(R.string.no_data);
                tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Exception error) {
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
