/*
 * Backs the settings screen, with two actions: logging out through the login repository, and
 * checking the asset password before opening the asset center. The logout button is disabled for
 * the whole request and enabled again whatever the result. The asset check needs a logged-in user,
 * and the response decides which screen opens next.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.content.Intent;

import com.ralsavan.country.contract.SettingContract;
import com.ralsavan.country.data.bean.model.AssetPasswordViewResultBean;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.ILoginRegisterReposity;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.AssetActivity;
import com.ralsavan.country.presentation.activity.WalletMainActivity;

/**
 * 设置页：退出登录（清除本地保存的登录信息），进入安全中心前检查资产密码
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Carries out logout, using the listener callbacks in logout.
     */
    private ILoginRegisterReposity mLoginRegisterReposity;

    /**
     * Carries out the asset password check.
     */
    private AssetUseCase assetUseCase;

    public SettingPresenter(Context context, SettingContract.View view) {
        super(context, view);
        mLoginRegisterReposity = new LoginRegisterReposityImpl();
        assetUseCase = new AssetUseCase();
    }

    @Override
    public void start() {

    }

    @Override
    public void logout() {
        // Disabling first stops a second tap from starting another logout while one is pending;
        // both callbacks enable the button again before reporting.
        mView.disableLogout();
        mLoginRegisterReposity.logout(new ILoginRegisterDataSource.OnUserLogout() {
            @Override
            public void onLogoutSuccess() {
                mView.enableLogout();
                mView.onLogoutSuccess();
            }

            @Override
            public void onLogoutError(Exception e) {
                mView.enableLogout();
                mView.onLogouFailed();
            }
        });
    }

    /**
     * 已设置资产密码则打开资产中心，否则先去钱包开通页设置交易密码
     */
    @Override
    public void assetPasswordView() {
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        // The user id is read with no null check, so this requires a logged-in user.
        requestValue.userId = getUserInfo().getId();
        requestValue.option = AssetUseCase.OPT_ASSET_PASSWORD_VIEW;

        mUseCaseHandler.execute(assetUseCase, requestValue, new UseCase.UseCaseCallback<AssetUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                dimissLoadingDialog();
                AssetPasswordViewResultBean assetPasswordViewResultBean = response.assetPasswordViewResultBean;
                // A code other than 1 shows only a server-error toast and opens nothing.
                if (assetPasswordViewResultBean.getCode() == 1) {
                    // Both the asset password and the user must be present to enter the asset
                    // center; if either is missing, the user is sent to activate the wallet and
                    // set a transaction password.
                    if (assetPasswordViewResultBean.getAssetPassword() != null
                            && assetPasswordViewResultBean.getUser() != null) {
                        Intent intent = AssetActivity.newStartIntent(mContext);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.show("Please set transaction password first.");
                        Intent intent = WalletMainActivity.newStartIntentActivate(mContext);
                        mContext.startActivity(intent);
                    }
                } else {
                    ToastUtils.show("Server error.");
                }
            }

            @Override
            public void onError(Exception error) {
                // The dialog closes here and in onSuccess, because onPostExecute does nothing.
                dimissLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }
}
