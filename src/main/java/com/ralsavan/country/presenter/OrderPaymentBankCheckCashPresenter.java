/*
 * Runs the bank, cash and cheque payment screen for an order or a bill. init() labels the payment
 * method and builds a deferred order-detail Observable, then loads payee accounts before passing
 * that Observable to the view. Each server lookup runs the shared OrderPaymentUseCase through
 * mUseCaseHandler and stores the result in a public field; code 1 counts as success. Later steps
 * read those fields, so the view must call them in order: payment servicer, then collection point
 * or cash/cheque details, then place details, and finally payNow(). Picked photos are copied to
 * cache on a background pool, and selections survive recreation through the saved-instance Bundle.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.OrderPaymentBankCheckCashContract;
import com.ralsavan.country.data.bean.model.GetDetailsForCashCheckResultBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.OrderPaymentMpesaBean;
import com.ralsavan.country.data.bean.model.OrderPaymentPostDataBean;
import com.ralsavan.country.data.bean.model.QuoteOrPlaceDetailsResultBean;
import com.ralsavan.country.data.bean.model.SelectAccountPayeeResultBean;
import com.ralsavan.country.data.bean.model.SelectBankPaymentServicerResultBean;
import com.ralsavan.country.data.bean.model.SelectPaymentServicerResultBean;
import com.ralsavan.country.data.datasource.IOrderPaymentMpesaDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderPaymentMpesaDataSourceImpl;
import com.ralsavan.country.domain.usecase.OrderPaymentUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.bean.PayMentResult;
import com.ralsavan.country.framework.exception.ServerException;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.OrderPaymentBankCheckCashActivity;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderPaymentBankCheckCashPresenter extends BasePresenter<OrderPaymentBankCheckCashContract.View> implements OrderPaymentBankCheckCashContract.Presenter {
    /**
     * Log tag; the Bundle keys below pair each saved selection field with the key onCreate reads
     * it back from.
     */
    private static final String TAG = OrderPaymentBankCheckCashPresenter.class.getSimpleName();
    private static final String TAG_ORDER_PAYMENT_POST_DATA = "TAG_ORDER_PAYMENT_POST_DATA";
    private static final String TAG_ORDER_PAYMENT_SERVICER = "TAG_ORDER_PAYMENT_SERVICER";
    private static final String TAG_SELECTED_PAYMENT_SERVICER = "TAG_SELECTED_PAYMENT_SERVICER";
    private static final String TAG_QUOTE_PLACE_DETAILS = "TAG_QUOTE_PLACE_DETAILS";
    private static final String TAG_SELECTED_BANK_ADDRESS = "TAG_SELECTED_BANK_ADDRESS";
    private static final String TAG_SELECTED_CASH_CHECK_ADDRESS = "TAG_SELECTED_CASH_CHECK_ADDRESS";
    private static final String TAG_GET_DETAILS_PLACE_FOR_CASH_CHECK = "TAG_GET_DETAILS_PLACE_FOR_CASH_CHECK";
    private static final String TAG_ORDER_ID = "TAG_ORDER_ID";

    /**
     * Created in init(), so the deferred order-detail request is only available after init() has
     * run.
     */
    private IOrderPaymentMpesaDataSource orderPaymentMpesaDataSource;

    /**
     * Order being paid when typePayment is not 1; init() narrows it to int for the detail request.
     */
    public long orderId;
    public long userId;
    /**
     * Bill number, parsed with Integer.parseInt in payNow() when typePayment is 1, so it must then
     * be a decimal integer string or a NumberFormatException is thrown.
     */
    public String billId;
    /**
     * 1 takes the bill path (orderId comes from billId and success goes to onPaySuccess); any
     * other value pays orderId and reports through onPaySuccessNew.
     */
    public int typePayment;
    /**
     * Also chooses the label, the request id source and the payNow() checks; a value outside 1 to
     * 3 sets no label and skips every payNow() check.
     */
    public int paymentType;              //支付方式 1.Bank（银行）/  2.Cash（付现金）Partner  3.CHEQUE支票
    public double payment;              //支付的金额
    public OrderPaymentPostDataBean orderPaymentPostDataBean = new OrderPaymentPostDataBean();
    /**
     * One use case instance serves every request; each call builds a fresh RequestValue whose
     * option field picks the server operation.
     */
    private OrderPaymentUseCase orderPaymentUseCase = new OrderPaymentUseCase();
    public SelectAccountPayeeResultBean selectAccountPayeeResultBean;       //账户信息
    public SelectPaymentServicerResultBean selectPaymentServicerResultBean; //选择支付服务提供者 服务器结果
    /**
     * Set by the view when a partner is picked; getCollectionPoint() always reads it, and
     * getCollectionPointForCashCheck() reads it when pay choice is 1, so it must be set before
     * those calls.
     */
    public SelectPaymentServicerResultBean.CollectingQuoteListBean collectingQuoteListBean; //选中的支付服务提供者
    public QuoteOrPlaceDetailsResultBean quoteOrPlaceDetailsResultBean; //选择的收款点
    public SelectBankPaymentServicerResultBean selectBankPaymentServicerResultBean; //选择收款银行点， 服务器结果
    /**
     * Bank entry used by getQuoteOrPlaceDetails() for payment type 1 (its id) and checked by
     * payNow() for bank payments.
     */
    public SelectBankPaymentServicerResultBean.CollectingQuoteListBean collectingPlaceListBean; //选中收款银行信息
    /**
     * Cash and cheque entry whose collecting quote id becomes the request id in
     * getQuoteOrPlaceDetails() for types 2 and 3.
     */
    public SelectBankPaymentServicerResultBean.CollectingPlaceListBean collectingPlaceListBean2; //选中收款银行信息
    public GetDetailsForCashCheckResultBean getDetailsForCashCheckResultBean; //选中收款银行信息2
    /**
     * Saved payee account; when non-null it satisfies the partner checks in payNow() and its id is
     * sent as accountId. It is not written to the Bundle, so it is null after recreation until the
     * view sets it again.
     */
    public SelectAccountPayeeResultBean.AccountListBean accountListBean;


    /**
     * The base class keeps the context and view; the view is reached as mView in every callback
     * below.
     */
    public OrderPaymentBankCheckCashPresenter(Context mContext, OrderPaymentBankCheckCashContract.View mView) {
        super(mContext, mView);
    }

    @Override
    public void init() {
        // A new data source is built on each init() call.
        orderPaymentMpesaDataSource = new OrderPaymentMpesaDataSourceImpl();
        // No default branch, so a paymentType outside 1 to 3 leaves the label text as it was.
        switch (paymentType) {
            case 1:         //BANK
                mView.getTvOrderPaymentWay().setText("Bank Payment");
                break;
            case 2:         //CASH
                mView.getTvOrderPaymentWay().setText("Cash Payment");
                break;
            case 3:
                mView.getTvOrderPaymentWay().setText("Check Payment");
                break;
        }
        // The chain is only assembled here; the view gets it through updateAllViews and decides
        // when to subscribe, and the checks and thread switches below apply from then.
        Observable<OrderPaymentMpesaBean> orderPaymentMpesa = orderPaymentMpesaDataSource
                .orderPaymentMpesa((int) orderId)
                .doOnNext(new Consumer<OrderPaymentMpesaBean>() {
                    @Override
                    public void accept(OrderPaymentMpesaBean orderPaymentMpesaBean) {
                        // A null bean or any code other than 1 throws ServerException inside
                        // doOnNext, which RxJava routes to the subscriber's onError instead of
                        // onNext.
                        if (orderPaymentMpesaBean == null) {
                            throw new ServerException("Server error : get order cart count failed.");
                        } else if (orderPaymentMpesaBean.getCode() != 1) {
                            throw new ServerException("Server error : get order cart count failed.");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The payee list loads first; the view only receives the order Observable if that load
        // returns code 1.
        displayAccountPayeeList(orderPaymentMpesa);    //显示账户信息列表
    }


    @Override
    public void getPaymentServicer() {
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_SELECT_PAYMENT_SERVICER;
        requestValue.paymentType = paymentType;
        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                // The bean is stored before its code is checked, so a failed response still
                // replaces any earlier servicer list.
                selectPaymentServicerResultBean = response.selectPaymentServicerResultBean;
                if (selectPaymentServicerResultBean.getCode() == 1) {
                    mView.onGetPaymentServicerSuccess();
                } else {
                    mView.onGetPaymentServicerFailed(new Exception(selectPaymentServicerResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onGetPaymentServicerFailed(error);
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }
        });
    }

    @Override
    public void getCollectionPointForCashCheck() {
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_DETAILS_FOR_CASH_CHECK;
        requestValue.paymentType = paymentType;
        // Pay choice 1 (beneficiary) asks for the selected partner's provider; any other choice
        // uses the order's current supplier id from CommonConstants.
        if (mView.getPayChoice() == 1) {
            requestValue.providerUserId = collectingQuoteListBean.getProviderUserId();
        } else {
            requestValue.providerUserId = CommonConstants.makeOrderCurrentSupplierId;
        }

        // The payment amount goes with the request, so the returned cash/cheque details match the
        // sum being paid.
        requestValue.paying = payment;
        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                // payNow() later reads the quote and place ids from this bean for cash and cheque
                // payments with pay choice 1.
                getDetailsForCashCheckResultBean = response.getDetailsForCashCheckResultBean;
                if (getDetailsForCashCheckResultBean.getCode() == 1) {
                    mView.onGetDetailForCashCheckSuccess();
                } else {
                    mView.onGetDetailForCashCheckFailed(new Exception(getDetailsForCashCheckResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onGetDetailForCashCheckFailed(error);
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }
        });
    }


    @Override
    public void getCollectionPoint() {
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_SELECT_BANK_OR_PLACE;
        requestValue.paymentType = paymentType;
        // Requires a selected partner; displayCollectionPlaceList() checks this before calling.
        requestValue.providerUserId = collectingQuoteListBean.getProviderUserId();
        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                selectBankPaymentServicerResultBean = response.selectBankPaymentServicerResultBean;
                if (selectBankPaymentServicerResultBean.getCode() == 1) {
                    mView.onGetPaymentPlaceSuccess();
                } else {
                    mView.onGetPaymentPlaceFailed(new Exception(selectBankPaymentServicerResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onGetPaymentPlaceFailed(error);
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }
        });
    }

    @Override
    public void getQuoteOrPlaceDetails() {
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_QUOTE_OR_PLACE_DETAILS;
        // The id source depends on the type: bank uses the chosen bank entry's id, while cash and
        // cheque use the place entry's collecting quote id. Any other type leaves the id at its
        // default.
        switch (paymentType) {
            case 1:
                requestValue.id = collectingPlaceListBean.getId();
                break;
            case 2:
                requestValue.id = collectingPlaceListBean2.getCollectingQuoteId();  //CASH
                break;
            case 3:
                requestValue.id = collectingPlaceListBean2.getCollectingQuoteId();  //Check
                break;

        }
        requestValue.paying = payment;
        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                // For bank payments payNow() reads the collecting quote id from this bean, so this
                // lookup must succeed before paying by bank.
                quoteOrPlaceDetailsResultBean = response.quoteOrPlaceDetailsResultBean;
                if (quoteOrPlaceDetailsResultBean.getCode() == 1) {
                    mView.onGetQuoteOrPlaceDetailsSuccess();
                } else {
                    mView.onGetQuoteOrPlaceDetailsFailed(new Exception(quoteOrPlaceDetailsResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onGetQuoteOrPlaceDetailsFailed(error);
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }
        });
    }

    @Override
    public void payNow() {
        // Checks run first and each failure returns after a toast, before any request is built.
        SelectePhotosRecyclerviewAdapter proofPhotosAdapter = mView.getProofPhotosAdapter();
        switch (paymentType) {              //1.Bank（银行）/  2.Cash（现金）Partner     3.CHEQUE  支票
            case 1:
                // A bank payment needs at least one receipt photo; a null or empty list stops
                // here.
                if (proofPhotosAdapter.getAllSelectedPhotoList() == null || proofPhotosAdapter.getAllSelectedPhotoList().size() <= 0) {
                    ToastUtils.show("Please upload at least one picture as the bank receipt.");
                    return;
                }
                // Either a chosen partner or a saved account is enough to pass.
                if (collectingQuoteListBean == null && accountListBean == null) {
                    ToastUtils.show("Please select Ralsavan Finance Partner.");
                    return;
                }
                // A missing bank only blocks pay choice 1; other choices pay the collection point
                // in the order without one.
                if (collectingPlaceListBean == null) {
                    if (mView.getPayChoice() == 1) {
                        ToastUtils.show("Please select Beneficiary Bank.");
                        return;
                    }
                }
                break;
            // Cash and cheque share the same checks and need no photo.
            case 2:
            case 3:

                if (collectingQuoteListBean == null && accountListBean == null) {
                    ToastUtils.show("Please select Ralsavan Finance Partner.");
                    return;
                }
                // Without a saved account, cash/cheque details must have been fetched; a missing
                // bean or code 0 blocks, and any other code passes.
                if (accountListBean == null) {
                    if (getDetailsForCashCheckResultBean == null || getDetailsForCashCheckResultBean.getCode() == 0) {
                        ToastUtils.show("Get Ralsavan Finance Partner info failed, please try again.");
                        return;
                    }
                }
                break;
        }
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_PAYING_BANK_CASH_CHECK;
        // View type 0 pays as the logged-in user; any other value pays as the user the view
        // supplies.
        if (mView.getTypePayment() == 0) {     //0: 自己付账  1:账单付账
            requestValue.userId = getUserInfo().getId();
        } else {
            requestValue.userId = mView.getUserId_2();
        }

        requestValue.typePayment = typePayment;
        requestValue.payeeType = mView.getPayChoice();           //1.beneficiary 受益人   2.Collection Point in Order
        // Sent as null when no saved account is chosen, otherwise the account id boxed as an
        // Integer.
        requestValue.accountId = accountListBean == null ? null : Integer.valueOf(accountListBean.getId());
        requestValue.paymentType = paymentType;
        requestValue.payingAmount = payment;
        // Bank always takes the quote id from the place-details lookup. Cash and cheque send both
        // quote and place ids only for pay choice 1; other choices send neither.
        switch (paymentType) {
            case 1:
                requestValue.collectingQuoteId = quoteOrPlaceDetailsResultBean.getCollectingQuote().getId();
                break;
            case 2:
            case 3:
                if (mView.getPayChoice() == 1) {
                    requestValue.collectingQuoteId = getDetailsForCashCheckResultBean.getCollectingQuote().getId();
                    requestValue.collectingPlaceId = getDetailsForCashCheckResultBean.getCollectingPlace().getId();
                }
                break;
        }
        // For example, typePayment 1 with billId "42" sends orderId 42, while any other
        // typePayment sends the orderId field unchanged.
        if (typePayment == 1) {
            requestValue.orderId = Integer.parseInt(billId);
        } else {
            requestValue.orderId = orderId;
        }

        // The adapter's selected photos are sent as proof; for cash and cheque this list may be
        // empty.
        requestValue.images = proofPhotosAdapter.getAllSelectedPhotoList();
        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                Log.d("wjx", getClass().getSimpleName() + "--payMentResult--" + response.payMentResult.toString());

                // The dialog is closed here and in onError because onPostExecute does nothing, so
                // it is gone before the view handles the result.
                dimissLoadingDialog();
                PayMentResult payMentResult = response.getPayMentResult();
                if (payMentResult.getCode() == 1) {
                    // Bill payments use the contract callback; order payments cast mView to the
                    // activity, so this path needs that activity as the view or it throws
                    // ClassCastException.
                    if (typePayment == 1) {
                        mView.onPaySuccess();
                    } else {
                        ((OrderPaymentBankCheckCashActivity) mView).onPaySuccessNew(payMentResult);
                    }

                } else {
                    mView.onPayFailed(new Exception(payMentResult.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.onPayFailed(error);
            }

            @Override
            public void onPostExecute() {

            }
        });
    }

    @Override
    public void displayPaymentServicerList() {
        // Loading the servicer list is the same request as getPaymentServicer().
        getPaymentServicer();
    }

    @Override
    public void displayAccountPayeeList(final Observable<OrderPaymentMpesaBean> orderPaymentMpesaBeanObservable) {
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_SELECT_ACCOUNT_PAYEE;
        requestValue.paymentType = paymentType;
        // Payees are looked up for the order's current supplier held in CommonConstants.
        requestValue.supplierUserId = CommonConstants.makeOrderCurrentSupplierId;
        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                selectAccountPayeeResultBean = response.selectAccountPayeeResultBean;
                if (selectAccountPayeeResultBean.getCode() == 1) {
                    mView.updateAllViews(orderPaymentMpesaBeanObservable);
                } else {
                    // A payee lookup failure is reported through the payment-place failure
                    // callback.
                    mView.onGetPaymentPlaceFailed(new Exception(selectAccountPayeeResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.onGetPaymentPlaceFailed(error);
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }
        });
    }

    @Override
    public void displayCollectionPlaceList() {
        // Guards getCollectionPoint(), which reads the selected partner without a null check.
        if (collectingQuoteListBean == null) {
            ToastUtils.show("Please select Ralsavan Finance Partner.");
            return;
        }
        getCollectionPoint();
    }

    @Override
    public void initSelectPhotoEvent() {
        // Each adapter photo event is forwarded unchanged to the view; the presenter adds no
        // logic.
        SelectePhotosRecyclerviewAdapter proofPhotosAdapter = mView.getProofPhotosAdapter();
        proofPhotosAdapter.setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int requestCode, ImageSelectedBean itemData) {
                mView.onToSelectPhoto(requestCode, itemData);
            }

            @Override
            public void onToDeletePhoto(int usefulPosition, ImageSelectedBean imageSelectedBean) {
                mView.onToDeletePhoto(usefulPosition, imageSelectedBean);
            }

            @Override
            public void onSelectedPhotoClicked(int usefulPosition, ImageSelectedBean imageSelectedBean, ImageView sourceView) {
                mView.onSelectedPhotoClicked(usefulPosition, imageSelectedBean, sourceView);
            }
        });
    }

    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int requestCode) {
        // The dialog is shown on the calling thread before the work moves to the download pool.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> newFileList = new ArrayList<>();
                for (String p : selectedPictures) {
                    String path;
                    try {
                        // Each picked file is copied into the cache; a null path means that
                        // picture is skipped.
                        path = ConfigCache.transformSourceImageToCacheImage(p);
                    } catch (final ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        LoggerUtils.d(TAG, e.getMessage());
                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(e);
                            }
                        });
                        return;
                    }
                    // Only paths whose cached file exists are kept, so unreadable pictures vanish
                    // without a separate error.
                    if (path != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            newFileList.add(path);
                        }
                    }

                }
                // Success needs at least one usable file; for example, 3 picked and 2 copied
                // reports success with those 2 paths.
                if (newFileList.size() > 0) {
                    LoggerUtils.d(TAG, "The selected picture is handle success : " + newFileList.get(0));
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureSuccess(newFileList, requestCode);
                        }
                    });
                } else {
                    // Every picture was dropped, so failure is posted back to the UI thread.
                    LoggerUtils.d(TAG, "The selected picture is handle failed : size : " + newFileList.size());
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureFailed();
                        }
                    });
                }
            }
        });
    }

    /**
     * Nothing runs on start; loading begins only when the view calls init().
     */
    @Override
    public void start() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring only happens when a Bundle exists; getParcelable returns null for a missing
        // key, so any selection absent from the Bundle comes back null, including the post-data
        // bean.
        if (savedInstanceState != null) {
            orderPaymentPostDataBean = savedInstanceState.getParcelable(TAG_ORDER_PAYMENT_POST_DATA);
            selectPaymentServicerResultBean = savedInstanceState.getParcelable(TAG_ORDER_PAYMENT_SERVICER);
            collectingQuoteListBean = savedInstanceState.getParcelable(TAG_SELECTED_PAYMENT_SERVICER);
            quoteOrPlaceDetailsResultBean = savedInstanceState.getParcelable(TAG_QUOTE_PLACE_DETAILS);
            collectingPlaceListBean = savedInstanceState.getParcelable(TAG_SELECTED_BANK_ADDRESS);
            collectingPlaceListBean2 = savedInstanceState.getParcelable(TAG_SELECTED_CASH_CHECK_ADDRESS);
            getDetailsForCashCheckResultBean = savedInstanceState.getParcelable(TAG_GET_DETAILS_PLACE_FOR_CASH_CHECK);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only these seven objects are saved; the ids, types, amount, saved account and payee list
        // are not, so the view must supply them again after recreation.
        outState.putParcelable(TAG_ORDER_PAYMENT_POST_DATA, orderPaymentPostDataBean);
        outState.putParcelable(TAG_ORDER_PAYMENT_SERVICER, selectPaymentServicerResultBean);
        outState.putParcelable(TAG_SELECTED_PAYMENT_SERVICER, collectingQuoteListBean);
        outState.putParcelable(TAG_QUOTE_PLACE_DETAILS, quoteOrPlaceDetailsResultBean);
        outState.putParcelable(TAG_SELECTED_BANK_ADDRESS, collectingPlaceListBean);
        outState.putParcelable(TAG_SELECTED_CASH_CHECK_ADDRESS, collectingPlaceListBean2);
        outState.putParcelable(TAG_GET_DETAILS_PLACE_FOR_CASH_CHECK, getDetailsForCashCheckResultBean);
    }

    /**
     * No work runs on resume, and the remaining lifecycle hooks below are empty as well.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
