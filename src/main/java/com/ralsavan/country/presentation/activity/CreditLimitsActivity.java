/*
 * Loads the signed-in user's credit limit entries and shows them as plain text in the shared
 * simple-info layout. initView first puts a loading message in tv_info. initData then either asks
 * the user to log in, or fetches the entries through a repository built on a remote data source.
 * The fetch runs off the main thread and its result replaces the text with describe's output or a
 * network error. The subscription goes into mSubscriptions, a field of the base class.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.MyCreditLimitsResultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.CreditDataSourceImpl;
import com.ralsavan.country.domain.repository.impl.CreditReposityImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 我的信用额度：经CreditReposityImpl读取当前用户的信用额度条目，显示条数和每条的额度、已用与可用
 */
public class CreditLimitsActivity extends BaseToolbarCompatActivity {

    /**
     * The intent carries no extras, so every caller gets the same screen for whichever user is
     * currently stored.
     */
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
        // With no stored user, no request is made and the loading text is replaced by a login
        // prompt.
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user == null) {
            tvInfo.setText(R.string.screens_please_login);
            return;
        }
        // The user id becomes a String by concatenation, and "1" is passed as the second argument
        // as it stands. Loading runs on the io scheduler and results are observed on the main
        // thread, which setText needs. Every error, whatever its cause, shows the same
        // network-error text.
        mSubscriptions.add(new CreditReposityImpl(new CreditDataSourceImpl()).loadMyCreditLimits(user.getId() + "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> tvInfo.setText(describe(items)),
                        error -> tvInfo.setText(R.string.error_network)));
    }

    /**
     * 条数，再每条一行：额度、已用和可用
     */
    private String describe(List<MyCreditLimitsResultBean.CreditLimitItemBean> items) {
        // A null list and an empty list both show the no-limits message instead of a count of
        // zero.
        if (items == null || items.isEmpty()) {
            return getString(R.string.screens_no_credit_limits);
        }
        // The first line is the count. Each item adds a newline and its own line, so two items
        // give three lines in all.
        StringBuilder text = new StringBuilder(getString(R.string.screens_credit_limits_count, items.size()));
        // The unit is read once per call and used on every item line.
        String unit = CommonConstants.updateCurrentCountryUnit();
        for (MyCreditLimitsResultBean.CreditLimitItemBean item : items) {
            // The three amounts go through String.valueOf before numberFormat, so numberFormat
            // always receives text, whatever the getters return.
            text.append('\n').append(getString(R.string.wallet_credit_limit_item, unit,
                    StringUtils.numberFormat(String.valueOf(item.getCreditLimit())),
                    StringUtils.numberFormat(String.valueOf(item.getUsedAmount())),
                    StringUtils.numberFormat(String.valueOf(item.getAvailableAmount()))));
        }
        return text.toString();
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
