/*
 * Hosts a tabbed pager whose pages come from AMPTeamNavigationAdapter, with the tab strip kept in
 * step with the pager. onCreateCustomView wraps the content layout in the base container and asks
 * for an options menu; the menu callback then runs initToolbar, which hides the toolbar. The add
 * button opens the host MainActivity's publish popup. The view bindings made in initView are
 * released in onDestroyView.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.presentation.activity.MainActivity;
import com.ralsavan.country.presentation.adapter.AMPTeamNavigationAdapter;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的计划
 */

public class AMPTeamFragment extends BaseFragment {


    @BindView(R.id.content_viewpager)
    ViewPager contentViewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private TextView barTitle;

    private ImageView ivQrCode;
    private ImageView ivScanner;
    private ImageView ivSetting;
    private CircleImageView ivHeader;
    private RelativeLayout rtMessage;
    private MsgView rtvMessage;
    private AppCompatTextView tv;
    Unbinder unbinder;
    private AMPTeamNavigationAdapter navigationAdapter;

    public static AMPTeamFragment newInstance() {
        AMPTeamFragment fragment = new AMPTeamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_team;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The unbinder is kept so onDestroyView can clear the bindings; they must not outlive the
        // view they were made for.
        unbinder = ButterKnife.bind(this, rootView);
        // Uses the child fragment manager so the page fragments belong to this fragment and not to
        // the activity.
        navigationAdapter = new AMPTeamNavigationAdapter(getChildFragmentManager());

        contentViewpager.setAdapter(navigationAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        contentViewpager.setOffscreenPageLimit(2);

        // Called after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(contentViewpager);
        contentViewpager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected boolean isCustomLayoutView() {
        return true;
    }

    @Override
    protected boolean isShowToolBar() {
        return true;
    }

    @Override
    protected String getLoggerTag() {
        return AMPTeamFragment.class.getSimpleName();
    }

    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container, content view and toolbar fields are inherited; the content layout is
        // inflated unattached and then added to the container.
        mFlMainContainer = (FrameLayout) inflater.inflate(R.layout.base_fragment_layout, container, false);
        mContentView = inflater.inflate(getMainContentLayoutId(), container, false);
        mFlMainContainer.addView(mContentView);
        // Without this, onCreateOptionsMenu is never called and the toolbar setup below never
        // runs.
        setHasOptionsMenu(true);
        return mFlMainContainer;
    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Toolbar setup runs from the menu callback, passing the content view and a null saved
        // state.
        initToolbar(mContentView, null, mActionBar, mToolbar);
    }

    @Override
    protected void initToolbar(View rootView, Bundle savedInstanceState, ActionBar actionBar, Toolbar toolbar) {

        super.initToolbar(rootView, savedInstanceState, actionBar, toolbar);
        // After the base setup, clears the navigation icon and its description, then hides the
        // toolbar.
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationContentDescription(null);

        toolbar.setVisibility(View.GONE);



    }

    //点击添加按钮
    @OnClick(R.id.iv_add)
    public void onClickBar(View view) {
        // The host activity is cast without a check, so this fragment must be placed in
        // MainActivity.
        if (view.getId() == R.id.iv_add) {
            ((MainActivity)getActivity()).showPublishPop();
        }
    }
}
