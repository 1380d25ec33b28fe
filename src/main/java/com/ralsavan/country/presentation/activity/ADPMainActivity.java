/*
 * Hosts a multi-step application flow in one container, switching among fragment positions through
 * a FragmentNavigator and the adapter's position constants, and starting at the default page. It
 * holds the state the hosted fragments share through the view contract: the apply-info message,
 * the post-data bean with its draft and purchase-ability sub-beans, and public photo-path caches.
 * The apply-info arrives on the RxBus or by setter, and is restored with the post-data bean from
 * saved state. Back presses step the form pages back one page, while leaving from the main or
 * default page first clears cached upload files on a background pool. Camera and storage
 * permissions are checked and requested here.
 */
package com.ralsavan.country.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ADPMainContract;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.message.MessageSupplierDistributorOption;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.fragment.adapter.ADPFragmentAdatper;
import com.ralsavan.country.presenter.ADPMainPresenter;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentNavigator 的位置标签:
 * 0. 未认证主页面
 * 1. 认证表格第一页
 * 2. 认证表格第二页
 * 3. 认证表格第三页
 * 4. 申请状态页面
 * 5. 默认页面
 *
 * 默认启动位置 5
 */
public class ADPMainActivity extends BaseToolbarCompatActivity<ADPMainPresenter>
        implements ADPMainContract.View {

    /**
     * Supplies one fragment per position; the navigator looks pages up in it by the POSITION_
     * constants.
     */
    private ADPFragmentAdatper mAdpAdapter;
    /**
     * Built in initData and handed to fragments through getHandler, so it is null before initData
     * runs.
     */
    private Handler mHandler;

    /**
     * Returns the same field as getADPApplyInfo.
     */
    @Override
    public MessageToADPApplyInfo getMessageToADPApplyInfo() {
        return messageToADPApplyInfo;
    }

    /**
     * Stays null on a fresh start until a bus message or the setter supplies it; restored from the
     * bundle after recreation.
     */
    private MessageToADPApplyInfo messageToADPApplyInfo;
    /**
     * Fragments fill this bean through getAdpApplyPostDataBean, and its state survives recreation
     * through the saved-instance bundle.
     */
    private ADPApplyPostDataBean adpApplyPostDataBean;

    /**
     * Carries no extras; the screen's state comes from the bus, setters or the saved-instance
     * bundle instead.
     */
    public static Intent newStartIntent(Context context) {
        Intent intent = new Intent(context, ADPMainActivity.class);
        return intent;
    }

    //0 -> shop photos
    public ArrayList<String> shopPhotosCache = new ArrayList<>();//shop photos
    /**
     * Together with shopPhotosCache above and the lists and bizCache below, these public fields
     * are filled by fragments and not written in onSaveInstanceState, so they come back empty
     * after the activity is recreated.
     */
    public ArrayList<String> purchaseRecordsCache = new ArrayList<>();//purchase records photos
    //1 -> stock
    public ArrayList<String> warehousePhotosCache = new ArrayList<>();//warehouse photos
    public ArrayList<String> productPhotosCache = new ArrayList<>();//product photos
    //biz
    public String bizCache = "";

    @Override
    protected void initRxBus(Bundle savedInstanceState) {
        getRxBusSinglton();
        // Every bus object reaches accept, but only a MessageToADPApplyInfo replaces the stored
        // apply-info; other types are ignored, and a later matching message overwrites an earlier
        // one.
        mSubscriptions.add(
                getRxBusSinglton()
                        .toObserverable()
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (MessageToADPApplyInfo.isCurrentType(o)) {
                                    messageToADPApplyInfo = MessageToADPApplyInfo.transformToCurrentType(o);
                                }
                            }
                        })
        );

    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.adp_title_text);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        // The toolbar back arrow goes through onTitleBack (send option 0, then finish), not the
        // page-by-page stepping of onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });
    }

    @Override
    protected String getLoggerTag() {
        return ADPMainActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
        mAdpAdapter = new ADPFragmentAdatper();
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), mAdpAdapter, R.id.fl_container);
        // Position 5 is the default page listed in the class comment.
        mNavigator.setDefaultPosition(5);
        // Passing the saved bundle lets the navigator restore its own state after recreation.
        mNavigator.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Keys match those written in onSaveInstanceState; an absent key leaves the field
            // null.
            messageToADPApplyInfo = (MessageToADPApplyInfo) savedInstanceState.get("parcel_key_message_to_adp_apply");
            adpApplyPostDataBean = (ADPApplyPostDataBean) savedInstanceState.get("parcel_key_post_data_to_adp_apply");
        } else {
            // On a fresh start both sub-beans are created up front, so fragments can fill them
            // without null checks.
            adpApplyPostDataBean = new ADPApplyPostDataBean();
            adpApplyPostDataBean.setCompanyDraft(new ADPApplyPostDataBean.CompanyDraftBean());
            adpApplyPostDataBean.setCompanyPurchaseAbility(new ADPApplyPostDataBean.CompanyPurchaseAbilityBean());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Super runs first, then the two parcelables are stored under the keys initView reads
        // back.
        super.onSaveInstanceState(outState);
        //临时保存
        outState.putParcelable("parcel_key_message_to_adp_apply", messageToADPApplyInfo);
        outState.putParcelable("parcel_key_post_data_to_adp_apply", adpApplyPostDataBean);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Built without a Looper argument, so it posts to the looper of the thread running
        // initData.
        mHandler = new Handler();
        toDefaultFragment();
        // Called right after showing the default page, so a new session starts without upload
        // files left from an earlier one.
        clearUploadCacheImages();
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void initPresenter(ADPMainPresenter presenter) {
        // The passed-in presenter is not used; a new one is built with this activity as both
        // context and view.
        mPresenter = new ADPMainPresenter(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onTitleBack() {
        // The option message is sent on the app bus before the activity finishes.
        sendOptionMessage();
        finish();
    }

    @Override
    public void sendOptionMessage() {
        MessageSupplierDistributorOption sendMessageItem = new MessageSupplierDistributorOption();
        // Option 0 is the only value this activity sends.
        sendMessageItem.option = 0;
        FrameApplication.getInstance().getAppRxBus().send(sendMessageItem);
        mLog.d("sendOptionMessage : " + sendMessageItem.option);
    }

    @Override
    public MessageToADPApplyInfo getADPApplyInfo() {
        return messageToADPApplyInfo;
    }

    @Override
    public void setMessageToADPApplyInfo(MessageToADPApplyInfo messageToADPApplyInfo) {
        this.messageToADPApplyInfo = messageToADPApplyInfo;
    }

    @Override
    public void setAdpApplyPostDataBean(ADPApplyPostDataBean adpApplyPostDataBean) {
        this.adpApplyPostDataBean = adpApplyPostDataBean;
    }

    @Override
    public ADPApplyPostDataBean getAdpApplyPostDataBean() {
        return adpApplyPostDataBean;
    }

    @Override
    public void toDefaultFragment() {
        // Each page switch invalidates the options menu so it is rebuilt for the new page.
        invalidateOptionsMenu();
        mLog.d("toDefaultFragment : " + System.currentTimeMillis());
        mNavigator.showFragment(ADPFragmentAdatper.POSITION_DEFAULT);
    }

    @Override
    public void toNotApplyMainFragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(ADPFragmentAdatper.POSITION_MAIN);
    }

    @Override
    public void toNotApplyForm1Fragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(ADPFragmentAdatper.POSITION_FORM1_SHOP_INFO);
    }

    @Override
    public void toNotApplyForm2Fragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(ADPFragmentAdatper.POSITION_FORM2_BUSINESS_CAPACITY);
    }

    @Override
    public void toNotApplyForm3Fragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(ADPFragmentAdatper.POSITION_FORM3_QUESTIONS);
    }

    @Override
    public void toAppliedMainFragment() {
        invalidateOptionsMenu();
        // Shows the same POSITION_MAIN page as toNotApplyMainFragment.
        mNavigator.showFragment(ADPFragmentAdatper.POSITION_MAIN);
    }

    @Override
    public void toApplyStatusPageFragment() {
        invalidateOptionsMenu();
        mNavigator.showFragment(ADPFragmentAdatper.POSITION_APPLY_STATUS);
    }

    @Override
    public void onBackPressed() {
        // Each form page steps back one page: form 3 shows form 2, form 2 shows form 1, form 1
        // shows main, and apply status shows main; only main and default clear the cache and
        // finish. A position not listed matches no case, so back does nothing there.
        int currentPosition = mNavigator.getCurrentPosition();
        switch (currentPosition) {
            case ADPFragmentAdatper.POSITION_MAIN:
                clearUploadCacheImages();
                super.onBackPressed(); //finish
                break;
            case ADPFragmentAdatper.POSITION_FORM1_SHOP_INFO:
                toNotApplyMainFragment();
                break;
            case ADPFragmentAdatper.POSITION_FORM2_BUSINESS_CAPACITY:
                toNotApplyForm1Fragment();
                break;
            case ADPFragmentAdatper.POSITION_FORM3_QUESTIONS:
                toNotApplyForm2Fragment();
                break;
            case ADPFragmentAdatper.POSITION_APPLY_STATUS:
                toAppliedMainFragment();
                mLog.d("do onthing in other fragment : position : " + currentPosition);
                break;
            case ADPFragmentAdatper.POSITION_DEFAULT:
                clearUploadCacheImages();
                super.onBackPressed(); //finish
                break;
        }
    }

    @Override
    public void clearUploadCacheImages() {
        // Deletion runs on the download pool off the UI thread, so this returns at once and the
        // activity may finish before the files are gone.
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                ConfigCache.clearCacheSaveFile();
                mLog.d("clear cache save file.");
            }
        });
    }

    public final int REQUEST_PERMISSION_CAMERA = 1;

    @Override
    public boolean requestPermissionForCamera() {
        // Returns true only when both permissions are already granted; otherwise it starts an
        // asynchronous request and returns false, so the caller must try its action again after
        // the user answers.
        if (checkPermission()) {
            return true;
        } else {
            requestPermission();
            return false;
        }
    }

    @Override
    public boolean checkPermission() {
        // Despite its name, storePermission holds the CAMERA result; both checks must pass for
        // true.
        int storePermission = ContextCompat.checkSelfPermission(ADPMainActivity.this, Manifest.permission.CAMERA);
        int readStorePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return storePermission == PackageManager.PERMISSION_GRANTED && readStorePermission ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission() {
        // Asks for both permissions together; onGranted only logs, so nothing re-runs the action
        // that needed them.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                mLog.d("requestSdcardSuccess : I need permission");
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // The library's default denial handling runs first, then the warning dialog is
                // shown.
                OnPermissionCallback.super.onDenied(permissions, never);
                mLog.d("requestSdcardFailed : I need permission");
                showPermissionWarmingDialog();
            }
        });
    }

    @Override
    public void showPermissionWarmingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.permission_grant));
        builder.setMessage(getString(R.string.permission_grant_info));
        // The OK button only dismisses the dialog; it does not ask for the permissions again.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_main_adp;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every menu click unconsumed by this activity.
        return false;
    }
}
