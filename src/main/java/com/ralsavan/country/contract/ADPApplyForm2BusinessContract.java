/*
 * Declares the two sides of a business-capacity step in an application form, as nested View and
 * Presenter interfaces that a screen and its presenter implement against each other. The view
 * exposes its input fields so the presenter can read and fill them directly. It also exposes three
 * photo lists, each with a RecyclerView and a SelectePhotosRecyclerviewAdapter, and text views for
 * industry and main products. The presenter builds, clears and checks post data and handles picked
 * pictures, and the view declares the success and failure callbacks for those pictures.
 */
package com.ralsavan.country.contract;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.data.bean.model.message.MessageIndustrySelectedResult;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.ADPApplyForm2BusinessPresenter;

import java.util.ArrayList;
import java.util.List;

public class ADPApplyForm2BusinessContract {

    /**
     * The type argument is the concrete ADPApplyForm2BusinessPresenter class, not the Presenter
     * interface below. The view also extends
     * SelectePhotosRecyclerviewAdapter.OnItemOptionListener, so it is that listener as well as the
     * owner of the per-list callbacks declared further down.
     */
    public interface View extends IBaseView<ADPApplyForm2BusinessPresenter>, SelectePhotosRecyclerviewAdapter.OnItemOptionListener {

        /**
         * Fields of an interface are implicitly public static final. Activity request codes use
         * 1001 to 1005 and camera permission codes use 2001 to 2003. Within each set every value
         * differs, so one result handler can tell which photo list or picker a result belongs to.
         */
        int REQUEST_CODE_CHOOSE_SHOP = 1001;
        int REQUEST_CODE_CHOOSE_WAREHOUSE = 1002;
        int REQUEST_CODE_CHOOSE_PURCHASE_RECORD = 1003;
        int REQUEST_CODE_PERMISSION_CAMERA_FOR_SHOP = 2001;
        int REQUEST_CODE_PERMISSION_CAMERA_FOR_WAREHOUSE = 2002;
        int REQUEST_CODE_PERMISSION_CAMERA_FOR_RECORD = 2003;
        /**
         * The main-product codes continue the 100x sequence after the three photo-list codes, so a
         * new code added here must avoid 1001 to 1005.
         */
        int REQUEST_CODE_CHOOSE_MAIN_PRODUCT = 1004;
        int REQUEST_CODE_CHOOSE_MAIN_PRODUCT_PREVIEW = 1005;

        /**
         * Key for storing the chosen industry list. The AIP business contract declares the
         * identical string, so both screens use the same key.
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
         * Each photo list has its own trio of callbacks (clicked, delete, select), told apart by
         * the Shop, Warehouse or PurchaseRecord suffix. The position and ImageSelectedBean
         * identify the item in that list.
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
         * The setter takes an ArrayList, but getSelectedIndustryList returns only a List, so
         * callers of the getter should not rely on it being an ArrayList.
         */
        void setSelectedIndustryList(ArrayList<IndustryCategoryBean> list);

        List<IndustryCategoryBean> getSelectedIndustryList();

        TextView getTvIndustry();

        void toSelectIndustry();

        void onUpdateIndustrySelected(MessageIndustrySelectedResult messageIndustrySelectedResult);

        ADPApplyPostDataBean getAdpApplyPostDataBean();

        /**
         * A storage shortage is reported as its own callback carrying
         * ConfigCache.StorageNotEnoughException, apart from onHandleSelectedPictureFailed.
         */
        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        void requestCameraSuccess();

        void requestCameraFailed();

        TextView getTvMainProducts();

        MessageToADPApplyInfo getMessageApplyInfo();

        /**
         * The toPhoto argument carries the same kind of selector that handleSelectedPicture
         * receives, letting the view route compressList to the matching photo list. Here the list
         * type is ArrayList.
         */
        void onHandleSelectedPictureSuccess(ArrayList<String> compressList, int toPhoto);

        void onHandleSelectedPictureFailed();
    }

    public interface Presenter extends IBasePresenter<View> {

        void buildPostDataAboutBusinessCapacity();

        void clearLastPostDataAboutBusinessCapacity();

        /**
         * Validation returns a plain boolean and reports nothing else through this interface.
         */
        boolean chechInputValid();

        void onUpdateIndustrySelected(ArrayList<IndustryCategoryBean> industryList);

        void initBusinessTypePercentInput();

        void initSelectShopPhotoEvent();

        void initSelectWarehousePhotoEvent();

        void initSelectPurchaseRecordPhotoEvent();

        void initReApplyInfo();

        /**
         * Takes the picked paths plus a toPhoto selector. In the view it is paired with
         * onHandleSelectedPictureSuccess and onHandleSelectedPictureFailed.
         */
        public void handleSelectedPicture(final ArrayList<String> pathList, final int toPhoto);
    }
}
