/*
 * Pays one order from the user's wallet balance or credit line. initData loads the user's assets
 * through AssetUseCase and shows the matching balance, disabling payment when it is below the
 * amount. Pressing pay hashes the entered transaction password with MD5Util and checks it through
 * OrderPaymentDataSourceImpl; only a result code of 1 leads to an OrderPaymentUseCase payment. All
 * inputs come from the four intent extras set by newStartIntent, and btPay is disabled while a
 * request runs and re-enabled on each failure path. Success navigates to the group-deal success
 * page or to the order list, then finishes.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.contract.OrderPaymentBankCheckCashContract;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.datasource.IOrderPaymentDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderPaymentDataSourceImpl;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.domain.usecase.OrderPaymentUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.MD5Util;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;

import java.util.ArrayList;


/**
 * 用钱包余额或信用额度付款：显示付款方式、当前余额（或可用额度）和本次金额，输入交易密码后先校验密码，再经OrderPaymentUseCase付款；
 * 成功后团购订单进入团购支付成功页，其他订单进入订单列表。视图由OrderPaymentCreditWalletActivity_ViewBinding绑定
 */
public class OrderPaymentCreditWalletActivity extends BaseToolbarCompatActivity {
    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_PAYMENT_TYPE = "paymentType";
    private static final String KEY_IS_GROUP_DEAL = "isGroupDeal";

    /**
     * These views are filled by ButterKnife.bind in initView and are null until then.
     */
    LinearLayout pageLoading;
    LinearLayout pageNetErrorRetry;
    LinearLayout pageServerErrorRetry;
    LinearLayout pageNoData;
    TextView tvOrderPaymentWay;
    TextView tvOrderCurrentBalance;
    TextView tvOrderPaymentAmount;
    EditText etTransactionPassword;
    TextView tvForgetPassword;
    Button btPay;
    LinearLayout llPaymentCreditContainer;
    TextView tvCreditMessage;

    /**
     * True only when the paymentType extra equals TYPE_PAYMENT_WALLET; a missing extra counts as
     * wallet, and any other value is shown as credit.
     */
    private boolean isWallet;

