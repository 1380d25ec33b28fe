/*
 * Contract for the ADP application entry page: applying, querying the application status and
 * fetching re-application data. The applying and status requests report success or failure to the
 * view, and the view can disable and re-enable the apply button.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.ADPQueryStatusResultBean;
import com.ralsavan.country.data.bean.model.ADPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.ADPApplyMainPresenter;

/**
 * ADP申请入口页：申请ADP、查询申请状态
 */
public class ADPApplyMainContract {

    public interface View extends IBaseView<ADPApplyMainPresenter> {

        void disableApplyButton();

        void enableApplyButton();

        void onApplyADPSecceded(ADPToApplyInfoResultBean adpToApplyInfoResultBean);

        void onApplyADPFailed(Exception e);

        void onQueryApplyStatueSuccess(ADPQueryStatusResultBean adpQueryStatusResultBean);

        void onQueryApplyStatueFailed(Exception e);

        /**
         * Only a success callback exists for re-application info; this view declares no failure
         * method for it.
         */
        void onGetADPReApplyInfoSuccess(ADPReApplyInfoResultBean adpReApplyInfoResultBean);
    }

    public interface Presenter extends IBasePresenter<View> {

        void toApplyADP();

        void toQueryADPStatus();

        void getADPReApplyInfo();
    }
}
