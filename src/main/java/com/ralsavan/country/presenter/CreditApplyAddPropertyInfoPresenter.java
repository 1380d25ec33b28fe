/*
 * Backs a form that adds or edits one property entry: a name, area, value, address and a set of
 * photos. initData either gives the view an empty house bean (action 0) or fills the form from the
 * existing one (action 1). handleSelectedPicture copies picked images into the cache on a
 * background pool and reports back on the UI thread. buildShopInfoData validates the text fields
 * and photo count, parses area and value as whole numbers, and only then writes everything into
 * the bean the view holds. That bean is the state shared by initEditInfo and buildShopInfoData.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralsavan.country.contract.CreditApplyAddPropertyInfoContract;
import com.ralsavan.country.data.bean.model.CreditHouseInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.base.IBasePresenter;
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
 * Also implements the asset activity's ItemPresenter, so the activity can drive this form through
 * the same calls it uses for the other asset forms.
 */
public class CreditApplyAddPropertyInfoPresenter extends BasePresenter<CreditApplyAddPropertyInfoContract.View> implements CreditApplyAddPropertyInfoContract.Presenter, CreditApplyAddAssetInfoActivity.ItemPresenter{

    public CreditApplyAddPropertyInfoPresenter(Context context, CreditApplyAddPropertyInfoContract.View view) {
        super(context, view);

    }

    /**
     * 0 => ADD
     * 1 => UPDATE
     * @param savedInstanceState
     * @param action
     */
    public void initData(Bundle savedInstanceState, int action) {
        // Actions other than 0 or 1 are ignored. ADD keeps an existing bean and only creates one
        // when the view has none.
        if(action == 0){

            if(mView.getCreditHouseList() == null){
                CreditHouseInfoItemBean shopInfoItemBean = new CreditHouseInfoItemBean();
                mView.setCreditHouseList(shopInfoItemBean);
            }

        }else if(action == 1){

            // UPDATE needs a bean to edit and throws IllegalArgumentException when none is set.
            if(mView.getCreditHouseList() == null) {
                throw new IllegalArgumentException("Credit property info cannot be null.");
            }else{
                initEditInfo();
            }

        }
    }

    @Override
    public void initEditInfo() {

        CreditHouseInfoItemBean houseInfoItemBean = mView.getCreditHouseList();

        mView.getEtCreditPropertyName().setText(houseInfoItemBean.getHouseName());
        // Area and value are numeric, so concatenating with "" turns them into field text, for
        // example 120 becomes "120".
        mView.getEtPropertyArea().setText(houseInfoItemBean.getArea()+"");
        mView.getEtCreditPropertyValue().setText(houseInfoItemBean.getValue()+"");
        mView.getEtCreditPropertyAddress().setText(houseInfoItemBean.getAddress());

        // Gallery entry i fills adapter slot i in place. The adapter must have at least as many
        // slots as gallery entries, or get(i) throws IndexOutOfBoundsException.
        List<ImageSelectedBean> localImageList = mView.getShopPhotosAdapter().imageList;
        List<CreditHouseInfoItemBean.CreditHouseGalleryBean> serverImageList = houseInfoItemBean.getCreditHouseGalleryList();

        for(int i=0; i<serverImageList.size(); i++){

            CreditHouseInfoItemBean.CreditHouseGalleryBean creditHouseGalleryBean = serverImageList.get(i);

            // A local path is preferred. Otherwise the server URL is used and flagged
            // cacheFromServer, which makes buildShopInfoData store it back as a URL.
            if(!TextUtils.isEmpty(creditHouseGalleryBean.getHouseAttachmentUrlLocal())){
                ImageSelectedBean localImageSelectedBean = localImageList.get(i);
                localImageSelectedBean.setImagePath(creditHouseGalleryBean.getHouseAttachmentUrlLocal());
                localImageSelectedBean.setSelected(true);
            }else {
                ImageSelectedBean localImageSelectedBean = localImageList.get(i);
                localImageSelectedBean.setImageFromServer(creditHouseGalleryBean.getHouseAttachmentUrl());
                localImageSelectedBean.setSelected(true);
                localImageSelectedBean.setCacheFromServer(true);
            }
        }

        // A single notify after all slots are set refreshes the grid once.
        mView.getShopPhotosAdapter().notifyDataSetChanged();




    }

