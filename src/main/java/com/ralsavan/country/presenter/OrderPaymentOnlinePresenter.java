/*
 * Backs the online-payment screen of an order: it shows the payment amount, loads the available
 * payment methods, asks the server for quote or place details for the chosen method, and then
 * submits the payment with proof photos. Calls need this order: getPaymentMethod fills the method
 * list, the chosen method must be placed in selectedPaymentMethod, getQuoteOrPlaceDetails stores a
 * quote, and payNow reads that quote's collecting-quote id. Each network call goes through
 * mUseCaseHandler with the shared OrderPaymentUseCase, picking its action through
 * RequestValue.option. Picked pictures are copied into the cache on a background pool, and the
 * result is posted back to the UI thread.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.OrderPaymentOnlineContract;
import com.ralsavan.country.data.bean.model.GetPaymentMethodResultBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.QuoteOrPlaceDetailsResultBean;
import com.ralsavan.country.domain.usecase.OrderPaymentUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderPaymentOnlinePresenter extends BasePresenter<OrderPaymentOnlineContract.View> implements OrderPaymentOnlineContract.Presenter {
    private static final String TAG = "OrderPaymentOnlinePresenter";

    private OrderPaymentUseCase orderPaymentUseCase;

    /**
     * Filled by getPaymentMethod. It is null until that call succeeds, unless it was restored from
     * a saved bundle.
     */
    public GetPaymentMethodResultBean getPaymentMethodResultBean;
    /**
     * Not assigned in this class except when restored in onCreate. getQuoteOrPlaceDetails
     * dereferences it, so it must be set before that call.
     */
    public GetPaymentMethodResultBean.CollectingQuoteListBean selectedPaymentMethod;

    /**
     * Filled by getQuoteOrPlaceDetails. payNow reads its collecting quote, so a quote must already
     * be stored before paying.
     */
    public QuoteOrPlaceDetailsResultBean quoteOrPlaceDetailsResultBean;

    /**
     * Bundle keys for the three beans that survive recreation. Each key must stay the same between
     * onSaveInstanceState and onCreate.
     */
    private static final String TAG_ORDER_PAYMENT_POST_DATA = "TAG_ORDER_GET_PAYMENT_METHOD";
    private static final String TAG_ORDER_PAYMENT_SELECTED = "TAG_ORDER_PAYMENT_SELECTED";
    private static final String TAG_QUOTE_PLACE_DETAILS = "TAG_QUOTE_PLACE_DETAILS";

    /**
     * One amount feeds three places: the amount shown by init, the paying value sent with the
     * quote request, and payingAmount in payNow.
     */
    public double payment;
    public long userId;
    public long orderId;
    public String billId;
    public int typePayment;
    public int paymentType;

    public OrderPaymentOnlinePresenter(Context context, OrderPaymentOnlineContract.View view) {
        super(context, view);
        this.orderPaymentUseCase = new OrderPaymentUseCase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the three beans are restored. payment, orderId, paymentType and the other public
        // scalars are not in the bundle, so whoever owns this presenter must set them again after
        // recreation.
        if (savedInstanceState != null) {
            getPaymentMethodResultBean = savedInstanceState.getParcelable(TAG_ORDER_PAYMENT_POST_DATA);
            selectedPaymentMethod = savedInstanceState.getParcelable(TAG_ORDER_PAYMENT_SELECTED);
            quoteOrPlaceDetailsResultBean = savedInstanceState.getParcelable(TAG_QUOTE_PLACE_DETAILS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(TAG_ORDER_PAYMENT_POST_DATA, getPaymentMethodResultBean);
        outState.putParcelable(TAG_ORDER_PAYMENT_SELECTED, selectedPaymentMethod);
        outState.putParcelable(TAG_QUOTE_PLACE_DETAILS, quoteOrPlaceDetailsResultBean);
    }

    @Override
    public void start() {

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
    public void onDestroy() {

    }

    @Override
    public void init() {
        mView.getTvOrderPaymentWay().setText("Online Payment");
        // The amount text is the country unit prefix followed by the formatted payment. The double
        // is first turned into text with String.valueOf, so 1500 reaches numberFormat as "1500.0".
        mView.getTvOrderPaymentAmount().setText(CommonConstants.countryUnit+StringUtils.numberFormat(String.valueOf(payment)));
        mView.showDataPage();
    }

    @Override
    public void getPaymentMethod() {
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_GET_PAYMENT_METHOD;
        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                getPaymentMethodResultBean = response.getPaymentMethodResultBean;
                // A response without a bean counts as failure, so the view gets its failure
                // callback with a generic exception rather than a success with no data.
                if (getPaymentMethodResultBean != null) {
                    mView.onGetPaymentMethodSuccess();
                } else {
                    mView.onGetPaymentMethodFailed(new Exception("Get payment method failed."));
                }

            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.onGetPaymentMethodFailed(error);
            }
        });
    }

    @Override
    public void getQuoteOrPlaceDetails() {
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        requestValue.option = OrderPaymentUseCase.OPTION_QUOTE_OR_PLACE_DETAILS;
        // The quote is requested for the chosen method's id together with the amount being paid.
        requestValue.id = selectedPaymentMethod.getId();
        requestValue.paying = payment;

        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {

                quoteOrPlaceDetailsResultBean = response.quoteOrPlaceDetailsResultBean;
                // A code of 1 marks success. Any other code becomes an exception that carries the
                // server's message.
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
        });
    }

    @Override
    public void payNow() {
        // With no method chosen the user gets a toast and no request is sent.
        if (selectedPaymentMethod == null) {

            ToastUtils.show("Please select payment method.");
        } else {
            SelectePhotosRecyclerviewAdapter proofPhotosAdapter = mView.getProofPhotosAdapter();
            OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
            requestValue.option = OrderPaymentUseCase.OPTION_PAYING;
            // A type of 0 pays as the logged-in user from getUserInfo. Any other value takes the
            // id the view returns from getUserId_2.
            if (mView.getTypePayment() == 0) {
                requestValue.userId = getUserInfo().getId();
            } else {
                requestValue.userId = mView.getUserId_2();
            }
            requestValue.paymentType = paymentType;
            requestValue.payingAmount = payment;
            // The quote bean must not be null here; it is set only by a successful
            // getQuoteOrPlaceDetails or a restore.
            requestValue.collectingQuoteId = quoteOrPlaceDetailsResultBean.getCollectingQuote().getId();
            requestValue.orderId = orderId;
            // Every photo selected in the proof adapter is uploaded with this payment.
            requestValue.images = proofPhotosAdapter.getAllSelectedPhotoList();

            mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
                @Override
                public void onPreExecute() {
                    showLoadingDialog();
                }

                // The loading dialog for this call is closed in onSuccess and onError rather than here.
                @Override
                public void onPostExecute() {

                }

                @Override
                public void onSuccess(OrderPaymentUseCase.ResponseValue response) {
                    dimissLoadingDialog();
                    BaseResultBean baseResultBean = response.getBaseResultBean();
                    // As with the quote call, only code 1 means the payment was accepted, and the
                    // server message is passed on otherwise.
                    if (baseResultBean.getCode() == 1) {
                        mView.onPaySuccess();
                    } else {
                        mView.onPayFailed(new Exception(baseResultBean.getMessage()));
                    }
                }

                @Override
                public void onError(Exception error) {
                    dimissLoadingDialog();
                    mView.onPayFailed(error);
                }
            });

        }

    }

    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int requestCode) {
        // The dialog is shown on the calling thread before the work moves to the download pool.
        // Each path below closes it through a task posted with UIUtils.postTask.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> newFileList = new ArrayList<>();
                for (String imagePath : selectedPictures) {
                    String newPath = null;
                    try {
                        // Each source image is copied into a cache file, and the cache path is
                        // what the view gets back.
                        newPath = ConfigCache.transformSourceImageToCacheImage(imagePath);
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
                        // Running out of storage on any image ends the whole job at once. Later
                        // images are not processed, paths already converted are dropped, and only
                        // onStorageNotEnough is reported.
                        return;
                    }

                    // A null path or a missing file is skipped quietly. With three pictures where
                    // one copy yields no file, success is reported with two paths.
                    if (newPath != null && new File(newPath).exists()) {
                        newFileList.add(newPath);
                    }
                }
                // Success needs at least one usable file. If every picture was skipped, the
                // failure callback fires.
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

    @Override
    public void initSelectPhotoEvent() {
        // Photo select, delete and click events from the proof adapter are forwarded unchanged to
        // the view.
        SelectePhotosRecyclerviewAdapter proofPhotosAdapter = mView.getProofPhotosAdapter();
        proofPhotosAdapter.setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int position, ImageSelectedBean imageSelectedBean) {
                mView.onToSelectPhoto(position, imageSelectedBean);
            }

            @Override
            public void onToDeletePhoto(int position, ImageSelectedBean imageSelectedBean) {
                mView.onToDeletePhoto(position, imageSelectedBean);
            }

            @Override
            public void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView imageSelected) {
                mView.onSelectedPhotoClicked(position, imageSelectedBean, imageSelected);
            }
        });
    }
}
