package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.CreditDataSourceImpl;
import com.ralsavan.country.domain.repository.impl.CreditReposityImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的信用额度：经CreditReposityImpl读取当前用户的信用额度条目并显示条数
 */
public class CreditLimitsActivity extends BaseToolbarCompatActivity {

    public static Intent newStartIntent(Context context) {
        return new Intent(context, CreditLimitsActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return CreditLimitsActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_credit_limits));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getString(R.string.loading));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user == null) {
            tvInfo.setText(R.string.screens_please_login);
            return;
        }
        mSubscriptions.add(new CreditReposityImpl(new CreditDataSourceImpl()).loadMyCreditLimits(user.getId() + "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> tvInfo.setText(items == null || items.isEmpty()
                                ? getString(R.string.screens_no_credit_limits)
                                : getString(R.string.screens_credit_limits_count, items.size())),
                        error -> tvInfo.setText(R.string.error_network)));
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
