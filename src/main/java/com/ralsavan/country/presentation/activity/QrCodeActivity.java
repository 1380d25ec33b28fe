/*
 * Shows the signed-in user's QR code image and a line with the user's name and id, both taken from
 * the user held in CommonConstants while the view is built. With no user, only a login prompt is
 * shown and no image load starts.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.PicassoUtils;


/**
 * 我的二维码：显示当前用户的二维码图片和ID，未登录时只显示提示
 */
public class QrCodeActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return QrCodeActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_my_qr_code));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImageView ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        TextView tvUser = (TextView) findViewById(R.id.tv_user);
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user == null) {
            tvUser.setText(R.string.screens_please_login);
            // The early return leaves ivQrCode as the layout defines it, so PicassoUtils is never
            // called without a user.
            return;
        }
        // The id is converted to a String and passed with the user name as the two format
        // arguments of screens_user_id.
        tvUser.setText(getString(R.string.screens_user_id, user.getUserName(), String.valueOf(user.getId())));
        // The image comes from the QR code URL on the user bean; this page builds no code image
        // itself.
        PicassoUtils.setPicture(this, user.getQrCodeUrl(), ivQrCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
