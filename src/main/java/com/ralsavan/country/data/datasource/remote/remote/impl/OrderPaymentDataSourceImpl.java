/*
 * Runs the order payment flow against the B2C API: payment methods and servicers, their collecting
 * banks, places, accounts and quotes, online or bank/cash/check payments with receipt photos, the
 * asset password check and post-payment share data. Every request starts with begin, which resets
 * the one OkHttpCore held by this instance and sets the URL and method. Body fields are then added
 * and the request is posted. Responses are decoded into a bean class by the parser helper and
 * forwarded to the listener. Failures pass on only the IOException, not the error string.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.CheckPaymentAndShare;
import com.ralsavan.country.data.bean.model.GetDetailsForCashCheckResultBean;
import com.ralsavan.country.data.bean.model.GetPaymentMethodResultBean;
import com.ralsavan.country.data.bean.model.QuoteOrPlaceDetailsResultBean;
import com.ralsavan.country.data.bean.model.SelectAccountPayeeResultBean;
import com.ralsavan.country.data.bean.model.SelectBankPaymentServicerResultBean;
import com.ralsavan.country.data.bean.model.SelectPaymentServicerResultBean;
import com.ralsavan.country.data.bean.model.ToPaymentPageResultBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.data.datasource.IOrderPaymentDataSource;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.bean.PayMentResult;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单支付远程数据源：支付方式、支付服务商、收款点/账户、线下支付（带凭证照片）和支付后的分享信息
 */
public class OrderPaymentDataSourceImpl implements IOrderPaymentDataSource {

