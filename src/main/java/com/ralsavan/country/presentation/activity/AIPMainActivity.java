/*
 * Hosts the AIP flow in one fragment container and holds the state that the forms share. initData
 * shows the default page only on first creation. After that, the hosted pages switch screens by
 * calling the public to... methods, each replacing whatever fragment is shown. The two beans live
 * as long as this activity and are reached through the getters rather than passed into the
 * fragments.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AIPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.AIPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.message.MessageToAIPApplyInfo;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.fragment.AIPApplyForm2BusinessCapacityFragment;
import com.ralsavan.country.presentation.fragment.AIPApplyStatePageFragment;
import com.ralsavan.country.presentation.fragment.AIPDefaultFragment;


/**
 * AIP申请的宿主：先显示AIPDefaultFragment查询是否已申请；未申请时显示申请表单（AIPApplyForm2BusinessCapacityFragment），
 * 已申请时显示审核状态页，未通过的可从那里以重新申请方式显示同一表单。表单的提交数据和申请信息由本页持有
 */
public class AIPMainActivity extends BaseToolbarCompatActivity {
    /**
     * Carries the re-apply flag and, when re-applying, the previous application info; both are set
     * before the form is shown.
     */
    private final MessageToAIPApplyInfo messageToAIPApplyInfo = new MessageToAIPApplyInfo();
    private final AIPApplyPostDataBean aipApplyPostDataBean = new AIPApplyPostDataBean();


    @Override
    protected String getLoggerTag() {
        return AIPMainActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_aip));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment that was shown, so adding
        // the default page again would replace it.
        if (savedInstanceState == null) {
            showFragment(AIPDefaultFragment.newInstance());
        }
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void showFragment(Fragment fragment) {
        // replace leaves one page in the container and adds nothing to the back stack, so Back
        // leaves the activity; commitAllowingStateLoss lets a switch that arrives after state
        // saving still run.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public void toNotApplyMainFragment() {
        // Cleared so the form opens as a new application even if a re-apply was chosen earlier.
        messageToAIPApplyInfo.isReApply = false;
        showFragment(AIPApplyForm2BusinessCapacityFragment.newInstance());
    }

    public void toAppliedMainFragment() {
        showFragment(AIPApplyStatePageFragment.newInstance());
    }

    /**
     * 状态页的重新申请：以重新申请方式显示表单，填入上次提交的资料
     */
    public void toReApplyForm(AIPReApplyInfoResultBean aipReApplyInfoResultBean) {
        messageToAIPApplyInfo.isReApply = true;
        messageToAIPApplyInfo.aipReApplyInfoResultBean = aipReApplyInfoResultBean;
        showFragment(AIPApplyForm2BusinessCapacityFragment.newInstance());
    }

    /**
     * 表单的返回：本程序的AIP申请只有这一页表单，返回即关闭
     */
    public void toNotApplyForm1Fragment() {
        finish();
    }

    public MessageToAIPApplyInfo getMessageToAIPApplyInfo() {
        return messageToAIPApplyInfo;
    }

    public AIPApplyPostDataBean getAipApplyPostDataBean() {
        return aipApplyPostDataBean;
    }
}
