/*
 * Connects the main tabbed screen to a Presenter that checks AMP status and permissions. The View
 * handles tabs, tab badges, permission prompts and switching between screens.
 */
package com.ralsavan.country.contract;

import android.os.Bundle;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.MainPresenter;

public class MainContact {

    public interface View extends IBaseView<MainPresenter> {


        void initTabLayout(Bundle savedInstanceState);

        /**
         * The parameter is written as android.view.View because, inside this class, View means the
         * nested interface.
         */
        void onNavigationClicked(android.view.View button);

        void setCurrentTabPosition(int tabIndex);

        void showData();

        void hideTabMsg(int index);

        /**
         * Tabs are addressed by int index, and msgNum is the count to show.
         */
        void showTabMsgNum(int index, int msgNum);

        void checkPermission();

        void requestPermission();

        void showPermissionWarmingDialog();

        void toMessengerFragment();

        void socialToMessage();

        void messageToSocial();
    }

    public interface Presenter extends IBasePresenter<View> {

        void checkAMPApply();

        void requestPermission();

        boolean isAMP();
    }
}
