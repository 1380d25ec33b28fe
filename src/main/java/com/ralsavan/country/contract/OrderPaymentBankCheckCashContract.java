/*
 * Defines the contracts for a payment screen that covers bank, check, cash and other payment
 * types, where proof photos can be attached. The presenter loads quote or place details, payment
 * servicers, collection points and payee accounts, and submits the payment. The view offers paired
 * success and failure callbacks for most of these steps, and each failure carries the Exception.
 * Photos are picked under REQUEST_CODE_CHOOSE_PROOF and passed to handleSelectedPicture, and low
 * storage is reported on its own path.
 */
package com.ralsavan.country.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.OrderPaymentMpesaBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.OrderPaymentBankCheckCashPresenter;

import io.reactivex.Observable;

import java.util.List;

public class OrderPaymentBankCheckCashContract {

    public interface View extends IBaseView<OrderPaymentBankCheckCashPresenter>,
            BaseLifeCircleHandlerContract.View, BasePageStateContract.View {

        /**
         * Request code for the proof-photo picker result. It has the same value as the code in
         * OrderPaymentOnlineContract.
         */
        int REQUEST_CODE_CHOOSE_PROOF = 1001;

        /**
         * 网上支付
         */
        int TYPE_PAYMENT_ONLINE = 0;

        /**
         * Payment type codes run from 0 to 5 as plain ints, so nothing limits an int to that
         * range.
         */
        int TYPE_PAYMENT_BANK = 1;

        int TYPE_PAYMENT_CASH = 2;

        int TYPE_PAYMENT_CHECK = 3;

        int TYPE_PAYMENT_CREDIT = 4;

        int TYPE_PAYMENT_WALLET = 5;


        long getUserId_2();

        int getPayChoice();

        int getTypePayment();

        TextView getTvOrderPaymentAmount();

        TextView getTvOrderPaymentWay();

        void initDetailInfo();

        /**
         * The photo callbacks carry the adapter position together with the bean, so the view can
         * update that slot in place.
         */
        void onToSelectPhoto(int position, ImageSelectedBean imageSelectedBean);

        void onHandleSelectedPictureSuccess(List<String> photoPaths, int position);

        void onHandleSelectedPictureFailed();

        void onGetQuoteOrPlaceDetailsSuccess();

        void onPayFailed(Exception e);

        void onPaySuccess();

        void onGetQuoteOrPlaceDetailsFailed(Exception e);

        void resetDetailInfos();

        void onToDeletePhoto(int position, ImageSelectedBean imageSelectedBean);

        /**
         * A storage shortfall gets its own callback, separate from onHandleSelectedPictureFailed.
         */
        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView iv);

        SelectePhotosRecyclerviewAdapter getProofPhotosAdapter();

        void onGetPaymentServicerSuccess();

        void onGetPaymentServicerFailed(Exception e);

        void onGetPaymentPlaceSuccess();

        void onGetPaymentPlaceFailed(Exception e);

        /**
         * Unlike its neighbours, the payee list has no matching failure callback.
         */
        void onGetAccountPayeeListSuccess();

        void onGetDetailForCashCheckSuccess();

        void onGetDetailForCashCheckFailed(Exception e);

        /**
         * Receives an Observable rather than a value, so the view itself subscribes to the bean.
         * displayAccountPayeeList below also takes an Observable.
         */
        void updateAllViews(Observable<OrderPaymentMpesaBean> orderPaymentMpesaBeanObservable);
    }

    public interface Presenter extends IBasePresenter<View>,BaseLifeCircleHandlerContract.Presenter,
            BasePageStateContract.Presenter{
        void init();

        void getQuoteOrPlaceDetails();

        void payNow();

        void handleSelectedPicture(List<String> photos, int position);

        void initSelectPhotoEvent();

        void getPaymentServicer();

        void getCollectionPoint();

        void getCollectionPointForCashCheck();

        void displayCollectionPlaceList();

        void displayPaymentServicerList();

        void displayAccountPayeeList(Observable<OrderPaymentMpesaBean> paymentTypeChanged);
    }
}
