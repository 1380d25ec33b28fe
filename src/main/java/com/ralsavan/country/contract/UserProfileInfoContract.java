/*
 * Contract for the user profile screen: the presenter runs logout and answers with onLogoutSuccess
 * or onLogouFailed, and the view can enable or disable its logout control.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.UserProfileInfoPresenter;

/**
 * 用户资料页：显示和编辑资料、退出登录
 */
public class UserProfileInfoContract {

    public interface View extends IBaseView<UserProfileInfoPresenter> {

        void onTitleBack();

        void onLogoutSuccess();

        void onLogouFailed();

        void enableLogout();

        void disableLogout();
    }

    public interface Presenter extends IBasePresenter<View> {

        void logout();
    }
}
