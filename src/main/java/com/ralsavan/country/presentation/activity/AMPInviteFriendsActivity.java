/*
 * Shows the signed-in user's invite code and QR code picture, and lets the user copy the code to
 * the clipboard or send it through the system share chooser. initView reads the user from
 * CommonConstants once, stores the code in invitorCode, loads the QR image through PicassoUtils
 * and wires both buttons. copyCode and share both read that stored field, so they see only what
 * initView found. With no user, the code stays null, the label shows "-", copying does nothing and
 * sharing builds its text with an empty code.
 */
package com.ralsavan.country.presentation.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.ToastUtils;


/**
 * 邀请好友：显示当前用户的邀请码和二维码，可复制邀请码或通过系统分享发出
 */
public class AMPInviteFriendsActivity extends BaseToolbarCompatActivity {
    /**
     * Set only in initView from the current user; stays null when no user is signed in, a case
     * that the label, copyCode and share each handle.
     */
    private String invitorCode;


    @Override
    protected String getLoggerTag() {
        return AMPInviteFriendsActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_invite_friends;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_invite_friends));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvCode = (TextView) findViewById(R.id.tv_invitation_code);
        ImageView ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user != null) {
            invitorCode = user.getInvitorCode();
            PicassoUtils.setPicture(this, user.getQrCodeUrl(), ivQrCode);
        }
        tvCode.setText(TextUtils.isEmpty(invitorCode) ? "-" : invitorCode);
        findViewById(R.id.btn_copy).setOnClickListener(v -> copyCode());
        findViewById(R.id.btn_share).setOnClickListener(v -> share());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void copyCode() {
        // With no code there is nothing to copy, so no clip is written and no "copied" toast
        // appears.
        if (TextUtils.isEmpty(invitorCode)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invitorCode", invitorCode));
        ToastUtils.show(getString(R.string.screens_copied));
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // An empty string stands in for a missing code, so the share text is still built when no
        // user is signed in.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.screens_invite_text, TextUtils.isEmpty(invitorCode) ? "" : invitorCode));
        // The chooser makes the user pick the receiving app each time, titled with this screen's
        // title.
        startActivity(Intent.createChooser(intent, getString(R.string.screens_title_invite_friends)));
    }
}
