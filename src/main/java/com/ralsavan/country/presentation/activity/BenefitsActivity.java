/*
 * Shows the points or commission detail list by hosting one AMPBenefitFragment built for the
 * logged-in user. The "benefitType" intent extra picks both the toolbar title and the fragment's
 * mode. initView sends the user to login and closes this screen when no user info is stored.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.fragment.AMPBenefitFragment;


/**
 * 积分/佣金明细：承载AMPBenefitFragment，"benefitType"为"0"时是积分，"1"时是佣金
 */
public class BenefitsActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return BenefitsActivity.class.getSimpleName();
    }

    //AMPBenefitFragment在Toolbar的ll_title_container中显示标题
    @Override
    protected boolean isCustomToolbar() {
        return true;
    }

    @Override
    protected int getCustomLayoutWithToolbar() {
        return R.layout.activity_benefits;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // Only the exact string "0" gives the points title. A missing extra, null or any other
        // value, including "1", falls to the commission title.
        toolbar.setTitle(getString("0".equals(getIntent().getStringExtra("benefitType"))
                ? R.string.screens_title_points : R.string.screens_title_commission));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        // The fragment needs the user's id, so without stored user info the screen cannot be
        // built. It opens login and finishes, and the return skips the fragment transaction.
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        // A restored activity already has its fragment re-attached by the fragment manager. Adding
        // it only on a fresh start keeps a second copy from stacking in fl_fragment_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, AMPBenefitFragment.newInstance(user.getId(), getIntent().getStringExtra("benefitType")))
                    .commit();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
