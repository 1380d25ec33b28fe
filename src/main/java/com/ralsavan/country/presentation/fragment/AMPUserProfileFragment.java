/*
 * newInstance puts the member into the arguments as a parcel, and initView reads it back after
 * binding the views. initData then writes its fields into the views once, with no network request.
 * initView must run before initData, because initData reads both usersBean and the bound views.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;

/**
 * 团队成员详情的“资料”页：头像、姓名、用户名、注册时间、订单数、是否 AMP，以及他的下级人数。
 */
public class AMPUserProfileFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and initView.
     */
    private static final String TAG_USER_BEAN = "TAG_USER_BEAN";

    @BindView(R.id.iv_user_header)
    CircleImageView ivUserHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.isAMP)
    TextView isAMP;
    @BindView(R.id.registration_time)
    TextView registrationTime;
    @BindView(R.id.amp_orders_num)
    TextView ampOrdersNum;
    @BindView(R.id.tv_team_count)
    TextView tvTeamCount;

    private AMPContactAllResultBean.UsersBean usersBean;

    /**
     * The member reaches this fragment only through this factory.
     */
    public static AMPUserProfileFragment newInstance(AMPContactAllResultBean.UsersBean usersBean) {
        AMPUserProfileFragment fragment = new AMPUserProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(TAG_USER_BEAN, usersBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_amp_user_profile;
    }

    @Override
    protected String getLoggerTag() {
        return AMPUserProfileFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Read right after binding, so both the views and the member are ready when initData runs.
        usersBean = getArguments().getParcelable(TAG_USER_BEAN);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no member, every view keeps its inflated state.
        if (usersBean == null) {
            return;
        }
        // The avatar is loaded at 64 dp square, converted to pixels.
        PicassoUtils.setPicture(getActivity(), usersBean.getLogoUrl(), ivUserHeader, UIUtils.dip2px(64), UIUtils.dip2px(64));
        // 名和姓都为空时显示用户名，与团队列表一致
        if (StringUtils.isEmpty(usersBean.getFirstName()) && StringUtils.isEmpty(usersBean.getLastName())) {
            tvName.setText(StringUtils.getString(usersBean.getUserName()));
        } else {
            // The first and last names are joined with one space, and trim removes whitespace at
            // either end of the result.
            tvName.setText(StringUtils.getString(String.format("%s %s", StringUtils.replaceEmpty(usersBean.getFirstName()),
                    StringUtils.replaceEmpty(usersBean.getLastName())).trim()));
        }
        tvUserName.setText(StringUtils.getString(usersBean.getUserName()));
        // The AMP badge shows only when getIsAmp() is exactly 1; any other value hides it.
        isAMP.setVisibility(usersBean.getIsAmp() == 1 ? View.VISIBLE : View.GONE);
        registrationTime.setText(getString(R.string.amp_registration_time) + StringUtils.getString(usersBean.getCreateTime()));
        ampOrdersNum.setText(getString(R.string.amp_orders_num) + usersBean.getOrderCount());
        // The team count is the size of the childs list, with null counted as 0, so no extra
        // request is made.
        int teamCount = usersBean.getChilds() == null ? 0 : usersBean.getChilds().size();
        tvTeamCount.setText(getString(R.string.amp_user_profile_team_count, teamCount));
    }
}
