/*
 * Main screen of the app: a bottom tab bar (CommonTabLayout) kept in step with a FragmentNavigator
 * that swaps fragments in one container, plus two lazily built popup menus and share handlers. The
 * lifecycle hooks set it up: initNavigator creates the presenter and drops restored fragments,
 * initView binds views, registers the exit receiver and restores login data, and initData runs the
 * permission check that leads to the presenter's login check. showData creates the adapter, the
 * navigator and the tab entries. Every tab change goes through setCurrentTabPosition, which
 * dereferences mNavigator without a null check. Share requests arrive as EventBus messages, and
 * login or logout results arrive through the app RxBus.
 */
package com.ralsavan.country.presentation.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.WebConstants;
import com.ralsavan.country.contract.MainContact;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageCartCount;
import com.ralsavan.country.data.bean.model.message.MessageEshopShare;
import com.ralsavan.country.data.bean.model.message.MessageGoodsShare;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.framework.util.gaosi_utils.UtilAnim;
import com.ralsavan.country.framework.util.gaosi_utils.UtilBitmap;
import com.ralsavan.country.framework.util.gaosi_utils.UtilUI;
import com.ralsavan.country.presentation.fragment.adapter.AMPMainFragmentAdapter;
import com.ralsavan.country.presentation.service.PostTaskService;
import com.ralsavan.country.presentation.view.MainTabEntity;
import com.ralsavan.country.presenter.MainPresenter;
import com.ralsavan.country.utils.ShareUtil;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseToolbarCompatActivity<MainPresenter> implements MainContact.View {

    /**
     * Broadcast action that makes ExitReceiver finish this activity; initView registers the
     * receiver for it and onDestroy unregisters it.
     */
    public static final String EXITACTION = "action.exit";
    private AMPMainFragmentAdapter mAmpCenterNavigationAdapter;

    @BindView(R.id.ctl_tabs)
    protected CommonTabLayout mTabLayout;

    /**
     * Tab bar entries built once in showData from the adapter's titles and icons; the list index
     * is the tab index passed to the navigator.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private ExitReceiver exitReceiver = new ExitReceiver();


    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long clickTime = 0;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    @Override
    public void onNavigationClicked(View view) {

    }

    @Override
    public void toMessengerFragment() {
        setCurrentTabPosition(2);
    }

    @Override
    public void socialToMessage() {
        // Navigator page 5 is shown while tab 2 stays highlighted, so this page takes tab 2's
        // place in the bar; messageToSocial switches back to page 2 under the same tab.
        invalidateOptionsMenu();
        mNavigator.showFragment(5);
        mTabLayout.setCurrentTab(2);
    }

    @Override
    public void messageToSocial() {
        invalidateOptionsMenu();
        mNavigator.showFragment(2);
        mTabLayout.setCurrentTab(2);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses reaching this method are consumed and turned into the double-press exit
        // check instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Finishes only when two presses fall within 2000 ms. Example: a press at 10000 shows the
        // toast and stores 10000; a press at 11500 gives 1500, which is not over 2000, so the
        // activity finishes; a press at 12500 instead gives 2500, which shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.exit_again), Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }

    }

    @Override
    protected String getLoggerTag() {
        return MainActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
        // The presenter is created here, before initView, initData and onResume, all of which call
        // into it.
        mPresenter = new MainPresenter(this, this);
        if (savedInstanceState != null) {
            // Drop fragments restored by the system; the navigator recreates them
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Each restored fragment is removed in its own transaction; commit() is
                // asynchronous, so the removals run after this method returns.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    protected void __initToolbar__() {
        super.__initToolbar__();

        // The toolbar is looked up by id, set as the support action bar and then given its events,
        // in that order.
        mToolbar = (Toolbar) findViewById(R.id.tl_tool_bar);
        initToolbar(mToolbar);

        setSupportActionBar(mToolbar);
        initToolbarEvent(mToolbar);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {

    }


    /**
     * Drop-down menu for the add button, created on the first popAddImageButton call and reused
     * afterwards.
     */
    PopupWindow popup = null;

    private ImageButton messageButton;

    private ImageButton addButton;

    private TextView inviteFriends;

    private TextView scanQrCode;

    private TextView createAdp;

    private TextView createOrders;

    private TextView postStory;

    private TextView postActivity;

    ConstraintLayout rlPopContent;

    ImageView ivPopBackgroud;

    /**
     * The window's attribute object, shared with the popup's dismiss listener so it can put the
     * alpha back to 1.
     */
    WindowManager.LayoutParams lp;

    /**
     * Builds the add-button menu on the first call only, wiring its item clicks, then shows it
     * under addButton each time it is called.
     */
    private void popAddImageButton() {
        if (popup == null) {
            lp = getWindow().getAttributes();
            View contentView = LayoutInflater.from(this).inflate(R.layout.item_jiaoyi_pop_menu, mRootView, false);
            // 150 dp wide, content height, and focusable (fourth argument), so touches outside the
            // popup dismiss it.
            popup = new PopupWindow(contentView, UIUtils.dip2px(150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.xialacaidan_amp)));
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resets the dim from the show path; setAttributes must be called again for
                    // the window to apply the changed alpha.
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
            inviteFriends = contentView.findViewById(R.id.item_invite_friends);
            scanQrCode = contentView.findViewById(R.id.item_scan_qr_code);
            createAdp = contentView.findViewById(R.id.item_create_adp);
            createOrders = contentView.findViewById(R.id.item_create_orders);
            postStory = contentView.findViewById(R.id.item_create_post_story);
            postActivity = contentView.findViewById(R.id.item_create_post_activity);

            // Dim the window while the menu is shown
            lp.alpha = 0.7f;
            getWindow().setAttributes(lp);


            inviteFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, AMPInviteFriendsActivity.class);
                    startActivity(intent);
                    popup.dismiss();
                }
            });


            scanQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the barcode scanner with a title and single-scan mode; the result
                    // comes back to onActivityResult under request code 2001.
                    Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
                    intent.putExtra("key_title",getString(R.string.code_scanning));
                    intent.putExtra("key_continuous_scan",false);
                    MainActivity.this.startActivityForResult(intent,2001);

                    popup.dismiss();

                }
            });


            postStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toPostRelatedActivity();
                    popup.dismiss();
                }
            });

        }

        // Shifted 60 dp to the left of the add button and 10 px below it.
        popup.showAsDropDown(addButton, -UIUtils.dip2px(60), 10);
    }


    public void toMessage() {
        startActivity(new Intent(this, MessagerActivity.class));
    }


    /**
     * Opens the story editor with creatorType 1; toPostStory opens the same screen with
     * creatorType 0 and checks login first, while this method does not.
     */
    public void toPostRelatedActivity() {
        Intent intent = new Intent(MainActivity.this, SocialPostStoryActivity.class);
        intent.putExtra("creatorType", 1);
        startActivity(intent);
    }


    @Override
    protected void initArgument(Bundle savedInstanceState) {
        super.initArgument(savedInstanceState);
    }

    /**
     * Necessary things to do when MainActivity resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The status bar is reset each resume and set to orange with light icons, overriding any
        // style left by another screen.
        ImmersionBar.with(this).reset().statusBarColor(R.color.colorOrange).statusBarDarkFont(false).fitsSystemWindows(true).init();


        if (mTabLayout != null) {
            UserInfoBean userInfoBean = CommonConstants.getUserInfoBean();

        }

        if (mTabLayout != null && CommonConstants.getUserInfoBean() != null) {
            int cartCount = getSharedPreferences().getInt("cartCount", 0);
        }

        // While the presenter does not report the user as AMP, every resume asks it to check the
        // AMP application again; a logout in initRxBus clears the flag, which brings the check
        // back.
        if (!mPresenter.isAMP()) {
            mPresenter.checkAMPApply();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first because mTabLayout and the other @BindView fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(EXITACTION);
        registerReceiver(exitReceiver, filter);


        // After process death the shared login state in CommonConstants is refilled from the
        // bundle written by onSaveInstanceState; the website entry is restored only when its key
        // exists.
        if (savedInstanceState != null) {
            CommonConstants.setUserInfoBean(savedInstanceState.getParcelable("TAG_LOGIN_INFO_USER"));
            CommonConstants.setCompanyInfoBean(savedInstanceState.getParcelable("TAG_LOGIN_INFO_COMPANY"));
            if (savedInstanceState.containsKey("TAG_LOGIN_INFO_OFFICIAL_WEBSITE")) {
                CommonConstants.setOfficialWebsite(savedInstanceState.getParcelable("TAG_LOGIN_INFO_OFFICIAL_WEBSITE"));
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the user and company beans under the same keys that initView reads back.
        outState.putParcelable("TAG_LOGIN_INFO_USER", CommonConstants.getUserInfoBean());
        outState.putParcelable("TAG_LOGIN_INFO_COMPANY", CommonConstants.getUserCompanyInfoBean());
        Log.e(getLoggerTag(), "MainActivity\u751f\u547d\u5468\u671f-> onSaveInstanceState()");
    }

    public void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Startup data loading begins with the permission check; the login check only runs once
        // all five permissions are granted.
        checkPermission();

    }

    @Override
    public void hideTabMsg(int currentTabPosition) {
        // Removes the badge on the given tab index.
        mTabLayout.hideMsg(currentTabPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCartNum(MessageCartCount cartCount) {
        if (cartCount.getCourtCount() != 0) {
            CommonConstants.getUserInfoBean();
        }
    }


    @Override
    protected void initRxBus(Bundle savedInstanceState) {
        super.initRxBus(savedInstanceState);
        RxBus appRxBus = FrameApplication.getInstance().getAppRxBus();
        mSubscriptions.add(appRxBus.toObserverable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) {
                if (event instanceof MessageLogin) {
                    MessageLogin msg = (MessageLogin) event;
                    if (msg.opt == MessageLogin.OPT_LOGIN && msg.optResult == MessageLogin.RESULT_SUCCESS) {

                        // After a successful login, if page 1 is on screen, it is shown again 600
                        // ms later with the extra true flag so it reflects the logged-in user.
                        if (mNavigator != null && mNavigator.getCurrentPosition() == 1) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mNavigator.showFragment(1, true);
                                }
                            }, 600);
                        }
                    } else if (msg.opt == MessageLogin.OPT_LOGOUT && msg.optResult == MessageLogin.RESULT_SUCCESS) {
                        // Clearing the flag makes the next onResume call checkAMPApply again for
                        // whoever logs in next.
                        mPresenter.isAMP = false;
                    }
                }

            }
        }));

    }


    @Override
    public void showTabMsgNum(int currentTabPosition, int num) {

        // A count of 0 hides the badge; otherwise the badge shows the number and is offset.
        // Example: tab 2 with 3 shows "3" at margin (-20, 5), while tab 0 with 3 uses (-10, 5).
        if (num == 0) {
            mTabLayout.hideMsg(currentTabPosition);
        } else {
            mTabLayout.showMsg(currentTabPosition, num);
            if (currentTabPosition == 1 || currentTabPosition == 2) {
                mTabLayout.setMsgMargin(currentTabPosition, -20, 5);
            } else {
                mTabLayout.setMsgMargin(currentTabPosition, -10, 5);
            }
        }

    }



    /**
     * Single path for changing tabs: the options menu is rebuilt for the new page, the navigator
     * swaps the fragment and the bar moves its indicator to the same index.
     */
    @Override
    public void setCurrentTabPosition(int position) {
        invalidateOptionsMenu();
        mNavigator.showFragment(position);
        mTabLayout.setCurrentTab(position);

    }

    /**
     * Full-screen publish panel, built on the first showPublishPop call and reused afterwards.
     */
    PopupWindow popPublish;

    /**
     * On the first call this inflates the panel, wires each action and sets the invitation code
     * and a blurred background; every call then shows it over mRootView and runs the show
     * animation.
     */
    public void showPublishPop() {
        if (popPublish == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_home_amp_publish, null);
            // Full width and full screen height, so the panel covers the whole screen, including
            // the tab bar.
            popPublish = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, UIUtils.getScreenHeight());

            ImageView ivPostBuyingNeeds = view.findViewById(R.id.iv_post_buying_needs);
            ImageView ivInviteYourFriends = view.findViewById(R.id.iv_invite_your_friends);
            ImageView ivPostStory = view.findViewById(R.id.iv_post_story);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            ivPopBackgroud = view.findViewById(R.id.iv_back);
            rlPopContent = view.findViewById(R.id.rl_pop_window);


            TextView tvInvitationCode = view.findViewById(R.id.invitation_code);
            Button btnCopy = view.findViewById(R.id.btn_copy);

            ivPostBuyingNeeds.setOnClickListener(v -> {
                toPostBuyingNeeds();
                popPublish.dismiss();
            });

            ivInviteYourFriends.setOnClickListener(v -> {
                toInviteYourFriends();
                popPublish.dismiss();
            });

            ivPostStory.setOnClickListener(v -> {
                toPostStory();
                popPublish.dismiss();
            });

            // Runs the hide animation on the content and background before dismissing; the other
            // actions dismiss without animating.
            ivClose.setOnClickListener(v -> {
                if (popPublish != null) {
                    UtilAnim.hidePopupWindow(rlPopContent, ivPopBackgroud);
                    popPublish.dismiss();
                }
            });

            view.findViewById(R.id.iv_share_store).setOnClickListener(v -> {
                // Posts the current shop bean on the default EventBus, where showEshopShare
                // subscribes to it; showEshopShare returns early if the bean is null.
                EventBusUtils.getDefaultBus().post(new MessageEshopShare(CommonConstants.getEshopBean()));
                popPublish.dismiss();
            });

            view.findViewById(R.id.iv_share_products).setOnClickListener(v -> {
                startActivity(new Intent(this, StoreProductMainActivity.class));
                popPublish.dismiss();
            });

            view.findViewById(R.id.iv_create_red_packet).setOnClickListener(v -> {
                // Sends logged-out users to login and leaves the panel open; otherwise it opens
                // the red packet web page, with the user id formatted into
                // WebConstants.RED_PACKET.
                if (CommonConstants.getUserInfoBean() == null){
                    toLoginActivity();
                    return;
                }
                startActivity(HtmlActivity.newInstance(this, String.format(WebConstants.RED_PACKET,CommonConstants.getUserInfoBean().getId())));
                popPublish.dismiss();
            });


            // The code is read once, when the panel is built; with no user or an empty code, the
            // copy button is hidden.
            String invitorCode = CommonConstants.getUserInfoBean() == null ? null : CommonConstants.getUserInfoBean().getInvitorCode();
            if (!TextUtils.isEmpty(invitorCode)){
                tvInvitationCode.setText(CommonConstants.getUserInfoBean().getInvitorCode());
                btnCopy.setOnClickListener(view1 -> {
                    if (!TextUtils.isEmpty(invitorCode)) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Creates a new text clip to put on the clipboard
                        ClipData clip = ClipData.newPlainText("InvitationCode", invitorCode);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                            ToastUtils.show("Your invitation code has been copied to clipboard");
                        }
                    }
                });
            } else {
                btnCopy.setVisibility(View.GONE);
            }

            // Blurred screenshot of the current screen as the popup background
            Bitmap mCurrentScreenBitmap = new UtilUI().getDrawing(this);
            if (mCurrentScreenBitmap != null) {
                ivPopBackgroud.setImageBitmap(mCurrentScreenBitmap);
                new UtilBitmap().blurImageView(this, ivPopBackgroud, 25f, 0x77000000);
            } else {
                ivPopBackgroud.setBackgroundColor(0x77000000);
            }


        }


        // The popup must be showing before the content animation starts, because the animation
        // works on views inside the popup.
        popPublish.showAsDropDown(mRootView);
        UtilAnim.showPopupWindow(rlPopContent, ivPopBackgroud);

    }


    /**
     * The three publish actions below share one rule: with no logged-in user, they open
     * LoginActivity instead of the target screen.
     */
    private void toInviteYourFriends() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(new Intent(this, AMPInviteFriendsActivity.class));
    }


    private void toPostBuyingNeeds() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(BuyingPostActivity.newStartIntent(this, false));
    }

    private void toPostStory() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent = new Intent(this, SocialPostStoryActivity.class);
        intent.putExtra("creatorType", 0);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; the receiver must be unregistered before the
        // activity goes away.
        unregisterReceiver(exitReceiver);
        // Also stops the PostTaskService polling, so the service does not outlive the main screen.
        UIUtils.stopPollingService(this, PostTaskService.class, "com.ralsavan.country.service.PostTaskService");
    }


    /**
     * Finishes this activity on any broadcast that matches the EXITACTION filter.
     */
    class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any page other than 4 switches to tab 4 and consumes the press; only on page
        // 4, or before the navigator exists, does the default back handling run.
        if (mNavigator != null) {
            if (mNavigator.getCurrentPosition() != 4) {
                setCurrentTabPosition(4);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subcribeLoginSuccess(MessageLogin messageLogin) {
    }


    public final int REQUEST_PERMISSION_PHONE_STATE = 1;


    @Override
    public void showPermissionWarmingDialog() {
        // The only button ends the activity, so when this dialog follows a denied request, the app
        // cannot continue without the permissions.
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
        builder.create().show();
    }

    @Override
    public void checkPermission() {
        // All five permissions must be granted to go straight to the login check; if any one is
        // missing, requestPermission asks for all five again.
        int readPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int writeSdcardPermission = ContextCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int locationPermission1 = ContextCompat.checkSelfPermission(this,     Manifest.permission.ACCESS_COARSE_LOCATION);

        if (readPhonePermission == PackageManager.PERMISSION_GRANTED
                && writeSdcardPermission == PackageManager.PERMISSION_GRANTED
                && cameraPermission == PackageManager.PERMISSION_GRANTED
                && locationPermission == PackageManager.PERMISSION_GRANTED
                && locationPermission1 == PackageManager.PERMISSION_GRANTED) {
            mPresenter.checkUserLogin(new Runnable() {
                @Override
                public void run() {
                    mLog.d("auto login success.");
                }
            });
        } else {
            requestPermission();
        }

    }

    @Override
    public void requestPermission()
    {

        // Requests the same five permissions checked in checkPermission.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        Toast.makeText(MainActivity.this, R.string.permission_granted_phone, Toast.LENGTH_SHORT).show();
                        mLog.d("requestSdcardSuccess : I need permission");
                        // Same login check as the fully granted path in checkPermission; the
                        // runnable only logs.
                        mPresenter.checkUserLogin(new Runnable() {
                            @Override
                            public void run() {
                                mLog.d("auto login success.");
                            }
                        });

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Runs the callback's default denial handling before the toast, log and
                        // warning dialog.
                        OnPermissionCallback.super.onDenied(permissions, never);
                        Toast.makeText(MainActivity.this, R.string.permission_grant_phone_failed, Toast.LENGTH_SHORT).show();
                        mLog.d("requestSdcardFailed : I need permission");
                        MainActivity.this.showPermissionWarmingDialog();

                    }
                });
    }


    @Override
    public void showData() {


        // The adapter gets the user id, or 0 when the presenter has no user, so the pages it
        // builds know who is logged in.
        mAmpCenterNavigationAdapter = new AMPMainFragmentAdapter(this, mPresenter.getUserInfo() == null ? 0 : mPresenter.getUserInfo().getId());

        mNavigator = new FragmentNavigator(getSupportFragmentManager(),
                mAmpCenterNavigationAdapter, R.id.fl_fragment_container);
        // Page 0 is the default; onCreate with the saved state then lets the navigator restore its
        // own position and fragments.
        mNavigator.setDefaultPosition(0);
        mNavigator.onCreate(savedInstanceState);

        // The last tab of the adapter gets no entry in the tab bar
        for (int i = 0; i < mAmpCenterNavigationAdapter.getTABS().length - 1; i++) {
            // Titles, selected icons and unselected icons are read at the same index, so the three
            // adapter arrays must line up. Example: with 6 adapter tabs the bar gets entries 0 to
            // 4, and page 5 has no tab of its own.
            mTabEntities.add(new MainTabEntity(mAmpCenterNavigationAdapter.getTABS()[i],
                    mAmpCenterNavigationAdapter.getIconSelectIds()[i],
                    mAmpCenterNavigationAdapter.getIconUnselectIds()[i]));
        }

        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps go through setCurrentTabPosition so the fragment follows the selected
                // tab; re-tapping the current tab does nothing.
                setCurrentTabPosition(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Syncs the bar with the navigator's starting page, which may be a restored position
        // rather than 0.
        setCurrentTabPosition(mNavigator.getCurrentPosition());
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoodsShare(MessageGoodsShare messageGoodsShare) {
        // The share text is a fixed English lead line followed by the product link.
        StringBuilder strShare = new StringBuilder("Look what I found, a nice product for you:\n");
        String formatStr = WebConstants.SHARE_GOODS;

        // The goods name is cleaned before it goes into the link: replaceEmpty runs first, then
        // special characters are replaced with underscores.
        String latinWord = StringUtils.replaceAllSpecialChars1(StringUtils.replaceEmpty(messageGoodsShare.getGoodsName()), "_");
        // The arguments follow WebConstants.SHARE_GOODS in order: cleaned name, goods id, then the
        // current user's id.
        String strUrl = String.format(formatStr, latinWord, messageGoodsShare.getGoodsId(), CommonConstants.getUserInfoBean().getId());
        strShare.append(strUrl);

        ShareUtil.getInstance().share(this, strShare.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEshopShare(MessageEshopShare messageEshopShare) {
        // Messages without a shop bean are ignored, which also covers the publish panel posting a
        // null shop.
        if (messageEshopShare.getEshopBean() == null) {
            return;
        }
        StringBuilder strShare = new StringBuilder();
        strShare.append("Welcome to \uff08")
                .append(messageEshopShare.getEshopBean().getEshopName())
                .append(") shop with extensive products, best price and good service.\n");

        // The shop's domain name is formatted into the WebConstants.ShareEshop() template and
        // added after the welcome line.
        strShare.append(String.format(WebConstants.ShareEshop(), messageEshopShare.getEshopBean().getDomainName()));

        ShareUtil.getInstance().share(this, strShare.toString());
    }

    @Override
    public void initTabLayout(Bundle savedInstanceState) {

    }


    @Override
    public void initPresenter(MainPresenter presenter) {

    }

}