    /**
     * One builder per instance, reused by every method. Its request state is only meaningful from
     * begin up to the doPost or doPostFiles call that follows, so one request must be fully set up
     * and sent before the next begin.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * This must be the first call of every request: reset comes before the URL and method name,
     * and those come before any body field is put. A body field put before begin would not be part
     * of the same fresh setup.
     */
    private void begin(String method) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(method);
    }

    /**
     * 按支付方式（1银行、2现金、3支票）查询支付服务商
     */
    @Override
    public void selectServicerByPaymentType(int paymentType, final OnSelectPaymentServicer listener) {
        // paymentType is sent as given, for example 2 for cash; no range check is made here.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_SELECT_SERVICE_BY_TYPE);
        httpCore.putBody("paymentType", paymentType);
        httpCore.doPost(new RequestCallback<SelectPaymentServicerResultBean>(parser(SelectPaymentServicerResultBean.class)) {
            @Override
            public void onUISuccess(SelectPaymentServicerResultBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    @Override
    public void toPaymentPage(long orderId, int paymentMethodId, long chosenPaymentServicerId, final OnToPaymentPage listener) {
        // The method path is the ORDER_TO_PAY value with "toPaymentPage" appended with no
        // separator added.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_TO_PAY + "toPaymentPage");
        httpCore.putBody("orderId", orderId);
        httpCore.putBody("paymentMethodId", paymentMethodId);
        httpCore.putBody("chosenPaymentServicerId", chosenPaymentServicerId);
        httpCore.doPost(new RequestCallback<ToPaymentPageResultBean>(parser(ToPaymentPageResultBean.class)) {
            @Override
            public void onUISuccess(ToPaymentPageResultBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    @Override
    public void getPayemntMethod(final OnGetPaymentMethod listener) {
        // No body fields are put, so the request carries only the URL and method.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_GET_PAYMENT_METHOD);
        httpCore.doPost(new RequestCallback<GetPaymentMethodResultBean>(parser(GetPaymentMethodResultBean.class)) {
            @Override
            public void onUISuccess(GetPaymentMethodResultBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    @Override
    public void payOrder(String orderSnStr, final OnOrderPay listener) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_PAY);
        // The order number string goes under orderSn. The result is the plain base result bean,
        // and it is reported through onOrderPaySuccess and onOrderPayFailed rather than onSuccess
        // and onFailed.
        httpCore.putBody("orderSn", orderSnStr);
        httpCore.doPost(new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                listener.onOrderPaySuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onOrderPayFailed(e);
            }
        });
    }

    /**
     * 某支付服务商在该支付方式下的收款银行/收款点
     */
    @Override
    public void selectBankOrPlaceForPaymentServicer(int paymentType, long providerUserId, final OnSelectBankServicer listener) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_SELECT_SERVICE_BANK);
        httpCore.putBody("paymentType", paymentType);
        // The servicer id is sent under providerUserId, next to the payment type.
        httpCore.putBody("providerUserId", providerUserId);
        httpCore.doPost(new RequestCallback<SelectBankPaymentServicerResultBean>(parser(SelectBankPaymentServicerResultBean.class)) {
            @Override
            public void onUISuccess(SelectBankPaymentServicerResultBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    /**
     * 供应商（收款方）在该支付方式下的收款账户
     */
    @Override
    public void selectAccountPayeeList(long supplierUserId, int paymentType, final OnSelectAccountPayee listener) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.SELECT_SUPPLIER_ACCOUNT);
        // Here the key is supplierUserId, the payee side, not the providerUserId used in the
        // servicer lookups.
        httpCore.putBody("supplierUserId", supplierUserId);
        httpCore.putBody("paymentType", paymentType);
        httpCore.doPost(new RequestCallback<SelectAccountPayeeResultBean>(parser(SelectAccountPayeeResultBean.class)) {
            @Override
            public void onUISuccess(SelectAccountPayeeResultBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    /**
     * 现金/支票支付时，某服务商的报价和收款点
     */
    @Override
    public void getDetails4CashOrCheck(int paymentType, long providerUserId, double orderAmount, final OnSelectCashCheckServicer listener) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_GET_CASH_CHECK_DETAIL);
        httpCore.putBody("paymentType", paymentType);
        httpCore.putBody("providerUserId", providerUserId);
        // The amount is a double and is put into the body unchanged, for example 150.5.
        httpCore.putBody("orderAmount", orderAmount);
        httpCore.doPost(new RequestCallback<GetDetailsForCashCheckResultBean>(parser(GetDetailsForCashCheckResultBean.class)) {
            @Override
            public void onUISuccess(GetDetailsForCashCheckResultBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    /**
     * id是所选支付方式、收款银行或报价的id
     */
    @Override
    public void getQuoteOrPlaceDetails(long id, double orderAmount, final OnGetQuoteOrPlaceDetails listener) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_GET_QUOTE_OR_PLACE_DETAILS);
        // A single id field covers whichever of payment method, collecting bank or quote was
        // chosen, so the caller decides what the id refers to.
        httpCore.putBody("id", id);
        httpCore.putBody("orderAmount", orderAmount);
        httpCore.doPost(new RequestCallback<QuoteOrPlaceDetailsResultBean>(parser(QuoteOrPlaceDetailsResultBean.class)) {
            @Override
            public void onUISuccess(QuoteOrPlaceDetailsResultBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    /**
     * 线上（服务商报价）支付，凭证照片以"images"表单项上传
     */
    @Override
    public void paying(long orderId, double payingAmount, int typePayment, int paymentType, long userId, long collectingPlaceId,
                       long collectingQuoteId, List<String> images, final OnPaying listener) {
        // Uses ORDER_PAYING from ToAfricaApiNames, not from the ToAfricaApiNames_B2C group that
        // the lookup methods use.
        begin(InterfaceConstants.ToAfricaApiNames.ORDER_PAYING);
        // The shared payment fields are put before doPostFiles so they travel in the same
        // multipart request as the photos.
        putPayment(orderId, payingAmount, typePayment, paymentType, userId, collectingPlaceId, collectingQuoteId);
        httpCore.doPostFiles(imageFiles(images), new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    /**
     * 银行/现金/支票支付。payeeType：1付给受益人，2付到订单中的收款点；accountId是所选收款账户，可为null
     */
    @Override
    public void payingBankCashCheck(long orderId, double payingAmount, int typePayment, int paymentType, long userId, long collectingPlaceId,
                                    long collectingQuoteId, List<String> images, int payeeType, Integer accountId, final OnPayingBankCashCheck listener) {
        // ORDER_PAY here comes from ToAfricaApiNames, a different constant from
        // ToAfricaApiNames_B2C.ORDER_PAY used by payOrder.
        begin(InterfaceConstants.ToAfricaApiNames.ORDER_PAY);
        // putPayment only adds fields, so it runs after begin and before the payee-specific keys.
        putPayment(orderId, payingAmount, typePayment, paymentType, userId, collectingPlaceId, collectingQuoteId);
        httpCore.putBody("payeeType", payeeType);
        // When accountId is null the key is left out entirely rather than sent as null. In that
        // case only payeeType follows the shared fields.
        if (accountId != null) {
            httpCore.putBody("accountId", accountId);
        }
        // Unlike paying, the response here is decoded as PayMentResult.
        httpCore.doPostFiles(imageFiles(images), new RequestCallback<PayMentResult>(parser(PayMentResult.class)) {
            @Override
            public void onUISuccess(PayMentResult resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    /**
     * typePayment：0自己付订单，1付账单；未选的收款点/报价（0）不放入body
     */
    private void putPayment(long orderId, double payingAmount, int typePayment, int paymentType, long userId, long collectingPlaceId, long collectingQuoteId) {
        httpCore.putBody("orderId", orderId);
        httpCore.putBody("payingAmount", payingAmount);
        httpCore.putBody("typePayment", typePayment);
        httpCore.putBody("paymentType", paymentType);
        httpCore.putBody("userId", userId);
        // The check is > 0, so negative ids are dropped as well as 0. For example,
        // collectingPlaceId 0 and collectingQuoteId 17 sends only collectingQuoteId=17.
        if (collectingPlaceId > 0) {
            httpCore.putBody("collectingPlaceId", collectingPlaceId);
        }
        if (collectingQuoteId > 0) {
            httpCore.putBody("collectingQuoteId", collectingQuoteId);
        }
    }

    /**
     * Puts the photo paths under the single form field name "images". The list itself is stored in
     * the map, not copied.
     */
    private static Map<String, List<String>> imageFiles(List<String> images) {
        Map<String, List<String>> map = new HashMap<>();
        map.put("images", images);
        return map;
    }

    @Override
    public void checkPaymentAndShare(long orderId, long userId, final OnCheckOaymentAndShare listener) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_CHECKPAYMENT_AND_SHARE);
        httpCore.putBody("orderId", orderId);
        httpCore.putBody("userId", userId);
        httpCore.doPost(new RequestCallback<CheckPaymentAndShare>(parser(CheckPaymentAndShare.class)) {
            @Override
            public void onUISuccess(CheckPaymentAndShare resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    @Override
    public void checkAssetPassword(long userId, String password, final OnCheckAssetPassword listener) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_CHECK_ASSET_PASSWD);
        // Both fields are put as given, and the result is decoded as
        // TransactionPasswordResutlBean.
        httpCore.putBody("userId", userId);
        httpCore.putBody("password", password);
        httpCore.doPost(new RequestCallback<TransactionPasswordResutlBean>(parser(TransactionPasswordResutlBean.class)) {
            @Override
            public void onUISuccess(TransactionPasswordResutlBean resultBean) {
                listener.onSuccess(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onFailed(e);
            }
        });
    }

    /**
     * Builds a parser that turns the response text into an instance of clazz with GsonUtils. Each
     * callback gets its own parser, whose type matches the RequestCallback's type argument.
     */
    private static <T> SingleResultParser<T> parser(final Class<T> clazz) {
        return new SingleResultParser<T>() {
            @Override
            public T parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
            }
        };
    }
}
