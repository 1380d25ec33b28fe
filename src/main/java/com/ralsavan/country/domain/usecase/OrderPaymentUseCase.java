/*
 * Routes order payment requests to an IOrderPaymentDataSource by option code and hands each
 * asynchronous result back through the use case callback. executeUsecase switches on rv.option,
 * and each handler passes to its data source call only the RequestValue fields that call needs,
 * together with an anonymous listener. A failure forwards the exception to onError unchanged. A
 * success builds a fresh ResponseValue with one result set and calls onSuccess: a named field for
 * most options, the inherited base result bean for online paying. Between calls the only state is
 * the data source field.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.CheckPaymentAndShare;
import com.ralsavan.country.data.bean.model.GetDetailsForCashCheckResultBean;
import com.ralsavan.country.data.bean.model.GetPaymentMethodResultBean;
import com.ralsavan.country.data.bean.model.QuoteOrPlaceDetailsResultBean;
import com.ralsavan.country.data.bean.model.SelectAccountPayeeResultBean;
import com.ralsavan.country.data.bean.model.SelectBankPaymentServicerResultBean;
import com.ralsavan.country.data.bean.model.SelectPaymentServicerResultBean;
import com.ralsavan.country.data.datasource.IOrderPaymentDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderPaymentDataSourceImpl;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.bean.PayMentResult;
import com.ralsavan.country.framework.usecase.UseCase;

import java.util.List;

/**
 * 订单支付用例：支付服务商、收款银行/收款点、报价详情、线上和线下（银行、现金、支票）支付、
 * 收款账户，以及团购支付后的分享信息
 */
public class OrderPaymentUseCase extends UseCase<OrderPaymentUseCase.RequestValue, OrderPaymentUseCase.ResponseValue> {

    /**
     * Each constant matches one case in executeUsecase; any other option value falls to default
     * and returns without calling back.
     */
    public static final int OPTION_SELECT_PAYMENT_SERVICER = 3;//按支付方式查询支付服务商
    public static final int OPTION_SELECT_BANK_OR_PLACE = 4;//服务商的收款银行/收款点
    public static final int OPTION_QUOTE_OR_PLACE_DETAILS = 5;//报价或收款点详情
    public static final int OPTION_PAYING = 6;//线上支付（带凭证）
    public static final int OPTION_GET_PAYMENT_METHOD = 7;//线上支付方式
    public static final int OPTION_DETAILS_FOR_CASH_CHECK = 9;//现金/支票的报价和收款点
    public static final int OPTION_PAYING_BANK_CASH_CHECK = 10;//银行/现金/支票支付（带凭证）
    public static final int OPTION_SELECT_ACCOUNT_PAYEE = 13;//收款方账户
    public static final int OPTION_CHECK_PAYMENT_AND_SHARE = 14;//团购支付结果和分享信息

    /**
     * Each use case instance builds its own data source implementation, and every handler below
     * goes through this one field.
     */
    private IOrderPaymentDataSource dataSource = new OrderPaymentDataSourceImpl();

    @Override
    protected void executeUsecase(RequestValue rv) {
        switch (rv.option) {
            case OPTION_SELECT_PAYMENT_SERVICER:
                selectPaymentServicer(rv);
                break;
            case OPTION_SELECT_BANK_OR_PLACE:
                selectBankOrPlace(rv);
                break;
            case OPTION_QUOTE_OR_PLACE_DETAILS:
                getQuoteOrPlaceDetails(rv);
                break;
            case OPTION_PAYING:
                paying(rv);
                break;
            case OPTION_GET_PAYMENT_METHOD:
                getPaymentMethod();
                break;
            case OPTION_DETAILS_FOR_CASH_CHECK:
                getDetailsForCashCheck(rv);
                break;
            case OPTION_PAYING_BANK_CASH_CHECK:
                payingBankCashCheck(rv);
                break;
            case OPTION_SELECT_ACCOUNT_PAYEE:
                selectAccountPayee(rv);
                break;
            case OPTION_CHECK_PAYMENT_AND_SHARE:
                checkPaymentAndShare(rv);
                break;
            // No callback fires here, so a caller waiting on an unknown option is never notified.
            default:
                break;
        }
    }

