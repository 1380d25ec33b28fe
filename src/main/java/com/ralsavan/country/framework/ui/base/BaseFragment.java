/*
 * Base fragment that keeps its host activity and context, loads or restores the same three country
 * strings as the activity base, and registers with the default EventBus. Its view comes either
 * from base_fragment_layout wrapping the subclass content layout or from onCreateCustomView. Hooks
 * follow the fragment lifecycle: initRxBus in onAttach, initOnCreate at the end of onCreate, then
 * toolbar, initPresenter, initView and initEvent in onViewCreated, and initData in
 * onActivityCreated. The RxBus is borrowed once from a BaseCompatActivity host and cached.
 * Visibility changes reach subclasses through onVisible, onInvisible and onShowChanged, onStop
 * dismisses the presenter's loading dialog, and onDestroy clears subscriptions and unregisters.
 */
package com.ralsavan.country.framework.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 带RxLifecycle的基础Fragment
 */
public abstract class BaseFragment<P extends IBasePresenter<? extends IBaseView>> extends RxFragment implements IBaseView<P> {
    /**
     * LOG打印日志使用的标签
     */
    private String LOG_TAG;
    /**
     * 日志工具
     */
    protected LoggerUtils mLog;
    /**
     * 所依附的Activity
     */
    protected AppCompatActivity mActivity;
    /**
     * 所依附的Context
     */
    protected Context mContext;
    /**
     * 调用RxJava的关键类
     */
    protected CompositeDisposable mSubscriptions;
    /**
     * Fragment导航器
     */
    protected FragmentNavigator mNavigator;
    /**
     * 传递的Bundle对象
     */
    protected Bundle savedInstanceState;
    /**
     * 布局
     */
    protected LayoutInflater mLayoutInflater;
    /**
     * 该类所关联的Presenter
     */
    protected P mPresenter;
    /**
     * fragment的Toolbar
     */
    protected Toolbar mToolbar;
    /**
     * 框架布局的外层FrameLayout
     */
    protected FrameLayout mFlMainContainer;
    /**
     * 主体内容布局
     */
    protected View mContentView;
    /**
     * 所依附Activity的ActionBar
     */
    protected ActionBar mActionBar;
    /**
     * RxBus 的实例,由 getActivityRxBusInstance() 获取
     */
    protected RxBus mLocalRxBus;
    /**
     * Per-fragment copies of the country values, saved under the fragment keys below.
     */
    private String currentUnit;
    private String currentCountryCode;
    private String currentCountryPhonePrefix;

    /**
     * Default hooks that subclasses may override; this class never calls setExtras, updateNet or
     * updateAfterShow itself.
     */
    public boolean setExtras() {
        return false;
    }

    public void updateNet(Bundle bundle) {

    }

