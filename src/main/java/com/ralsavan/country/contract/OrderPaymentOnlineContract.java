/*
 * Defines the contracts for an online payment screen. The presenter loads the payment method and
 * the quote or place details, handles proof photos picked under REQUEST_CODE_CHOOSE_PROOF, and
 * submits the payment. The view receives success and failure callbacks for these steps, and each
 * failure carries the Exception. Compared with the bank, check and cash contract, this presenter
 * has no servicer, collection point or payee list steps.
 */
package com.ralsavan.country.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.OrderPaymentOnlinePresenter;

import java.util.List;

public class OrderPaymentOnlineContract {

    public interface View extends IBaseView<OrderPaymentOnlinePresenter>,
            BaseLifeCircleHandlerContract.View, BasePageStateContract.View {

        /**
         * Same value as the proof-photo request code in OrderPaymentBankCheckCashContract.
         */
        int REQUEST_CODE_CHOOSE_PROOF = 1001;

        long getUserId_2();

        int getTypePayment();

        TextView getTvOrderPaymentAmount();

        TextView getTvOrderPaymentWay();

        void initDetailInfo();

        /**
         * The position passed with each photo callback identifies the slot in the proof photos
         * adapter.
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
         * Storage shortfall is reported apart from the general picture-failure callback.
         */
        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView iv);

        SelectePhotosRecyclerviewAdapter getProofPhotosAdapter();

        void onGetPaymentMethodSuccess();

        void onGetPaymentMethodFailed(Exception e);
    }

    public interface Presenter extends IBasePresenter<View>,BaseLifeCircleHandlerContract.Presenter,
            BasePageStateContract.Presenter {
        void getQuoteOrPlaceDetails();

        void payNow();

        void handleSelectedPicture(List<String> photos, int position);

        void initSelectPhotoEvent();

        void getPaymentMethod();

        void init();
    }
}
