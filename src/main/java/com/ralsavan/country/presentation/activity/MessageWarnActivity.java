/*
 * Reuses the simple info layout as a message hub. It fills the info text and turns the two action
 * buttons into links: the first opens the mailbox screen and the second opens the customer service
 * messages screen. It loads no data and has no presenter, so the remaining lifecycle hooks are
 * left empty.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;


/**
 * 消息提醒：进入站内信（MailBoxActivity）或客服消息（MessagerActivity）
 */
public class MessageWarnActivity extends BaseToolbarCompatActivity {

    public static Intent newStartIntent(Context context) {
        return new Intent(context, MessageWarnActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return MessageWarnActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_messages));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getString(R.string.screens_messages_info));
        Button btnAction = (Button) findViewById(R.id.btn_action);
        // Visibility is set explicitly, so the buttons show whatever the shared layout declares as
        // their default.
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(R.string.screens_mailbox);
        btnAction.setOnClickListener(v -> startActivity(MailBoxActivity.newStartIntent(this)));
        Button btnAction2 = (Button) findViewById(R.id.btn_action2);
        btnAction2.setVisibility(View.VISIBLE);
        btnAction2.setText(R.string.screens_customer_service);
        // MessagerActivity has no start-intent factory, so it is started by class with a plain
        // intent.
        btnAction2.setOnClickListener(v -> startActivity(new Intent(this, MessagerActivity.class)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
