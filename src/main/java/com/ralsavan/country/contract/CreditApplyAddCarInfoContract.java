/*
 * Defines the contract for a credit-application page that records car details with three photo
 * groups: car, license and certificate. Each group has its own RecyclerView and
 * SelectePhotosRecyclerviewAdapter. The View reads its inputs from intent extras under the TAG
 * keys and holds the CreditApplyPostBean and CreditCarInfoItemBean. For each group it handles
 * photo click, pick and delete events, and it exposes its EditTexts and adapters to the presenter.
 * Picked files go through handleSelectedPicture with a request code that names the group, and
 * buildShopInfoData returns a boolean.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.CreditApplyPostBean;
import com.ralsavan.country.data.bean.model.CreditCarInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddCarInfoPresenter;

import java.util.List;

public class CreditApplyAddCarInfoContract {

    public interface View extends IBaseView<CreditApplyAddCarInfoPresenter>,
            BaseLifeCircleHandlerContract.View, BasePageStateContract.View {


        /***
         * 参数类型 Intent.getSerializableExtra
         */

        String TAG_CREDIT_APPLY_TYPE = "TAG_CREDIT_APPLY_TYPE";
        /**
         * The TAG_CREDIT_APPLY_TYPE and TAG_CREDIT_APPLY_POST_BEAN strings are the same in the
         * income, other and property contracts. Only the third key differs for each screen.
         */
        String TAG_CREDIT_APPLY_POST_BEAN = "TAG_CREDIT_APPLY_POST_BEAN";
        String TAG_CREDIT_APPLY_POST_CAR_BEAN = "TAG_CREDIT_APPLY_POST_CAR_BEAN";


        /**
         * getType below returns an int, and these two values name the new and edit modes.
         */
        int TYPE_CREDIT_APPLY_NEW = 0;  //新增信贷申请
        int TYPE_CREDIT_APPLY_EDIT = 1;  //编辑信贷申请


        /**
         * 图片选择请求码
         */
        int REQUEST_CODE_CHOOSE_CAR = 1001;  // 汽车信息
        /**
         * With REQUEST_CODE_CHOOSE_CAR, the three codes 1001, 1002 and 1003 let a returned picture
         * list be tied to the car, license or certificate group. The other credit contracts use
         * 1001 as their only code.
         */
        int REQUEST_CODE_CHOOSE_LINCENSE = 1002;  //行驶证信息
        int REQUEST_CODE_CHOOSE_CERTIFICATE = 1003;  //合格证信息




        void onTitleBack();

        void onSave();

        void onHandleSelectedPictureSuccess(List<String> filePathList, int requestCode);

        void onHandleSelectedPictureFailed();

        /**
         * Running out of storage has its own callback with a
         * ConfigCache.StorageNotEnoughException, separate from the general failure callback above.
         */
        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        /**
         * Each photo action exists once per group and takes the cell position and its
         * ImageSelectedBean. Only the click variant also passes the ImageView.
         */
        void onSelectedPhotoClickedCar(int position, ImageSelectedBean data, ImageView ivPhotoView);

        void onSelectedPhotoClickedLicense(int position, ImageSelectedBean data, ImageView ivPhotoView);

        void onSelectedPhotoClickedCertificate(int position, ImageSelectedBean data, ImageView ivPhotoView);

        void onToSelectPhotoCar(int position, ImageSelectedBean data);

        void onToSelectPhotoLicense(int position, ImageSelectedBean data);

        void onToSelectPhotoCertificate(int position, ImageSelectedBean data);

        void onToDeletePhotoCar(int position, ImageSelectedBean data);

        void onToDeletePhotoLicense(int position, ImageSelectedBean data);

        void onToDeletePhotoCertificate(int position, ImageSelectedBean data);

        EditText getEtCreditBrand();

        EditText getEtCreditModel();

        RecyclerView getRvCarPhotos();

        RecyclerView getRvLicensePhotos();

        EditText getEtCreditNumber();

        SelectePhotosRecyclerviewAdapter getCarPhotosAdapter();

        RecyclerView getRvCertificatePhotos();

        SelectePhotosRecyclerviewAdapter getLicensePhotosAdapter();

        SelectePhotosRecyclerviewAdapter getCertificatePhotosAdapter();

        int getType();

        CreditApplyPostBean getCreditApplyPostBean();

        void setCreditApplyPostBean(CreditApplyPostBean creditApplyPostBean);

        void setCarListItemBean(CreditCarInfoItemBean carListItemBean);

        CreditCarInfoItemBean getCarListItemBean();

}


    public interface Presenter extends IBasePresenter<View>,
            BaseLifeCircleHandlerContract.Presenter, BasePageStateContract.Presenter {




        /**
         * Takes the saved-instance Bundle and an int parameter.
         */
        void initData(Bundle savedInstanceState, int TYPE_SHOP_TYPE);

        void initEditInfo();




        /**
         * On the View side, this matches onHandleSelectedPictureSuccess,
         * onHandleSelectedPictureFailed and onStorageNotEnough.
         */
        void handleSelectedPicture(List<String> filePathList, int requestCode);


        boolean buildShopInfoData();

        void initSelectShopPhotoEvent();

    }


}
