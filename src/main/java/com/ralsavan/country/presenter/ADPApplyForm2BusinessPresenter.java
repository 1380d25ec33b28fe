/*
 * Presenter for the business-capacity step of an application form. It checks the view's fields,
 * copies them into the post-data bean the view holds, and submits that bean through ADPUseCase as
 * a first application or a re-application. handleSelectedPicture copies picked images into the
 * cache on a background pool and reports back on the UI thread. initReApplyInfo fills the form
 * from an earlier application and downloads product photos on its own thread. That download fills
 * the activity's productPhotosCache, which buildPostDataAboutBusinessCapacity later compares
 * against the current photos. Many methods cast the view to ADPApplyForm2BusinessCapacityFragment
 * and its activity to ADPMainActivity, so the presenter works only with that fragment hosted in
 * that activity.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ADPApplyForm2BusinessContract;
import com.ralsavan.country.data.bean.ShopSignBean;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBeanBak;
import com.ralsavan.country.data.bean.model.ADPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.domain.usecase.ADPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presentation.fragment.ADPApplyForm2BusinessCapacityFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View callbacks are meant to run on the UI thread, so background work here posts its results back
 * through UIUtils.postTask or the activity's handler before touching mView.
 */
public class ADPApplyForm2BusinessPresenter extends BasePresenter<ADPApplyForm2BusinessContract.View>
        implements ADPApplyForm2BusinessContract.Presenter {

    private static final String TAG = ADPApplyForm2BusinessPresenter.class.getSimpleName();
    /**
     * Created once in the constructor and reused for every submission made by
     * buildPostDataAboutBusinessCapacity.
     */
    private ADPUseCase postApplyADPUseCase;

    public ADPApplyForm2BusinessPresenter(Context context, ADPApplyForm2BusinessContract.View mView) {
        super(context, mView);
        postApplyADPUseCase = new ADPUseCase();
    }

    @Override
    public void start() {

    }

    @Override
    public void onUpdateIndustrySelected(ArrayList<IndustryCategoryBean> selectedItem) {

    }

    @Override
    public void handleSelectedPicture(final ArrayList<String> selectPicturePaths, final int requestCode) {
        // Each of the three exit paths below posts exactly one dimissLoadingDialog, so the dialog
        // shown here is closed whether the batch succeeds, fails or runs out of storage.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Filled only on the pool thread and handed to the UI only after the loop ends, so
                // the list is never read and written at the same time.
                final ArrayList<String> newFileList = new ArrayList<>();
                for (String path : selectPicturePaths) {
                    String imagePath = "";
                    try {
                        // Copies the picked source image into the cache and returns the cached
                        // path, which replaces the original path in the result.
                        imagePath = ConfigCache.transformSourceImageToCacheImage(path);
                    } catch (ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        LoggerUtils.d(TAG, e.getMessage());
                        final ConfigCache.StorageNotEnoughException finalE = e;
                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(finalE);
                            }
                        });
                        // Returning here drops the whole batch: images already copied are
                        // discarded, and only onStorageNotEnough fires, not the success or failure
                        // callback.
                        return;
                    }
                    // Empty results and cached files that do not exist are skipped quietly; for
                    // example, three picks where one copy is missing give a list of two and still
                    // count as success.
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                        newFileList.add(imagePath);
                    }
                }
                // At least one usable image means success; if every path was dropped, the view
                // gets onHandleSelectedPictureFailed with no detail.
                if (newFileList.size() > 0) {
                    // Only the first path is logged, even when several images were handled.
                    LoggerUtils.d(TAG, "The selected picture is handle success : " + newFileList.get(0));
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureSuccess(newFileList, requestCode);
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

    @Override
    public void initSelectShopPhotoEvent() {

    }

    @Override
    public void initSelectWarehousePhotoEvent() {
        // Routes the warehouse adapter's select, delete and click events to the warehouse-specific
        // view callbacks; the adapter must already exist when this runs.
        mView.getWarehouseAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int positon, ImageSelectedBean imageSelectedBean) {
                mView.onToSelectPhotoWarehouse(positon, imageSelectedBean);
            }

            @Override
            public void onToDeletePhoto(int position, ImageSelectedBean imageSelectedBean) {
                mView.onToDeletePhotoWarehouse(position, imageSelectedBean);
            }

            @Override
            public void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView imageViewSelected) {
                mView.onSelectedPhotoClickedWarehouse(position, imageSelectedBean, imageViewSelected);
            }
        });
    }

    @Override
    public void initSelectPurchaseRecordPhotoEvent() {
        // Same wiring as the warehouse photos, but the events go to the purchase-record callbacks
        // of the view.
        mView.getPurchaseRecordAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int positon, ImageSelectedBean imageSelectedBean) {
                mView.onToSelectPhotoPurchaseRecord(positon, imageSelectedBean);
            }

            @Override
            public void onToDeletePhoto(int position, ImageSelectedBean imageSelectedBean) {
                mView.onToDeletePhotoPurchaseRecord(position, imageSelectedBean);
            }

            @Override
            public void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView imageViewSelected) {
                mView.onSelectedPhotoClickedPurchaseRecord(position, imageSelectedBean, imageViewSelected);
            }
        });
    }

    @Override
    public void initBusinessTypePercentInput() {

    }

    /**
     * 检查输入是否合法
     */
    @Override
    public boolean chechInputValid() {
        //numbers of employees required / 员人工数
        if (TextUtils.isEmpty(mView.getEtNumberEmployees().getText().toString().trim())) {
            // Checks run in order and stop at the first failure with one toast; only emptiness
            // after trimming is tested, while the numeric value is read later with
            // Integer.parseInt.
            ToastUtils.show("Please enter number of employees.");
            return false;
        }
        //numbers of shops required / 经营门店数
        if (TextUtils.isEmpty(mView.getEtNumberShops().getText().toString().trim())) {
            ToastUtils.show("Please enter number of shops.");
            return false;
        }

        //main products / 货品照片
        if (((ADPApplyForm2BusinessCapacityFragment) mView).getImagePaths() == null
                || ((ADPApplyForm2BusinessCapacityFragment) mView).getImagePaths().size() <= 0) {
            // The product photos come from the fragment's getImagePaths; a null list fails the
            // same way as an empty one.
            ToastUtils.show("Please take a picture of your main products.");
            return false;
        }

        //size of signs / 门牌照尺寸
        if (((ADPApplyForm2BusinessCapacityFragment) mView).getmChk().isChecked()) {
            // These size checks apply only while the sign checkbox is ticked; a position of zero
            // or less counts as no size chosen.
            if (((ADPApplyForm2BusinessCapacityFragment) mView).mSignPosition <= 0){
                ToastUtils.show("Please select a size of signs.");
                return false;
            }

            // A position equal to the list size is treated as a size that still has to be typed
            // in.
            if (((ADPApplyForm2BusinessCapacityFragment) mView).mSignPosition == ((ADPApplyForm2BusinessCapacityFragment) mView).getmList().size()) {
                ToastUtils.show("Please enter a size of signs.");
                return false;
            }
        }

        // The optional more-information fields are not checked here;
        // buildPostDataAboutBusinessCapacity parses them inside its own try block.
        return true;
    }

    @Override
    public void clearLastPostDataAboutBusinessCapacity() {
        ADPApplyPostDataBean dataBean = mView.getAdpApplyPostDataBean();

        // -1 and NONE_STRING act as the unset markers for numbers and strings, so values from an
        // earlier build do not carry over into this submission.
        dataBean.getCompanyDraft().setEmployeesCount(-1);//员工数

        dataBean.getCompanyDraft().setShopsCount(-1);//经营门店数

        dataBean.getCompanyDraft().setIsApplyShopSign(-1);//Is apply Shopsign?
        // A null shop sign means no sign request unless a later build sets a new one.
        dataBean.setCompanyShopSign(null);//Shopsign request info

        dataBean.getCompanyDraft().setWholesalePercent(-1.0D);//percent of wholesale
        dataBean.getCompanyDraft().setRetailPercent(-1.0D);//retailPercent
        dataBean.getCompanyDraft().setShopPhotos(ADPApplyPostDataBeanBak.NONE_STRING);//shop photos

        dataBean.getCompanyDraft().setWarehouseCount(-1);//number of warehouses
        dataBean.getCompanyDraft().setWarehouseArea(-1D);//numbers of warehouses total area / 总面积(平方米)
        dataBean.getCompanyDraft().setWarehousePhotos(ADPApplyPostDataBeanBak.NONE_STRING);//warehouse photo

        dataBean.getCompanyDraft().setAnnualTurnover(-1);//annual proceeds(Ksh)
        dataBean.getCompanyPurchaseAbility().setPurchaseAbility(-1);//purchasing capacity(Ksh per year)

        dataBean.getCompanyDraft().setRigisterCash(-1);//available funds

        dataBean.getCompanyDraft().setProfile(ADPApplyPostDataBeanBak.NONE_STRING);//Profile

        // The lists are cleared in place, so the bean keeps the same list instances that later
        // code adds to.
        dataBean.getProductPhotos().clear();//货品照片
        dataBean.getWarehousePhotos().clear();//warehouse photo
        dataBean.getPurchaseRecordsFiles().clear();//comparison chart of delivery
    }

    @Override
    public void buildPostDataAboutBusinessCapacity() {

        //clear last post data about businessCapacity.
        clearLastPostDataAboutBusinessCapacity();


        // The bean was just reset by the call above, so every field starts from its unset marker
        // and only the fields written below carry values.
        ADPApplyPostDataBean dataBean = mView.getAdpApplyPostDataBean();

        // The message holds the previous application's server data, and the deleted-photo loop
        // needs it to look up original image URLs.
        MessageToADPApplyInfo message = ((ADPMainActivity) ((ADPApplyForm2BusinessCapacityFragment) mView).getActivity()).getMessageToADPApplyInfo();

        // chechInputValid only makes sure the text is not empty; trimmed text such as " 12 "
        // parses to 12.
        dataBean.getCompanyDraft().setEmployeesCount(Integer.parseInt(mView.getEtNumberEmployees().getText().toString().trim()));//员工数
        dataBean.getCompanyDraft().setShopsCount(Integer.parseInt(mView.getEtNumberShops().getText().toString().trim()));

        // The deleted list is rebuilt on every call, because the clear step above does not touch
        // it.
        dataBean.getProductPhotosDeleted().clear();
        // Each cached photo that is no longer among the fragment's current paths is reported as
        // deleted, using the server original image at the same index; this needs the cache to be
        // in the same order as getProductPhotoList. Example: cache [a,b,c] and current [a,c,d]
        // mark b, server entry 1, as deleted.
        for (int i = 0; i < ((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).productPhotosCache.size(); i++) {
            String s = ((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).productPhotosCache.get(i);
            if (!((ADPApplyForm2BusinessCapacityFragment) mView).getImagePaths().contains(s)) {
                LoggerUtils.d("wjx", this.getClass().getSimpleName() + "--not productPhotoContains--" + s + "----" + ((ADPApplyForm2BusinessCapacityFragment) mView).getImagePaths().toString());
                dataBean.getProductPhotosDeleted().add(message.adpReApplyInfoResultBean.getData().getProductPhotoList().get(i).getOriginalImg());
            } else {
                LoggerUtils.d("wjx", this.getClass().getSimpleName() + "--productPhotoContains--" + s + "----" + ((ADPApplyForm2BusinessCapacityFragment) mView).getImagePaths().toString());
            }
        }
        // Each current path not in the cache is a new photo to upload; with the example above only
        // d is added, and a and c are sent neither way.
        for (int i = 0; i < ((ADPApplyForm2BusinessCapacityFragment) mView).getImagePaths().size(); i++) {
            String s = ((ADPApplyForm2BusinessCapacityFragment) mView).getImagePaths().get(i);
            if (!((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).productPhotosCache.contains(s)) {
                LoggerUtils.d("wjx", this.getClass().getSimpleName() + "--not productPhotosCacheContains--" + s + "----" + ((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).productPhotosCache.toString());
                dataBean.getProductPhotos().add(s);
            } else {
                LoggerUtils.d("wjx", this.getClass().getSimpleName() + "--productPhotosCacheContains--" + s + "----" + ((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).productPhotosCache.toString());
            }
        }

        // When the checkbox is not ticked, the sign flag stays -1 and the sign bean stays null
        // from the reset.
        if (((ADPApplyForm2BusinessCapacityFragment) mView).getmChk().isChecked()) {
            dataBean.getCompanyDraft().setIsApplyShopSign(1);//Is apply shopsign?
            ShopSignBean shopSignBean = new ShopSignBean();
            // Any position except the last takes the size text from the list; the last position
            // reads a typed size from getmEtSign. With a list of four, position 3 uses the text
            // field.
            if (((ADPApplyForm2BusinessCapacityFragment) mView).mSignPosition != ((ADPApplyForm2BusinessCapacityFragment) mView).getmList().size() - 1) {
                shopSignBean.setApplySize(((ADPApplyForm2BusinessCapacityFragment) mView).getmList().get(((ADPApplyForm2BusinessCapacityFragment) mView).mSignPosition));
            } else {
                shopSignBean.setApplySize(((ADPApplyForm2BusinessCapacityFragment) mView).getmEtSign().getText().toString());
            }
            dataBean.setCompanyShopSign(shopSignBean);//Shopsign request info
        }

        // The user id and name are taken from the current user info on every submission, not from
        // the form.
        dataBean.getCompanyDraft().setUserId(CommonConstants.getUserInfoBean().getId());
        dataBean.getCompanyDraft().setUserName(CommonConstants.getUserInfoBean().getUserName());

        // The extra fields are read only while their container is visible; otherwise they keep the
        // -1 markers and the warehouse and purchase photo lists stay empty.
        if (((ADPApplyForm2BusinessCapacityFragment) mView).getmLlMoreInformationContainer().getVisibility() == android.view.View.VISIBLE) {
            dataBean.getCompanyDraft().setEstablishedDate(((ADPApplyForm2BusinessCapacityFragment) mView).getTvEtablishedTime().getText().toString());//established time
            //percent of businesses
            double wholesalePercent = 0, retailPercent = 0, warehouseArea = 0;
            int warehouseCount = 0, annualTurnover = 0, rigisterCash = 0, purchaseAbility = 0;
            // All seven parses share one try block, so the first bad field leaves itself and every
            // later value at 0. For example, an empty warehouse count keeps both percents but
            // sends 0 for count, area, turnover, funds and purchase ability.
            try {
                wholesalePercent = Double.parseDouble(mView.getEtWholesalePercent().getText().toString());//percent of wholesale
                retailPercent = Double.parseDouble(((ADPApplyForm2BusinessCapacityFragment) mView).getmEtRetailPercent().getText().toString());//percent of retail
                warehouseCount = Integer.parseInt(((ADPApplyForm2BusinessCapacityFragment) mView).getEtWareHousesCounts().getText().toString());//number of warehouses
                warehouseArea = Double.parseDouble(((ADPApplyForm2BusinessCapacityFragment) mView).getmEtWareHousesArea().getText().toString());//numbers of warehouses total area / 总面积(平方米)
                annualTurnover = Integer.parseInt(mView.getEtAnnualTurnoverKsh().getText().toString());//annual proceeds(Ksh)
                rigisterCash = Integer.parseInt(mView.getEtAvailableFundsKsh().getText().toString());//available funds
                purchaseAbility = Integer.parseInt(mView.getEtPurchasingCapacityKshPerYear().getText().toString());//purchasing capacity(Ksh per year)
            } catch (NumberFormatException e) {
                LoggerUtils.d("wjx", TAG + "--NumberFormatException格式转换错误--" + e.toString());
            }

            // A fresh purchase-ability bean replaces the one whose value the reset set to -1.
            ADPApplyPostDataBean.CompanyPurchaseAbilityBean purchaseAbilityBean = new ADPApplyPostDataBean.CompanyPurchaseAbilityBean();
            purchaseAbilityBean.setPurchaseAbility(purchaseAbility);

            dataBean.getCompanyDraft().setWholesalePercent(wholesalePercent);//percent of wholesale
            dataBean.getCompanyDraft().setRetailPercent(retailPercent);

            dataBean.getCompanyDraft().setWarehouseCount(warehouseCount);//number of warehouses
            dataBean.getCompanyDraft().setWarehouseArea(warehouseArea);//numbers of warehouses total area / 总面积(平方米)
            // The warehouse and purchase-record lists are replaced by the adapters' selected
            // photos rather than added to the cleared lists.
            dataBean.setWarehousePhotos(mView.getWarehouseAdapter().getAllSelectedPhotoList());//warehouse photo

            dataBean.setPurchaseRecordsFiles(mView.getPurchaseRecordAdapter().getAllSelectedPhotoList());//comparison chart of delivery

            dataBean.getCompanyDraft().setAnnualTurnover(annualTurnover);//annual proceeds(Ksh)
            dataBean.getCompanyDraft().setRigisterCash(rigisterCash);//available funds
            dataBean.setCompanyPurchaseAbility(purchaseAbilityBean);//purchasing capacity(Ksh per year)
        }

        LoggerUtils.d("wjx", this.getClass().getSimpleName() + "--adpApplyPostDataBean--" + dataBean.toString());

        ADPUseCase.RequestValue requestValue = new ADPUseCase.RequestValue();
        requestValue.postDataBean = dataBean;
        // The bean's re-apply flag alone decides whether the use case runs the re-apply or the
        // first-apply option.
        if (dataBean.isReApply()) {
            requestValue.option = ADPUseCase.OPTION_RE_APPLY;
        } else {
            requestValue.option = ADPUseCase.OPTION_APPLY;
        }
        // onPreExecute shows the loading dialog and onPostExecute closes it around the request;
        // the result goes to onSuccess or onError.
        mUseCaseHandler.execute(postApplyADPUseCase, requestValue, new UseCase.UseCaseCallback<ADPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {

                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(ADPUseCase.ResponseValue response) {
                LoggerUtils.d(TAG, response.baseResultBean.getMessage() + " , " + response.baseResultBean.getCode());
                // Only code 1 reaches the fragment as success; any other code is just logged, and
                // the view gets no callback for it.
                switch (response.baseResultBean.getCode()) {
                    case 1:
                        ((ADPApplyForm2BusinessCapacityFragment) mView).onADPApplyPostSuccess(response.baseResultBean);
                        LoggerUtils.d("wjx", "提交ADP表单成功");
                        break;
                    default:
                        // any other response code is a failure
                        LoggerUtils.d("wjx", "提交ADP表单失败");

                }
            }

            @Override
            public void onError(Exception e) {
                // Request exceptions are logged and then passed to the fragment as a failed post.
                LoggerUtils.d(TAG, e.getMessage());
                LoggerUtils.d("wjx", "提交ADP表单错误");
                ((ADPApplyForm2BusinessCapacityFragment) mView).onADPApplyPostFailed(e);
            }
        });
    }

    @Override
    public void initReApplyInfo() {
        // The previous application data comes from the view's message; the fields below assume its
        // result and data are present.
        final MessageToADPApplyInfo messageToADPApplyInfo = mView.getMessageApplyInfo();
        final ADPReApplyInfoResultBean.DataBean data = messageToADPApplyInfo.adpReApplyInfoResultBean.getData();

        String establishedTime = data.getCompanyDraft().getEstablishedDate();
        if (!TextUtils.isEmpty(establishedTime)) {
            // Keeps the text before the first space and turns dashes into slashes, so a
            // "yyyy-MM-dd HH:mm" value is shown as "yyyy/MM/dd".
            String accurateTime = establishedTime.split(" ")[0].replace("-", "/");
            ((ADPApplyForm2BusinessCapacityFragment) mView).getTvEtablishedTime().setText(accurateTime);
        }
        // For the percents and counts, 0 counts as no value, so those fields are left blank rather
        // than showing 0.
        int retailPercent = 0;
        int wholesalePercent = 0;
        retailPercent = data.getCompanyDraft().getRetailPercent();
        wholesalePercent = data.getCompanyDraft().getWholesalePercent();
        if (wholesalePercent != 0) {
            mView.getEtWholesalePercent().setText(wholesalePercent + "");
        }
        if (retailPercent != 0) {
            mView.getEtTetailPercent().setText(retailPercent + "");
        }

        int employeesCount = data.getCompanyDraft().getEmployeesCount();
        if (employeesCount != 0) {
            mView.getEtNumberEmployees().setText(employeesCount + "");
        }
        int shopsCount = data.getCompanyDraft().getShopsCount();
        if (shopsCount != 0) {
            mView.getEtNumberShops().setText(shopsCount + "");
        }


        int warehouseCount = data.getCompanyDraft().getWarehouseCount();
        if (warehouseCount != 0) {
            mView.getEtNumberWarehouses().setText(warehouseCount + "");
        }
        String warehouseArea = data.getCompanyDraft().getWarehouseArea();
        if (!TextUtils.isEmpty(warehouseArea)) {
            // The stored area string is parsed and shown as a double, so "120" appears as "120.0".
            mView.getEtNumberWarehousesTotalArea().setText(Double.parseDouble(warehouseArea) + "");
        }

        String annualTurnover = data.getCompanyDraft().getAnnualTurnover();
        if (!TextUtils.isEmpty(annualTurnover)) {
            mView.getEtAnnualTurnoverKsh().setText(annualTurnover);
        }

        String rigisterCash = data.getCompanyDraft().getRigisterCash();
        if (!TextUtils.isEmpty(rigisterCash)) {
            mView.getEtAvailableFundsKsh().setText(rigisterCash);
        }

        // Purchase ability is null-guarded, and unlike the counts it shows 0, since any value of
        // zero or more is written.
        if (data.getCompanyPurchaseAbility() != null) {
            int purchaseAbility = data.getCompanyPurchaseAbility().getPurchaseAbility();
            if (purchaseAbility >= 0) {
                mView.getEtPurchasingCapacityKshPerYear().setText(purchaseAbility + "");
            }
        }
        ((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).productPhotosCache.clear();

        // download the product photos into the local cache, then show them on the UI thread
        new Thread() {
            @Override
            public void run() {
                // The photos are downloaded one by one in list order and appended to
                // productPhotosCache, so the cache indices match getProductPhotoList, as the
                // deleted-photo loop requires.
                if (data.getProductPhotoList() != null) {
                    for (ADPReApplyInfoResultBean.DataBean.ShopPhotoListBean shopPhotoListBean : data.getProductPhotoList()) {
                        String s = ConfigCache.setUrlImageDownloadCache(shopPhotoListBean.getOriginalImg());
                        // The thread stops if the view or its activity is gone, and in that case
                        // the cache keeps only the photos downloaded so far.
                        if (mView == null || ((ADPApplyForm2BusinessCapacityFragment) mView).getActivity() == null) {
                            return;
                        } else {
                            ((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).productPhotosCache.add(s);
                        }
                    }

                    // After all downloads finish, the path list is replaced and the adapter
                    // reloaded on the activity's handler, so the UI is updated on the main thread;
                    // a null photo list skips this step.
                    if (mView == null || ((ADPApplyForm2BusinessCapacityFragment) mView).getActivity() == null) {
                        return;
                    } else {
                        ((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ((ADPApplyForm2BusinessCapacityFragment) mView).getPaths().clear();
                                ((ADPApplyForm2BusinessCapacityFragment) mView).getPaths().addAll(((ADPMainActivity) (((ADPApplyForm2BusinessCapacityFragment) mView).getActivity())).productPhotosCache);
                                ((ADPApplyForm2BusinessCapacityFragment) mView).loadAdpater(((ADPApplyForm2BusinessCapacityFragment) mView).getPaths());
                            }
                        });
                    }

                }
            }
        }.start();

        SelectePhotosRecyclerviewAdapter warehosueAdapter = mView.getWarehouseAdapter();
        List<ADPReApplyInfoResultBean.DataBean.WarehousePhotoListBean> warehousePhotoList = messageToADPApplyInfo.adpReApplyInfoResultBean.getData().getWarehousePhotoList();
        // Each server warehouse photo fills the adapter's existing slot at the same index, marked
        // as type 1, from the server and selected; imageList needs at least as many slots as there
        // are server photos.
        if (warehousePhotoList != null && warehousePhotoList.size() > 0) {
            for (int i = 0; i < warehousePhotoList.size(); i++) {
                ADPReApplyInfoResultBean.DataBean.WarehousePhotoListBean warehousePhotoListBean = warehousePhotoList.get(i);
                ImageSelectedBean imageSelectedBean = warehosueAdapter.imageList.get(i);
                imageSelectedBean.setPhotoType(1);
                imageSelectedBean.setCacheFromServer(true);
                imageSelectedBean.setDeleteCacheFromServer(false);
                imageSelectedBean.setSelected(true);
                imageSelectedBean.setImageFromServer(warehousePhotoListBean.getOriginalImg());
                imageSelectedBean.setImageFromServerRelative(warehousePhotoListBean.getShortOriginalImg());
            }
        }

        SelectePhotosRecyclerviewAdapter purchaseRecordAdapter = mView.getPurchaseRecordAdapter();

        // Purchase records fill the adapter slots in the map's iteration order; each key is used
        // as both the full and the relative image, with type 2.
        int i = 0;
        for (Map.Entry<String, String> entry : messageToADPApplyInfo.adpReApplyInfoResultBean.getData().getPurchaseRecordMap().entrySet()) {
            String purchaseRecordsString = entry.getKey();
            ImageSelectedBean imageSelectedBean = purchaseRecordAdapter.imageList.get(i);
            imageSelectedBean.setPhotoType(2);
            imageSelectedBean.setCacheFromServer(true);
            imageSelectedBean.setDeleteCacheFromServer(false);
            imageSelectedBean.setSelected(true);
            imageSelectedBean.setImageFromServer(purchaseRecordsString);
            imageSelectedBean.setImageFromServerRelative(purchaseRecordsString);
            i++;
        }
    }

    /**
     * Marks edits whose whole value parses above 100: the toast shows and the flag set in
     * onTextChanged is read and cleared by afterTextChanged of the same edit. The text itself is
     * not changed.
     */
    TextWatcher textWatcher1 = new TextWatcher() {

        private String beforeText;
        private String changeText;
        private AtomicBoolean isExceeded = new AtomicBoolean(false);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LoggerUtils.d(ADPApplyForm2BusinessPresenter.class.getSimpleName(), "beforeTextChanged : " + s.toString());
            beforeText = s.toString().trim();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LoggerUtils.d(ADPApplyForm2BusinessPresenter.class.getSimpleName(), "onTextChanged : " + s.toString());
            changeText = s.toString();
            String trim = s.toString();
            if (TextUtils.isEmpty(trim)){
                return;
            }
            // The raw text is parsed without trimming; "150" triggers the toast, while "100" is
            // accepted.
            int goodsRate = Integer.parseInt(trim);
            if (goodsRate > 100) {
                LoggerUtils.d(ADPApplyForm2BusinessPresenter.class.getSimpleName(), "your input is exceeded.");
                ToastUtils.show("Invalid input.");
                isExceeded.set(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            LoggerUtils.d(ADPApplyForm2BusinessPresenter.class.getSimpleName(), "afterTextChanged : " + s.toString());

            // Clearing the flag here lets the next edit start with no leftover state from this
            // one.
            if (isExceeded.get()) {
                isExceeded.set(false);
                return;
            }
            if (!TextUtils.isEmpty(s.toString().trim())) {
                int goodsRate = Integer.parseInt(s.toString().trim());
            }
        }
    };

    /**
     * Same limit-of-100 logic as textWatcher1 with its own flag, except that afterTextChanged logs
     * nothing.
     */
    TextWatcher textWatcher2 = new TextWatcher() {

        private String beforeText;
        private String changeText;
        private AtomicBoolean isExceeded = new AtomicBoolean(false);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LoggerUtils.d(ADPApplyForm2BusinessPresenter.class.getSimpleName(), "beforeTextChanged : " + s.toString());
            beforeText = s.toString().trim();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LoggerUtils.d(ADPApplyForm2BusinessPresenter.class.getSimpleName(), "onTextChanged : " + s.toString());
            changeText = s.toString();
            String trim = s.toString();
            if (TextUtils.isEmpty(trim)){
                return;
            }
            int goodsRate = Integer.parseInt(trim);
            if (goodsRate > 100) {
                LoggerUtils.d(ADPApplyForm2BusinessPresenter.class.getSimpleName(), "your input is exceeded.");
                ToastUtils.show("Invalid input.");
                isExceeded.set(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The flag set by onTextChanged for a value above 100 is cleared here, so only that
            // one edit is marked.
            if (isExceeded.get()) {
                isExceeded.set(false);
                return;
            }
            if (!TextUtils.isEmpty(s.toString().trim())) {
                int goodsRate = Integer.parseInt(s.toString().trim());
            }
        }
    };

}
