/*
 * Shows a shop QR code image from the URL in the "MY_QR_CODE" extra, loading it through
 * PicassoUtils. With no URL, the empty label is shown instead. No data is requested and no
 * presenter is used.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.PicassoUtils;


/**
 * 店铺二维码：显示店铺装修页以"MY_QR_CODE"传入的二维码图片
 */
public class MyQRCodeActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return MyQRCodeActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_shop_qr_code));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImageView ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        TextView tvEmpty = (TextView) findViewById(R.id.tv_empty);
        String qrCodeUrl = getIntent().getStringExtra("MY_QR_CODE");
        // A null extra and an empty extra both count as missing, and the image view is then left
        // as the layout defines it.
        if (TextUtils.isEmpty(qrCodeUrl)) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            PicassoUtils.setPicture(this, qrCodeUrl, ivQrCode);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
