/*
 * Drives the form for adding or editing one car in a credit application, working on a
 * CreditCarInfoItemBean that the view holds. initData picks a new or existing bean, and in edit
 * mode initEditInfo copies it into three text fields and three photo adapters.
 * initSelectShopPhotoEvent routes each adapter's taps to that group's own view callbacks.
 * handleSelectedPicture copies picked images into the cache on a pool thread and returns them with
 * the request code. buildShopInfoData validates the form and writes text and photos back into the
 * same bean, so the view's reference sees the result.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralsavan.country.contract.CreditApplyAddCarInfoContract;
import com.ralsavan.country.data.bean.model.CreditCarInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 信贷申请：添加/编辑一辆汽车（品牌、型号、车牌号、汽车照片、行驶证、合格证）。条目由页面持有
 */
public class CreditApplyAddCarInfoPresenter extends BasePresenter<CreditApplyAddCarInfoContract.View> implements CreditApplyAddCarInfoContract.Presenter {

    private static final String TAG = CreditApplyAddCarInfoPresenter.class.getSimpleName();

    public CreditApplyAddCarInfoPresenter(Context context, CreditApplyAddCarInfoContract.View view) {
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
        // In NEW mode a bean the view already holds is kept, not replaced. A type other than NEW
        // or EDIT leaves everything untouched.
        if (type == CreditApplyAddCarInfoContract.View.TYPE_CREDIT_APPLY_NEW) {
            if (mView.getCarListItemBean() == null) {
                mView.setCarListItemBean(new CreditCarInfoItemBean());
            }
        } else if (type == CreditApplyAddCarInfoContract.View.TYPE_CREDIT_APPLY_EDIT) {
            if (mView.getCarListItemBean() == null) {
                // Edit mode needs a bean to read from, because initEditInfo dereferences it
                // without a check.
                throw new IllegalArgumentException("Credit car info cannot be null.");
            }
            initEditInfo();
        }
    }

    @Override
    public void initEditInfo() {
        // Requires a non-null bean. initData only calls this after that check.
        CreditCarInfoItemBean itemBean = mView.getCarListItemBean();
        mView.getEtCreditBrand().setText(itemBean.getBrand());
        mView.getEtCreditModel().setText(itemBean.getModel());
        mView.getEtCreditNumber().setText(itemBean.getNumber());
        // Each adapter is paired with one list: car photos with carsImgs, licence with
        // drivingLicenceImgs, certificate with registerLicenceImgs. buildShopInfoData must use the
        // same pairing, or the photo groups would be saved under the wrong fields.
        fillPhotos(mView.getCarPhotosAdapter(), itemBean.getCarsImgs());
        fillPhotos(mView.getLicensePhotosAdapter(), itemBean.getDrivingLicenceImgs());
        fillPhotos(mView.getCertificatePhotosAdapter(), itemBean.getRegisterLicenceImgs());
    }

    @Override
    public void initSelectShopPhotoEvent() {
        // Each adapter gets its own listener so the view knows which photo group was tapped. The
        // position and bean are forwarded unchanged.
        mView.getCarPhotosAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int position, ImageSelectedBean bean) {
                mView.onToSelectPhotoCar(position, bean);
            }

            @Override
            public void onToDeletePhoto(int position, ImageSelectedBean bean) {
                mView.onToDeletePhotoCar(position, bean);
            }

