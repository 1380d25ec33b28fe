/*
 * Shows a confirmation screen with no toolbar and two buttons. One button opens
 * WithdrawalApplicationActivity and closes this screen; the other only closes it.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

public class WithdrawalSuccessfullyActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return null;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Binding attaches onClick to both buttons; without it, neither button responds.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_withdrawal_successfully;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // With the toolbar hidden, the two buttons are the only way to leave besides the system
        // back action.
        toolbar.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_application_list, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_application_list:
                Intent intent = new Intent(this, WithdrawalApplicationActivity.class);
                startActivity(intent);
                // Finishing after starting the list means going back from the list does not return
                // to this screen.
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
