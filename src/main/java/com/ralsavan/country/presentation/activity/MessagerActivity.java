/*
 * Hosts MessengerFragment in the generic fragment container layout, under the messages title with
 * a back icon. The activity has no data or presenter of its own.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.fragment.MessengerFragment;


/**
 * 消息（客服）页：承载MessengerFragment，由它经MessengerPresenter列出商城客服
 */
public class MessagerActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return MessagerActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_fragment_container;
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
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and replacing it again would create a second instance
        // and discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, MessengerFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
