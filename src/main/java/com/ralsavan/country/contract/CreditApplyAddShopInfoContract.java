/*
 * Defines the View and Presenter pair for a credit-application shop-info form. The View exposes
 * its input widgets, photo adapter and callbacks, and the Presenter is bound to that View through
 * IBasePresenter<View>. Because the Presenter gets getters for the View's EditText fields,
 * RecyclerView and adapter, it can read the form directly instead of receiving values as
 * arguments. Picture handling runs from Presenter to View: handleSelectedPicture takes the same
 * file list and position that onHandleSelectedPictureSuccess receives. Both sides also take on the
 * shared page-state and lifecycle contracts.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.CreditApplyPostBean;
import com.ralsavan.country.data.bean.model.CreditShopInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddShopInfoPresenter;

import java.util.List;

public class CreditApplyAddShopInfoContract {

    public interface View extends IBaseView<CreditApplyAddShopInfoPresenter>, BasePageStateContract.View, BaseLifeCircleHandlerContract.View {

        /**
         * Each of the three tag constants holds a string equal to its own name, so no two share a
         * value.
         */
        public static final String TAG_CREDIT_APPLY_TYPE = "TAG_CREDIT_APPLY_TYPE";
        public static final String TAG_CREDIT_APPLY_POST_BEAN = "TAG_CREDIT_APPLY_POST_BEAN";
        public static final String TAG_CREDIT_APPLY_POST_SHOP_BEAN = "TAG_CREDIT_APPLY_POST_SHOP_BEAN";

        /**
         * A fixed int, 1001, declared once so every comparison against this request code uses the
         * same value.
         */
        public static final int REQUEST_CODE_CHOOSE_SHOP = 1001;

        /**
         * These are the only two type values declared here, 0 and 1. getType and the type
         * parameter of Presenter.initData are plain ints, so nothing in the types limits them to
         * these two values.
         */
        public static final int TYPE_CREDIT_APPLY_NEW = 0;
        public static final int TYPE_CREDIT_APPLY_EDIT = 1;

        /**
         * Receives the same two arguments, a list of paths and a position, that the Presenter's
         * handleSelectedPicture takes.
         */
        void onHandleSelectedPictureSuccess(List<String> filePaths, int pathPosition);

        void onHandleSelectedPictureFailed();

        void onTitleBack();

        void onSave();

        void setCreditShopListBean(CreditShopInfoItemBean shopListRequestBean);

        void setCreditApplyPostBean(CreditApplyPostBean creditApplyPostBean);

        CreditShopInfoItemBean getCreditShopListBean();

        CreditApplyPostBean getCreditApplyPostBean();

        EditText getEtCreditShopName();

        EditText getEtCreditArea();

        EditText getEtCreditShopAddress();

        EditText getEtCreditAnnualTurnover();

        RecyclerView getRvShopPhotos();

        SelectePhotosRecyclerviewAdapter getShopPhotosAdapter();

        int getType();

        TextView getTvCreditAddUnit();

        /**
         * Receives the ConfigCache exception object itself rather than a flag, so the View can
         * read its details.
         */
        void onStorageNotEnough(ConfigCache.StorageNotEnoughException notEnoughException);

        /**
         * Each of the three photo callbacks gets both the item's position and its
         * ImageSelectedBean, so the View never has to look the item up by index.
         */
        void onToSelectPhotoShop(int position, ImageSelectedBean creditApplyAddAddBean);

        void onToDeletePhotoShop(int position, ImageSelectedBean photoSelectedItem);

        void onSelectedPhotoClickedShop(int position, ImageSelectedBean photoSelectedItem, ImageView ivShopPhotoSelected);

    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter, BasePageStateContract.Presenter {

        void initSelectShopPhotoEvent();

        void initData(Bundle savedInstanceState, int type);

        void handleSelectedPicture(List<String> filePaths, int pathPosition);

        /**
         * Reports its outcome only as a boolean. Any detail about what went wrong has to reach the
         * user through other View calls.
         */
        boolean buildShopInfoData();

        void initEditInfo();

    }

}
