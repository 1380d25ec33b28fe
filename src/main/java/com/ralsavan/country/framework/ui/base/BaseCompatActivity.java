/*
 * Base activity that locks portrait orientation, loads the current unit, country code and phone
 * prefix, registers with the default EventBus, and runs subclass hooks in a fixed order during
 * onCreate. The order is initArgument, initRxBus, layout setup, initNavigator, initView,
 * initPresenter, initData, and last initEvent. The layout is either the framework layout, with the
 * subclass's main content view placed inside fl_main_content, or a custom one built by
 * initCustomLayout; custom is the default. The country strings and the user, company and
 * official-website beans held in CommonConstants are written to the saved-state Bundle and read
 * back when the activity is recreated. A per-activity RxBus is created on first request and shared
 * with BaseFragment, and onDestroy clears the CompositeDisposable and unregisters from EventBus.
 */
package com.ralsavan.country.framework.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.OfficialWebsiteBean;
import com.ralsavan.country.data.bean.model.UserCompanyInfoBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

/**
 * 带RxLifecycle的基础Activity
 */
public abstract class BaseCompatActivity<P extends IBasePresenter<? extends IBaseView>> extends RxAppCompatActivity
        implements IBaseView<P> {


    //保存/恢复UserInfoBean时使用的Bundle键
    public static final String PARCEL_KEY_USER_INFO_BEAN = "parcel_key_user_info_bean";

    //保存/恢复UserCompanyInfoBean时使用的Bundle键
    public static final String PARCEL_KEY_USER_COMPANY_INFO_BEAN = "parcel_key_user_company_info_bean";

    //保存/恢复官方网址信息时使用的Bundle键
    public static final String PARCEL_KEY_USER_OFFICIAL_WEBSITE = "parcel_key_user_official_website";

    //RxJava简单发布-订阅模型的实现类
    protected RxBus mLocalBus;
    /**
     * Bundle passed to onCreate, kept for later subclass use; it is null on a first launch.
     */
    protected Bundle savedInstanceState;

    //标识当前单位
    private String currentUnit;
    //标识当前国家简码
    private String currentCountryCode;
    //标识当前国家区号
    private String currentCountryPhonePrefix;
    //SwipeRefreshLayout下拉刷新控件
    protected SwipeRefreshLayout mSrfRefresh;
    //最外层的Layout布局，取自android.R.id.content
    protected ViewGroup mRootView;
    //当前Activity的日志工具
    protected LoggerUtils mLog;
    //布局
    protected LayoutInflater mLayoutInflater;
    //Fragment导航器
    protected FragmentNavigator mNavigator;
    //框架框住的main_content布局
    protected FrameLayout mMainContentContainer;
    //main_content的内容布局View
    protected View mMainContentView;
    //持有Presenter
    protected P mPresenter;
    //主要用于进行RxBus取消
    protected CompositeDisposable mSubscriptions;
    //LOG的标签
    private String LOG_TAG;
    //标识当前手机的宽和高
    public int screenWidth, screenHeight;

    //onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止当前横竖屏切换
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Stored before any hook runs, so every subclass hook can read it.
        this.savedInstanceState = savedInstanceState;
        // Guarded so the container is created only once per instance.
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeDisposable();
        }
        // A recreated activity takes the three country strings from its own saved state, so values
        // changed through the setters survive recreation. A fresh launch reads them from
        // preferences. A missing key gives null.
        if (savedInstanceState != null) {
            currentUnit = savedInstanceState.getString(TAG_ACTIVITY_CURRENT_UNIT);
            currentCountryCode = savedInstanceState.getString(TAG_ACTIVITY_CURRENT_CODE);
            currentCountryPhonePrefix = savedInstanceState.getString(TAG_ACTIVITY_CURRENT_PHONE_PREFIX);
        } else {
            // First launch, or no saved state: start from the values stored in preferences.
            currentUnit = SharedPreferencesUtils.getCurrentCountryUnit();
            currentCountryCode = SharedPreferencesUtils.getCurrentCountryCode();
            currentCountryPhonePrefix = SharedPreferencesUtils.getCurrentCountryPhonePrefix();
        }
        // Checked first so the same object is never registered twice.
        if (!EventBusUtils.getDefaultBus().isRegistered(this)) {
            EventBusUtils.getDefaultBus().register(this);
        }
        // Refreshes the shared country values, API URL and mobile URL in CommonConstants before
        // any subclass hook reads them.
        CommonConstants.updateCurrentCountryUnit();
        CommonConstants.updateCurrentCountryCode();
        CommonConstants.updateCurrentCountryPhonePrefix();
        CommonConstants.updateCurrentCountryUrlApi();
        CommonConstants.updateCurrentCountryMobileUrl();

        //从savedInstanceState中恢复保存的用户信息
        __initSaveState__(savedInstanceState);
        // Runs after the user beans are restored but before initRxBus and the logger, so an
        // override here must not use mLog, which is still null, or any view.
        initArgument(savedInstanceState);// 初始化参数数据,此初始化不牵扯presenter的数据
        //创建Rx总线
        initRxBus(savedInstanceState);
        //初始化LOG
        __initLogTool__();
        //初始化导航器
        __initFragmentNavigator__();
        //传递给框架使用
        mLayoutInflater = LayoutInflater.from(this);
        // The default returns true, so the framework layout is skipped unless a subclass returns
        // false and supplies getMainContentLayoutId.
        if (!isBaseCustomLayoutCompatActivity()) {
            //设置框架的基础布局
            setContentView(__getBaseLayoutId__());
            //获取框架的root_view
            mRootView = (ViewGroup) findViewById(android.R.id.content);
            //获取框架的fl_main_content布局
            mMainContentContainer = (FrameLayout) findViewById(R.id.fl_main_content);
            // 添加main content view
            mMainContentView = mLayoutInflater.inflate(getMainContentLayoutId(),
                    mMainContentContainer, false);
            // Inflated with attachToRoot false so it takes layout params from the container, then
            // added explicitly.
            mMainContentContainer.addView(mMainContentView);
            //初始化工具栏
            __initToolbar__();
            //根据isInitRefresh决定是否初始化下拉刷新栏
            if (isInitRefresh())
                __initRefresh__();
        } else {
            // On this path mRootView, mMainContentContainer, mMainContentView and mSrfRefresh stay
            // null unless the subclass assigns them.
            initCustomLayout(savedInstanceState);
        }
        //公布的便于子类修改逻辑的初始化导航器方法
        initNavigator(savedInstanceState);
        //获取屏幕信息
        getScreenInfo();
        //初始化控件
        initView(savedInstanceState);
        //初始化presenter
        initPresenter(mPresenter);
        //初始化数据
        initData(savedInstanceState);
        //事件作为最后的调用方法
        initEvent();
    }


    /**
     * 返回框架的根布局
     */
    public View getRootView() {
        // Null when the custom-layout path was taken in onCreate.
        return mRootView;
    }

    /**
     * 国际化
     */
    public void switchLanguage(Locale locale) {
        // Changes the locale on the shared Resources configuration in place. The activity is not
        // recreated, so views already inflated keep their old text until they are rebuilt.
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * Matching is exact and case-sensitive. For example, "Chinese" gives Locale.CHINA, but
     * "chinese", null or any other string falls through to Locale.ENGLISH.
     */
    public Locale getLocaleLanguage(String language) {
        Locale locale = null;
        if (language != null && language.equals("Chinese")) {
            //中文
            locale = Locale.CHINA;
        } else if (language != null && language.equals("Français")) {
            //法语
            locale = Locale.FRANCE;
        } else {
            locale = Locale.ENGLISH;
        }
        return locale;
    }

    /**
     * 获取当前具体的屏幕高和宽
     */
    private void getScreenInfo() {
        // Called after the layout is set and before initView, so subclasses can use screenWidth
        // and screenHeight, in pixels, while building views.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeightTem = dm.heightPixels;// 获取屏幕分辨率高度
        int screenWidthTem = dm.widthPixels;
        screenHeight = screenHeightTem;
        screenWidth = screenWidthTem;
    }

    private void __initSaveState__(Bundle savedInstanceState) {
        // Restores the user beans before initArgument so subclass hooks see them in
        // CommonConstants.
        initUserInfoData(savedInstanceState);
    }

    private void __initLogTool__() {
        // The log tag comes from the subclass, so every activity logs under its own tag.
        LOG_TAG = getLoggerTag();
        mLog = LoggerUtils.newInstance(LOG_TAG);
    }

    /**
     * 使用 RxBus 架构
     */
    protected void initRxBus(Bundle savedInstanceState) {
    }

    /**
     * 获得RxBus单例
     *
     * @return
     */
    public RxBus getRxBusSinglton() {
        // The first check skips locking once the bus exists. The second check, inside the lock on
        // this activity, stops a second RxBus being built if another thread created one while this
        // thread waited.
        if (mLocalBus == null) {
            //只有在mLocalBus为空时才去同步
            synchronized (BaseCompatActivity.this) {
                if (mLocalBus == null) {
                    mLocalBus = new RxBus();
                }
            }
        }
        return mLocalBus;
    }

    /**
     * 刷新代码的实现
     */
    private void __initRefresh__() {
        // Looks up srl_container in the framework layout. This is null if the layout has no such
        // view, and the debug line below reports that. initRefresh may therefore receive null.
        mSrfRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_container);
        mLog.d("__initRefresh__() : mSrfRefresh == null ? : " + (mSrfRefresh == null));
        initRefresh(mSrfRefresh);
    }

    /**
     * 刷新栏初始化
     */
    protected void initRefresh(SwipeRefreshLayout mSrfRefresh) {

    }

    /**
     * 绑定主体内容布局id
     *
     * @return 返回
     */
    public abstract int getMainContentLayoutId();

    /**
     * 基类BaseCompatActivity的最外层布局
     *
     * @return 最外层布局文件R.layout.base_activity_layout
     */
    protected int __getBaseLayoutId__() {
        // An override must still contain a FrameLayout with id fl_main_content, because onCreate
        // casts that view and calls addView on it.
        return R.layout.base_activity_layout;
    }


    /**
     * 在activity执行 onSaveInstanceState 时执行
     *
     * @param outState 参数用于继承自onSaveInstanceState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Fragment-manager state is saved first by super, then the navigator writes its own state
        // into the same Bundle.
        super.onSaveInstanceState(outState);
        if (mNavigator != null)
            mNavigator.onSaveInstanceState(outState);
        saveUserInfoData(outState);
        // These keys match the ones read in onCreate, so the per-activity country strings
        // round-trip through recreation.
        outState.putString(TAG_ACTIVITY_CURRENT_UNIT, currentUnit);
        outState.putString(TAG_ACTIVITY_CURRENT_CODE, currentCountryCode);
        outState.putString(TAG_ACTIVITY_CURRENT_PHONE_PREFIX, currentCountryPhonePrefix);
    }

    private void initUserInfoData(Bundle savedInstanceState) {
        // On restore, the beans in CommonConstants are replaced by the saved ones. A key that is
        // missing yields null, which is then stored.
        if (savedInstanceState != null) {
            UserInfoBean infoBean = savedInstanceState.getParcelable(PARCEL_KEY_USER_INFO_BEAN);
            UserCompanyInfoBean comanyInfo = savedInstanceState.getParcelable(PARCEL_KEY_USER_COMPANY_INFO_BEAN);
            OfficialWebsiteBean officialWebsite = savedInstanceState.getParcelable(PARCEL_KEY_USER_OFFICIAL_WEBSITE);
            CommonConstants.setUserInfoBean(infoBean);
            CommonConstants.setCompanyInfoBean(comanyInfo);
            CommonConstants.setOfficialWebsite(officialWebsite);
        }
    }

    private void saveUserInfoData(Bundle outState) {
        UserInfoBean infoBean = CommonConstants.getUserInfoBean();
        UserCompanyInfoBean comanyInfo = CommonConstants.getUserCompanyInfoBean();
        // Written on every save, even when a bean is null, so the restore side always finds the
        // three keys.
        outState.putParcelable(PARCEL_KEY_USER_INFO_BEAN, infoBean);
        outState.putParcelable(PARCEL_KEY_USER_COMPANY_INFO_BEAN, comanyInfo);
        outState.putParcelable(PARCEL_KEY_USER_OFFICIAL_WEBSITE, CommonConstants.getOfficialWebsite());
    }

    /**
     * onResume方法
     */
    @Override
    protected void onResume() {
        Log.i("wjx", getClass().getSimpleName() + "--onResume--locale");
        super.onResume();
        // reset() clears earlier settings on each resume, so a status bar changed by another
        // screen is set back to white with dark icons.
        ImmersionBar.with(this)
                .reset()//删除之前所有的编辑，重新设置
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * onPause方法
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * onStop方法
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Closes a presenter's loading dialog that is still showing when the activity stops. Each
        // step is null-checked, because the presenter or its dialog may not exist.
        if (mPresenter != null && mPresenter.getLoadingDialog() != null && mPresenter.getLoadingDialog().isShowing()) {
            mPresenter.getLoadingDialog().dismiss();
        }
    }

    protected void onStart() {
        super.onStart();
    }

    /**
     * onDestroy方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes every held subscription but leaves the container usable.
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
        // Unregistering drops EventBus's reference to this activity.
        if (EventBusUtils.getDefaultBus().isRegistered(this)) {
            EventBusUtils.getDefaultBus().unregister(this);
        }
    }

    // ---------------- LOG TAG and Instance method --------------------

    /**
     * 供LOG对象使用
     *
     * @return 返回子类的tag
     */
    protected abstract String getLoggerTag();

    // ------------------ Fragment Navigator init method -----------
    private void __initFragmentNavigator__() {
    }

    /**
     * 子类在此初始化导航器mNavigator
     *
     * @param savedInstanceState
     */
    protected abstract void initNavigator(Bundle savedInstanceState);

    // 获取自定义参数
    protected void initArgument(Bundle savedInstanceState) {
    }

    // 控件初始化与控件的监听事件同时进行
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 使用自定义布局时调用
     *
     * @param savedInstanceState 存储的InstanceState
     */
    protected void initCustomLayout(Bundle savedInstanceState) {

    }

    //true:使用initCustomLayout自定义布局  false:使用框架布局,需要重写getMainContentLayoutId()
    protected boolean isBaseCustomLayoutCompatActivity() {
        // Default is the custom-layout path; return false to use the framework layout.
        return true;
    }

    protected boolean isInitRefresh() {
        // Only consulted on the framework-layout path. When it returns true, srl_container is
        // looked up and passed to initRefresh.
        return false;
    }

    // 初始化数据
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Last hook in onCreate, so views, presenter and data are already set up when events are
     * bound.
     */
    protected void initEvent() {
    }

    @Subscribe
    public void onDefaultMsg(Object msg) {

    }

    // ------------------- Toolbar method -----------------------------

    /**
     * 预留用于父类初始化方法
     *
     */
    protected void __initToolbar__() {
    }

    // -------------------- getter and setter --------------------------------

    public String getCurrentUnit() {
        return currentUnit;
    }

    /**
     * Changes only this activity's copy. It is written to the saved state, but not to preferences
     * or CommonConstants.
     */
    public void setCurrentUnit(String unit) {
        currentUnit = unit;
    }

    public String getCurrentCountryCode() {
        return currentCountryCode;
    }

    public void setCurrentCountryCode(String code) {
        currentCountryCode = code;
    }

    public String getCurrentCountryPhonePrefix() {
        return currentCountryPhonePrefix;
    }

    public void setCurrentCountryPhonePrefix(String prefix) {
        currentCountryPhonePrefix = prefix;
    }

    /**
     * 全局隐藏键盘
     */
    protected void hindSoftInputKeyboard() {
        //隐藏软键盘
        if (this.getCurrentFocus() != null) {
            // requireNonNull throws at once if the input service cannot be obtained.
            InputMethodManager inputMethodManager = (InputMethodManager)
                    Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE));
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //保存当前单位的键
    private static final String TAG_ACTIVITY_CURRENT_UNIT = "TAG_ACTIVITY_CURRENT_UNIT";
    //保存当前国家简码的键
    private static final String TAG_ACTIVITY_CURRENT_CODE = "TAG_ACTIVITY_CURRENT_CODE";
    /**
     * Key for the phone prefix. Like the two above, it is used only in this activity's saved-state
     * Bundle.
     */
    private static final String TAG_ACTIVITY_CURRENT_PHONE_PREFIX = "TAG_ACTIVITY_CURRENT_PHONE_PREFIX";
}
