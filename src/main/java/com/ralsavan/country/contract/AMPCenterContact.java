/*
 * Contract for the AMP centre screen with bottom tabs. The view sets up the tabs, switches the
 * current one and shows or hides a message count per tab position. The presenter supplies the user
 * logo URL.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AMPCenterPresenter;

/**
 * AMP中心：底部Tab切换各子页面
 */
public class AMPCenterContact {

    public interface View extends IBaseView<AMPCenterPresenter> {

        void initTabLayout(Bundle savedInstanceState);

        void setCurrentTabPosition(int position);

        void hideTabMsg(int currentTabPosition);

        /**
         * Badges are addressed by tab position: this method shows a count, and hideTabMsg removes
         * it.
         */
        void showTabMsgNum(int currentTabPosition, int msgNum);
    }

    public interface Presenter extends IBasePresenter<View> {

        String getUserLogoUrl();
    }
}
