/*
 * Declares the two sides of a person or company application with photo proofs, an ID image and a
 * business permit image. Both sides also take on page-state and lifecycle roles from
 * BasePageStateContract and BaseLifeCircleHandlerContract. Person and company flows are split
 * throughout: separate post methods, info fetches, edit initialisers, and success and failure
 * callbacks. A post-type value from the view distinguishes new from edit for each.
 */
package com.ralsavan.country.contract;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.AMPApplyPersonPresenter;

import java.util.List;

public class AMPApplyPersonContract {

    /**
     * Extends three base view interfaces, so an implementer must supply page-state and lifecycle
     * view methods as well as those below.
     */
    public interface View extends IBaseView<AMPApplyPersonPresenter>, BasePageStateContract.View, BaseLifeCircleHandlerContract.View {

        /**
         * One request code per image target: proof, ID and permit. The values 1001 to 1003 differ,
         * so a result can be routed to the right target.
         */
        int REQUEST_CODE_CHOOSE_PROOF = 1001;
        int REQUEST_CODE_CHOOSE_ID = 1002;
        int REQUEST_CODE_CHOOSE_PERMIT = 1003;

        /**
         * TAG_POST_TYPE is a key, and the four ints 0 to 3 are the values declared for it: new and
         * edit, each for a person and for a company. The names are kept as spelled, including
         * EDIT_COMPANT.
         */
        String TAG_POST_TYPE = "TAG_POST_TYPE";
        int TAG_POST_TYPE_NEW = 0;
        int TAG_POST_TYPE_EDIT = 1;
        int TAG_POST_TYPE_NEW_COMPANY = 2;
        int TAG_POST_TYPE_EDIT_COMPANT = 3;
        /**
         * Key string whose value equals its name.
         */
        String TAG_MESSAGE_ADD_CONTACT_ADDRESS = "TAG_MESSAGE_ADD_CONTACT_ADDRESS";

        int getTypePost();

        ImageView getTvId();

        SelectePhotosRecyclerviewAdapter getProofPhotosAdapter();

        RecyclerView getRvProof();

        ImageView getIvBusinessPermit();

        void onHandleSelectedPictureSuccess(List<String> pathList, int toPhoto);

        void onHandleSelectedPictureFailed();

        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        void onSelectedPhotoClickedProof(int position, ImageSelectedBean imageSelectedBean,
                                              ImageView imageView);

        void onToDeletePhotoProof(int position, ImageSelectedBean imageSelectedBean);

        void onToSelectPhotoProof(int position, ImageSelectedBean imageSelectedBean);

        /**
         * Person and company posts report through separate success and failure callbacks,
         * mirroring postData and postDataCompany on the presenter.
         */
        void onPostPersionApplySuccess();

        void onPostPersionApplyFailed(Exception e);

        void onPostCompanyApplySuccess();

        void onPostCompanyApplyFailed(Exception e);

        /**
         * Edit prefill is split by person and company, just as the post types are.
         */
        void initEditInfo();

        void initEditInfoCompany();

        void initBaseInfo();

    }

    public interface Presenter extends IBasePresenter<View>, BasePageStateContract.Presenter, BaseLifeCircleHandlerContract.Presenter {

        void initSelectShopPhotoEvent();

        public void handleSelectedPicture(final List<String> pathList, final int toPhoto);

        /**
         * postData and postDataCompany are separate entry points. getToAMPInfo and
         * getToAMPInfoCompany below follow the same split.
         */
        public void postData();

        public void postDataCompany();

        void getToAMPInfoCompany();

        void getToAMPInfo();

        void initEditPostData();
    }
}
