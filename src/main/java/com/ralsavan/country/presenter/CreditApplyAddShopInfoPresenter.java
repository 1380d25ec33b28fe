/*
 * Runs the form for one shop entry of a credit application. The view owns the
 * CreditShopInfoItemBean: initData either creates it or copies it into the text fields and photo
 * slots, and buildShopInfoData validates the fields in order and writes them back into that same
 * bean. Photo-slot clicks go straight to the view. handleSelectedPicture copies the chosen images
 * to cache on a pool thread and hands the kept paths back on the main thread. Photos travel as
 * strings, where an "http" prefix marks a server image and anything else a local path; fillPhotos
 * and collectPhotos apply that rule in opposite directions.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralsavan.country.contract.CreditApplyAddShopInfoContract;
import com.ralsavan.country.data.bean.model.CreditShopInfoItemBean;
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
 * 信贷申请：添加/编辑一家店铺（名称、面积、地址、年营业额、店铺照片）。条目由页面持有
 */
public class CreditApplyAddShopInfoPresenter extends BasePresenter<CreditApplyAddShopInfoContract.View> implements CreditApplyAddShopInfoContract.Presenter, CreditApplyAddAssetInfoActivity.ItemPresenter {

    private static final String TAG = CreditApplyAddShopInfoPresenter.class.getSimpleName();

