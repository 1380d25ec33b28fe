/*
 * Settings screen that shows the current country logo and a voice-reminder switch kept in shared
 * preferences. The logout button is shown only when the presenter reports a user. Row clicks reach
 * onClick and onClick2 through ButterKnife and each one leads to another screen or an action.
 * Several rows check CommonConstants.getUserInfoBean and send the user to login when it is null,
 * and some navigations are passed to mPresenter.postExecuteTask2 as Runnables. Logout results come
 * back through onLogoutSuccess and onLogouFailed. The hotline row checks for CALL_PHONE, or asks
 * for it, before opening the dialer.
 */
package com.ralsavan.country.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.SettingContract;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presenter.SettingPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.right.oa.OaApplication;

import java.util.List;

/**
 * Implements SettingContract.View, so SettingPresenter can report logout results and switch the
 * logout button on or off through the methods below.
 */
public class SettingActivity extends BaseToolbarCompatActivity<SettingPresenter> implements SettingContract.View {
    private static final int DOWN_ERROR = 1;
    private static final int DOWN_FINISH = 2;
    private static final int PATCH_ERROR = 4;
    private static final int PATCH_FINISH = 3;
    /**
     * log tag
     */
    private static final String TAG = "SettingActivity";
    private static final int WELCOME_PICTURE = 0;
    @BindView(R.id.iv_head_protrait)
    ImageView ivHeadProtrait;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_login_profile)
    LinearLayout llLoginProfile;
    @BindView(R.id.rl_item_rigister)
    RelativeLayout rlItemRigister;
    @BindView(R.id.rl_item_login)
    RelativeLayout rlItemLogin;
    @BindView(R.id.bt_more_logout)
    Button btMoreLogout;
    @BindView(R.id.switch_voice_reminder)
    Switch switchVoiceReminder;
    @BindView(R.id.rl_switch_setting)
    RelativeLayout rlSwitchSetting;
    @BindView(R.id.rl_item_subscribe_setting)
    RelativeLayout rlItemSubscribeSetting;

    @BindView(R.id.img_country)
    ImageView img_country;

    String[] single_list;

    public final int REQUEST_PERMISSION_PHONE_STATE = 1;

    /**
     * Builds an explicit intent with no extras.
     */
    public static Intent getStartIntent(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        return starter;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initToolbar(Toolbar myToolbar) {
        myToolbar.setTitle(getString(R.string.settings_tx));
        myToolbar.setTitleTextColor(Color.BLACK);
        myToolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initToolbarEvent(Toolbar myToolbar) {
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //左导航按钮返回效果
                onTitleBack();
            }
        });
    }

    @Override
    protected String getLoggerTag() {
        return SettingActivity.class.getSimpleName();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(SettingPresenter presenter) {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The presenter is created here, not in the empty initPresenter, and every click handler
        // below depends on mPresenter being set by this point.
        mPresenter = new SettingPresenter(this,this);
        // Loads whatever logo CommonConstants.updateCurrentCountryLogo returns into the country
        // image.
        PicassoUtils.setPicture(this, CommonConstants.updateCurrentCountryLogo(), img_country);
        // This class sets visibility only here, from the presenter's user info at view setup.
        // enableLogout and disableLogout change only whether the button is enabled.
        btMoreLogout.setVisibility(null != mPresenter.getUserInfo() ? View.VISIBLE : View.GONE);

        // The switch is set from the stored flag before the listener is attached, so this first
        // setChecked does not write the preference back.
        if (SharedPreferencesUtils.getIsVoiceReminder()) {
            switchVoiceReminder.setChecked(true);
        } else {
            switchVoiceReminder.setChecked(false);
        }


        switchVoiceReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is saved at once. The activity keeps no copy of its own.
                SharedPreferencesUtils.setIsVoiceReminder(b);
            }
        });
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu has no entries from this class.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, so menu item clicks are never consumed here.
        return false;
    }

    @Override
    public void onTitleBack() {
        finish();
    }

    @Override
    public void onLogoutSuccess() {
        ToastUtils.show("Logout success.");
        // The same message object goes to the app Rx bus and then to the default EventBus, and the
        // stored user is cleared between the two sends.
        MessageLogin m = MessageLogin.newMessageLogoutSuccess();
        FrameApplication.getInstance().getAppRxBus().send(m);
        CommonConstants.setUserInfoBean(null);
        EventBusUtils.getDefaultBus().post(m);
        finish();
    }

    @Override
    public void onLogouFailed() {
        // A failed logout also closes the screen after the toast.
        ToastUtils.show("Logout failed.");
        finish();
    }

    @Override
    public void enableLogout() {
        btMoreLogout.setEnabled(true);
    }

    @Override
    public void disableLogout() {
        btMoreLogout.setEnabled(false);
    }

    @OnClick({R.id.bt_more_logout, R.id.rl_security_center,
            R.id.rl_bind, R.id.rl_item_about_us, R.id.rl_item_hotline, R.id.rl_item_login, R.id.rl_item_rigister, R.id.rl_item_subscribe_setting, R.id.rl_switch_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_switch_setting:
                // Opens country selection with the boolean extra keySettingValue set to true.
                // Unlike the register and login rows, this screen stays on the back stack.
                Intent intent = new Intent(this, SelectCountryActivity.class);
                intent.putExtra("keySettingValue", true);
                startActivity(intent);
                break;
            case R.id.rl_item_rigister:
                startActivity(RegisterActivity.newStartIntent(this));
                // onTitleBack finishes this activity, so settings closes once registration opens.
                onTitleBack();
                break;
            case R.id.rl_item_login:
                startActivity(LoginActivity.getStartIntent(this));
                onTitleBack();
                break;
            case R.id.rl_item_subscribe_setting:
                // The subscription screen opens from inside a Runnable passed to the presenter, so
                // whether and when it runs depends on postExecuteTask2.
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        //Subscription Order
                        Intent intent = SubscribeActivity.newIntent(SettingActivity.this);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.bt_more_logout:
                // With a stored user, the button is enabled and OaApplication.exit runs before the
                // presenter's logout. Without one, the button is disabled and the user is only
                // prompted.
                if (CommonConstants.getUserInfoBean() != null) {
                    enableLogout();
                    OaApplication.getInstance().exit();
                    mPresenter.logout();
                } else {
                    disableLogout();
                    ToastUtils.show("Please login first");
                }
                break;
            case R.id.rl_bind:
                // Third-party binding needs a logged-in user. Otherwise the login screen opens and
                // this screen stays open.
                if (CommonConstants.getUserInfoBean() != null) {
                    startActivity(new Intent(this, ThirdPartyUserBindActivity.class));
                } else {
                    toLoginActivity();
                    ToastUtils.show("Please login first");
                }
                break;
            case R.id.rl_item_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_item_hotline:
                // Dialing the hotline goes through the CALL_PHONE check first.
                checkPermission();

                break;
            case R.id.rl_security_center:
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.assetPasswordView();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Second click handler, bound to the account and delivery-address rows only.
     */
    @OnClick({R.id.rl_acount, R.id.rl_delivery_address})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.rl_acount:
                //用户登录信息Activity
                toUserprofileInfoActivity();
                break;
            case R.id.rl_delivery_address:
                //新地址管理 “Delivery Address”
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = OrderDeliveryAddressMainActivity.newHomeDeliveryManagementStartIntent(SettingActivity.this);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Opens the dialer through ACTION_DIAL with "tel:" plus the service number string resource, so
     * the number is filled in but not called.
     */
    private void showSingleChoiceDialog() {
        //url:统一资源定位符
        //uri:统一资源标示符（更广）
        Intent intent = new Intent();
        //给这个intent设置action,有对应<action>的activity才会被启动
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+ getString(R.string.phone_for_service)));
        startActivity(intent);


    }

    //前往用户登录信息页
    @Override
    public void toUserprofileInfoActivity() {
        // With no stored user, the login screen opens with a prompt and the profile screen is
        // skipped.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            ToastUtils.show("Please login first");
            return;
        }

        Intent in = UserProfileInfoActivity.newStartIntent(this);
        startActivity(in);
    }

    //前往登录页
    public void toLoginActivity() {
        // Opens login without finishing settings, unlike the login row in onClick, which also
        // calls onTitleBack.
        Intent in = new Intent(SettingActivity.this, LoginActivity.class);
        startActivity(in);

    }

    //检查权限
    public void checkPermission(){
        // If CALL_PHONE is already granted, the dialer opens directly. Otherwise the request flow
        // below decides.
        int checkPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE);
        if(checkPermission== PackageManager.PERMISSION_GRANTED){
            showSingleChoiceDialog();
        }else{
            //如果没有权限就调用此方法
            requestPermission();
        }
    }

    public void requestPermission(){
        // Asks only for CALL_PHONE, so onGranted means that one permission was granted and the all
        // flag is not needed.
        XXPermissions.with(this).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions1, boolean all) {
                Toast.makeText(SettingActivity.this, R.string.permission_granted_phone, Toast.LENGTH_SHORT).show();
                mLog.d("requestSdcardSuccess : I need permission");
                showSingleChoiceDialog();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Calls the interface's default onDenied first, then shows the denial toast and
                // the warning dialog.
                OnPermissionCallback.super.onDenied(permissions, never);
                Toast.makeText(SettingActivity.this, R.string.permission_grant_phone_failed, Toast.LENGTH_SHORT).show();
                mLog.d("requestSdcardFailed : I need permission");
                showPermissionWarmingDialog();

            }

        });
    }


    //没有权限显示的警告窗口
    public void showPermissionWarmingDialog() {
        // The dialog is left cancelable, so closing it with back keeps settings open. Only OK
        // dismisses it and finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.permission_grant));
        builder.setMessage(getString(R.string.permission_grant_info));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        AlertDialog builder1 = builder.create();
        builder1.show();
    }
}