    public void initSelectPropertyPhotoEvent() {

        // Forwards each adapter callback unchanged to the view's *Shop handlers.
        mView.getShopPhotosAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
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

    /**
     * getCanonicalName gives the fully qualified name as the log tag, such as
     * com.ralsavan.country.presenter.CreditApplyAddPropertyInfoPresenter.
     */
    private static final String TAG = CreditApplyAddPropertyInfoPresenter.class.getCanonicalName();
    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int taskCode) {
        // Shown before the task starts. Each of the three exit paths dismisses it on the UI
        // thread.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {

                final List<String> newFileList = new ArrayList();
                for(String path : selectedPictures) {
                    try {
                        // A storage exception for any one picture abandons the whole batch,
                        // including pictures already copied, and reports only onStorageNotEnough.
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

                    // Null results and paths whose file does not exist are dropped without notice,
                    // so the success list can be shorter than the input.
                    if(path != null) {
                        File file = new File(path);
                        if(file.exists()){
                            newFileList.add(path);
                        }
                    }
                }

                // At least one surviving path means success. An empty input ends in the failure
                // callback.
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
     * Checks run in this order: name, area, value, address, photo count, then number parsing. With
     * area "abc" and no photos selected, the photo toast appears first. Every failure returns
     * false before the bean changes.
     */
    @Override
    public boolean buildShopInfoData() {

        String strEtCreditPropertyName = mView.getEtCreditPropertyName().getText().toString().trim();
        if(TextUtils.isEmpty(strEtCreditPropertyName)){
            ToastUtils.show("House name can't be empty.");
            return false;
        }
        String strPropertyArea = mView.getEtPropertyArea().getText().toString().trim();
        if(TextUtils.isEmpty(strPropertyArea)){
            ToastUtils.show("Area can't be empty.");
            return false;
        }
        String strCreditPropertyValue = mView.getEtCreditPropertyValue().getText().toString().trim();
        if(TextUtils.isEmpty(strCreditPropertyValue)){
            ToastUtils.show("Value can't be empty.");
            return false;
        }
        String strCreditPropertyAddress = mView.getEtCreditPropertyAddress().getText().toString().trim();
        if(TextUtils.isEmpty(strCreditPropertyAddress)){
            ToastUtils.show("Address can't be empty.");
            return false;
        }

        SelectePhotosRecyclerviewAdapter photosAdapter = mView.getShopPhotosAdapter();
        int selectedPhotosSize = photosAdapter.getSelectedtoCount();
        if(selectedPhotosSize <= 0){
            ToastUtils.show("Please select shop picture.");
            return false;
        }

        // Both value and area must be whole-number text; anything like "80.5" is rejected with a
        // toast before the bean is touched.
        Long propertyValue;
        Long propertyArea;
        // Value is parsed before area, and one toast covers both. For value "900000" and area
        // "80.5", the area parse throws and the bean keeps its old numbers.
        try {
            propertyValue = Long.valueOf(strCreditPropertyValue);
            propertyArea = Long.valueOf(strPropertyArea);
        } catch (NumberFormatException e) {
            ToastUtils.show("Area and value must be whole numbers.");
            return false;
        }

        // Reached only after every check passes, so the bean is updated all at once or not at all.
        CreditHouseInfoItemBean houseInfoItemBean = mView.getCreditHouseList();
        houseInfoItemBean.setHouseName(strEtCreditPropertyName);
        houseInfoItemBean.setAddress(strCreditPropertyAddress);
        houseInfoItemBean.setValue(propertyValue);
        houseInfoItemBean.setArea(propertyArea);

        // Rebuilt on each call from selected adapter slots in order, then set on the bean in place
        // of any earlier gallery list.
        List<CreditHouseInfoItemBean.CreditHouseGalleryBean> creditHouseGalleryList = new ArrayList<>();

        List<ImageSelectedBean> imageList = photosAdapter.imageList;
        for(int i=0; i<imageList.size(); i++){
            ImageSelectedBean bean = imageList.get(i);

            if(!bean.isSelected()) continue;

            // Each gallery entry gets exactly one source: a local path for newly picked photos, or
            // the server URL for restored ones.
            if(!bean.isCacheFromServer()){
                CreditHouseInfoItemBean.CreditHouseGalleryBean creditHouseGalleryBean = new CreditHouseInfoItemBean.CreditHouseGalleryBean();
                creditHouseGalleryBean.setHouseAttachmentUrlLocal(bean.getImagePath());
                creditHouseGalleryList.add(creditHouseGalleryBean);
            }else {
                CreditHouseInfoItemBean.CreditHouseGalleryBean creditHouseGalleryBean = new CreditHouseInfoItemBean.CreditHouseGalleryBean();
                creditHouseGalleryBean.setHouseAttachmentUrl(bean.getImageFromServer());
                creditHouseGalleryList.add(creditHouseGalleryBean);
            }
        }

        houseInfoItemBean.setCreditHouseGalleryList(creditHouseGalleryList);

        return true;
    }

    /**
     * The passed presenter is ignored.
     */
    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    /**
     * All lifecycle callbacks are empty. The state lives in the view's bean and the adapter's
     * image list.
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
}
