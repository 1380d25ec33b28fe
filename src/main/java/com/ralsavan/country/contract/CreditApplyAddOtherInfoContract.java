/*
 * Defines the contract for a credit-application page that records another asset: name, value,
 * description, a unit label and one photo group. The View reads the shared TAG keys plus
 * TAG_CREDIT_APPLY_POST_OTHER_BEAN from intent extras. It holds the CreditApplyPostBean and
 * CreditOtherInfoItemBean, and it exposes its input widgets and photo adapter. Picked photos go
 * through handleSelectedPicture with request code 1001, and buildShopInfoData returns a boolean.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.CreditApplyPostBean;
import com.ralsavan.country.data.bean.model.CreditOtherInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddOtherInfoPresenter;

import java.util.List;

public class CreditApplyAddOtherInfoContract {

    public interface View extends IBaseView<CreditApplyAddOtherInfoPresenter>,
            BaseLifeCircleHandlerContract.View, BasePageStateContract.View {


        /***
         * 参数类型 Intent.getSerializableExtra
         */

        String TAG_CREDIT_APPLY_TYPE = "TAG_CREDIT_APPLY_TYPE";
        String TAG_CREDIT_APPLY_POST_BEAN = "TAG_CREDIT_APPLY_POST_BEAN";
        /**
         * This key is specific to this page, while the two keys above match the other credit
         * contracts.
         */
        String TAG_CREDIT_APPLY_POST_OTHER_BEAN = "TAG_CREDIT_APPLY_POST_OTHER_BEAN";


        /**
         * These values name the two modes that getType reports.
         */
        int TYPE_CREDIT_APPLY_NEW = 0;  //新增信贷申请
        int TYPE_CREDIT_APPLY_EDIT = 1;  //编辑信贷申请


        /**
         * 图片选择请求码
         */
        int REQUEST_CODE_CHOOSE_OTHER = 1001;  // 其他信息




        void onTitleBack();

        void onSave();

        void onHandleSelectedPictureSuccess(List<String> filePathList, int requestCode);

        void onHandleSelectedPictureFailed();

        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        /**
         * The click, pick and delete handlers all serve the single photo group. Only the click
         * handler also receives the ImageView.
         */
        void onSelectedPhotoClickedShop(int position, ImageSelectedBean data, ImageView ivPhotoView);

        void onToSelectPhotoShop(int position, ImageSelectedBean data);

        void onToDeletePhotoShop(int position, ImageSelectedBean data);


        RecyclerView getRvOtherPhotos();

        SelectePhotosRecyclerviewAdapter getOtherPhotosAdapter();


        int getType();

        EditText getEtCreditAssetName();

        EditText getEtCreditValue();

        EditText getEtCreditDesc();

        /**
         * The unit is exposed as a TextView, unlike the three EditText fields above.
         */
        TextView getTvCreditAddUnit();

        CreditApplyPostBean getCreditApplyPostBean();

        void setCreditApplyPostBean(CreditApplyPostBean creditApplyPostBean);

        void setOtherListItemBean(CreditOtherInfoItemBean otherListItemBean);

        CreditOtherInfoItemBean getOtherListItemBean();

}


    public interface Presenter extends IBasePresenter<View>,
            BaseLifeCircleHandlerContract.Presenter, BasePageStateContract.Presenter  {


        /**
         * Takes the saved-instance Bundle and an int parameter.
         */
        void initData(Bundle savedInstanceState, int typeShopType);

        void initEditInfo();

        void handleSelectedPicture(List<String> filePathList, int requestCode);


        boolean buildShopInfoData();

        void initSelectShopPhotoEvent();

    }


}
