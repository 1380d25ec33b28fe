/*
 * Drives the order payment screen: it shows the amount due, loads the user's assets once through
 * AssetUseCase, and then lets the view pay by wallet or by credit. initPaymentInfo has to run
 * first, because every available or enough check reads the assets field and returns false while it
 * is null. Both pay actions make the same checks in the same order: a valid input amount, then
 * enough balance or credit, and only then the view's sendPayParamMessage. The Android lifecycle
 * callbacks at the end are left empty.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.OrderPaymentNewContract;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;

/**
 * 订单支付：显示应付金额，读取钱包余额和可用信用额度，检查输入的支付金额后用钱包或信用支付
 */
public class OrderPaymentNewPresenter extends BasePresenter<OrderPaymentNewContract.View> implements OrderPaymentNewContract.Presenter {

    /**
     * Runs the asset request in initPaymentInfo, with the OPT_USER_ASSETS option.
     */
    private AssetUseCase assetUseCase = new AssetUseCase();

    /**
     * 用户资产，加载前为null
     */
    private GetAssetsResultBean.DataBean assets;

    public OrderPaymentNewPresenter(Context context, OrderPaymentNewContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void initPaymentInfo() {
        // The same text, the country currency unit followed by the formatted total, fills both the
        // full and the simple total labels.
        String totalAmount = CommonConstants.countryUnit + StringUtils.numberFormat(mView.getTotalAmount());
        mView.getTvTotalAmount().setText(totalAmount);
        mView.getTvTotalAmountSimple().setText(totalAmount);

        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        requestValue.option = AssetUseCase.OPT_USER_ASSETS;
        requestValue.userId = mView.getUserId_2();
        // The loading page is shown before the request starts. It is replaced by the data page,
        // the server-error page or the network-error page, depending on the outcome, and the
        // dialog closes in onPostExecute.
        mUseCaseHandler.execute(assetUseCase, requestValue, new UseCase.UseCaseCallback<AssetUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.showLoadingPage();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                GetAssetsResultBean getAssetsResultBean = response.getAssetsResultBean;
                // A missing bean, a code other than 1, or empty data all count as a server error;
                // assets then stays null and every pay check keeps returning false.
                if (getAssetsResultBean == null || getAssetsResultBean.getCode() != 1 || getAssetsResultBean.getData() == null) {
                    mView.showServerErrorPage();
                    return;
                }
                assets = getAssetsResultBean.getData();
                mView.showDataPage();
                mView.initPaymentViews();
                // updatePaymentWays is only called here, after assets has been set, because it
                // reads assets with no null check.
                updatePaymentWays();
            }

            @Override
            public void onError(Exception error) {
                mView.showNetErrorPage();
            }
        });
    }

    /**
     * 余额和额度，以及是否够付本次输入的金额
     */
    private void updatePaymentWays() {
        mView.getTvMyWalletCurrent().setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(assets.getWalletAmount())));
        // The label follows the amount entered at this moment. Example: a wallet of 30 and an
        // input of 50 show the not-enough label, yet the row stays enabled, because enabling only
        // needs a balance above zero.
        mView.getTvMyWalletNotEnough().setVisibility(isWalletEnough() ? View.GONE : View.VISIBLE);
        mView.getRlMyWallet().setEnabled(isWalletAvailable());

        mView.getTvMyCreditCurrent().setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(assets.getAvailableAmountTotal())));
        mView.getTvMyCreditNotEnough().setVisibility(isCreditEnough() ? View.GONE : View.VISIBLE);
        mView.getRlMyCredit().setEnabled(isCreditAvailable());
    }

    /**
     * 输入的支付金额，未输入时为应付总额，格式错误为0
     */
    @Override
    public double getInputPayment() {
        String input = mView.getEtAmountLeast().getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            input = mView.getTotalAmount();
        }
        try {
            // Example: an empty field with a total of "120.5" gives 120.5, while "12a" does not
            // parse and gives 0, which checkInputPayment then rejects.
            return Double.parseDouble(input);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean checkInputPayment() {
        double payment = getInputPayment();
        // Zero covers both an entry that could not be parsed and a typed 0 or a negative number.
        if (payment <= 0) {
            ToastUtils.show("Please enter the payment amount.");
            return false;
        }
        double total;
        try {
            total = Double.parseDouble(mView.getTotalAmount());
        } catch (Exception e) {
            // If the total itself cannot be parsed, it falls back to the payment, so the exceed
            // check passes and only the positive-amount rule applies.
            total = payment;
        }
        if (payment > total) {
            ToastUtils.show("The payment amount cannot exceed the total amount.");
            return false;
        }
        return true;
    }

    @Override
    public boolean isWalletAvailable() {
        return assets != null && assets.getWalletAmount() > 0;
    }

    @Override
    public boolean isWalletEnough() {
        // Equality passes, so a balance of exactly the input amount counts as enough.
        return assets != null && assets.getWalletAmount() >= getInputPayment();
    }

    /**
     * 钱包支付：金额合法且余额足够时把支付参数交给页面继续支付
     */
    @Override
    public void onPaymentWallet() {
        if (!checkInputPayment()) {
            return;
        }
        // This runs after checkInputPayment, so an invalid amount is reported before any balance
        // shortfall.
        if (!isWalletEnough()) {
            ToastUtils.show("Wallet balance is not enough.");
            return;
        }
        mView.sendPayParamMessage();
    }

    @Override
    public boolean isCreditAvailable() {
        return assets != null && assets.getAvailableAmountTotal() > 0;
    }

    @Override
    public boolean isCreditEnough() {
        // Same rule as the wallet check: available credit equal to the input amount is enough.
        return assets != null && assets.getAvailableAmountTotal() >= getInputPayment();
    }

    /**
     * 信用支付：金额合法且额度足够时把支付参数交给页面继续支付
     */
    @Override
    public void onPaymentCredit() {
        if (!checkInputPayment()) {
            return;
        }
        if (!isCreditEnough()) {
            ToastUtils.show("Available credit is not enough.");
            return;
        }
        mView.sendPayParamMessage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
