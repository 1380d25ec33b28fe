/*
 * Backs a form that adds or edits one "other asset" entry: a name, a whole-number value, a
 * description and a set of photos. initData either gives the view an empty bean (action 0) or
 * fills the form from the bean the view already holds (action 1). handleSelectedPicture copies
 * picked images into the cache on a background pool and reports back on the UI thread.
 * buildShopInfoData validates the form and writes the fields and the selected photos back into
 * that same bean. The bean held by the view is the shared state: initEditInfo reads it and
 * buildShopInfoData overwrites it.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralsavan.country.contract.CreditApplyAddOtherInfoContract;
import com.ralsavan.country.data.bean.model.CreditOtherInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.CreditApplyAddAssetInfoActivity;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves both the other-info contract and the asset activity's ItemPresenter, so the activity can
 * call initData, initEditInfo and buildShopInfoData through either type.
 */
public class CreditApplyAddOtherInfoPresenter extends BasePresenter<CreditApplyAddOtherInfoContract.View> implements CreditApplyAddOtherInfoContract.Presenter, CreditApplyAddAssetInfoActivity.ItemPresenter{
    public CreditApplyAddOtherInfoPresenter(Context context, CreditApplyAddOtherInfoContract.View view) {
        super(context, view);
    }

    /**
     * 0 => ADD
     * 1 => UPDATE
     */
    @Override
    public void initData(Bundle savedInstanceState, int action) {
        // Any action other than 0 or 1 does nothing. ADD keeps a bean the view already has and
        // only creates one when none is set.
        if(action == 0){

            if(mView.getOtherListItemBean() == null){
                CreditOtherInfoItemBean otherInfoItemBean = new CreditOtherInfoItemBean();
                mView.setOtherListItemBean(otherInfoItemBean);
            }

        }else if(action == 1){

            // UPDATE requires an existing bean to edit, and fails fast with
            // IllegalArgumentException when there is none.
            if(mView.getOtherListItemBean() == null) {
                throw new IllegalArgumentException("Credit shop info cannot be null.");
            }else{
                initEditInfo();
            }

        }
    }

