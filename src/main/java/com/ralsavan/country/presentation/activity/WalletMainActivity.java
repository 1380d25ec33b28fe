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
import com.ralsavan.country.data.bean.model.WalletRecordResultBean;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.MD5Util;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.WalletRecordAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * 钱包：newStartIntent列出当前用户的钱包明细（AssetUseCase，WalletRecordAdapter）；
 * newStartIntentActivate先设置交易密码（AssetUseCase的添加交易密码），设置成功后显示明细
 */
public class WalletMainActivity extends BaseToolbarCompatActivity {
    private static final String KEY_ACTIVATE = "activate";

    private View llActivate;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private RecyclerView rvList;
    private TextView tvEmpty;
    private final List<WalletRecordResultBean.DataListBean> records = new ArrayList<>();
    private WalletRecordAdapter adapter;

    public static Intent newStartIntent(Context context) {
        return new Intent(context, WalletMainActivity.class);
    }

    public static Intent newStartIntentActivate(Context context) {
        Intent intent = newStartIntent(context);
        intent.putExtra(KEY_ACTIVATE, true);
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
        etPassword = (EditText) findViewById(R.id.et_password);
        etPasswordAgain = (EditText) findViewById(R.id.et_password_again);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletRecordAdapter(records, itemBean -> { });
        rvList.setAdapter(adapter);
        findViewById(R.id.btn_activate).setOnClickListener(v -> activate());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(KEY_ACTIVATE, false)) {
            llActivate.setVisibility(View.VISIBLE);
        } else {
            loadRecords();
        }
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void activate() {
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtils.show(getString(R.string.screens_password_not_match));
            return;
        }
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        requestValue.option = AssetUseCase.OPT_ASSET_PASSWORD_ADD;
        requestValue.userId = CommonConstants.getUserInfoBean().getId();
        // AssetUseCase以mobile和password两项传交易密码和确认密码
        requestValue.mobile = MD5Util.MD5(password);
        requestValue.password = MD5Util.MD5(etPasswordAgain.getText().toString());
        UseCaseHandler.getInstance().execute(new AssetUseCase(), requestValue, new UseCase.UseCaseCallback<AssetUseCase.ResponseValue>() {
                @Override
                public void onPreExecute() {
    
                }
    
                @Override
                public void onPostExecute() {
    
                }
    
            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                if (response.transactionPasswordResutlBean != null && response.transactionPasswordResutlBean.getCode() == 1) {
                    llActivate.setVisibility(View.GONE);
                    loadRecords();
                } else {
                    ToastUtils.show(getString(R.string.screens_save_failed));
                }
            }

            @Override
            public void onError(Exception error) {
                ToastUtils.show(getString(R.string.screens_save_failed));
            }
        });
    }

    private void loadRecords() {
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        requestValue.option = AssetUseCase.OPT_ASSET_WALLET_RECORD;
        requestValue.userId = CommonConstants.getUserInfoBean().getId();
        UseCaseHandler.getInstance().execute(new AssetUseCase(), requestValue, new UseCase.UseCaseCallback<AssetUseCase.ResponseValue>() {
                @Override
                public void onPreExecute() {
    
                }
    
                @Override
                public void onPostExecute() {
    
                }
    
            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                records.clear();
                if (response.walletRecordResultBean != null && response.walletRecordResultBean.getDataList() != null) {
                    records.addAll(response.walletRecordResultBean.getDataList());
                }
                adapter.notifyDataSetChanged();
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
