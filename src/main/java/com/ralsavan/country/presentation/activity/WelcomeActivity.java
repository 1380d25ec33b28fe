package com.ralsavan.country.presentation.activity;

import android.os.Bundle;

import com.ralsavan.country.R;
import com.right.oa.BaseActivity;

/**
 * 欢迎页：引导页之后显示
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }
}