            @Override
            public void onSelectedPhotoClicked(int position, ImageSelectedBean bean, ImageView imageView) {
                mView.onSelectedPhotoClickedCar(position, bean, imageView);
            }
        });

        mView.getLicensePhotosAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int position, ImageSelectedBean bean) {
                mView.onToSelectPhotoLicense(position, bean);
            }

            @Override
            public void onToDeletePhoto(int position, ImageSelectedBean bean) {
                mView.onToDeletePhotoLicense(position, bean);
            }

            @Override
            public void onSelectedPhotoClicked(int position, ImageSelectedBean bean, ImageView imageView) {
                mView.onSelectedPhotoClickedLicense(position, bean, imageView);
            }
        });

        mView.getCertificatePhotosAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int position, ImageSelectedBean bean) {
                mView.onToSelectPhotoCertificate(position, bean);
            }

            @Override
            public void onToDeletePhoto(int position, ImageSelectedBean bean) {
                mView.onToDeletePhotoCertificate(position, bean);
            }

            @Override
            public void onSelectedPhotoClicked(int position, ImageSelectedBean bean, ImageView imageView) {
                mView.onSelectedPhotoClickedCertificate(position, bean, imageView);
            }
        });
    }

    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int requestCode) {
        // The dialog is shown on the calling thread. Both exits of the worker post its dismissal
        // through UIUtils.postTask rather than touching the view from the pool thread.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> newFileList = new ArrayList<>();
                for (String path : selectedPictures) {
                    try {
                        // The loop variable is replaced by the cached copy, so the list collects
                        // cache paths, not the picked originals.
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
                        // Running out of storage abandons the whole batch. Paths already converted
                        // are discarded, and only onStorageNotEnough is reported, never the
                        // success or failed callback.
                        return;
                    }
                    // A null result or a missing file is dropped without notice. For example,
                    // picking 3 images where one cached copy is missing reports success with 2; if
                    // all 3 are missing, onHandleSelectedPictureFailed is called.
                    if (path != null && new File(path).exists()) {
                        newFileList.add(path);
                    }
                }
                UIUtils.postTask(new Runnable() {
                    @Override
                    public void run() {
                        dimissLoadingDialog();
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
        // Fields are checked in a fixed order and only the first failure is shown. Input is
        // trimmed, so text made only of spaces counts as empty.
        String brand = text(mView.getEtCreditBrand());
        if (TextUtils.isEmpty(brand)) {
            ToastUtils.show("Brand can't be empty.");
            return false;
        }
        String model = text(mView.getEtCreditModel());
        if (TextUtils.isEmpty(model)) {
            ToastUtils.show("Model can't be empty.");
            return false;
        }
        String number = text(mView.getEtCreditNumber());
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show("Number can't be empty.");
            return false;
        }
        // Each of the three photo groups needs at least one selected image.
        if (mView.getCarPhotosAdapter().getSelectedtoCount() <= 0) {
            ToastUtils.show("Please select car picture.");
            return false;
        }
        if (mView.getLicensePhotosAdapter().getSelectedtoCount() <= 0) {
            ToastUtils.show("Please select driving licence picture.");
            return false;
        }
        if (mView.getCertificatePhotosAdapter().getSelectedtoCount() <= 0) {
            ToastUtils.show("Please select certificate picture.");
            return false;
        }

        // The bean is only written after every check passes, so a failed call leaves its previous
        // values intact.
        CreditCarInfoItemBean itemBean = mView.getCarListItemBean();
        itemBean.setBrand(brand);
        itemBean.setModel(model);
        itemBean.setNumber(number);
        itemBean.setCarsImgs(collectPhotos(mView.getCarPhotosAdapter()));
        itemBean.setDrivingLicenceImgs(collectPhotos(mView.getLicensePhotosAdapter()));
        itemBean.setRegisterLicenceImgs(collectPhotos(mView.getCertificatePhotosAdapter()));
        return true;
    }

    /**
     * 服务器图片（http开头）和本地图片依次放进照片槽位
     */
    private void fillPhotos(SelectePhotosRecyclerviewAdapter adapter, List<String> images) {
        if (images == null) {
            return;
        }
        // Image i goes into slot i, so only the first min(images, slots) entries are placed. With
        // 4 images and 3 slots the fourth is dropped. Slots past the image count keep their
        // earlier state.
        List<ImageSelectedBean> slots = adapter.imageList;
        for (int i = 0; i < images.size() && i < slots.size(); i++) {
            String image = images.get(i);
            ImageSelectedBean slot = slots.get(i);
            // The prefix test also matches https. Any other value is stored as a local file path.
            if (image != null && image.startsWith("http")) {
                slot.setImageFromServer(image);
                slot.setCacheFromServer(true);
            } else {
                slot.setImagePath(image);
                slot.setCacheFromServer(false);
            }
            slot.setSelected(true);
        }
        // One redraw after all slots are updated.
        adapter.notifyDataSetChanged();
    }

    /**
     * 按槽位顺序取已选图片：服务器图片取地址，本地图片取路径
     */
    private List<String> collectPhotos(SelectePhotosRecyclerviewAdapter adapter) {
        List<String> images = new ArrayList<>();
        for (ImageSelectedBean bean : adapter.imageList) {
            // Unselected slots are skipped, so gaps close up: slots 0 and 2 selected give a list
            // of two images.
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
