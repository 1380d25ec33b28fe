/*
 * Shows the coupons from GoodsListReposityImpl.getCouponList as one text row each, and lets the
 * signed-in user claim one by tapping it. initData starts the list request off the main thread.
 * showCoupons or showError then updates the ListView and the TextView that serves as both the
 * empty view and the error view. getCoupon either sends the user to LoginActivity or runs the
 * claim request, and reports the outcome as a toast. couponList and the adapter rows are rebuilt
 * together so a tap position maps to the right CouponEntity.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.entity.CouponEntity;
import com.ralsavan.country.data.bean.entity.CouponListReaultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.domain.repository.impl.GoodsListReposityImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * 可领取的优惠券列表（GoodsListReposityImpl.getCouponList）；点击一张即为当前用户领取（未登录先登录）
 */
public class CouponListActivity extends BaseToolbarCompatActivity {
    private ListView lvCoupons;
    private TextView tvEmpty;
    private final List<CouponEntity> couponList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * One repository instance serves both the list request and every claim request.
     */
    private final GoodsListReposityImpl reposity = new GoodsListReposityImpl();


    @Override
    protected String getLoggerTag() {
        return CouponListActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_coupons));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lvCoupons = (ListView) findViewById(R.id.lv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCoupons.setAdapter(adapter);
        // The position indexes couponList directly, relying on showCoupons adding one row per
        // coupon in list order.
        lvCoupons.setOnItemClickListener((parent, view, position, id) -> getCoupon(couponList.get(position)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Network work runs on the io scheduler and results come back on the main thread, because
        // both callbacks touch views. The Disposable is kept in mSubscriptions with the screen's
        // other subscriptions.
        mSubscriptions.add(reposity.getCouponList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCoupons, error -> showError()));
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void showCoupons(CouponListReaultBean result) {
        // Clearing first stops a repeated load from doubling the list. A null result or a null
        // data list leaves it empty.
        couponList.clear();
        if (result != null && result.getDataList() != null) {
            couponList.addAll(result.getDataList());
        }
        adapter.clear();
        for (CouponEntity coupon : couponList) {
            // Each row fills the screens_coupon_item format with the number-formatted amount first
            // and the description second.
            adapter.add(getString(R.string.screens_coupon_item, StringUtils.numberFormat(String.valueOf(coupon.getCouponAmount())),
                    StringUtils.getString(coupon.getCouponDescribe())));
        }
        adapter.notifyDataSetChanged();
        // The text is reset here because showError may have replaced it with the network error on
        // an earlier load.
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(couponList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showError() {
        tvEmpty.setText(R.string.error_network);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    private void getCoupon(CouponEntity coupon) {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        // Without a logged-in user the tap only opens the login screen. The claim is not retried
        // afterwards, so the user has to tap the coupon again.
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            return;
        }
        mSubscriptions.add(reposity.getCoupon(user.getId(), (int) coupon.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> ToastUtils.show(result != null && result.getCode() == 1
                                ? getString(R.string.screens_coupon_received)
                                : (result == null || result.getMessage() == null ? getString(R.string.screens_coupon_failed) : result.getMessage())),
                        error -> ToastUtils.show(getString(R.string.screens_coupon_failed))));
    }
}
