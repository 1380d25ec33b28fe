/*
 * Shows a product's detail page in a WebView and lets links in the page open native screens.
 * initView reads the goods id, name, cover URL and agency status that newInstance put in the
 * launch intent, sets the bottom button to copy or share by that status, builds the page URL from
 * the goods id, and then configures and loads the WebView. The WebViewClient catches links whose
 * path matches an app route and starts the matching activity or claims a coupon. The
 * WebChromeClient copies the page title into the toolbar and shows JavaScript alert, confirm and
 * prompt as native dialogs. The button posts a copy or share message on the event bus, and a
 * copy-result message from the bus turns it into a share button.
 */
package com.ralsavan.country.presentation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.WebConstants;
import com.ralsavan.country.data.bean.entity.GetCouponResultBean;
import com.ralsavan.country.data.bean.model.message.MessageGoodsShare;
import com.ralsavan.country.data.bean.model.message.MessageProductsCopy;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodsDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMPProductsDetailHtmlActivity extends BaseToolbarCompatActivity {

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Set in initToolbar rather than bound from the layout, so that onReceivedTitle can later
     * replace the toolbar's title.
     */
    Toolbar toolbarThis;

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    private String url;
    /**
     * 0 shows the copy button and 1 shows the share button. Any other value, including the -1 used
     * when the extra is absent, leaves the button as the layout defines it. onCopyResult moves it
     * from 0 to 1.
     */
    private int mAgencyStatus;

    private String mGoodsName;
    private String mCoverUrl;
    /**
     * Stays -1 when the launch intent carries no goods id.
     */
    private Long mGoodsId;


    /**
     * Created in initView and used only by getCoupon to request a coupon.
     */
    GoodsDataSourceImpl goodsDataSource;
    /**
     * The extra keys must match the ones initView reads. If goodsId is null, the extra holds null
     * and initView falls back to -1.
     */
    public static Intent newInstance(Context activity, Long goodsId, String goodsName, String coverUrl, int agencyStatus){
        Intent intent = new Intent(activity, AMPProductsDetailHtmlActivity.class);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goodsName",goodsName);
        intent.putExtra("coverUrl",coverUrl);
        intent.putExtra("agencyStatus",agencyStatus);
        return intent;
    }
    @Override
    protected String getLoggerTag() {
        return null;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_products_html_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        goodsDataSource=new GoodsDataSourceImpl();
        mAgencyStatus = getIntent().getIntExtra("agencyStatus", -1);
        mGoodsName = getIntent().getStringExtra("goodsName");
        mCoverUrl = getIntent().getStringExtra("coverUrl");
        // Only statuses 0 and 1 change the button; both use the same background and differ only in
        // the label.
        switch (mAgencyStatus){
            case 0:
                tvCopy.setBackgroundResource(R.color.colorPrimary);
                tvCopy.setText(getResources().getText(R.string.copy_tx));
                tvCopy.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvCopy.setBackgroundResource(R.color.colorPrimary);
                tvCopy.setText(getResources().getText(R.string.share_tx));
                tvCopy.setVisibility(View.VISIBLE);
                break;
        }


        mGoodsId = getIntent().getLongExtra("goodsId", -1);
        // The goods id is formatted into the WebConstants.GOODS_DETAIL template, so a missing id
        // puts -1 into the URL.
        url = String.format(WebConstants.GOODS_DETAIL, mGoodsId);
        if (url == null) {
            ToastUtils.show("Advertisement address configuration is wrong!");
            return;
        }
        // Must run after url is set, because initWebview loads it straight away.
        initWebview();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbarThis = toolbar;
        // This placeholder title stays until the page reports its own title through
        // onReceivedTitle.
        toolbarThis.setTitle("Loading");
        toolbarThis.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);

    }

    /**
     * JavaScript and DOM storage are turned on for the page's scripts. Wide viewport together with
     * overview mode fits the page to the screen width. Built-in zoom with hidden controls gives
     * pinch zoom without on-screen buttons.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // Every load fetches from the network instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        // An https page may not pull in plain http resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Both clients are attached before loadUrl, so the first navigation already passes through
        // them.
        webview.setWebViewClient(mWebViewClient);
        webview.setWebChromeClient(mWebChromeClient);
        webview.loadUrl(url);
    }

    /**
     * Each link in the page passes through one of two overloads. The string overload maps five
     * paths to native actions; the request overload handles two itself and sends the rest to
     * super.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // getQueryParameter returns null for an absent parameter, and that null is passed on
            // unchanged to the target screen.
            String goodsId = uri.getQueryParameter("goodsId");
            String keywords = uri.getQueryParameter("keywords");
            String activityId = uri.getQueryParameter("activityId");
            String couponId = uri.getQueryParameter("couponId");
            LoggerUtils.e("WebView", "拦截请求，解析--->" + uri.toString() + "\npath->" + uri.getEncodedPath() + "\ngoodsId-->" + goodsId);
            // Known app paths open native screens instead of loading in the WebView
            if ("/productDetail".equals(uri.getPath())) {
                toProductDetailActivity(goodsId);
                return true;
            } else if ("/productList".equals(uri.getPath())) {
                toGoodlistActivity(keywords);
                return true;
            } else if ("/groupDealDetail".equals(uri.getPath())) {
                toGroupDealActivity(activityId, goodsId);
                return true;
            }else if ("/getCoupon".equals(uri.getPath())) {
                // An empty or missing couponId is sent as 0. A value that is not a number makes
                // Integer.valueOf throw.
                getCoupon(StringUtils.isEmpty(couponId)?0:Integer.valueOf(couponId));
                return true;
            }else if("/flashSaleList".equals(uri.getPath())){
                toFlashSaleListActivity();
                return true;
            }else {
                // For any other path super returns false, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest request) {
            // WebResourceRequest.getUrl exists from Lollipop onward, so the path checks run only
            // on those versions.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Uri uri = request.getUrl();
                String goodsId = uri.getQueryParameter("goodsId");
                String keywords = uri.getQueryParameter("keywords");
                LoggerUtils.e("WebView", "拦截请求，解析--->" + uri.toString() + "\npath->" + uri.getEncodedPath() + "\ngoodsId-->" + goodsId);
                if ("/productDetail".equals(uri.getPath())) {
                    toProductDetailActivity(goodsId);
                    return true;
                } else if ("/productList".equals(uri.getPath())) {
                    toGoodlistActivity(keywords);
                    return true;
                } else {
                    // WebViewClient's default version of this method passes the URL string to the
                    // other overload. That is how the groupDealDetail, getCoupon and flashSaleList
                    // routes are still reached through these super calls.
                    return super.shouldOverrideUrlLoading(webView, request);
                }
            }
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };


    /**
     * Here goodsId travels as a String extra, unlike the Long that newInstance stores.
     */
    public void toGroupDealActivity(String activityId, String goodsId) {
        Intent intent = new Intent(this, GroupProductDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("activityId", activityId);
        startActivity(intent);
    }

    /**
     * Without a stored user it shows a toast, opens the login screen and sends no request.
     * Otherwise the request runs on the IO scheduler and its result is handled on the main thread.
     * Errors are left to BaseHttpSubscriber, whose error handling is not overridden here.
     */
    public void getCoupon(int couponId) {
        if (CommonConstants.getUserInfoBean() == null) {
            ToastUtils.show("Please login first!");
            toLoginActivity();
            return;
        }
        goodsDataSource.getCoupon(CommonConstants.getUserInfoBean().getId(), couponId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<GetCouponResultBean>(this) {
                    @Override
                    public void onNext(GetCouponResultBean getCouponResultBean) {
                        // Status code 1 means the coupon was just granted; any other code is
                        // reported as already received.
                        if(getCouponResultBean.getStatusCode()==1)
                        {
                            ToastUtils.show("Received");
                        }else {
                            ToastUtils.show("You have received before");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // toolbarThis was set in initToolbar before the page loads, and here the page's title
            // replaces the "Loading" placeholder.
            AMPProductsDetailHtmlActivity.this.toolbarThis.setTitle(title);
        }

        /*
         * 处理JavaScript中的alert
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            // Returning true tells the WebView that the app shows the dialog itself. The page's
            // script stays blocked until result.confirm is called, and the dialog cannot be
            // cancelled, so OK is the only way to close it.
            AlertDialog.Builder builder = new AlertDialog.Builder(AMPProductsDetailHtmlActivity.this);
            builder.setTitle("Alert");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            builder.setCancelable(false);
            builder.create().show();
            return true;
        }

        /*
         * 处理JavaScript中的confirm
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            // OK resolves the page's confirm() call as true and Cancel resolves it as false.
            AlertDialog.Builder builder = new AlertDialog.Builder(AMPProductsDetailHtmlActivity.this);
            builder.setTitle("Confirm");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            builder.setNegativeButton(android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    });
            builder.create().show();
            return true;
        }

        /*
         * 处理JavaScript中的prompt
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, final JsPromptResult result) {

            // The prompt layout shows the page's message, and its input field is filled with the
            // page's default value.
            final View v = View.inflate(AMPProductsDetailHtmlActivity.this, R.layout.prompt_dialog, null);
            ((TextView) v.findViewById(R.id.prompt_message_text)).setText(message);
            ((EditText) v.findViewById(R.id.prompt_input_field)).setText(defaultValue);
            AlertDialog.Builder builder = new AlertDialog.Builder(AMPProductsDetailHtmlActivity.this);
            builder.setTitle("Prompt");
            builder.setView(v);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The text is read again when OK is pressed, so any edits the user made are
                    // returned to the page's prompt() call.
                    String value = ((EditText) v.findViewById(R.id.prompt_input_field)).getText().toString();
                    result.confirm(value);
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            builder.create().show();
            return true;
        }
    };

    public void toProductDetailActivity(String goodsId) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    public void toGoodlistActivity(String keywords) {
        Intent intent = new Intent(this, GoodlistActivity.class);
        // The list screen gets tag 2 together with the keywords from the link, which may be null.
        intent.putExtra("GoodlistTag", 2);
        intent.putExtra("GoodlistTagKeyword", keywords);
        startActivity(intent);
    }

    private void toFlashSaleListActivity(){
        startActivity(FlashSaleActivity.newStartIntent(AMPProductsDetailHtmlActivity.this,0,0l));
    }

    public void toLoginActivity() {
        Intent intent=new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }


    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // The toolbar's back arrow closes the screen directly and does not step back through the
        // page history.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Status 0 posts a copy message with only the goods id. Every other status posts a share
     * message with the id, name and cover URL.
     */
    @OnClick(R.id.tv_copy)
    public void onClick() {
        if (mAgencyStatus == 0){
            EventBusUtils.getDefaultBus().post(new MessageProductsCopy(mGoodsId));
        }else {
            EventBusUtils.getDefaultBus().post(new MessageGoodsShare(mGoodsId,mGoodsName,mCoverUrl));
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    /**
     * Runs on the main thread. Only a copy-result message whose goodsId matches this page switches
     * the button to share and sets the status to 1, so later taps post a share message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopyResult(MessageProductsCopy messageProductsCopy){
        if (messageProductsCopy.type == MessageProductsCopy.PRODUCTS_COPY_RESULT && messageProductsCopy.goodsId == mGoodsId){
            tvCopy.setText(getResources().getText(R.string.share_tx));
            mAgencyStatus = 1;
        }
    }

    /**
     * The hardware back key first steps back through the WebView history and closes the screen
     * only from the first page. The key is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!webview.canGoBack()) {
                finish();
            } else {
                webview.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        webview.onPause();
        // pauseTimers pauses JavaScript timers and layout for every WebView in the app, not only
        // this one; onResume turns them back on.
        webview.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webview.onResume();
        webview.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // clearCache(true) also deletes the cache files on disk. The WebView is then destroyed
            // and the field is set to null, so the check above stops the destroy from running
            // twice.
            webview.clearCache(true);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }



}
