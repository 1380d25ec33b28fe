/*
 * Defines the contracts for a payment entry screen where the user enters an amount and may pay
 * from a wallet or a credit balance. The view reports order ids, the bill repayment id, the
 * group-deal flag and the total. It exposes widgets for the total, paid amount, least amount and
 * percentage, and for the wallet and credit rows. The presenter reads the entered amount, checks
 * it, and decides whether wallet and credit are available and sufficient before acting on each.
 */
package com.ralsavan.country.contract;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.OrderPaymentNewPresenter;

public class OrderPaymentNewContract {

    public interface View extends IBaseView<OrderPaymentNewPresenter>, BaseLifeCircleHandlerContract.View,
            BasePageStateContract.View {

        long getUserId_2();

        int getTypePayment();

        void initPaymentViews();

        void sendPayParamMessage();

        String getOrderIds();

        String getBillRepaymentId();

        boolean isGroupDeal();

        /**
         * The total comes back as a String, while getInputPayment returns a double, so any
         * comparison between them needs parsing.
         */
        String getTotalAmount();

        TextView getTvTotalAmount();

        TextView getTvTotalAmountSimple();

        TextView getTvPaidAmount();

        TextView getTvAmountLeast();

        /**
         * Despite the Et prefix, this returns a TextView like the getters around it.
         */
        TextView getEtAmountLeast();

        TextView getTvPaymentPercent();

        RelativeLayout getRlMyWallet();

        AppCompatImageView getIvMyWallet();

        AppCompatTextView getTvMyWallet();

        AppCompatTextView getTvMyWalletCurrent();

        AppCompatTextView getTvMyWalletNotEnough();

        RelativeLayout getRlMyCredit();

        AppCompatImageView getIvMyCredit();

        AppCompatTextView getTvMyCredit();

        AppCompatTextView getTvMyCreditCurrent();

        AppCompatTextView getTvMyCreditNotEnough();

        void setOrderNo(String orderNo);
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter,
            BasePageStateContract.Presenter {
        void initPaymentInfo();

        double getInputPayment();

        boolean checkInputPayment();

        /**
         * Availability and sufficiency are separate checks, and each of wallet and credit has
         * both.
         */
        boolean isWalletAvailable();

        boolean isWalletEnough();

        void onPaymentWallet();

        boolean isCreditAvailable();

        boolean isCreditEnough();

        void onPaymentCredit();
    }
}