    /**
     * paymentType为OrderPaymentBankCheckCashContract.View.TYPE_PAYMENT_WALLET或TYPE_PAYMENT_CREDIT
     */
    public static Intent newStartIntent(Context context, long orderId, double amount, int paymentType, boolean isGroupDeal) {
        Intent intent = new Intent(context, OrderPaymentCreditWalletActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_AMOUNT, amount);
        intent.putExtra(KEY_PAYMENT_TYPE, paymentType);
        intent.putExtra(KEY_IS_GROUP_DEAL, isGroupDeal);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return OrderPaymentCreditWalletActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_payment_credit_wallet;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_order_payment));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // ButterKnife.bind has to come first because every field used below is assigned by it.
        isWallet = getIntent().getIntExtra(KEY_PAYMENT_TYPE, OrderPaymentBankCheckCashContract.View.TYPE_PAYMENT_WALLET)
                == OrderPaymentBankCheckCashContract.View.TYPE_PAYMENT_WALLET;
        tvOrderPaymentWay.setText(isWallet ? R.string.screens_title_wallet : R.string.screens_title_credit_limits);
        tvOrderPaymentAmount.setText(getString(R.string.screens_goods_amount, getCurrentUnit() == null ? "" : getCurrentUnit(),
                StringUtils.numberFormat(String.valueOf(getIntent().getDoubleExtra(KEY_AMOUNT, 0)))));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadBalance();
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void showPage(View page) {
        // Exactly one of the five containers, the one passed in, is shown; passing any other view
        // hides all five.
        pageLoading.setVisibility(page == pageLoading ? View.VISIBLE : View.GONE);
        pageNetErrorRetry.setVisibility(page == pageNetErrorRetry ? View.VISIBLE : View.GONE);
        pageServerErrorRetry.setVisibility(page == pageServerErrorRetry ? View.VISIBLE : View.GONE);
        pageNoData.setVisibility(page == pageNoData ? View.VISIBLE : View.GONE);
        llPaymentCreditContainer.setVisibility(page == llPaymentCreditContainer ? View.VISIBLE : View.GONE);
    }

    private void loadBalance() {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        // With no logged-in user, login opens and this screen finishes before any request is sent.
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        showPage(pageLoading);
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
                // A response without data counts as a server error, while exceptions from the use
                // case show the network error page instead.
                GetAssetsResultBean assets = response.getAssetsResultBean;
                if (assets == null || assets.getData() == null) {
                    showPage(pageServerErrorRetry);
                    return;
                }
                showPage(llPaymentCreditContainer);
                // Wallet mode compares against the wallet amount, credit mode against the total
                // available credit.
                double balance = isWallet ? assets.getData().getWalletAmount() : assets.getData().getAvailableAmountTotal();
                tvOrderCurrentBalance.setText(getString(isWallet ? R.string.screens_wallet_amount : R.string.screens_available_credit,
                        getCurrentUnit() == null ? "" : getCurrentUnit(), StringUtils.numberFormat(String.valueOf(balance))));
                // The comparison is inclusive: with an amount of 100, a balance of 100 enables
                // paying, while 99.5 shows the not-enough message and keeps the button disabled.
                boolean enough = balance >= getIntent().getDoubleExtra(KEY_AMOUNT, 0);
                tvCreditMessage.setText(enough ? "" : getString(R.string.screens_not_enough));
                btPay.setEnabled(enough);
            }

            @Override
            public void onError(Exception error) {
                showPage(pageNetErrorRetry);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // All three retry pages reload the balance, which starts again from the loading page.
            case R.id.page_net_error_retry:
            case R.id.page_server_error_retry:
            case R.id.page_no_data:
                loadBalance();
                break;
            case R.id.tv_forget_password:
                // 重新设置交易密码
                startActivity(WalletMainActivity.newStartIntentActivate(this));
                break;
            case R.id.bt_pay:
                pay();
                break;
        }
    }

    private void pay() {
        String password = etTransactionPassword.getText().toString();
        // An empty password is rejected locally before any request.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        final long userId = CommonConstants.getUserInfoBean().getId();
        // The button stays disabled through the password check and the payment, so repeated taps
        // cannot start a second request; every failure path below re-enables it.
        btPay.setEnabled(false);
        // Only the MD5 hash of the password is sent; a result code of 1 counts as correct, and
        // anything else, including a null result, is reported as a wrong password.
        new OrderPaymentDataSourceImpl().checkAssetPassword(userId, MD5Util.MD5(password), new IOrderPaymentDataSource.OnCheckAssetPassword() {
            @Override
            public void onSuccess(TransactionPasswordResutlBean resultBean) {
                if (resultBean != null && resultBean.getCode() == 1) {
                    payOrder(userId);
                } else {
                    btPay.setEnabled(true);
                    ToastUtils.show(getString(R.string.screens_password_wrong));
                }
            }

            @Override
            public void onFailed(Exception e) {
                btPay.setEnabled(true);
                ToastUtils.show(getString(R.string.error_network));
            }
        });
    }

    private void payOrder(long userId) {
        final long orderId = getIntent().getLongExtra(KEY_ORDER_ID, 0);
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_PAYING;
        requestValue.orderId = orderId;
        requestValue.userId = userId;
        // typePayment 0 marks payment for the user's own order, the same value
        // OrderPaymentBankCheckCashActivity returns from getTypePayment; images is an empty list
        // because wallet and credit payments carry no proof photos.
        requestValue.typePayment = 0;
        // The payment type and amount are read again from the intent with the same defaults used
        // for the display, so the request matches what the screen showed.
        requestValue.paymentType = getIntent().getIntExtra(KEY_PAYMENT_TYPE, OrderPaymentBankCheckCashContract.View.TYPE_PAYMENT_WALLET);
        requestValue.payingAmount = getIntent().getDoubleExtra(KEY_AMOUNT, 0);
        requestValue.images = new ArrayList<>();
        UseCaseHandler.getInstance().execute(new OrderPaymentUseCase(), requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                BaseResultBean result = response.getBaseResultBean();
                // Only code 1 counts as paid; any other code keeps the user here and shows the
                // server message, or the generic pay-failed text when there is none.
                if (result != null && result.getCode() == 1) {
                    // Group-deal orders go to GroupDealOrderPaymentSuccessActivity with the order
                    // id, all others to the order list filtered by OrderStatusType.ALL; finish
                    // removes this screen in both cases.
                    if (getIntent().getBooleanExtra(KEY_IS_GROUP_DEAL, false)) {
                        startActivity(GroupDealOrderPaymentSuccessActivity.newStartIntent(OrderPaymentCreditWalletActivity.this, orderId));
                    } else {
                        startActivity(OrderMGActivity.newStartIntentOrderStatus(OrderPaymentCreditWalletActivity.this, OrderStatusType.ALL));
                    }
                    finish();
                } else {
                    btPay.setEnabled(true);
                    ToastUtils.show(result == null || result.getMessage() == null ? getString(R.string.screens_pay_failed) : result.getMessage());
                }
            }

            @Override
            public void onError(Exception error) {
                // Transport errors show only the generic pay-failed text; the entered password is
                // kept for another try.
                btPay.setEnabled(true);
                ToastUtils.show(getString(R.string.screens_pay_failed));
            }
        });
    }
}
