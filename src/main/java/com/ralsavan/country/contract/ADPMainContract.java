/*
 * Contract for the ADP host screen that holds the application steps. The view keeps the
 * in-progress MessageToADPApplyInfo and ADPApplyPostDataBean behind getters and setters. It also
 * offers navigation to each step fragment, clearing of cached upload images, and camera permission
 * helpers. The presenter adds nothing to IBasePresenter.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.ADPMainPresenter;

/**
 * ADP主页面：承载申请流程各步骤的Fragment，保存申请草稿
 */
public class ADPMainContract {

    public interface View extends IBaseView<ADPMainPresenter> {

        void onTitleBack();

        void sendOptionMessage();

        /**
         * Two getters return the same message type; which object each returns depends on the
         * view's implementation.
         */
        MessageToADPApplyInfo getMessageToADPApplyInfo();

        MessageToADPApplyInfo getADPApplyInfo();

        void setMessageToADPApplyInfo(MessageToADPApplyInfo messageToADPApplyInfo);

        void setAdpApplyPostDataBean(ADPApplyPostDataBean adpApplyPostDataBean);

        ADPApplyPostDataBean getAdpApplyPostDataBean();

        void toDefaultFragment();

        void toNotApplyMainFragment();

        void toNotApplyForm1Fragment();

        void toNotApplyForm2Fragment();

        void toNotApplyForm3Fragment();

        void toAppliedMainFragment();

        void toApplyStatusPageFragment();

        void clearUploadCacheImages();

        /**
         * Returns a boolean, unlike requestPermission, so callers learn the outcome directly.
         */
        boolean requestPermissionForCamera();

        boolean checkPermission();

        void requestPermission();

        void showPermissionWarmingDialog();
    }

    public interface Presenter extends IBasePresenter<View> {
    }
}