    public CreditApplyAddShopInfoPresenter(Context context, CreditApplyAddShopInfoContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * TYPE_CREDIT_APPLY_NEW：没有条目时新建一个；TYPE_CREDIT_APPLY_EDIT：用已有条目填充表单
     */
    @Override
    public void initData(Bundle savedInstanceState, int type) {
        // Any type other than these two constants leaves the bean and the form untouched.
        if (type == CreditApplyAddShopInfoContract.View.TYPE_CREDIT_APPLY_NEW) {
            // A bean the view already holds is kept, so data already in it is not swapped for an
            // empty one.
            if (mView.getCreditShopListBean() == null) {
                mView.setCreditShopListBean(new CreditShopInfoItemBean());
            }
        } else if (type == CreditApplyAddShopInfoContract.View.TYPE_CREDIT_APPLY_EDIT) {
            if (mView.getCreditShopListBean() == null) {
                // Editing needs existing data to show; failing here stops initEditInfo from
                // reading a null bean.
                throw new IllegalArgumentException("Credit shop info cannot be null.");
            }
            initEditInfo();
        }
    }

    @Override
    public void initEditInfo() {
        // Call only when the view holds a bean, as the edit branch of initData checks before
        // calling this.
        CreditShopInfoItemBean itemBean = mView.getCreditShopListBean();
        mView.getEtCreditShopName().setText(itemBean.getShopName());
        mView.getEtCreditArea().setText(itemBean.getArea());
        mView.getEtCreditShopAddress().setText(itemBean.getAddress());
        mView.getEtCreditAnnualTurnover().setText(itemBean.getAnnualTurnover());
        // Images fill the adapter's existing slots by index; images beyond the slot count are left
        // out.
        fillPhotos(mView.getShopPhotosAdapter(), itemBean.getShopImgs());
    }

    @Override
    public void initSelectShopPhotoEvent() {
        // Each callback passes the position and slot bean to the view unchanged; the presenter
        // keeps no photo state of its own.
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
            public void onSelectedPhotoClicked(int position, ImageSelectedBean bean, ImageView imageView) {
                mView.onSelectedPhotoClickedShop(position, bean, imageView);
            }
        });
    }

    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int requestCode) {
        // The dialog shown here is dismissed on both exits, storage failure and normal completion,
        // each posted back through UIUtils.postTask.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> newFileList = new ArrayList<>();
                for (String path : selectedPictures) {
                    try {
                        // Each chosen path is replaced by the path of its cache copy; this loop
                        // runs on the download pool, not the main thread.
                        path = ConfigCache.transformSourceImageToCacheImage(path);
                    } catch (final ConfigCache.StorageNotEnoughException e) {
                        LoggerUtils.d(TAG, e.getMessage());
                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(e);
                            }
                        });
                        // Ends the whole batch: paths already converted are dropped and neither
                        // the success nor the failure callback runs, only onStorageNotEnough.
                        return;
                    }
                    // Null results and missing files are skipped silently; for example, three
                    // chosen images with one missing cache file report two paths.
                    if (path != null && new File(path).exists()) {
                        newFileList.add(path);
                    }
                }
                UIUtils.postTask(new Runnable() {
                    @Override
                    public void run() {
                        dimissLoadingDialog();
                        // An empty list, as when every file was skipped, goes to the failure
                        // callback instead of a success with nothing in it.
                        if (newFileList.size() > 0) {
                            mView.onHandleSelectedPictureSuccess(newFileList, requestCode);
                        } else {
                            mView.onHandleSelectedPictureFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * 逐项检查表单，第一处为空时提示并返回false；全部通过后才写入条目
     */
    @Override
    public boolean buildShopInfoData() {
        // Fields are trimmed first, so input of only spaces counts as empty. The checks stop at
        // the first failure, so only one toast shows.
        String shopName = text(mView.getEtCreditShopName());
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.show("Shop name can't be empty.");
            return false;
        }
        String area = text(mView.getEtCreditArea());
        if (TextUtils.isEmpty(area)) {
            ToastUtils.show("Area can't be empty.");
            return false;
        }
        String address = text(mView.getEtCreditShopAddress());
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("Address can't be empty.");
            return false;
        }
        String annualTurnover = text(mView.getEtCreditAnnualTurnover());
        if (TextUtils.isEmpty(annualTurnover)) {
            ToastUtils.show("Annual turnover can't be empty.");
            return false;
        }
        if (mView.getShopPhotosAdapter().getSelectedtoCount() <= 0) {
            ToastUtils.show("Please select shop picture.");
            return false;
        }

        CreditShopInfoItemBean itemBean = mView.getCreditShopListBean();
        itemBean.setShopName(shopName);
        itemBean.setArea(area);
        itemBean.setAddress(address);
        itemBean.setAnnualTurnover(annualTurnover);
        // The photo list is rebuilt from the slots and replaces the bean's list as a whole.
        itemBean.setShopImgs(collectPhotos(mView.getShopPhotosAdapter()));
        return true;
    }

    /**
     * 服务器图片（http开头）和本地图片依次放进照片槽位
     */
    private void fillPhotos(SelectePhotosRecyclerviewAdapter adapter, List<String> images) {
        // A null list leaves every slot as it is and skips the adapter refresh.
        if (images == null) {
            return;
        }
        List<ImageSelectedBean> slots = adapter.imageList;
        // Stops at the shorter list; for example, five images and three slots fill slots 0 to 2.
        for (int i = 0; i < images.size() && i < slots.size(); i++) {
            String image = images.get(i);
            ImageSelectedBean slot = slots.get(i);
            // A null entry takes the local branch, so its slot gets a null path yet is still
            // marked selected.
            if (image != null && image.startsWith("http")) {
                slot.setImageFromServer(image);
                slot.setCacheFromServer(true);
            } else {
                slot.setImagePath(image);
                slot.setCacheFromServer(false);
            }
            slot.setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 按槽位顺序取已选图片：服务器图片取地址，本地图片取路径
     */
    private List<String> collectPhotos(SelectePhotosRecyclerviewAdapter adapter) {
        List<String> images = new ArrayList<>();
        for (ImageSelectedBean bean : adapter.imageList) {
            // Unselected slots are skipped and the list closes up: selected slots 0 and 2 give a
            // two-item list.
            if (!bean.isSelected()) continue;
            images.add(bean.isCacheFromServer() ? bean.getImageFromServer() : bean.getImagePath());
        }
        return images;
    }

    private String text(android.widget.EditText editText) {
        return editText.getText().toString().trim();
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
