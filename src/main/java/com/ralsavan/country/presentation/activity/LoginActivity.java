/*
 * Hosts the login and password-retrieval screens as fragments in one container, switching between
 * them with a FragmentNavigator built over LoginRegisterFragmentAdapter. The start type comes from
 * an intent extra on first start or from saved state on recreation, and decides whether retrieval
 * step one is shown first. After that, the presenter drives screen changes through the to…Fragment
 * methods of LoginMainContract.View. The activity also holds a UserBindBean for other code to read
 * and write, asks for READ_PHONE_STATE after setting up its views, and clears a stored preference
 * on destroy when no user info is set. initView dereferences mNavigator, so initNavigator must
 * already have created it.
 */
package com.ralsavan.country.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.LoginMainContract;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.fragment.adapter.LoginRegisterFragmentAdapter;
import com.ralsavan.country.presenter.LoginMainPresenter;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class LoginActivity
        extends BaseToolbarCompatActivity<LoginMainPresenter>
        implements LoginMainContract.View {

    /**
     * The same key is used for the intent extra and the saved-state entry, so initView can read
     * the type the same way from either source.
     */
    public static final String TAG_START_TYPE = "TAG_START_TYPE";

    /**
     * Start types 1 and 2 both open retrieval step one; an absent extra reads as 0, which means
     * the normal login start.
     */
    public static final int START_TYPE_FORGET_PASSWORD = 1;

    public static final int START_TYPE_FORGET_PASSWORD_FROM_SECURITY = 2;

    @BindView(R.id.fl_container)
    protected FrameLayout mFlContainer;

    private LoginRegisterFragmentAdapter loginRegisterFragmentAdapter;

    /**
     * The start type is set in initView and written out in onSaveInstanceState, so getType still
     * reports 1 or 2 after a rotation.
     */
    private int type;

    /**
     * The bean is only stored here through setUserBind and handed back through getUserBind.
     */
    private UserBindBean userBind;
    
    public final int REQUEST_PERMISSION_PHONE_STATE = 0x01;

    @Override
    public int getType() {
        return type;
    }

    public static Intent getStartIntentForgetPassword(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(TAG_START_TYPE, START_TYPE_FORGET_PASSWORD);
        return intent;
    }

    /**
     * This differs from getStartIntentForgetPassword only in the type value, so callers can later
     * tell the two entry points apart through getType.
     */
    public static Intent getStartIntentForgetPasswordFromSecurity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(TAG_START_TYPE, START_TYPE_FORGET_PASSWORD_FROM_SECURITY);
        return intent;
    }

    /**
     * With no extra set, the type reads as 0 and the navigator's default position 0 is shown.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return LoginActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

        loginRegisterFragmentAdapter = new LoginRegisterFragmentAdapter();

        // The navigator decides which adapter position fills fl_container; position 0 is what a
        // plain start shows.
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), loginRegisterFragmentAdapter, R.id.fl_container);

        mNavigator.setDefaultPosition(0);

        // The saved state is passed on so the navigator can bring back the screen it was showing
        // before recreation.
        mNavigator.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onNavigationClicked(View view) {

    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Here is a trace: a start through getStartIntentForgetPassword gives type 1 and shows
        // step one. After a rotation, savedInstanceState is non-null, so the else branch shows the
        // restored position instead of step one again.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(TAG_START_TYPE);
        } else {
            Intent intent = getIntent();
            type = intent.getIntExtra(TAG_START_TYPE, 0);
        }
        // On first start, both forgot-password types open retrieve step one (position 2), the same
        // fragment toLoginRetrieveStepOneFragment shows.
        if (savedInstanceState == null && type == START_TYPE_FORGET_PASSWORD) {
            mNavigator.showFragment(LoginRegisterFragmentAdapter.POSITION_RETRIEVE_STEP_ONE, true);
        } else if (savedInstanceState == null && type == START_TYPE_FORGET_PASSWORD_FROM_SECURITY) {
            mNavigator.showFragment(LoginRegisterFragmentAdapter.POSITION_RETRIEVE_STEP_ONE, true);
        } else {
            // Any other type, including 0, or any recreation, shows the navigator's current
            // position: 0 on first start, or the restored one.
            mNavigator.showFragment(mNavigator.getCurrentPosition());
        }
        
        // This runs on every initView, so the permission check repeats after each recreation.
        checkPermission();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAG_START_TYPE, type);
    }

    @Override
    public void initPresenter(LoginMainPresenter loginMainPresenter) {
        // The presenter argument is ignored, and a new presenter is built with this activity as
        // both its context and its view.
        mPresenter = new LoginMainPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        if (CommonConstants.getUserInfoBean() == null) {
            // Not logged in: clear the first-launch marker
            SharedPreferences.Editor editor = mPresenter.getSharedPreferences().edit();
            // apply writes asynchronously, so destroying the activity does not wait on the disk
            // write.
            editor.putString("firstTimeEnterIn", null);
            editor.apply();
        }
        
    }

    @Override
    public void toLoginByPhoneFragment() {
        // The options menu is invalidated before each switch, so the toolbar menu is rebuilt for
        // the screen about to be shown.
        invalidateOptionsMenu();
        // This uses the one-argument showFragment, while the other screen switches in this class
        // pass true.
        mNavigator.showFragment(LoginRegisterFragmentAdapter.POSITION_LOGIN_BY_PHONE);
    }

    @Override
    public void toLoginRetrieveStepOneFragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(LoginRegisterFragmentAdapter.POSITION_RETRIEVE_STEP_ONE, true);
    }

    @Override
    public void toLoginRetrieveSMSVerificationFragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(LoginRegisterFragmentAdapter.POSITION_RETRIEVE_SMS_VERIFICATION, true);
    }
    
    /**
     * A request is made only when READ_PHONE_STATE is not already granted, so a user who has
     * granted it sees no dialog.
     */
    public void checkPermission() {

        int permissionCheck =
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            requestPermission();
        
        }

    }
    public void requestPermission() {

        // The grant callback has no body, so the login flow continues the same way whether or not
        // the permission is granted.
        XXPermissions.with(this).permission(Permission.READ_PHONE_STATE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {

            }
        });
        
    }

    @Override
    public void toLoginRetrieveNewPasswordFragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(LoginRegisterFragmentAdapter.POSITION_RETRIEVE_NEW_PASSWORD, true);
    }

    @Override
    public void toLoginByUsernameEmailFragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(LoginRegisterFragmentAdapter.POSITION_LOGIN_BY_USERNAME_EMAIL, true);
    }


    public UserBindBean getUserBind() {
        return userBind;
    }

    public void setUserBind(UserBindBean userBindBean) {
        userBind = userBindBean;
    }
}
