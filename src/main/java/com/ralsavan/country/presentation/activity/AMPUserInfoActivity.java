/*
 * Shows one user's page, with that user's name and round avatar in the toolbar and a
 * CommonTabLayout that switches between fragments a FragmentNavigator places in
 * fl_fragment_container. The user comes from an AMPContactAllResultBean.UsersBean passed in the
 * intent under userBean. initCustomLayout inflates the content into base_activity_layout and then
 * runs toolbar set-up, which fills usersBean, userId and userLoge. initNavigator builds the page
 * adapter from usersBean, and initTabLayout needs that adapter and the navigator. Tab taps go
 * through setCurrentTabPosition, which keeps the fragment, tab highlight and options menu in step.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.AMPCenterContact;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.fragment.adapter.AMPUserInfoAdapter;
import com.ralsavan.country.presentation.view.MainTabEntity;
import com.ralsavan.country.presenter.AMPCenterPresenter;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class AMPUserInfoActivity extends BaseToolbarCompatActivity<AMPCenterPresenter> implements AMPCenterContact.View {
    private AMPUserInfoAdapter mAmpCenterNavigationAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    public AMPContactAllResultBean.UsersBean usersBean;
    /**
     * Static, so the id and logo URL of the user most recently opened here are visible to other
     * classes and are overwritten each time this activity sets up its toolbar.
     */
    public static long userId;
    public  static String userLoge;
    private CircleImageView ivHead;
    @BindView(R.id.ctl_tabs)
    protected CommonTabLayout mTabLayout;

    @Override
    protected String getLoggerTag() {
        return AMPUserInfoActivity.class.getSimpleName();
    }

    @Override
    protected boolean isBaseCustomLayoutCompatActivity() {
        return true;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
        /**
         * 初始化页面的适配器
         */
        mAmpCenterNavigationAdapter = new AMPUserInfoAdapter(this,usersBean);
        /**
         * 设置适配器（内部需要视图容器的resId）
         */
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), mAmpCenterNavigationAdapter, R.id.fl_fragment_container);
        /**
         * 设置默认显示页面为索引0的页面
         */
        mNavigator.setDefaultPosition(0);
        /**
         * 在Activity的onCreate方法中调用此方法以进行必要的初始化操作
         */
        mNavigator.onCreate(savedInstanceState);

        // On a restore, each fragment the FragmentManager holds is removed, with one committed
        // transaction per fragment.
        if(savedInstanceState != null) {
            for(Fragment fragment : getSupportFragmentManager().getFragments()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
        }

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTabLayout(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // A missing userBean extra leaves usersBean null, and the getId call then throws
        // NullPointerException.
        usersBean= getIntent().getParcelableExtra("userBean");
        userId = usersBean.getId();
        userLoge = usersBean.getLogoUrl();
        ivHead = (CircleImageView) toolbar.findViewById(R.id.iv_team_head);
        TextView tvName = (TextView) toolbar.findViewById(R.id.name);
        tvName.setText(usersBean.getUserName());
        // Loads the logo into the round head view at 40dp by 40dp, converted to pixels.
        PicassoUtils.setPicture(this, usersBean.getLogoUrl(), ivHead, UIUtils.dip2px(40),UIUtils.dip2px(40));
    }

    @Override
    protected void initCustomLayout(Bundle savedInstanceState) {
        setContentView(R.layout.base_activity_layout);
        mMainContentContainer = (FrameLayout) findViewById(R.id.fl_main_content);
        // Inflated with attachToRoot false and then added by hand, so the container builds the
        // layout params while the view is added explicitly.
        mMainContentView = mLayoutInflater.inflate(getMainContentLayoutId(), mMainContentContainer, false);
        mMainContentContainer.addView(mMainContentView);

        __initToolbar__();
    }

    @Override
    protected void __initToolbar__() {
        /**
         * 初始化ToolBar
         */
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // initToolbar runs before setSupportActionBar and initToolbarEvent, so the name, avatar
        // and user fields are filled before the toolbar becomes the action bar.
        initToolbar(mToolbar);
        /**
         * 设置ToolBar为与它最近的Activity（即依赖于此ToolBar的Activity中）
         * 的ActionBar，这样在Ativity中可以直接使用getSupportActionBar
         * 方法获取到支持的ActionBar
         */
        setSupportActionBar(mToolbar);
        initToolbarEvent(mToolbar);

    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_user_info;
    }

    @Override
    public void setCurrentTabPosition(int currentPosition) {
        // The options menu is rebuilt for the new tab, then the fragment and the tab highlight are
        // moved to the same position.
        invalidateOptionsMenu();
        mNavigator.showFragment(currentPosition);
        mTabLayout.setCurrentTab(currentPosition);
    }

    @Override
    public void initTabLayout(Bundle savedInstanceState) {
        // Builds one tab for each TABS entry except the last, pairing each title with the selected
        // and unselected icon at the same index, so both icon arrays must be at least that long.
        for (int i = 0; i < mAmpCenterNavigationAdapter.getTABS().length-1; i++) {
            mTabEntities.add(new MainTabEntity(mAmpCenterNavigationAdapter.getTABS()[i],
                    mAmpCenterNavigationAdapter.getIconSelectIds()[i],
                    mAmpCenterNavigationAdapter.getIconUnselectIds()[i]));
        }
        /**
         * 设置导航页面标签
         */
        mTabLayout.setTabData(mTabEntities);

        /**
         * 设置导航页面标签的点击事件（设置宿主Activity的选中页）
         */
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int currentPosition) {
                setCurrentTabPosition(currentPosition);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        /**
         * 设置tab容器显示状态，默认为当前位置
         */
        setCurrentTabPosition(mNavigator.getCurrentPosition());
    }

    @Override
    public void hideTabMsg(int currentTabPosition) {

    }

    @Override
    public void showTabMsgNum(int currentTabPosition, int msgNum) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onNavigationClicked(View view) {

    }

    @Override
    public void initPresenter(AMPCenterPresenter presenter) {

    }
}
