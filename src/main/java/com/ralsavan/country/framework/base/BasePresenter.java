/*
 * Abstract presenter base that holds the view, context, use case handler and a reusable loading
 * dialog for its subclasses. It answers login checks from CommonConstants, can start a background
 * auto-login from saved credentials, and posts tasks to the main thread through one Handler. On a
 * successful auto-login it broadcasts a MessageLogin on both the app RxBus and the default
 * EventBus. onDestroy dismisses the dialog.
 */
package com.ralsavan.country.framework.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.ILoginRegisterReposity;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.ralsavan.country.presentation.activity.LoginActivity;

/**
 * Presenter基类：持有Context、View、UseCaseHandler和加载对话框
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected Context mContext;
    protected V mView;
    protected UseCaseHandler mUseCaseHandler = UseCaseHandler.getInstance();
    protected ProgressDialog mLoadingDialog;
    /**
     * Bound to the main looper, so tasks posted from any thread run on the UI thread.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Delay in milliseconds used by postDelayTask when no delay is given.
     */
    private static final int DEFAULT_DELAY_MILLIS = 300;

    public BasePresenter(Context context, V view) {
        this.mContext = context;
        this.mView = view;
    }

    public UserInfoBean getUserInfo() {
        return CommonConstants.getUserInfoBean();
    }

    //应用设置（购物车数量等）
    public SharedPreferences getSharedPreferences() {
        return SharedPreferencesUtils.getSharedPreferences();
    }

    //已登录返回true
    public boolean checkUserLogin() {
        return CommonConstants.getUserInfoBean() != null;
    }

    /**
     * 已登录返回true。未登录时用本地保存的当前国家的登录信息自动登录，
     * 登录成功后执行onAutoLoginSuccess，并发出登录成功消息；此时返回false。
     */
    public boolean checkUserLogin(final Runnable onAutoLoginSuccess) {
        // A logged-in user returns at once without touching saved credentials or the network.
        if (checkUserLogin()) {
            return true;
        }
        ILoginRegisterReposity reposity = new LoginRegisterReposityImpl();
        // Saved credentials are looked up by the country name from shared preferences, so a login
        // saved under another country is not used.
        ParseSingleUserInfoBean savedLogin = reposity.getLoginUserInfoByCountry(SharedPreferencesUtils.getCountryName());
        // No saved login means no request is made and the method returns false.
        if (savedLogin == null || savedLogin.getData() == null) {
            return false;
        }
        reposity.login(savedLogin.getData().getUserName(), savedLogin.getData().getPassword(), new ILoginRegisterDataSource.OnUserLogin() {
            @Override
            public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {
                // Success needs both code 1 and a user info bean already in CommonConstants;
                // otherwise no message is sent and the Runnable does not run.
                if (parseSingleUserInfoBean.getCode() == 1 && CommonConstants.getUserInfoBean() != null) {
                    MessageLogin messageLogin = new MessageLogin(MessageLogin.OPT_LOGIN, MessageLogin.RESULT_SUCCESS);
                    // The login message goes to both the app RxBus and the default EventBus, so
                    // listeners on either one see it.
                    FrameApplication.getInstance().getAppRxBus().send(messageLogin);
                    EventBusUtils.getDefaultBus().post(messageLogin);
                    if (onAutoLoginSuccess != null) {
                        onAutoLoginSuccess.run();
                    }
                }
            }

            @Override
            public void onNoDataAvailable(Exception e) {
                LoggerUtils.d("BasePresenter", "auto login failed: " + e);
            }
        });
        // Returns false even when the login request succeeds later, so work that needs the login
        // belongs in onAutoLoginSuccess.
        return false;
    }

    //在主线程执行
    public void postExecuteTask(Runnable task) {
        mMainHandler.post(task);
    }

    //需要登录的操作：已登录则在主线程执行，否则打开登录页
    public void postExecuteTask2(Runnable task) {
        if (checkUserLogin()) {
            mMainHandler.post(task);
        } else {
            // When no user is logged in the task is not kept; it does not run after the user logs
            // in.
            mContext.startActivity(LoginActivity.getStartIntent(mContext));
        }
    }

    //延时后在主线程执行
    public void postDelayTask(Runnable task) {
        postDelayTask(task, DEFAULT_DELAY_MILLIS);
    }

    public void postDelayTask(Runnable task, int delayMillis) {
        mMainHandler.postDelayed(task, delayMillis);
    }

    //在io线程执行、主线程回调
    public <T> ObservableTransformer<T, T> getFromBGtoUITranform() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Upstream work subscribes on the io scheduler and results are observed on the
                // Android main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public void showLoadingDialog() {
        // The dialog is created once and reused, and its message is set only on creation.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(mContext);
            mLoadingDialog.setMessage(mContext.getString(R.string.loading));
        }
        // Skipping show when the dialog is already showing makes repeated calls harmless.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dimissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

    @Override
    public void onDestroy() {
        // Dismisses the loading dialog if it is showing; nothing else is released here.
        dimissLoadingDialog();
    }
}
