/*
 * Contract for the AIP application status page. The presenter starts from a
 * MessageAIPQueryStatusResult and can query the status again. The view has three page updates, for
 * the unapproved, pending and approved states, and each receives the company draft. Re-applying
 * fetches re-apply info and reports through success and failure callbacks, and the view toggles
 * the re-apply button.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.AIPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.AIPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.AIPToApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.message.MessageAIPQueryStatusResult;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AIPApplyStatePagePresenter;

/**
 * AIP申请状态页：按审核状态显示页面，重新申请
 */
public class AIPApplyStatePageContract {

    public interface View extends IBaseView<AIPApplyStatePagePresenter> {

        /**
         * All three state updates take the same CompanyDraftBean, so each state page is filled
         * from one draft shape.
         */
        void updateAIPUnapprovalStatePage(AIPQueryStatusResultBean.DataBean.CompanyDraftBean companyDraft);

        void updateAIPPendingApprovalStatePage(AIPQueryStatusResultBean.DataBean.CompanyDraftBean companyDraft);

        void updateAIPApprovalStatePage(AIPQueryStatusResultBean.DataBean.CompanyDraftBean companyDraft);

        void disableReApplyButton();

        void enableReApplyButton();

        void onApplyAIPInfoSecceded(AIPToApplyInfoResultBean aipToApplyInfoResultBean);

        /**
         * Failure counterpart of onApplyAIPInfoSecceded.
         */
        void onApplyADPInfoFailed(Exception e);

        void onGetAIPReApplyInfoSuccess(AIPReApplyInfoResultBean aipReApplyInfoResultBean);

        void onGetAIPReApplyInfoFailed(Exception e);
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * Seeds the page from a status result passed in, before or instead of a fresh
         * queryAIPStatus call.
         */
        void initQueryStatePage(MessageAIPQueryStatusResult msg);

        void queryAIPStatus();

        void toReApplyADP();

        void getAIPReApplyInfo();
    }
}
