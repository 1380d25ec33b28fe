/*
 * Lets the user pay one order, entering the order id, amount due and group-deal flag through
 * newStartIntent. If no user is logged in, initData sends them to login and closes; otherwise
 * OrderPaymentNewPresenter loads the payment info. The presenter reaches the amount, wallet and
 * credit views through the contract getters and drives the single tvState line through the state
 * methods. A wallet or credit tap stores the chosen type and asks the presenter, which calls back
 * into sendPayParamMessage to open the credit/wallet screen. The M-Pesa, bank, cash and cheque
 * buttons each open their own screen, but only after checkInputPayment succeeds.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.OrderPaymentBankCheckCashContract;
import com.ralsavan.country.contract.OrderPaymentNewContract;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presenter.OrderPaymentNewPresenter;


/**
 * 订单付款：显示应付金额，OrderPaymentNewPresenter读取钱包余额和可用信用额度；可选钱包或信用额度（余额足够时转到OrderPaymentCreditWalletActivity输入交易密码）、
 * M-Pesa（OrderPaymentMpesaActivity）或银行/现金/支票（OrderPaymentBankCheckCashActivity）。输入框可填本次付款金额，空则付全额
 */
public class OrderPaymentNewActivity extends BaseToolbarCompatActivity<OrderPaymentNewPresenter> implements OrderPaymentNewContract.View {
    /**
     * Extra keys shared by newStartIntent and the getters getOrderIds, getTotalAmount and
     * isGroupDeal.
     */
    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_IS_GROUP_DEAL = "isGroupDeal";

    private TextView tvState;
    private TextView tvOrderNo;
    private TextView tvTotalAmount;
    private TextView tvTotalAmountSimple;
    private TextView tvPaidAmount;
    private TextView tvAmountLeast;
    private TextView etAmountLeast;
    private TextView tvPaymentPercent;
    private View llPaymentWays;
    private RelativeLayout rlMyWallet;
    private AppCompatImageView ivMyWallet;
    private AppCompatTextView tvMyWallet;
    private AppCompatTextView tvMyWalletCurrent;
    private AppCompatTextView tvMyWalletNotEnough;
    private RelativeLayout rlMyCredit;
    private AppCompatImageView ivMyCredit;
    private AppCompatTextView tvMyCredit;
    private AppCompatTextView tvMyCreditCurrent;
    private AppCompatTextView tvMyCreditNotEnough;
    //钱包或信用额度，sendPayParamMessage时用
    private int selectedPaymentType;

