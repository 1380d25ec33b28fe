/*
 * Presenter for the business-capacity step of an AIP application form, reading every field through
 * the view's getters. chechInputValid gates submission with toasts. buildAndPostApplyData copies
 * the inputs into the view's AIPApplyPostDataBean and sends it through AIPUseCase. The init
 * methods wire the photo-list listeners, the percent watchers and the reapply prefill to view
 * callbacks. handleSelectedPicture copies chosen images to cache files on a background pool and
 * reports back on the main thread. All form state lives in the view.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralsavan.country.contract.AIPApplyForm2BusinessContract;
import com.ralsavan.country.data.bean.model.AIPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.AIPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.data.bean.model.message.MessageIndustrySelectedResult;
import com.ralsavan.country.domain.usecase.AIPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * AIP申请的经营能力一步：三组照片、批发/零售占比输入、表单检查和提交
 */
public class AIPApplyForm2BusinessPresenter extends BasePresenter<AIPApplyForm2BusinessContract.View>
        implements AIPApplyForm2BusinessContract.Presenter {

    private static final String TAG = AIPApplyForm2BusinessPresenter.class.getSimpleName();

    public AIPApplyForm2BusinessPresenter(Context context, AIPApplyForm2BusinessContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * 表单已检查过：把表单内容记入申请数据并提交，重新申请时提交到reApply
     */
    @Override
    public void buildAndPostApplyData() {
        // The bean is the view's own instance, so these setters change state the view keeps.
        // Anything already recorded on it, such as the deleted-photo lists, is part of the
        // request.
        AIPApplyPostDataBean dataBean = mView.getAipApplyPostDataBean();
        dataBean.setUserId(getUserInfo().getId());
        String categoryIds = "";
        // Builds a comma-separated id list with no leading comma: ids 3, 7 and 12 give "3,7,12",
        // and an empty selection gives an empty string.
        for (IndustryCategoryBean industry : mView.getSelectedIndustryList()) {
            categoryIds += (categoryIds.isEmpty() ? "" : ",") + industry.getId();
        }
        dataBean.setCategoryIds(categoryIds);
        // Text inputs are trimmed and sent as strings, with no number parsing here; an empty field
        // is sent as an empty string.
        dataBean.setMainProducts(mView.getTvMainProducts().getText().toString().trim());
        dataBean.setEmployeesCount(mView.getEtNumberEmployees().getText().toString().trim());
        dataBean.setShopsCount(mView.getEtNumberShops().getText().toString().trim());
        dataBean.setWholesalePercent(mView.getEtWholesalePercent().getText().toString().trim());
        dataBean.setRetailPercent(mView.getEtTetailPercent().getText().toString().trim());
        dataBean.setWarehouseCount(mView.getEtNumberWarehouses().getText().toString().trim());
        dataBean.setWarehouseArea(mView.getEtNumberWarehousesTotalArea().getText().toString().trim());
        dataBean.setAnnualTurnover(mView.getEtAnnualTurnoverKsh().getText().toString().trim());
        dataBean.setRigisterCash(mView.getEtAvailableFundsKsh().getText().toString().trim());
        dataBean.setPurchaseAbility(mView.getEtPurchasingCapacityKshPerYear().getText().toString().trim());
        dataBean.setRemark(mView.getEtRemark().getText().toString().trim());
        // Each photo adapter supplies the full selected list for its own group.
        dataBean.setShopPhotos(mView.getShopPhotosAdapter().getAllSelectedPhotoList());
        dataBean.setWarehousePhotos(mView.getWarehouseAdapter().getAllSelectedPhotoList());
        dataBean.setPurchaseRecordsFiles(mView.getPurchaseRecordAdapter().getAllSelectedPhotoList());

        AIPUseCase.RequestValue requestValue = new AIPUseCase.RequestValue();
        // The reapply flag on the view's apply message chooses between OPTION_RE_APPLY and
        // OPTION_APPLY.
        requestValue.option = mView.getMessageApplyInfo().isReApply ? AIPUseCase.OPTION_RE_APPLY : AIPUseCase.OPTION_APPLY;
        requestValue.postDataBean = dataBean;
        mUseCaseHandler.execute(new AIPUseCase(), requestValue, new UseCase.UseCaseCallback<AIPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                // Submit stays disabled for the whole request and is enabled again in
                // onPostExecute, so a second submission cannot start while one is running.
                mView.disableSubmit();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mView.enableSubmit();
            }

            @Override
            public void onSuccess(AIPUseCase.ResponseValue response) {
                // Code 1 means the post was accepted; any other code fails with the response
                // message as the exception text.
                if (response.baseResultBean.getCode() == 1) {
                    // The deleted-photo lists are cleared only after success, so a failed post
                    // keeps them for the next try.
                    clearLastPostDataAboutBusinessCapacity();
                    mView.onAIPApplyPostSuccess(response.baseResultBean);
                } else {
                    mView.onAIPApplyPostFailed(new Exception(response.baseResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception e) {
                mView.onAIPApplyPostFailed(e);
            }
        });
    }

    @Override
    public void buildPostDataAboutBusinessCapacity() {
        // Delegates to buildAndPostApplyData, so this call also sends the request instead of only
        // building the data.
        buildAndPostApplyData();
    }

    /**
     * 清除上次记录的已删除服务器图片
     */
    @Override
    public void clearLastPostDataAboutBusinessCapacity() {
        // The three lists are cleared in place on the view's bean, not replaced.
        mView.getAipApplyPostDataBean().getShopPhotosDeleted().clear();
        mView.getAipApplyPostDataBean().getWarehousePhotosDeleted().clear();
        mView.getAipApplyPostDataBean().getPurchaseRecordsDeleted().clear();
    }

    @Override
    public boolean chechInputValid() {
        // Checks run in order and stop at the first problem, with one toast each: industry,
        // employees, shops, at least one shop photo, then both percents.
        if (mView.getSelectedIndustryList() == null || mView.getSelectedIndustryList().isEmpty()) {
            ToastUtils.show("Please select industry.");
            return false;
        }
        if (TextUtils.isEmpty(mView.getEtNumberEmployees().getText().toString().trim())) {
            ToastUtils.show("Please enter number of employees.");
            return false;
        }
        if (TextUtils.isEmpty(mView.getEtNumberShops().getText().toString().trim())) {
            ToastUtils.show("Please enter number of shops.");
            return false;
        }
        // Warehouse and purchase-record photos are optional; only the shop group needs at least
        // one.
        if (mView.getShopPhotosAdapter().getSelectedtoCount() <= 0) {
            ToastUtils.show("Please take a picture of your shop.");
            return false;
        }
        // Each percent is checked alone, so for example 80 and 70 both pass.
        if (isPercentOverLimit(mView.getEtWholesalePercent().getText().toString().trim())
                || isPercentOverLimit(mView.getEtTetailPercent().getText().toString().trim())) {
            ToastUtils.show("Invalid input.");
            return false;
        }
        return true;
    }

    /**
     * 占比超过100（或不是整数）算无效；空着不算
     */
    private boolean isPercentOverLimit(String text) {
        // Examples: "100" is valid, "101" is over, "-5" is valid, "12.5" and "abc" fail to parse
        // and count as invalid, and "" is valid.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            return Integer.parseInt(text) > 100;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void onUpdateIndustrySelected(ArrayList<IndustryCategoryBean> industryList) {
        // Stores the list on the view, where submission and the checks read it back through
        // getSelectedIndustryList.
        mView.setSelectedIndustryList(industryList);
    }

    /**
     * 批发、零售占比不能超过100
     */
    @Override
    public void initBusinessTypePercentInput() {
        // 表单在创建presenter之后才绑定输入框，所以到主线程的下一轮再加
        postDelayTask(() -> {
            // The watchers only show a toast; they neither change nor block the text, so
            // chechInputValid still has to reject a bad value.
            addPercentWatcher(mView.getEtWholesalePercent());
            addPercentWatcher(mView.getEtTetailPercent());
        }, 0);
    }

    private void addPercentWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so typing 1, 0, 1 shows the toast once, at "101", and
                // again on each further edit while the value stays invalid.
                if (isPercentOverLimit(s.toString().trim())) {
                    ToastUtils.show("Invalid input.");
                }
            }
        });
    }

    @Override
    public void initSelectShopPhotoEvent() {
        // Each photo group gets its own listener that forwards select, delete and click events to
        // that group's view methods. The three init methods differ only in the adapter used and
        // the view methods called.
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
    public void initSelectWarehousePhotoEvent() {
        mView.getWarehouseAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int position, ImageSelectedBean bean) {
                mView.onToSelectPhotoWarehouse(position, bean);
            }

            @Override
            public void onToDeletePhoto(int position, ImageSelectedBean bean) {
                mView.onToDeletePhotoWarehouse(position, bean);
            }

            @Override
            public void onSelectedPhotoClicked(int position, ImageSelectedBean bean, ImageView imageView) {
                mView.onSelectedPhotoClickedWarehouse(position, bean, imageView);
            }
        });
    }

    @Override
    public void initSelectPurchaseRecordPhotoEvent() {
        mView.getPurchaseRecordAdapter().setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
            @Override
            public void onToSelectPhoto(int position, ImageSelectedBean bean) {
                mView.onToSelectPhotoPurchaseRecord(position, bean);
            }

            @Override
            public void onToDeletePhoto(int position, ImageSelectedBean bean) {
                mView.onToDeletePhotoPurchaseRecord(position, bean);
            }

            @Override
            public void onSelectedPhotoClicked(int position, ImageSelectedBean bean, ImageView imageView) {
                mView.onSelectedPhotoClickedPurchaseRecord(position, bean, imageView);
            }
        });
    }

    /**
     * 重新申请：表单填入上次提交的行业、主营产品和各项数字
     */
    @Override
    public void initReApplyInfo() {
        // Requires the apply message to carry reapply data. Only the industries and text fields
        // are filled here; the photo groups are not.
        AIPReApplyInfoResultBean.DataBean data = mView.getMessageApplyInfo().aipReApplyInfoResultBean.getData();
        MessageIndustrySelectedResult industries = new MessageIndustrySelectedResult();
        industries.selectedIndustryList = data.getCategorys();
        mView.onUpdateIndustrySelected(industries);
        mView.getTvMainProducts().setText(data.getMainProducts());
        mView.getEtNumberEmployees().setText(data.getEmployeesCount());
        mView.getEtNumberShops().setText(data.getShopsCount());
        mView.getEtWholesalePercent().setText(data.getWholesalePercent());
        mView.getEtTetailPercent().setText(data.getRetailPercent());
        mView.getEtNumberWarehouses().setText(data.getWarehouseCount());
        mView.getEtNumberWarehousesTotalArea().setText(data.getWarehouseArea());
        mView.getEtAnnualTurnoverKsh().setText(data.getAnnualTurnover());
        mView.getEtAvailableFundsKsh().setText(data.getRigisterCash());
        mView.getEtPurchasingCapacityKshPerYear().setText(data.getPurchaseAbility());
        mView.getEtRemark().setText(data.getRemark());
    }

    @Override
    public void handleSelectedPicture(final List<String> pathList, final int toPhoto) {
        // The dialog is shown on the calling thread and dismissed on the main thread through
        // UIUtils.postTask, on both the storage-failure path and the normal path.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> newFileList = new ArrayList<>();
                for (String path : pathList) {
                    final String imagePath;
                    try {
                        // Each source path is copied to a cache image. The first
                        // StorageNotEnoughException abandons the whole batch, so images already
                        // copied are not reported.
                        imagePath = ConfigCache.transformSourceImageToCacheImage(path);
                    } catch (final ConfigCache.StorageNotEnoughException e) {
                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(e);
                            }
                        });
                        return;
                    }
                    // Empty results and missing files are dropped without notice; the remaining
                    // files keep their order.
                    if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                        newFileList.add(imagePath);
                    }
                }
                UIUtils.postTask(new Runnable() {
                    @Override
                    public void run() {
                        dimissLoadingDialog();
                        // Success needs at least one usable file; toPhoto is passed back
                        // unchanged.
                        if (newFileList.size() > 0) {
                            mView.onHandleSelectedPictureSuccess(newFileList, toPhoto);
                        } else {
                            mView.onHandleSelectedPictureFailed();
                        }
                    }
                });
            }
        });
    }
}
