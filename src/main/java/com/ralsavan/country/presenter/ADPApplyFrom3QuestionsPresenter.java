/*
 * Drives the third step of an ADP application form: it checks the answers, shop-sign choice, shop
 * photos and asset password, then builds the request and submits it through ADPUseCase. All form
 * state lives in objects the view exposes: the question adapter with its adpShopManagementBean,
 * the shop photo adapter, the ADPApplyPostDataBean and MessageToADPApplyInfo. The presenter reads
 * and changes those objects, then calls notifyDataSetChanged so the list redraws. For a
 * re-application, initReapplyInfo and initShopSignPhoto prefill them from the server's previous
 * submission. Picture copying runs on a background pool and reports back through posted UI tasks,
 * and the one-time photo prefill flag is kept across recreation in the saved instance Bundle.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralsavan.country.contract.ADPApplyFrom3QuestionsContract;
import com.ralsavan.country.data.bean.ShopSignBean;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBeanBak;
import com.ralsavan.country.data.bean.model.ADPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.ADPShopManagementBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.AssetPasswordParamBean;
import com.ralsavan.country.data.bean.model.CreditIncomeInfoItemBean;
import com.ralsavan.country.data.bean.model.DictionaryItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.message.MessageProofIncomeOption;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.data.bean.model.message.MessageTransactionOnADP;
import com.ralsavan.country.domain.usecase.ADPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.ADPQuestionListAdapter;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ADPApplyFrom3QuestionsPresenter extends BasePresenter<ADPApplyFrom3QuestionsContract.View> implements ADPApplyFrom3QuestionsContract.Presenter {
    private static final String TAG = ADPApplyFrom3QuestionsPresenter.class.getSimpleName();
    /**
     * Bundle key under which isInitEditPictureData is saved and restored.
     */
    private static final String TAG_IS_INIT_EDIT_PHOTOS = "TAG_IS_INIT_EDIT_PHOTOS";
    /**
     * Set to true by initShopSignPhoto so that later calls return at once. It is restored in
     * onCreate and saved in onSaveInstanceState, so a recreated screen does not prefill the photos
     * again.
     */
    public boolean isInitEditPictureData = false;

    /**
     * One use case instance, reused for every submit from this presenter.
     */
    private ADPUseCase postApplyADPUseCase;

    public ADPApplyFrom3QuestionsPresenter(Context context, ADPApplyFrom3QuestionsContract.View mView) {
        super(context, mView);
        postApplyADPUseCase = new ADPUseCase();
    }

    @Override
    public void start() {

    }

    @Override
    public boolean chechInputValid() {
        for (ADPToApplyInfoResultBean.DataBean.QuestionItemsBean questionItemsBean : mView.getQuestionListAdapter().dataList) {
            if (questionItemsBean.getIsAnswerRequired() == 1) {
                if (TextUtils.isEmpty(questionItemsBean.getUserAnswer())) {
                    ToastUtils.show("Please answer question " + questionItemsBean.getSortOrder());
                    return false;
                }
            }
        }

        //shop构建申请数据
        ADPShopManagementBean adpShopManagementBean = mView.getQuestionListAdapter().adpShopManagementBean;
        // Size and photo checks apply only when the shop sign flag is 1. Any other value skips
        // straight to the asset password check.
        if (adpShopManagementBean.getIsApplyShopSign() == 1) {
            if (adpShopManagementBean.getDictionaryItemBean() == null) {
                ToastUtils.show("Please Select Size");
                return false;
            }
            //检查店铺图片
            ADPApplyPostDataBean adpApplyPostDataBean = mView.getAdpApplyPostDataBean();
            MessageToADPApplyInfo messageToADPApplyInfo = mView.getMessageToADPApplyInfo();
            // For a re-application whose previous submission had shop photos, the check uses the
            // adapter's selected count, because initShopSignPhoto marks the prefilled slots as
            // selected. Otherwise getAllSelectedPhotoList must return a non-empty list, and null
            // is treated as empty.
            if (adpApplyPostDataBean.isReApply()
                    && messageToADPApplyInfo.adpReApplyInfoResultBean.getData().getShopSignPhotoList() != null
                    && messageToADPApplyInfo.adpReApplyInfoResultBean.getData().getShopSignPhotoList().size() > 0) {
                if (mView.getShopPhotosAdapter().getSelectedtoCount() <= 0) {
                    ToastUtils.show("Please select shop photo.");
                    return false;
                }
            } else {
                List<String> selectedPhotoList = mView.getShopPhotosAdapter().getAllSelectedPhotoList();
                if (selectedPhotoList == null || selectedPhotoList.size() <= 0) {
                    ToastUtils.show("Please select shop photo.");
                    return false;
                }
            }
        }

        //资金密码
        if (mView.getMessageToADPApplyInfo().adpToApplyInfoResultBean.getData().getHasAssetPassword() == 0
                && mView.getAdpApplyPostDataBean().getAssetPassword() == null) {
            // Reached only when the account has no asset password (0) and
            // handleTransactionPassword has not yet stored one on the post bean.
            ToastUtils.show("Please set asset password.");
            return false;
        }

        return true;
    }

    @Override
    public void clearLastPostDataAboutBusinessCapacity() {
        // Replaces answers left over from an earlier submit with the shared NONE_LIST constant
        // before the new answers are set.
        mView.getAdpApplyPostDataBean().setAnswers(ADPApplyPostDataBeanBak.NONE_LIST);
    }

    @Override
    public void buildAndPostApplyData() {
        /**
         * 清空questionList
         */
        clearLastPostDataAboutBusinessCapacity();

        /**
         * 构建申请参数
         */
        //构建问题申请数据
        List<String> answerList = mView.getQuestionListAdapter().getAllQuestionAnswers();
        ADPApplyPostDataBean adpApplyPostDataBean = mView.getAdpApplyPostDataBean();
        adpApplyPostDataBean.setAnswers(answerList);

        //shop构建申请数据
        ADPShopManagementBean adpShopManagementBean = mView.getQuestionListAdapter().adpShopManagementBean;
        // The shop flag is copied into the company draft. The chosen ShopSign is attached only
        // when the flag is 1; with 0, setCompanyShopSign is not called and whatever value the bean
        // already holds stays.
        if (adpShopManagementBean.getIsApplyShopSign() == 1) {
            adpApplyPostDataBean.getCompanyDraft().setIsApplyShopSign(1);
            adpApplyPostDataBean.setCompanyShopSign(adpShopManagementBean.getSelectedShopSign());
        } else {
            //不选择Manage your shop 表示不申请 CompanyShopSign
            adpApplyPostDataBean.getCompanyDraft().setIsApplyShopSign(0);
        }

        LoggerUtils.d(TAG, "apply post data, re-apply : " + adpApplyPostDataBean.isReApply());
        LoggerUtils.d(TAG, "answers json : " + GsonUtils.fromJsonObjectToJsonString(answerList));

        ADPUseCase.RequestValue requestValue = new ADPUseCase.RequestValue();
        requestValue.postDataBean = adpApplyPostDataBean;
        // The same post bean goes out either way; only the option differs, OPTION_RE_APPLY when
        // isReApply() is true and OPTION_APPLY otherwise.
        if (adpApplyPostDataBean.isReApply()) {
            //re-apply
            requestValue.option = ADPUseCase.OPTION_RE_APPLY;
        } else {
            //to apply
            requestValue.option = ADPUseCase.OPTION_APPLY;
        }

        // The submit button stays disabled from onPreExecute until onPostExecute, so a second tap
        // cannot start another post while one is running.
        mUseCaseHandler.execute(postApplyADPUseCase, requestValue, new UseCase.UseCaseCallback<ADPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.disableSubmit();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
                mView.enableSubmit();
            }

            @Override
            public void onSuccess(ADPUseCase.ResponseValue response) {
                LoggerUtils.d(TAG, response.baseResultBean.getMessage() + " , " + response.baseResultBean.getCode());
                // Only code 1 counts as success. Any other code is passed to the view as a generic
                // failure, and the server's message appears only in the log.
                if (response.baseResultBean.getCode() == 1) {
                    mView.onADPApplyPostSuccess(response.baseResultBean);
                } else {
                    mView.onADPApplyPostFailed(new Exception("Apply for ADP failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                LoggerUtils.d(TAG, error.getMessage());
                mView.onADPApplyPostFailed(error);
            }
        });
    }

    @Override
    public void initReapplyInfo() {
        ADPReApplyInfoResultBean adpReApplyInfoResultBean = mView.getMessageToADPApplyInfo().adpReApplyInfoResultBean;

        // Previous answers are copied by position: re-apply item i fills adapter item i. So both
        // lists must share the same order, and the re-apply list must have at least as many items
        // as the adapter list.
        List<ADPReApplyInfoResultBean.DataBean.QuestionItemsBean> reAppyQuestions = adpReApplyInfoResultBean.getData().getQuestionItems();
        ADPQuestionListAdapter adapter = mView.getQuestionListAdapter();
        List<ADPToApplyInfoResultBean.DataBean.QuestionItemsBean> before = adapter.dataList;
        for (int i = 0; i < before.size(); i++) {
            ADPToApplyInfoResultBean.DataBean.QuestionItemsBean before_item = before.get(i);
            ADPReApplyInfoResultBean.DataBean.QuestionItemsBean after_item = reAppyQuestions.get(i);
            before_item.copyFrom(after_item);
        }
        adapter.notifyDataSetChanged();

        //re-apply
        if (mView.getAdpApplyPostDataBean().isReApply() || adpReApplyInfoResultBean.getData().getCompanyDraft().getIsApplyShopSign() == 1) {
            // Shop sign selection is locked for a re-application, or when the previous draft
            // applied for a shop sign.
            mView.getQuestionListAdapter().adpShopManagementBean.setDisableSelection(true);
        }

        //shop sign
        ADPShopManagementBean adpShopManagementBean = mView.getQuestionListAdapter().adpShopManagementBean;
        // Restores the shop sign choice from the previous draft.
        if (adpReApplyInfoResultBean.getData().getCompanyDraft().getIsApplyShopSign() == 1) {
            adpShopManagementBean.setIsApplyShopSign(1);

            //select size
            List<DictionaryItemBean> sizeList = adpReApplyInfoResultBean.getData().getDictionaryItems();
            // Looks for the dictionary item whose itemValue equals the stored applySize; for
            // example, an applySize equal to item B's itemValue selects B. The first match becomes
            // the selected size, paired with a new ShopSignBean that carries only that size. With
            // no match the size stays unset, and chechInputValid then asks the user to select one.
            for (DictionaryItemBean dictionaryItemBean : sizeList) {
                if (adpReApplyInfoResultBean.getData().getApplySize() != null && adpReApplyInfoResultBean.getData().getApplySize().equals(dictionaryItemBean.getItemValue())) {
                    //searching for select dictionary item
                    adpShopManagementBean.setDictionaryItemBean(dictionaryItemBean);

                    //setting selected shop sign
                    ShopSignBean selectedShopSign = new ShopSignBean();
                    selectedShopSign.setApplySize(dictionaryItemBean.getItemValue());
                    adpShopManagementBean.setSelectedShopSign(selectedShopSign);

                    break;
                }
            }
        } else {
            adpShopManagementBean.setIsApplyShopSign(0);
        }

        //CreditIncome
        mView.getAdpApplyPostDataBean().setCreditRevenueList(adpReApplyInfoResultBean.getData().getCreditRevenueList());
        mView.getQuestionListAdapter().notifyDataSetChanged();
    }

    @Override
    public void initShopSignPhoto() {
        if (isInitEditPictureData) {
            return;
        }

        // Selection is hidden only when it is locked and a shop sign is applied for. For example,
        // a re-application with shop sign 1 hides it, while a first application with shop sign 1
        // still shows it.
        if (mView.getQuestionListAdapter().adpShopManagementBean.isDisableSelection() && mView.getQuestionListAdapter().adpShopManagementBean.getIsApplyShopSign() == 1) {
            mView.getQuestionListAdapter().adpShopManagementBean.setShowSelection(false);
        } else {
            mView.getQuestionListAdapter().adpShopManagementBean.setShowSelection(true);
        }

        //handle shop photos for re-apply manage shop
        SelectePhotosRecyclerviewAdapter adapter = mView.getShopPhotosAdapter();
        // Server photos fill adapter slots by position, so photo i goes into imageList slot i. The
        // adapter must therefore hold at least as many slots as the server returned photos.
        List<ADPReApplyInfoResultBean.DataBean.ShopPhotoListBean> shopSignPhotoList = mView.getMessageToADPApplyInfo().adpReApplyInfoResultBean.getData().getShopSignPhotoList();
        if (shopSignPhotoList != null && shopSignPhotoList.size() > 0) {
            for (int i = 0; i < shopSignPhotoList.size(); i++) {
                ADPReApplyInfoResultBean.DataBean.ShopPhotoListBean item = shopSignPhotoList.get(i);
                //1.查找对应的数据
                ImageSelectedBean bean = adapter.imageList.get(i);

                //2.填充数据
                bean.setPhotoType(0);
                bean.setCacheFromServer(true);
                bean.setDeleteCacheFromServer(false);
                bean.setSelected(true);
                // Stores the full image URL and, separately, the short relative path that comes
                // from getShortOriginalImg.
                bean.setImageFromServer(item.getOriginalImg());
                String thumbUrl = item.getShortOriginalImg();
                bean.setImageFromServerRelative(thumbUrl);
            }
            adapter.notifyDataSetChanged();
        }

        // Set even when there were no server photos, so the prefill runs once per screen.
        isInitEditPictureData = true;
    }


    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int requestCode) {
        // The dialog is shown on the calling thread and dismissed by whichever posted UI task ends
        // the background run.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> newFileList = new ArrayList<>();
                for (String path : selectedPictures) {
                    String newFilePath = null;
                    try {
                        // Each picked source is copied into the cache. A result that is null, or
                        // whose file does not exist, is dropped without notice.
                        newFilePath = ConfigCache.transformSourceImageToCacheImage(path);
                    } catch (final ConfigCache.StorageNotEnoughException e1) {
                        e1.printStackTrace();
                        LoggerUtils.d(TAG, e1.getMessage());
                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(e1);
                            }
                        });
                        // This return ends the whole run. The remaining paths are skipped and no
                        // success callback fires, even for files already copied.
                        return;
                    }
                    if (newFilePath != null && new File(newFilePath).exists()) {
                        newFileList.add(newFilePath);
                    }
                }

                // Partial results still count as success: if 3 pictures are picked and 2 are
                // copied, the view gets the 2 paths. Only zero copied files reports failure.
                if (newFileList.size() > 0) {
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
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the prefill flag so that initShopSignPhoto does not refill the photos after
            // recreation.
            isInitEditPictureData = savedInstanceState.getBoolean(TAG_IS_INIT_EDIT_PHOTOS);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(TAG_IS_INIT_EDIT_PHOTOS, isInitEditPictureData);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void handleProofIncomeAddOrEdit(MessageProofIncomeOption mpio) {
        // Only options 1 and 2 are handled; any other opt is ignored. The old and new lists are
        // logged as JSON, then the new list replaces the old one on the post bean.
        if (mpio.opt == 1
                || mpio.opt == 2) {

            List<CreditIncomeInfoItemBean> old = mView.getAdpApplyPostDataBean().getCreditRevenueList();
            ArrayList<CreditIncomeInfoItemBean> news = mpio.proofIncomeList;
            String oldtoJSonString = GsonUtils.fromJsonObjectToJsonString(old, true);
            String newToJSonString = GsonUtils.fromJsonObjectToJsonString(news, true);
            LoggerUtils.d(TAG, "old : " + oldtoJSonString);
            LoggerUtils.d(TAG, "new : " + newToJSonString);

            mView.getAdpApplyPostDataBean().setCreditRevenueList(news);
            mView.getQuestionListAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void uploadPictureHandled() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void handleTransactionPassword(MessageTransactionOnADP mtoa) {
        // Acts only when the message reports a password was set (1). It builds the parameter from
        // the current user's id plus the message's mobile and password. Storing it on the post
        // bean satisfies the asset password check in chechInputValid.
        if (mtoa.getIsTransactionPwSet() == 1) {
            //保存到PostDataBean
            AssetPasswordParamBean assetPasswordParamBean = new AssetPasswordParamBean();
            assetPasswordParamBean.setUserId(getUserInfo().getId());
            assetPasswordParamBean.setMobile(mtoa.getMobile());
            assetPasswordParamBean.setPassword(mtoa.getPassword());
            LoggerUtils.d(TAG, "new asset password select");

            mView.getAdpApplyPostDataBean().setAssetPassword(assetPasswordParamBean);
            mView.getQuestionListAdapter().notifyDataSetChanged();
        }
    }
}
