/*
 * Contract for the settings screen: the presenter runs logout and reports through onLogoutSuccess
 * or onLogouFailed, while the view can enable or disable its logout control and open the asset
 * password or profile pages.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.SettingPresenter;

/**
 * 设置页：退出登录、安全中心
 */
public class SettingContract {

    public interface View extends IBaseView<SettingPresenter> {

        void onTitleBack();

        void onLogoutSuccess();

        void onLogouFailed();

        void enableLogout();

        void disableLogout();

        void toUserprofileInfoActivity();
    }

    public interface Presenter extends IBasePresenter<View> {

        void logout();

        void assetPasswordView();
    }
}
