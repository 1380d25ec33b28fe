/*
 * Declares the data-access contract for paying an order. It covers choosing a payment method and
 * servicer, picking a bank, place or payee account, and fetching cash, check or quote details. It
 * also covers submitting the payment, checking payment and share status, and verifying the asset
 * password. Every operation returns void and hands its outcome to its own callback interface, and
 * each callback has one failure method taking an Exception and one success method taking a typed
 * result. Callers therefore get results only through the listener they pass in.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.CheckPaymentAndShare;
import com.ralsavan.country.data.bean.model.GetDetailsForCashCheckResultBean;
import com.ralsavan.country.data.bean.model.GetPaymentMethodResultBean;
import com.ralsavan.country.data.bean.model.QuoteOrPlaceDetailsResultBean;
import com.ralsavan.country.data.bean.model.SelectAccountPayeeResultBean;
import com.ralsavan.country.data.bean.model.SelectBankPaymentServicerResultBean;
import com.ralsavan.country.data.bean.model.SelectPaymentServicerResultBean;
import com.ralsavan.country.data.bean.model.ToPaymentPageResultBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.bean.PayMentResult;

import java.util.List;

public interface IOrderPaymentDataSource {


    /**
     * Most callbacks here share the signature onFailed(Exception). A class implementing several of
     * them gets one onFailed that serves them all, and it cannot tell from the call alone which
     * request failed.
     */
    interface OnToPaymentPage {
        void onFailed(Exception e);

        void onSuccess(ToPaymentPageResultBean resultBean);
    }

    interface OnSelectPaymentServicer {
        void onFailed(Exception e);

        void onSuccess(SelectPaymentServicerResultBean resultBean);
    }

    interface OnGetPaymentMethod {
        void onFailed(Exception e);

        void onSuccess(GetPaymentMethodResultBean resultBean);
    }

    /**
     * The method names differ from the onFailed/onSuccess pair used elsewhere. A class can
     * therefore implement this callback next to the others and still keep its order-pay failure
     * and success handling separate.
     */
    interface OnOrderPay {
        void onOrderPayFailed(Exception e);

        void onOrderPaySuccess(BaseResultBean resultBean);
    }

    interface OnSelectBankServicer {
        void onFailed(Exception e);

        void onSuccess(SelectBankPaymentServicerResultBean resultBean);
    }

    interface OnSelectAccountPayee {
        void onFailed(Exception e);

        void onSuccess(SelectAccountPayeeResultBean resultBean);
    }

    interface OnSelectCashCheckServicer {
        void onFailed(Exception e);

        void onSuccess(GetDetailsForCashCheckResultBean resultBean);
    }

    interface OnGetQuoteOrPlaceDetails {
        void onFailed(Exception e);

        void onSuccess(QuoteOrPlaceDetailsResultBean resultBean);
    }

    interface OnPaying {
        void onFailed(Exception e);

        void onSuccess(BaseResultBean resultBean);
    }

    /**
     * The success type is PayMentResult, not the BaseResultBean that OnPaying receives, so the two
     * payment paths cannot share one success handler.
     */
    interface OnPayingBankCashCheck {
        void onFailed(Exception e);

        void onSuccess(PayMentResult resultBean);
    }
    interface OnCheckOaymentAndShare {
        void onFailed(Exception e);

        void onSuccess(CheckPaymentAndShare resultBean);
    }

    interface OnCheckAssetPassword {
        void onFailed(Exception e);

        void onSuccess(TransactionPasswordResutlBean resultBean);
    }

    void selectServicerByPaymentType(int buyerId, final OnSelectPaymentServicer listener);

    /**
     * The payment method id is an int, while the order id and servicer id are longs.
     */
    void toPaymentPage(long orderId, int paymentMethodId, long chosenPaymentServicerId, OnToPaymentPage listener);

    void getPayemntMethod(OnGetPaymentMethod listener);

    void payOrder(String orderSnStr, OnOrderPay listener);

    /**
     * Unlike most methods here, the order id is an int, so a caller holding a long id must narrow
     * it before calling.
     */
    void selectBankOrPlaceForPaymentServicer(final int orderId, long paymentMethodId, final OnSelectBankServicer listener);

    void selectAccountPayeeList(long orderId, int paymentServicerId, OnSelectAccountPayee listener);

    void getDetails4CashOrCheck(int orderId, long rushBuy, double orderAmount, OnSelectCashCheckServicer listener);

    void getQuoteOrPlaceDetails(long orderId, double orderAmount, final OnGetQuoteOrPlaceDetails listener);

    /**
     * The amount is a double and the validTokens list goes along with the chosen payer, payee and
     * servicer ids.
     */
    void paying(long orderId, double orderAmount, int orderType, int paymentMethodId, long paymentAccountId, long chosenPayeeAccountId,
                long chosenPaymentServicerId, List<String> validTokens, final OnPaying listener);

    /**
     * It takes the same arguments as paying, plus payMethod and checkId. The checkId is a boxed
     * Integer, so unlike every other parameter it can be passed as null.
     */
    void payingBankCashCheck(long orderId, double orderAmount, int orderType, int paymentMethodId, long paymentAccountId, long chosenPayeeAccountId,
                             long chosenPaymentServicerId, List<String> validTokens, int payMethod, Integer checkId, final OnPayingBankCashCheck listener);

    void checkPaymentAndShare(long orderId, long userId, final OnCheckOaymentAndShare listener);
    /**
     * The password is passed as a plain String, and the verdict comes back in a
     * TransactionPasswordResutlBean.
     */
    void checkAssetPassword(long userId, String password, final OnCheckAssetPassword listener);
}