    /**
     * orderId and amount travel as strings. The bank, cash, cheque and wallet/credit paths later
     * parse orderId with Long.parseLong, so it must be a plain decimal number.
     */
    public static Intent newStartIntent(Context context, String orderId, String amount, boolean isGroupDeal) {
        Intent intent = new Intent(context, OrderPaymentNewActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_AMOUNT, amount);
        intent.putExtra(KEY_IS_GROUP_DEAL, isGroupDeal);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return OrderPaymentNewActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_payment_new;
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
        tvState = (TextView) findViewById(R.id.tv_state);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        tvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);
        tvTotalAmountSimple = (TextView) findViewById(R.id.tv_total_amount_simple);
        tvPaidAmount = (TextView) findViewById(R.id.tv_paid_amount);
        tvAmountLeast = (TextView) findViewById(R.id.tv_amount_least);
        etAmountLeast = (TextView) findViewById(R.id.et_amount_least);
        tvPaymentPercent = (TextView) findViewById(R.id.tv_payment_percent);
        llPaymentWays = findViewById(R.id.ll_payment_ways);
        rlMyWallet = (RelativeLayout) findViewById(R.id.rl_my_wallet);
        ivMyWallet = (AppCompatImageView) findViewById(R.id.iv_my_wallet);
        tvMyWallet = (AppCompatTextView) findViewById(R.id.tv_my_wallet);
        tvMyWalletCurrent = (AppCompatTextView) findViewById(R.id.tv_my_wallet_current);
        tvMyWalletNotEnough = (AppCompatTextView) findViewById(R.id.tv_my_wallet_not_enough);
        rlMyCredit = (RelativeLayout) findViewById(R.id.rl_my_credit);
        ivMyCredit = (AppCompatImageView) findViewById(R.id.iv_my_credit);
        tvMyCredit = (AppCompatTextView) findViewById(R.id.tv_my_credit);
        tvMyCreditCurrent = (AppCompatTextView) findViewById(R.id.tv_my_credit_current);
        tvMyCreditNotEnough = (AppCompatTextView) findViewById(R.id.tv_my_credit_not_enough);
        // Shows the order id from the launch intent as the order number right away, before any
        // presenter data arrives.
        setOrderNo(getOrderIds());
        rlMyWallet.setOnClickListener(v -> {
            // The type is stored before the presenter call, so sendPayParamMessage, which reads
            // it, launches with the row the user tapped.
            selectedPaymentType = OrderPaymentBankCheckCashContract.View.TYPE_PAYMENT_WALLET;
            mPresenter.onPaymentWallet();
        });
        rlMyCredit.setOnClickListener(v -> {
            selectedPaymentType = OrderPaymentBankCheckCashContract.View.TYPE_PAYMENT_CREDIT;
            mPresenter.onPaymentCredit();
        });
        findViewById(R.id.btn_mpesa).setOnClickListener(v -> toMpesa());
        // Bank, cash and cheque share one screen and are told apart by the codes 1, 2 and 3.
        findViewById(R.id.btn_bank).setOnClickListener(v -> toBankCheckCash(1));
        findViewById(R.id.btn_cash).setOnClickListener(v -> toBankCheckCash(2));
        findViewById(R.id.btn_cheque).setOnClickListener(v -> toBankCheckCash(3));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a logged-in user the screen opens login and closes, returning before
        // initPaymentInfo so no payment info is requested.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        mPresenter.initPaymentInfo();
    }

    @Override
    public void initPresenter(OrderPaymentNewPresenter presenter) {
        mPresenter = new OrderPaymentNewPresenter(this, this);
    }

    private void toMpesa() {
        // When checkInputPayment returns false nothing is launched.
        if (!mPresenter.checkInputPayment()) {
            return;
        }
        // The M-Pesa screen gets the order id as an unparsed string, the presenter's payment
        // amount and the group-deal flag. This screen is not finished, so back returns here.
        Intent intent = new Intent(this, OrderPaymentMpesaActivity.class);
        intent.putExtra("TAG_ORDER_IDS", getOrderIds());
        intent.putExtra("paymentAmount", mPresenter.getInputPayment());
        intent.putExtra("TAG_IS_GROUP_DEAL", isGroupDeal());
        startActivity(intent);
    }

    /**
     * paymentType：1银行，2现金，3支票
     */
    private void toBankCheckCash(int paymentType) {
        if (!mPresenter.checkInputPayment()) {
            return;
        }
        Intent intent = new Intent(this, OrderPaymentBankCheckCashActivity.class);
        // Long.parseLong throws NumberFormatException if the orderId extra is null or not a
        // decimal long, for example "12a".
        intent.putExtra("orderId", Long.parseLong(getOrderIds()));
        intent.putExtra("payment", mPresenter.getInputPayment());
        intent.putExtra("paymentType", paymentType);
        startActivity(intent);
    }

    @Override
    public long getUserId_2() {
        // 0 stands for no logged-in user.
        return CommonConstants.getUserInfoBean() == null ? 0 : CommonConstants.getUserInfoBean().getId();
    }

    @Override
    public int getTypePayment() {
        // 0：为自己的订单付款
        return 0;
    }

    @Override
    public void initPaymentViews() {
        // Makes the payment-ways block visible; nothing in this class hides it again.
        llPaymentWays.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendPayParamMessage() {
        // Passes the numeric order id, the presenter's amount, the type stored by the last wallet
        // or credit tap and the group-deal flag. If neither row was tapped, the type is still the
        // int default 0.
        startActivity(OrderPaymentCreditWalletActivity.newStartIntent(this, Long.parseLong(getOrderIds()),
                mPresenter.getInputPayment(), selectedPaymentType, isGroupDeal()));
    }

    @Override
    public String getOrderIds() {
        return getIntent().getStringExtra(KEY_ORDER_ID);
    }

    @Override
    public String getBillRepaymentId() {
        // This screen pays an order, not a bill, so it reports no repayment id.
        return null;
    }

    @Override
    public boolean isGroupDeal() {
        // Defaults to false when the launch intent carries no flag.
        return getIntent().getBooleanExtra(KEY_IS_GROUP_DEAL, false);
    }

    @Override
    public String getTotalAmount() {
        // The amount due exactly as given to newStartIntent, returned unparsed.
        return getIntent().getStringExtra(KEY_AMOUNT);
    }

    @Override
    public TextView getTvTotalAmount() {
        // These getters hand the layout's views to code holding the contract View, so it can fill
        // in amounts, balances and the not-enough hints.
        return tvTotalAmount;
    }

    @Override
    public TextView getTvTotalAmountSimple() {
        return tvTotalAmountSimple;
    }

    @Override
    public TextView getTvPaidAmount() {
        return tvPaidAmount;
    }

    @Override
    public TextView getTvAmountLeast() {
        return tvAmountLeast;
    }

    @Override
    public TextView getEtAmountLeast() {
        return etAmountLeast;
    }

    @Override
    public TextView getTvPaymentPercent() {
        return tvPaymentPercent;
    }

    @Override
    public RelativeLayout getRlMyWallet() {
        return rlMyWallet;
    }

    @Override
    public AppCompatImageView getIvMyWallet() {
        return ivMyWallet;
    }

    @Override
    public AppCompatTextView getTvMyWallet() {
        return tvMyWallet;
    }

    @Override
    public AppCompatTextView getTvMyWalletCurrent() {
        return tvMyWalletCurrent;
    }

    @Override
    public AppCompatTextView getTvMyWalletNotEnough() {
        return tvMyWalletNotEnough;
    }

    @Override
    public RelativeLayout getRlMyCredit() {
        return rlMyCredit;
    }

    @Override
    public AppCompatImageView getIvMyCredit() {
        return ivMyCredit;
    }

    @Override
    public AppCompatTextView getTvMyCredit() {
        return tvMyCredit;
    }

    @Override
    public AppCompatTextView getTvMyCreditCurrent() {
        return tvMyCreditCurrent;
    }

    @Override
    public AppCompatTextView getTvMyCreditNotEnough() {
        return tvMyCreditNotEnough;
    }

    @Override
    public void setOrderNo(String orderNo) {
        // StringUtils.getString wraps the id before it is formatted into screens_order_no.
        tvOrderNo.setText(getString(R.string.screens_order_no, StringUtils.getString(orderNo)));
    }

    @Override
    public void hideAllStatePage() {
        // One tvState view serves every state: the show methods swap its text and reveal it, while
        // this method and showDataPage hide it.
        tvState.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        tvState.setText(R.string.loading);
        tvState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        tvState.setText(R.string.no_data);
        tvState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorPage() {
        tvState.setText(R.string.error_network);
        tvState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        tvState.setText(R.string.error_server);
        tvState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataPage() {
        tvState.setVisibility(View.GONE);
    }
}
