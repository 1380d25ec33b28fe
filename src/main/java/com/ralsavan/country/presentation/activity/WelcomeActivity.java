package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ralsavan.country.R;
import com.right.oa.BaseActivity;

/**
 * 欢迎页：引导页之后显示，随即进入主界面
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
