/*
 * Orders screen: after a half-second delay it adds AMPOrderFragment under the tag Orders into
 * fragment_content, and the back icon finishes the activity.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.presentation.fragment.AMPOrderFragment;
import com.right.oa.BaseActivity;

/**
 * @Description:   订单.
 */
public class AMPOrdersActivity extends BaseActivity {

    @BindView(R.id.toolbar_tl)
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amp_orders);
        ButterKnife.bind(this);

        // Posted on the toolbar to run 500 ms after creation.
        toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ---fragment-----
                if (getSupportFragmentManager().isDestroyed()
                        || getSupportFragmentManager().findFragmentByTag("Orders") != null) {
                    return;
                }
                AMPOrderFragment fragmentOrder = AMPOrderFragment.newInstance();
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.add(R.id.fragment_content, fragmentOrder, "Orders");
                // Allows the commit even after state has been saved, at the cost that this add may
                // be lost when the state is restored.
                transaction2.commitAllowingStateLoss();
            }
        }, 500);
    }

    @OnClick(R.id.iv_fragment_back)
    public void onClick() {
        finish();
    }
}
