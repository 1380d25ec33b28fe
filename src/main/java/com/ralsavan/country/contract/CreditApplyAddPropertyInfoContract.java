/*
 * Defines the contract for a credit-application page that records real property: name, value,
 * address, area, a unit label and one photo group. The View reads the shared TAG keys plus
 * TAG_CREDIT_APPLY_POST_PROPERTY_BEAN from intent extras. It holds the CreditApplyPostBean and a
 * CreditHouseInfoItemBean, and it lets the presenter both get and set its photo adapter. Unlike
 * the other credit contracts, this Presenter declares no initData or initSelectShopPhotoEvent.
 */
package com.ralsavan.country.contract;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.CreditApplyPostBean;
import com.ralsavan.country.data.bean.model.CreditHouseInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddPropertyInfoPresenter;

import java.util.List;

public class CreditApplyAddPropertyInfoContract {

    public interface View extends IBaseView<CreditApplyAddPropertyInfoPresenter>,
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
        String TAG_CREDIT_APPLY_POST_PROPERTY_BEAN = "TAG_CREDIT_APPLY_POST_PROPERTY_BEAN";


        /**
         * These values name the two modes that getType reports.
         */
        int TYPE_CREDIT_APPLY_NEW = 0;  //新增信贷申请
        int TYPE_CREDIT_APPLY_EDIT = 1;  //编辑信贷申请


        /**
         * 图片选择请求码
         */
        int REQUEST_CODE_CHOOSE_PROPERTY = 1001;  // 不动产信息




        void onTitleBack();

        void onSave();

        void onHandleSelectedPictureSuccess(List<String> filePathList, int requestCode);

        void onHandleSelectedPictureFailed();

        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        /**
         * The "Shop"-named handlers serve this page's single property photo group, identified by
         * request code 1001.
         */
        void onSelectedPhotoClickedShop(int position, ImageSelectedBean data, ImageView ivPhotoView);

        void onToSelectPhotoShop(int position, ImageSelectedBean data);

        void onToDeletePhotoShop(int position, ImageSelectedBean data);


        RecyclerView getRvPropertyPhotos();

        SelectePhotosRecyclerviewAdapter getShopPhotosAdapter();

        /**
         * This is the only credit contract that exposes a setter for the photo adapter as well as
         * a getter.
         */
        void setShopPhotosAdapter(SelectePhotosRecyclerviewAdapter shopPhotosAdapter);

        EditText getEtCreditPropertyName();

        EditText getEtCreditPropertyValue();

        EditText getEtCreditPropertyAddress();

        EditText getEtPropertyArea();

        /**
         * The unit is a TextView beside the four EditText fields above.
         */
        TextView getTvCreditAddUnit();

        int getType();

        CreditApplyPostBean getCreditApplyPostBean();

        void setCreditApplyPostBean(CreditApplyPostBean creditApplyPostBean);

        /**
         * The item bean is a CreditHouseInfoItemBean, reached through getCreditHouseList and
         * setCreditHouseList.
         */
        CreditHouseInfoItemBean getCreditHouseList();

        void setCreditHouseList(CreditHouseInfoItemBean creditHouseList);

    }


    public interface Presenter extends IBasePresenter<View>,
            BaseLifeCircleHandlerContract.Presenter, BasePageStateContract.Presenter, IBaseView {




        void initEditInfo();

        /**
         * Receives the picked file paths with request code 1001. buildShopInfoData returns a
         * boolean.
         */
        void handleSelectedPicture(List<String> filePathList, int requestCode);


        boolean buildShopInfoData();



    }


}
