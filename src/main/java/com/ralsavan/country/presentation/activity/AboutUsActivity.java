/*
 * Shows the app's version name in a formatted label under the About Us title. initView asks the
 * PackageManager for this package's own info; a lookup failure is only logged and leaves the
 * version empty.
 */
package com.ralsavan.country.presentation.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;


/**
 * 关于我们：应用名和版本号
 */
public class AboutUsActivity extends BaseToolbarCompatActivity {


    @Override
    protected String getLoggerTag() {
        return AboutUsActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_about_us));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        String versionName = "";
        try {
            // Flags 0 request only the basic package info, which is all versionName needs.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            mLog.d("version name not found : " + e);
        }
        // versionName in PackageInfo can be null when none is declared, so null is replaced by an
        // empty string before formatting.
        tvVersion.setText(getString(R.string.screens_about_us_version, versionName == null ? "" : versionName));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
