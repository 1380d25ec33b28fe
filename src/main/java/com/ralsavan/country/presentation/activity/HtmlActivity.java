/*
 * Displays the page named by the "url" extra in a WebView with JavaScript and DOM storage on. A
 * progress bar hides once loading completes, and the toolbar title follows the page title. Back,
 * from the toolbar or the device key, walks the WebView history before closing the screen.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;


/**
 * 在WebView中打开newInstance传入的网址，标题跟随网页标题
 */
public class HtmlActivity extends BaseToolbarCompatActivity {
    private static final String KEY_URL = "url";

    private WebView webView;
    private ProgressBar pbLoading;

    public static Intent newInstance(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return HtmlActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.wv_content);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页内链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, so the bar stays visible while loading and hides
                // once the page is complete.
                pbLoading.setProgress(newProgress);
                pbLoading.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces any earlier title, so after in-page navigation the toolbar shows the
                // newest page's title.
                mToolbar.setTitle(title);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(KEY_URL);
        // A null url leaves the WebView blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    public void onTitleBack() {
        // 网页可后退时先后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the device back key through the same history check as the toolbar arrow.
        onTitleBack();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView when the screen closes, before the base class teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
