/*
 * Declares the two sides of the AIP business-capacity step, in the same shape as the ADP business
 * contract: input fields, three photo lists with their adapters and callbacks, and industry and
 * main-product views exposed to the presenter. Unlike the ADP business step, this step also posts
 * the application. Its view carries the AIPApplyPostDataBean, enable and disable for submit, and
 * onAIPApplyPostSuccess and onAIPApplyPostFailed, and its presenter adds buildAndPostApplyData.
 */
package com.ralsavan.country.contract;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.AIPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.data.bean.model.message.MessageIndustrySelectedResult;
import com.ralsavan.country.data.bean.model.message.MessageToAIPApplyInfo;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.AIPApplyForm2BusinessPresenter;

import java.util.ArrayList;
import java.util.List;

public class AIPApplyForm2BusinessContract {

    /**
     * The type argument is the concrete AIPApplyForm2BusinessPresenter class. Extending
     * OnItemOptionListener makes the view the adapters' item listener too.
     */
    public interface View extends IBaseView<AIPApplyForm2BusinessPresenter>, SelectePhotosRecyclerviewAdapter.OnItemOptionListener {

        /**
         * Request codes 1001 to 1003 and permission codes 2001 to 2003 each differ within their
         * set, so results and permission answers can be matched to the shop, warehouse or
         * purchase-record list. No main-product codes are declared here.
         */
        int REQUEST_CODE_CHOOSE_SHOP = 1001;
        int REQUEST_CODE_CHOOSE_WAREHOUSE = 1002;
        int REQUEST_CODE_CHOOSE_PURCHASE_RECORD = 1003;
        int REQUEST_CODE_PERMISSION_CAMERA_FOR_SHOP = 2001;
        int REQUEST_CODE_PERMISSION_CAMERA_FOR_WAREHOUSE = 2002;
        int REQUEST_CODE_PERMISSION_CAMERA_FOR_RECORD = 2003;


        /**
         * Same key string as in the ADP business contract.
         */
        String PARCEL_KEY_SELECTED_INDUSTRY_LIST = "parcel_key_selected_industry_list";

        EditText getEtNumberShops();

        EditText getEtNumberWarehouses();

        EditText getEtNumberWarehousesTotalArea();

        EditText getEtAnnualTurnoverKsh();

        EditText getEtAvailableFundsKsh();

        EditText getEtPurchasingCapacityKshPerYear();

        EditText getEtWholesalePercent();

        EditText getEtTetailPercent();

        EditText getEtNumberEmployees();

        EditText getEtRemark();

        RecyclerView getRvShopPhotos();

        SelectePhotosRecyclerviewAdapter getShopPhotosAdapter();

        RecyclerView getRvWarehouse();

        SelectePhotosRecyclerviewAdapter getWarehouseAdapter();

        RecyclerView getRvPurchasRecords();

        SelectePhotosRecyclerviewAdapter getPurchaseRecordAdapter();

        /**
         * Per-list callbacks are told apart by suffix. Each receives the item's position and
         * ImageSelectedBean.
         */
        void onSelectedPhotoClickedShop(int position, ImageSelectedBean imageSelectedBean, ImageView imageView);

        void onToDeletePhotoShop(int position, ImageSelectedBean imageSelectedBean);

        void onToSelectPhotoShop(int position, ImageSelectedBean imageSelectedBean);

        void onSelectedPhotoClickedWarehouse(int position, ImageSelectedBean imageSelectedBean, ImageView imageView);

        void onToDeletePhotoWarehouse(int position, ImageSelectedBean imageSelectedBean);

        void onToSelectPhotoWarehouse(int position, ImageSelectedBean imageSelectedBean);

        void onSelectedPhotoClickedPurchaseRecord(int position, ImageSelectedBean imageSelectedBean, ImageView imageView);

        void onToDeletePhotoPurchaseRecord(int position, ImageSelectedBean imageSelectedBean);

        void onToSelectPhotoPurchaseRecord(int position, ImageSelectedBean imageSelectedBean);

        void onTitleBack();

        void onNext();

        /**
         * The setter takes an ArrayList, but the getter returns a List.
         */
        void setSelectedIndustryList(ArrayList<IndustryCategoryBean> list);

        List<IndustryCategoryBean> getSelectedIndustryList();

        TextView getTvIndustry();

        void toSelectIndustry();

        void onUpdateIndustrySelected(MessageIndustrySelectedResult messageIndustrySelectedResult);

        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        void requestCameraSuccess();

        void requestCameraFailed();

        TextView getTvMainProducts();

        MessageToAIPApplyInfo getMessageApplyInfo();

        /**
         * This callback takes a List, where the ADP business step's version takes an ArrayList.
         */
        void onHandleSelectedPictureSuccess(List<String> compressList, int toPhoto);

        void onHandleSelectedPictureFailed();

        /**
         * Holds the bean that is posted. The post outcome comes back through the two callbacks
         * below, and enableSubmit and disableSubmit toggle the submit control.
         */
        AIPApplyPostDataBean getAipApplyPostDataBean();

        void onAIPApplyPostSuccess(BaseResultBean baseResultBean);

        void onAIPApplyPostFailed(Exception e);

        void enableSubmit();

        void disableSubmit();
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * Building and posting sit in one method next to buildPostDataAboutBusinessCapacity. The
         * view's onAIPApplyPostSuccess and onAIPApplyPostFailed are its result callbacks.
         */
        void buildAndPostApplyData();

        void buildPostDataAboutBusinessCapacity();

        void clearLastPostDataAboutBusinessCapacity();

        boolean chechInputValid();

        void onUpdateIndustrySelected(ArrayList<IndustryCategoryBean> industryList);

        void initBusinessTypePercentInput();

        void initSelectShopPhotoEvent();

        void initSelectWarehousePhotoEvent();

        void initSelectPurchaseRecordPhotoEvent();

        void initReApplyInfo();

        /**
         * Paired in the view with onHandleSelectedPictureSuccess and
         * onHandleSelectedPictureFailed, keyed by toPhoto.
         */
        public void handleSelectedPicture(final List<String> pathList, final int toPhoto);
    }
}
