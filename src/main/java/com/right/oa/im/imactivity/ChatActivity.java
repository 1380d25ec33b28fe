/*
 * Shows a chat screen with a titled toolbar, a back icon and one line naming the other party. Only
 * initView does any work: it reads the caller's extra and formats it into the screens_chat_with
 * string. The navigator, data and presenter hooks are left empty, so nothing is loaded after the
 * view is filled.
 */
package com.right.oa.im.imactivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

import java.io.Serializable;


/**
 * 与供应商聊天的入口：显示调用方以"msgOwn"传入的对方用户ID。即时通讯服务不在本程序内，这里只展示对方
 */
public class ChatActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return ChatActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_chat));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvChatWith = (TextView) findViewById(R.id.tv_chat_with);
        // Any Serializable is accepted and turned into text with String.valueOf. A missing extra
        // gives an empty name rather than the word null.
        Serializable msgOwn = getIntent().getSerializableExtra("msgOwn");
        tvChatWith.setText(getString(R.string.screens_chat_with, msgOwn == null ? "" : String.valueOf(msgOwn)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * No presenter is attached, so the screen stays as initView left it.
     */
    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
