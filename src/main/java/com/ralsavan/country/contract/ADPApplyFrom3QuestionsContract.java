/*
 * Declares the two sides of the questions step, which ends the application by posting it. The view
 * offers submit enable and disable, question adapters, a shop photo adapter and the post data
 * bean, and receives the outcome through onADPApplyPostSuccess or onADPApplyPostFailed. The
 * presenter also carries lifecycle duties from BaseLifeCircleHandlerContract.Presenter and takes
 * message objects as input for proof of income and transaction password.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.DictionaryItemBean;
import com.ralsavan.country.data.bean.model.message.MessageProofIncomeOption;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.data.bean.model.message.MessageTransactionOnADP;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.ADPQuestionListAdapter;
import com.ralsavan.country.presentation.adapter.ADPQuestionSpinnerPopupAdapter;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.ADPApplyFrom3QuestionsPresenter;

import java.util.List;

public class ADPApplyFrom3QuestionsContract {

    public interface View extends IBaseView<ADPApplyFrom3QuestionsPresenter> {

        void onSubmit();

        void enableSubmit();

        void disableSubmit();

        ADPQuestionListAdapter getQuestionListAdapter();

        ADPQuestionSpinnerPopupAdapter getAdapterQuestion1();

        SelectePhotosRecyclerviewAdapter getShopPhotosAdapter();

        void onTitleBack();

        ADPApplyPostDataBean getAdpApplyPostDataBean();

        MessageToADPApplyInfo getMessageToADPApplyInfo();

        void onADPApplyPostSuccess(BaseResultBean bean);

        void onADPApplyPostFailed(Exception e);

        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        void showShopSignSelection(List<DictionaryItemBean> dictionaryItemBeanList);

        /**
         * This callback takes a List, while the matching callback on the ADP business step takes
         * an ArrayList.
         */
        void onHandleSelectedPictureSuccess(List<String> compressList, int toPhoto);

        void onHandleSelectedPictureFailed();
    }

    /**
     * Besides IBasePresenter, this presenter extends BaseLifeCircleHandlerContract.Presenter, so
     * an implementer must also supply that interface's methods.
     */
    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter {

        void initReapplyInfo();

        void buildAndPostApplyData();

        boolean chechInputValid();

        void clearLastPostDataAboutBusinessCapacity();

        void initShopSignPhoto();

        /**
         * Both message handlers take one message object as their only input:
         * MessageProofIncomeOption here and MessageTransactionOnADP below.
         */
        void handleProofIncomeAddOrEdit(MessageProofIncomeOption messageProofIncomeOption);

        void uploadPictureHandled();

        void handleSelectedPicture(List<String> pathlList, int toPhoto);

        void handleTransactionPassword(MessageTransactionOnADP messageTransactionOnADP);
    }
}