    /**
     * Every lifecycle callback below is empty. The work happens only when initData,
     * initSelectShopPhotoEvent, handleSelectedPicture and buildShopInfoData are called.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void initEditInfo() {

        CreditOtherInfoItemBean otherInfoItemBean = mView.getOtherListItemBean();

        mView.getEtCreditAssetName().setText(otherInfoItemBean.getAssetsName());
        // Concatenating with an empty string turns the numeric value into field text, so 1500
        // becomes "1500".
        mView.getEtCreditValue().setText(otherInfoItemBean.getValue()+"");
        mView.getEtCreditDesc().setText(otherInfoItemBean.getRemark());

        // Gallery entry i is written into adapter slot i in place. The adapter list must therefore
        // have at least as many slots as the gallery list, or get(i) throws
        // IndexOutOfBoundsException.
        List<ImageSelectedBean> localImageList = mView.getOtherPhotosAdapter().imageList;
        List<CreditOtherInfoItemBean.CreditAssetsGalleryBean> serverImageList = otherInfoItemBean.getCreditAssetsGalleryList();

        for(int i=0; i<serverImageList.size(); i++){

            CreditOtherInfoItemBean.CreditAssetsGalleryBean assetsGalleryBean = serverImageList.get(i);

            // A local path wins over a server URL. Server-only images are flagged cacheFromServer
            // so that buildShopInfoData later writes them back as URLs rather than local paths.
            if(!TextUtils.isEmpty(assetsGalleryBean.getAssetsAttachmentUrlLocal())){
                ImageSelectedBean localImageSelectedBean = localImageList.get(i);
                localImageSelectedBean.setImagePath(assetsGalleryBean.getAssetsAttachmentUrlLocal());
                localImageSelectedBean.setSelected(true);
            }else {
                ImageSelectedBean localImageSelectedBean = localImageList.get(i);
                localImageSelectedBean.setImageFromServer(assetsGalleryBean.getAssetsAttachmentUrl());
                localImageSelectedBean.setSelected(true);
                localImageSelectedBean.setCacheFromServer(true);
            }
        }

        // Notifying once after the loop redraws the grid with all restored slots at the same time.
        mView.getOtherPhotosAdapter().notifyDataSetChanged();
    }

    @Override
    public void initSelectShopPhotoEvent() {

            // Each adapter callback is forwarded unchanged to the view's matching *Shop method,
            // keeping the photo UI handling in the view.
            mView.getOtherPhotosAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
                @Override
                public void onToSelectPhoto(int position, ImageSelectedBean bean) {
                    mView.onToSelectPhotoShop(position, bean);
                }

                @Override
                public void onToDeletePhoto(int position, ImageSelectedBean bean) {
                    mView.onToDeletePhotoShop(position, bean);
                }

                @Override
                public void onSelectedPhotoClicked(int position, ImageSelectedBean bean, ImageView imageSelected) {
                    mView.onSelectedPhotoClickedShop(position, bean, imageSelected);
                }
            });

    }

    private static final String TAG = CreditApplyAddOtherInfoPresenter.class.getSimpleName();
    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int taskCode) {
        // The dialog is shown on the caller's thread. Every exit path of the background task
        // dismisses it through UIUtils.postTask.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {

                // Filled only on the pool thread and handed to the UI thread after the loop
                // finishes.
                final List<String> newFileList = new ArrayList();
                for(String path : selectedPictures) {
                    try {
                        // A storage failure on any picture aborts the whole batch. Pictures
                        // already converted are dropped, and the view receives only
                        // onStorageNotEnough.
                        path = ConfigCache.transformSourceImageToCacheImage(path);
                    } catch (ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        LoggerUtils.d(TAG, e.getMessage());
                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(e);
                            }
                        });
                        return;
                    }

                    // A null result or a missing file is skipped silently. For example, if 3
                    // pictures are picked and one conversion returns null, success is reported
                    // with 2 paths.
                    if(path != null) {
                        File file = new File(path);
                        if(file.exists()){
                            newFileList.add(path);
                        }
                    }
                }

                // Success needs at least one surviving path. An empty input list also ends in
                // onHandleSelectedPictureFailed.
                if (newFileList.size() > 0) {
                    LoggerUtils.d(TAG, "The selected picture is handle success : " + newFileList.get(0));
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureSuccess(newFileList, taskCode);
                        }
                    });
                } else {
                    LoggerUtils.d(TAG, "The selected picture is handle failed : size : " + newFileList.size());
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureFailed();
                        }
                    });
                }
            }
        });

    }

    /**
     * Checks run in a fixed order: name, value, description, then photos. The first failure shows
     * a toast and returns false before the bean is modified.
     */
    @Override
    public boolean buildShopInfoData() {

        String strEtCreditAssetName = mView.getEtCreditAssetName().getText().toString().trim();
        if(TextUtils.isEmpty(strEtCreditAssetName)){
            ToastUtils.show("Asset name can't be empty.");
            return false;
        }
        String strCreditValue = mView.getEtCreditValue().getText().toString().trim();
        if(TextUtils.isEmpty(strCreditValue)){
            ToastUtils.show("Value can't be empty.");
            return false;
        }
        // Long.valueOf accepts an optional sign, so "-5" passes. It throws NumberFormatException
        // for "12.5", "1,000" or anything outside the long range.
        Long creditValue;
        try {
            creditValue = Long.valueOf(strCreditValue);
        } catch (NumberFormatException e) {
            ToastUtils.show("Value must be a whole number.");
            return false;
        }
        String strCreditDesc = mView.getEtCreditDesc().getText().toString().trim();
        if(TextUtils.isEmpty(strCreditDesc)){
            ToastUtils.show("Description can't be empty.");
            return false;
        }

        SelectePhotosRecyclerviewAdapter photosAdapter = mView.getOtherPhotosAdapter();
        // At least one photo slot must be selected before anything is written.
        int selectedPhotosSize = photosAdapter.getSelectedtoCount();
        if(selectedPhotosSize <= 0){
            ToastUtils.show("Please select shop picture.");
            return false;
        }

        CreditOtherInfoItemBean otherInfoItemBean = mView.getOtherListItemBean();
        otherInfoItemBean.setAssetsName(strEtCreditAssetName);
        // The value was parsed above; only whole-number text reaches this point.
        otherInfoItemBean.setValue(creditValue);
        otherInfoItemBean.setRemark(strCreditDesc);

        // The gallery list is rebuilt on every call and replaces the bean's previous list. It
        // keeps only selected slots, in adapter order.
        List<CreditOtherInfoItemBean.CreditAssetsGalleryBean> creditAssetsGalleryList = new ArrayList<>();

        List<ImageSelectedBean> imageList = photosAdapter.imageList;
        for(int i=0; i<imageList.size(); i++){
            ImageSelectedBean bean = imageList.get(i);

            if(!bean.isSelected()) continue;

            // Newly picked photos carry only a local path, and server-restored photos carry only
            // their URL. Each entry has exactly one source set.
            if(!bean.isCacheFromServer()){
                CreditOtherInfoItemBean.CreditAssetsGalleryBean creditAssetsGalleryBean = new CreditOtherInfoItemBean.CreditAssetsGalleryBean();
                creditAssetsGalleryBean.setAssetsAttachmentUrlLocal(bean.getImagePath());
                creditAssetsGalleryList.add(creditAssetsGalleryBean);
            }else {
                CreditOtherInfoItemBean.CreditAssetsGalleryBean creditAssetsGalleryBean = new CreditOtherInfoItemBean.CreditAssetsGalleryBean();
                creditAssetsGalleryBean.setAssetsAttachmentUrl(bean.getImageFromServer());
                creditAssetsGalleryList.add(creditAssetsGalleryBean);
            }
        }

        otherInfoItemBean.setCreditAssetsGalleryList(creditAssetsGalleryList);

        return true;
    }
}