    public void updateAfterShow(Bundle bundle) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        this.mActivity = (AppCompatActivity) context;
        // Created once per instance, even if the fragment is attached again.
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeDisposable();
        }
        // Runs before onCreate, so mLog and mLayoutInflater are still null inside initRxBus.
        initRxBus(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i("wjx", getClass().getSimpleName() + "--onCreate--");
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Uses the context stored in onAttach, which always runs before onCreate.
        mLayoutInflater = LayoutInflater.from(mContext);
        //onCreate中初始化LOG
        __initLogTool__();
        // Same rule as the activity: saved state wins on recreation, otherwise preferences. A
        // missing key gives null.
        if (savedInstanceState != null) {
            currentUnit = savedInstanceState.getString(TAG_FRAGMENT_CURRENT_UNIT);
            currentCountryCode = savedInstanceState.getString(TAG_FRAGMENT_CURRENT_CODE);
            currentCountryPhonePrefix = savedInstanceState.getString(TAG_FRAGMENT_CURRENT_PHONE_PREFIX);
        } else {
            currentUnit = SharedPreferencesUtils.getCurrentCountryUnit();
            currentCountryCode = SharedPreferencesUtils.getCurrentCountryCode();
            currentCountryPhonePrefix = SharedPreferencesUtils.getCurrentCountryPhonePrefix();
        }
        // Checked first so a fragment is never registered twice.
        if (!EventBusUtils.getDefaultBus().isRegistered(this)) {
            EventBusUtils.getDefaultBus().register(this);
        }
        // Only unit, code and prefix are refreshed here; the URL values are left to the activity.
        CommonConstants.updateCurrentCountryUnit();
        CommonConstants.updateCurrentCountryCode();
        CommonConstants.updateCurrentCountryPhonePrefix();
        // Last step of onCreate, so an override can use mLog, mLayoutInflater and the country
        // strings.
        initOnCreate(savedInstanceState);
    }

    private void __initLogTool__() {
        // The tag is the runtime class's simple name.
        LOG_TAG = getClass().getSimpleName();
        mLog = LoggerUtils.newInstance(LOG_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default is the framework layout; isCustomLayoutView returning true switches to
        // onCreateCustomView.
        if (!isCustomLayoutView()) {
            return __onCreateView__(inflater, container, savedInstanceState);
        } else {
            //由子类重写onCreateCustomView提供完全自定义的布局
            return onCreateCustomView(inflater, container, savedInstanceState);
        }
    }

    /**
     * 使用 RxBus 架构
     */
    public void initRxBus(Context context) {
    }


    /**
     * 获得RxBus单例
     * 优先返回Fragment已持有的RxBus,否则取所依附BaseCompatActivity的RxBus
     */
    public synchronized RxBus getActivityRxBusInstance() {
        // Synchronized, and cached after the first lookup, so later calls return the same instance
        // without asking the activity.
        if (mLocalRxBus != null)
            // 当前的Fragment直接维护的RxBus对象
            return mLocalRxBus;
        // 判断activity是否为BaseCompatActivity或其子类
        FragmentActivity activity = getActivity();
        // A host that is not a BaseCompatActivity, or no host at all (getActivity() returns null),
        // ends in IllegalStateException.
        if (activity instanceof BaseCompatActivity) {
            // 返回的是BaseCompatActivity 的mLocalBus 对象的RxBus实例
            mLocalRxBus = ((BaseCompatActivity) activity).getRxBusSinglton();
            return mLocalRxBus;
        } else {
            throw new IllegalStateException("Fragment's parent activity is not BaseCompatActivity.");
        }
    }


    @Nullable
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view, and the framework then skips
        // onViewCreated. A custom-layout subclass must override this.
        setHasOptionsMenu(true);
        return null;
    }

    private View __onCreateView__(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //采用base_fragment_layout作为外层FrameLayout
        mFlMainContainer = (FrameLayout) inflater.inflate(R.layout.base_fragment_layout, container, false);
        //主体内容布局
        mContentView = inflater.inflate(getMainContentLayoutId(), container, false);

        mFlMainContainer.addView(mContentView);
        // Lets the fragment take part in the activity's options menu.
        setHasOptionsMenu(true);
        //返回根布局
        return mFlMainContainer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The toolbar is set up before the presenter and views, so initView can rely on mToolbar
        // and mActionBar.
        if (isInitToolbar())
            __initToolbar__(view, savedInstanceState);
        initPresenter(mPresenter);
        initView(view, savedInstanceState);
        initEvent(savedInstanceState);
    }

    /**
     * 初始化Toolbar栏和Actionbar
     *
     * @param savedInstanceState 传入的Bundle
     */
    private void __initToolbar__(View view, Bundle savedInstanceState) {
        // May be null if the host has no action bar set.
        mActionBar = mActivity.getSupportActionBar();
        //从BaseToolbarCompatActivity获取Toolbar
        if (mActivity instanceof BaseToolbarCompatActivity) {
            // Only a BaseToolbarCompatActivity host supplies a Toolbar; with other hosts mToolbar
            // stays null.
            mToolbar = ((BaseToolbarCompatActivity) mActivity).getToolbar();
        }
        initToolbar(view, savedInstanceState, mActionBar, mToolbar);
    }

    /**
     * 当isInitToolbar返回True要进行初始化时的重写方法
     * toolbar可能为空,需进行判空
     *
     * @param view               fragment的布局
     * @param savedInstanceState 传入的Bundle
     * @param actionbar          ActionBar
     * @param toolbar            Toolbar
     */
    protected void initToolbar(View view, Bundle savedInstanceState, ActionBar actionbar, Toolbar toolbar) {
        // A shown toolbar is made VISIBLE, otherwise GONE; a null toolbar is left alone.
        if (isShowToolBar() && toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        } else if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // Runs after onViewCreated, so views from initView already exist when data loads.
        initData(saveInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mNavigator != null)
            mNavigator.onSaveInstanceState(outState);
        // Keys match those read in onCreate, so the country strings survive recreation.
        outState.putString(TAG_FRAGMENT_CURRENT_UNIT, currentUnit);
        outState.putString(TAG_FRAGMENT_CURRENT_CODE, currentCountryCode);
        outState.putString(TAG_FRAGMENT_CURRENT_PHONE_PREFIX, currentCountryPhonePrefix);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only when the fragment is shown again after hide(), not when it is hidden.
        if (!hidden) onShowChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 清理订阅并注销EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes all held subscriptions; the size check skips the call when the
        // container is empty.
        if (mSubscriptions != null && mSubscriptions.size() > 0) {
            mSubscriptions.clear();
        }
        // Unregistering drops EventBus's reference to this fragment.
        if (EventBusUtils.getDefaultBus().isRegistered(this)) {
            EventBusUtils.getDefaultBus().unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            // A loading dialog still showing when the fragment stops is closed. Each step is
            // null-checked.
            if (mPresenter.getLoadingDialog() != null && mPresenter.getLoadingDialog().isShowing()) {
                mPresenter.getLoadingDialog().dismiss();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only mContext is cleared here; mActivity keeps its reference.
        if (mContext != null) {
            mContext = null;
        }
    }

    @Subscribe
    public void onDefaultMsg(Object object) {

    }

    /**
     * 从BaseToolbarCompatActivity获取的Toolbar
     *
     * @return 在__initToolbar__之前为null
     */
    public Toolbar getToolbar() {
        // Null if the toolbar was never initialised or the host is not a
        // BaseToolbarCompatActivity.
        return mToolbar;
    }

    /**
     * 所依附Activity的ActionBar
     *
     * @return Actionbar的返回结果
     */
    public ActionBar getActionBar() {
        return mActionBar;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is updated before the callback, so onVisible and onInvisible can read the new
        // value.
        if (getUserVisibleHint()) {//对用户可见？
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Last value from setUserVisibleHint; false until that method is first called.
     */
    protected boolean isVisible;

    // 隐藏Fragment再显示时调用
    protected void onShowChanged() {
        //do nothing but overrider by children class
    }

    protected void onVisible() {
        //do nothing but overrider by children class
    }

    protected void onInvisible() {
    }

    /**
     * Fragment是否需要初始化标题栏
     *
     * @return
     */
    public abstract boolean isInitToolbar();

    /**
     * 初始化Navigator导航器
     */
    protected abstract void initNavigator();

    /**
     * initOnCreate方法
     *
     * @param savedInstanceState 存储的Bundle
     */
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    /**
     * 是否使用onCreateCustomView创建的自定义布局替代__onCreateView__
     *
     * @return
     */
    protected boolean isCustomLayoutView() {
        // false keeps the base_fragment_layout path in onCreateView.
        return false;
    }

    /**
     * 主体内容布局id
     *
     * @return 返回mContentView布局
     */
    public abstract int getMainContentLayoutId();

    /**
     * 全局隐藏键盘
     */
    protected void hindSoftInputKeyboard() {
        //隐藏软键盘
        View currentFocus = getActivity().getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from.
        if (currentFocus == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager
                .hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示标题栏
     *
     * @return
     */
    protected boolean isShowToolBar() {
        // Read by initToolbar: true shows the host toolbar, false hides it.
        return true;
    }

    /**
     * 绑定view事件
     *
     * @param savedInstanceState
     */
    protected void initEvent(Bundle savedInstanceState) {
        //do nothing but overrider by children class
    }

    /**
     * 初始化view
     *
     * @param view
     * @param savedInstanceState
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 供LOG对象使用
     *
     * @return 返回子类的tag
     */
    protected abstract String getLoggerTag();

    /**
     * Keys for the fragment's country strings, written in onSaveInstanceState and read in
     * onCreate.
     */
    private static final String TAG_FRAGMENT_CURRENT_UNIT = "TAG_FRAGMENT_CURRENT_UNIT";
    private static final String TAG_FRAGMENT_CURRENT_CODE = "TAG_FRAGMENT_CURRENT_CODE";
    private static final String TAG_FRAGMENT_CURRENT_PHONE_PREFIX = "TAG_FRAGMENT_CURRENT_PHONE_PREFIX";
}
