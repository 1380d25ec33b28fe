/*
 * Hosts a set of fragments switched by bottom tabs, under a custom toolbar that has a head image,
 * an add button and a message button. The add button opens a drop-down menu that dims the window.
 * initNavigator builds the presenter, the fragment adapter and the FragmentNavigator.
 * initTabLayout then reads that adapter to fill the tabs, so the navigator setup has to happen
 * first. Every tab change goes through setCurrentTabPosition, which keeps the shown fragment and
 * the highlighted tab in step. A QR scan started from the menu comes back through
 * onActivityResult, which parses the scanned text into a user, product or store id and opens the
 * matching detail screen.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.AMPCenterContact;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.fragment.adapter.AMPCenterFragmentAdapter;
import com.ralsavan.country.presentation.view.MainTabEntity;
import com.ralsavan.country.presenter.AMPCenterPresenter;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.right.oa.im.imactivity.RalsavanDetailActivity;

import java.util.ArrayList;

public class AMPCenterActivity extends BaseToolbarCompatActivity<AMPCenterPresenter> implements AMPCenterContact.View{
    @BindView(R.id.ctl_tabs)
    protected CommonTabLayout mTabLayout;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();//底部TAB选项卡数组
    private AMPCenterFragmentAdapter mAmpCenterNavigationAdapter;
    private CircleImageView ivHead;
    private ImageButton addButton;
    private ImageButton messageButton;
    /**
     * The drop-down menu stays null until the first press of the add button, and after that the
     * same instance is reused for the life of the activity.
     */
    PopupWindow popup = null;
    /**
     * The window's attribute object is fetched once, together with the popup. Its alpha is set to
     * 0.7 while the menu shows and set back to 1.0 when the menu is dismissed.
     */
    WindowManager.LayoutParams lp;
    private TextView inviteFriends;
    private TextView scanQrCode;
    private TextView createAdp;
    private TextView createOrders;
    private TextView postStory;
    private TextView postActivity;
    /**
     * Builds a plain launch intent with no extras.
     */
    public static Intent newStartInstance(Context context) {
        Intent intent = new Intent(context, AMPCenterActivity.class);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return AMPCenterActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
        mPresenter = new AMPCenterPresenter(this, this);
        // When there is no user record, the adapter gets an id of 0 instead of failing.
        // getUserInfo is called twice, once for the null check and once for the id.
        mAmpCenterNavigationAdapter = new AMPCenterFragmentAdapter(this, mPresenter.getUserInfo() == null ? 0 : mPresenter.getUserInfo().getId());
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), mAmpCenterNavigationAdapter, R.id.fl_fragment_container);
        mNavigator.setDefaultPosition(0);

        mNavigator.onCreate(savedInstanceState);

        // Loads the user's logo into the toolbar head image at 40dp square. ivHead is the view
        // found in initToolbarEvent, so that lookup must already have run.
        PicassoUtils.setPicture(this, mPresenter.getUserLogoUrl(), ivHead, UIUtils.dip2px(40), UIUtils.dip2px(40));

        //移除系统恢复的Fragment
        if (savedInstanceState != null) {
            // On a restore, every fragment the FragmentManager holds at this point is removed,
            // each in its own transaction. commit only schedules the removal, so it takes effect
            // after this method returns.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                ft.commit();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills the @BindView fields, including mTabLayout, before initTabLayout uses them.
        ButterKnife.bind(this);

        //设置 CustomTabEntity
        initTabLayout(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(AMPCenterPresenter presenter) {

    }

    @Override
    protected boolean isBaseCustomLayoutCompatActivity() {
        // Answers true to the base class's custom-layout check; initCustomLayout below builds that
        // layout.
        return true;
    }

    @Override
    protected void initCustomLayout(Bundle savedInstanceState) {
        setContentView(R.layout.base_activity_layout);
        mMainContentContainer = (FrameLayout) findViewById(R.id.fl_main_content);
        // Inflates with the container as parent so the container's layout params apply.
        // attachToRoot is false, and the view is then added once by hand.
        mMainContentView = mLayoutInflater.inflate(getMainContentLayoutId(), mMainContentContainer, false);
        mMainContentContainer.addView(mMainContentView);
        // Toolbar setup runs only after the base layout, which holds R.id.toolbar, has been set as
        // the content view.
        __initToolbar__();
    }

    @Override
    protected void __initToolbar__() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // initToolbar gets the toolbar before setSupportActionBar, and initToolbarEvent gets it
        // after, once the toolbar acts as the action bar.
        initToolbar(mToolbar);
        setSupportActionBar(mToolbar);
        initToolbarEvent(mToolbar);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // Looks up the head image and the two buttons inside the toolbar. These ids must exist in
        // the toolbar's layout, or the setOnClickListener calls below throw a
        // NullPointerException.
        ivHead = (CircleImageView) toolbar.findViewById(R.id.iv_team_head);
        addButton = (ImageButton) toolbar.findViewById(R.id.button_add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popAddImageButton();
            }
        });
        messageButton = (ImageButton) toolbar.findViewById(R.id.button_message);
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toMessage();
            }
        });
    }

    public void toMessage(){
        // Opens MessagerActivity with no extras.
        startActivity(new Intent(this, MessagerActivity.class));
    }



    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onNavigationClicked(View view) {

    }

    @Override
    public void initTabLayout(Bundle savedInstanceState) {
        // Tabs are built by index from the adapter's three parallel arrays of titles, selected
        // icons and unselected icons. The loop stops at length-1, so the last title in getTABS()
        // gets no tab; with four titles, tabs 0, 1 and 2 are made.
        for (int i = 0; i < mAmpCenterNavigationAdapter.getTABS().length-1; i++) {
            mTabEntities.add(new MainTabEntity(mAmpCenterNavigationAdapter.getTABS()[i],
                    mAmpCenterNavigationAdapter.getIconSelectIds()[i], mAmpCenterNavigationAdapter.getIconUnselectIds()[i]));
        }

        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setCurrentTabPosition(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Syncs the first shown fragment and highlighted tab to the navigator's current position,
        // which is 0 by default.
        setCurrentTabPosition(mNavigator.getCurrentPosition());
    }

    @Override
    public void setCurrentTabPosition(int position) {
        // The options menu is rebuilt on each tab change, then the fragment and the tab at the
        // same index are shown. The setCurrentTab call keeps the bar right when this method is
        // called from code rather than from a tap.
        invalidateOptionsMenu();
        mNavigator.showFragment(position);
        mTabLayout.setCurrentTab(position);
    }

    @Override
    public void hideTabMsg(int currentTabPosition) {

    }

    @Override
    public void showTabMsgNum(int currentTabPosition, int num) {

    }

    /**
     * Shows the add menu anchored under addButton, shifted 60dp left and 10 pixels down. The
     * activity window is dimmed to 0.7 alpha until the menu is dismissed.
     */
    private void popAddImageButton() {
        View popView;
        // The popup, its item views and lp are created only on the first click. Later clicks only
        // dim the window and call showAsDropDown.
        if (popup == null) {
            lp = getWindow().getAttributes();
            popView = LayoutInflater.from(this).inflate(R.layout.item_jiaoyi_pop_menu, mRootView, false);
            // The popup is 150dp wide and wrap-content tall, and it is focusable, so it takes
            // input while open.
            popup = new PopupWindow(popView, UIUtils.dip2px(150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xialacaidan_amp);//获取图片
            popup.setBackgroundDrawable(new BitmapDrawable(localBitmap));
            // Undoes the dimming on every dismissal, including the ones made by the item clicks
            // below.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                           @Override
                                           public void onDismiss() {
                                               lp.alpha = 1.0f;
                                               getWindow().setAttributes(lp);

                                           }
                                       });

            inviteFriends = (TextView) popView.findViewById(R.id.item_invite_friends);
            scanQrCode = (TextView) popView.findViewById(R.id.item_scan_qr_code);
            createAdp = (TextView) popView.findViewById(R.id.item_create_adp);
            createOrders = (TextView) popView.findViewById(R.id.item_create_orders);
            postStory = (TextView) popView.findViewById(R.id.item_create_post_story);
            postActivity = (TextView) popView.findViewById(R.id.item_create_post_activity);

            // Invite friends, scan and post story each start their screen and then dismiss the
            // popup.
            inviteFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AMPCenterActivity.this, AMPInviteFriendsActivity.class);
                    startActivity(intent);
                    popup.dismiss();
                }
            });
            scanQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AMPCenterActivity.this, CaptureActivity.class);
                    // Passes the scanner screen a title and single-scan mode. Request code 2001 is
                    // matched again in onActivityResult.
                    intent.putExtra("key_title", getString(R.string.code_scanning));
                    intent.putExtra("key_continuous_scan",false);
                    startActivityForResult(intent, 2001);
                    popup.dismiss();
                }
            });
            postStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toPostRelatedActivity();
                    popup.dismiss();
                }
            });
        }
        // Runs on every click, the first one included, because lp holds the saved attribute
        // object.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popup.showAsDropDown(addButton, -UIUtils.dip2px(60), 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or empty result carries no data and ends here, before any request code is
        // checked.
        if(data == null) return;

        if(requestCode == 2001 && data!=null){

            // A scan made without a logged-in user opens the login screen and drops the scanned
            // text.
            if(CommonConstants.getUserInfoBean()==null){
                toLoginActivity();
                return;
            }

             // Pulls the scanned text out of the result intent. It may be null, and the check
             // below handles that.
             String scanResult = CameraScan.parseScanResult(data);
             Log.d("wjx", getLoggerTag()+"--scanResult--"+scanResult);

                 // Scanned text that does not contain "ralsavan" is ignored without any message.
                 if(scanResult!=null && scanResult.contains("ralsavan")) {//是Amanbo 相关URL才处理
                     // A user code takes the first parameter after the last "?" and splits it on "=". For
                     // "…/user/x?parentId=123", uKey is "parentId" and uValue is "123". Without a
                     // "?", the whole string is split.
                     if(scanResult.contains("/user/")){//用户二维码，路径里 含有 “/user/”
                         String[] uParams = scanResult.split("\\?");
                         String uParam = uParams[uParams.length-1];
                         String[] uKV = uParam.split("&")[0].split("=");
                         String uKey = uKV[0];
                         // uKV[length-1] is the same as uKey when the pair has no "=". So
                         // "?parentId" gives uValue "parentId".
                         String uValue = uKV[uKV.length-1];
                         // Any other key, or a user path with no parameters, opens nothing. The
                         // return below still stops the product and store branches from running.
                         if(uKey.equals("parentId")){
                             Intent intent = new Intent(this, RalsavanDetailActivity.class);
                             intent.putExtra("RalsavanUserId", uValue);
                             startActivity(intent);
                         }
                         return;
                     }

                     // The second-last segment picks the branch. Any "ralsavan" text that is neither
                     // a user nor a product path is treated as a store.
                     String[] params = scanResult.split("/");

                     // The length check guards params[length-2]. A text with no "/" splits into
                     // one piece and falls through to the store branch.
                     if(params.length >= 2 && params[params.length-2].equals("product")){//如 .../product/xxx_2207561.html，截取：2207561
                         // Takes the piece after the last "_" and drops ".html".
                         // "xxx_2207561.html" gives "2207561", and "a_b_9.html" gives "9".
                         String productId = params[params.length-1].substring(params[params.length-1].lastIndexOf("_")+1).replace(".html","");

                         Intent intent = new Intent(this, ProductDetailActivity.class);
                         intent.putExtra("goodsId",productId);
                         startActivity(intent);

                     }else {//店铺：取最后一段路径并去掉 .html
                         // For ".../shop/abc123.html", storeId is "abc123". A text ending in "/"
                         // gives an empty id, and a text with no "/" at all is used whole.
                         String storeId = scanResult.substring(scanResult.lastIndexOf("/")+1).replace(".html","");

                         Intent intent = new Intent(this, SupplierDetailActivity.class);
                         intent.putExtra("supplierId",storeId);
                         startActivity(intent);
                     }
                 }
        }

    }

    public void toLoginActivity(){
        startActivity(new Intent(this, LoginActivity.class));
    }
    public void toPostRelatedActivity(){
        Intent intent=new Intent(this, SocialPostStoryActivity.class);
        // Passes creatorType as the int 1 to the story screen.
        intent.putExtra("creatorType", 1);
        startActivity(intent);
    }

    @Override
    public int getMainContentLayoutId() {
        // This layout is inflated into fl_main_content by initCustomLayout.
        return R.layout.activity_amp_center;
    }
}