    /**
     * Sends only rv.paymentType (1 bank, 2 cash, 3 check); the reply is read from
     * selectPaymentServicerResultBean.
     */
    public void selectPaymentServicer(RequestValue rv) {
        dataSource.selectServicerByPaymentType(rv.paymentType, new IOrderPaymentDataSource.OnSelectPaymentServicer() {
            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }

            @Override
            public void onSuccess(SelectPaymentServicerResultBean resultBean) {
                // A new ResponseValue per result means the fields for the other options stay null,
                // so callers must read the field that matches the option they sent.
                ResponseValue responseValue = new ResponseValue();
                responseValue.selectPaymentServicerResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * Needs both rv.paymentType and rv.providerUserId; the banks or places come back in
     * selectBankPaymentServicerResultBean.
     */
    public void selectBankOrPlace(RequestValue rv) {
        dataSource.selectBankOrPlaceForPaymentServicer(rv.paymentType, rv.providerUserId, new IOrderPaymentDataSource.OnSelectBankServicer() {
            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }

            @Override
            public void onSuccess(SelectBankPaymentServicerResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.selectBankPaymentServicerResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * Sends rv.id and rv.paying, the amount field read by the details calls, not rv.payingAmount.
     */
    public void getQuoteOrPlaceDetails(RequestValue rv) {
        dataSource.getQuoteOrPlaceDetails(rv.id, rv.paying, new IOrderPaymentDataSource.OnGetQuoteOrPlaceDetails() {
            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }

            @Override
            public void onSuccess(QuoteOrPlaceDetailsResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.quoteOrPlaceDetailsResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * Sends eight request fields in the data source's parameter order; payeeType and accountId are
     * not sent here, unlike payingBankCashCheck.
     */
    public void paying(RequestValue rv) {
        dataSource.paying(rv.orderId, rv.payingAmount, rv.typePayment, rv.paymentType, rv.userId, rv.collectingPlaceId,
                rv.collectingQuoteId, rv.images, new IOrderPaymentDataSource.OnPaying() {
                    @Override
                    public void onFailed(Exception e) {
                        getUseCaseCallback().onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        ResponseValue responseValue = new ResponseValue();
                        // The online paying result has no dedicated field and goes into the
                        // inherited base result bean instead.
                        responseValue.setBaseResultBean(resultBean);
                        getUseCaseCallback().onSuccess(responseValue);
                    }
                });
    }

    /**
     * Takes no request fields, so any RequestValue with this option works.
     */
    public void getPaymentMethod() {
        dataSource.getPayemntMethod(new IOrderPaymentDataSource.OnGetPaymentMethod() {
            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }

            @Override
            public void onSuccess(GetPaymentMethodResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.getPaymentMethodResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * Sends rv.paymentType, rv.providerUserId and rv.paying; the quote and collecting places come
     * back in getDetailsForCashCheckResultBean.
     */
    public void getDetailsForCashCheck(RequestValue rv) {
        dataSource.getDetails4CashOrCheck(rv.paymentType, rv.providerUserId, rv.paying, new IOrderPaymentDataSource.OnSelectCashCheckServicer() {
            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }

            @Override
            public void onSuccess(GetDetailsForCashCheckResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.getDetailsForCashCheckResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * Sends the same eight fields as paying, in the same order, plus rv.payeeType and
     * rv.accountId; accountId is a boxed Integer and is passed on even when null.
     */
    public void payingBankCashCheck(RequestValue rv) {
        dataSource.payingBankCashCheck(rv.orderId, rv.payingAmount, rv.typePayment, rv.paymentType, rv.userId, rv.collectingPlaceId,
                rv.collectingQuoteId, rv.images, rv.payeeType, rv.accountId, new IOrderPaymentDataSource.OnPayingBankCashCheck() {
                    @Override
                    public void onFailed(Exception e) {
                        getUseCaseCallback().onError(e);
                    }

                    @Override
                    public void onSuccess(PayMentResult resultBean) {
                        ResponseValue responseValue = new ResponseValue();
                        // Stored in payMentResult, which callers can also read through
                        // getPayMentResult.
                        responseValue.payMentResult = resultBean;
                        getUseCaseCallback().onSuccess(responseValue);
                    }
                });
    }

    public void selectAccountPayee(RequestValue rv) {
        // Uses rv.supplierUserId, not providerUserId, so a caller must fill that field for this
        // option.
        dataSource.selectAccountPayeeList(rv.supplierUserId, rv.paymentType, new IOrderPaymentDataSource.OnSelectAccountPayee() {
            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }

            @Override
            public void onSuccess(SelectAccountPayeeResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.selectAccountPayeeResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * 未指定userId时用当前登录用户
     */
    public void checkPaymentAndShare(RequestValue rv) {
        // With rv.userId 0 and a logged-in user whose id is 42, the request goes out with 42; with
        // rv.userId 0 and no logged-in user it goes out with 0.
        long userId = rv.userId;
        // The null check guards the second getUserInfoBean call, since that call only runs once
        // the first has returned non-null.
        if (userId == 0 && CommonConstants.getUserInfoBean() != null) {
            userId = CommonConstants.getUserInfoBean().getId();
        }
        dataSource.checkPaymentAndShare(rv.orderId, userId, new IOrderPaymentDataSource.OnCheckOaymentAndShare() {
            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }

            @Override
            public void onSuccess(CheckPaymentAndShare resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.checkPaymentAndShare = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * paymentType：1银行、2现金、3支票；typePayment：0自己付订单、1付账单；
     * payeeType：1付给受益人、2付到订单中的收款点；paying/payingAmount为支付金额
     */
    public static class RequestValue extends UseCase.RequestValue {
        public long orderId;
        public long userId;
        /**
         * Read only by getQuoteOrPlaceDetails.
         */
        public long id;
        public int paymentType;
        public int typePayment;
        public int payeeType;
        public long providerUserId;
        public long supplierUserId;
        /**
         * Amount read by the two details calls; the two paying calls read payingAmount instead.
         */
        public double paying;
        public double payingAmount;
        public long collectingQuoteId;
        public long collectingPlaceId;
        /**
         * Boxed so it can be left null; only payingBankCashCheck reads it.
         */
        public Integer accountId;
        /**
         * Passed by reference to both paying calls.
         */
        public List<String> images;
    }

    /**
     * Holds one field per result kind, and each response sets only the field for its option.
     */
    public static class ResponseValue extends UseCase.ResponseValue {
        public SelectPaymentServicerResultBean selectPaymentServicerResultBean;
        public SelectBankPaymentServicerResultBean selectBankPaymentServicerResultBean;
        public GetDetailsForCashCheckResultBean getDetailsForCashCheckResultBean;
        public QuoteOrPlaceDetailsResultBean quoteOrPlaceDetailsResultBean;
        public GetPaymentMethodResultBean getPaymentMethodResultBean;
        public SelectAccountPayeeResultBean selectAccountPayeeResultBean;
        public CheckPaymentAndShare checkPaymentAndShare;
        public PayMentResult payMentResult;

        public PayMentResult getPayMentResult() {
            return payMentResult;
        }
    }
}
