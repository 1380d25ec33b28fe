/*
 * Defines the contract for a credit-application page that records income details: a source field,
 * an explanation field and one photo group. The View reads the shared TAG keys plus
 * TAG_CREDIT_APPLY_POST_INCOME_BEAN from intent extras. It holds the CreditApplyPostBean and
 * CreditIncomeInfoItemBean, and it exposes its EditTexts, RecyclerView and adapter. Picked photos
 * go through handleSelectedPicture with request code 1001, and buildShopInfoData returns a
 * boolean.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.CreditApplyPostBean;
import com.ralsavan.country.data.bean.model.CreditIncomeInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddIncomeInfoPresenter;

import java.util.List;

public class CreditApplyAddIncomeInfoContract {

    public interface View extends IBaseView<CreditApplyAddIncomeInfoPresenter>,
            BaseLifeCircleHandlerContract.View, BasePageStateContract.View {


        /***
         * 参数类型 Intent.getSerializableExtra
         */

        String TAG_CREDIT_APPLY_TYPE = "TAG_CREDIT_APPLY_TYPE";
        String TAG_CREDIT_APPLY_POST_BEAN = "TAG_CREDIT_APPLY_POST_BEAN";
        /**
         * The first two keys match those in the other credit-apply contracts. This third key is
         * specific to the income item.
         */
        String TAG_CREDIT_APPLY_POST_INCOME_BEAN = "TAG_CREDIT_APPLY_POST_INCOME_BEAN";


        /**
         * These values name the two modes that getType reports.
         */
        int TYPE_CREDIT_APPLY_NEW = 0;  //新增信贷申请
        int TYPE_CREDIT_APPLY_EDIT = 1;  //编辑信贷申请


        /**
         * 图片选择请求码
         */
        int REQUEST_CODE_CHOOSE_INCMOE = 1001;  // 收入信息




        void onTitleBack();

        void onSave();

        void onHandleSelectedPictureSuccess(List<String> filePathList, int requestCode);

        void onHandleSelectedPictureFailed();

        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        /**
         * The photo handlers carry "Shop" in their names, but they serve this page's single income
         * photo group. Each takes the cell position and its ImageSelectedBean.
         */
        void onSelectedPhotoClickedShop(int position, ImageSelectedBean data, ImageView ivPhotoView);

        void onToSelectPhotoShop(int position, ImageSelectedBean data);

        void onToDeletePhotoShop(int position, ImageSelectedBean data);


        RecyclerView getRvIncomePhotos();

        SelectePhotosRecyclerviewAdapter getIncomePhotosAdapter();


        int getType();

        EditText getEtCreditIncomeSource();

        EditText getEtCreditExplanation();

        CreditApplyPostBean getCreditApplyPostBean();

        void setCreditApplyPostBean(CreditApplyPostBean creditApplyPostBean);

        void setIncomeListItemBean(CreditIncomeInfoItemBean incomeListItemBean);

        CreditIncomeInfoItemBean getIncomeListItemBean();

}


    public interface Presenter extends IBasePresenter<View>,
            BaseLifeCircleHandlerContract.Presenter, BasePageStateContract.Presenter{


        /**
         * Takes the saved-instance Bundle and an int parameter.
         */
        void initData(Bundle savedInstanceState, int typeShopType);

        void initEditInfo();

        /**
         * Since there is only one group, the request code here is 1001.
         */
        void handleSelectedPicture(List<String> filePathList, int requestCode);


        boolean buildShopInfoData();

        void initSelectShopPhotoEvent();

    }


}
