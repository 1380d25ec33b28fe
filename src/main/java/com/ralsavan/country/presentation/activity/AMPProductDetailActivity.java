/*
 * Product-detail screen built on the toolbar base activity. It supplies a custom toolbar layout, a
 * white back arrow that finishes the activity and an options menu inflated from
 * toolbar_amp_product_detail_menu. The presenter hook, the contract callbacks and the text-watcher
 * methods have empty bodies, so only the toolbar, the layout choice and the menu carry behaviour.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.AMPProductDetailContact;
import com.ralsavan.country.data.bean.model.ProductDetailIntegrationPicBeen;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.view.commentsview.CommentsView;
import com.ralsavan.country.presenter.AMPProductDetailPresenter;

public class AMPProductDetailActivity extends BaseToolbarCompatActivity<AMPProductDetailPresenter>
        implements AMPProductDetailContact.View {

    private static final String TAG = "AMPProductDetailActivity";

    private MenuItem mMenuItemMessage;
    private MenuItem mMenuItemAdd;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // An empty title so that no text shows beside the back arrow.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_white);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // Menu clicks come to onMenuItemClick, which returns false for every item.
        toolbar.setOnMenuItemClickListener(this);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected boolean isCustomToolbar() {
        // Returning true pairs with getCustomLayoutWithToolbar, which names amp_toolbar_layout as
        // the toolbar layout.
        return true;
    }

    @Override
    protected int getCustomLayoutWithToolbar() {
        return R.layout.amp_toolbar_layout;
    }

    @Override
    protected String getLoggerTag() {
        return null;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(AMPProductDetailPresenter presenter) {

    }

    @Override
    public void onclickZan(int pos) {

    }

    @Override
    public void onclickShare(int pos) {

    }

    @Override
    public void onclickFollow(int pos) {

    }

    @Override
    public void onclickComment(int pos) {

    }

    @Override
    public void onClicked(int position, ProductDetailIntegrationPicBeen productDetailIntegrationPicBeen) {

    }

    @Override
    public void onclickSend(SocialMainBeen.DataListEntity.StoryCommentListEntity categoryBean, EditText editTextStr, String storyId, CommentsView recyclerView3, SocialMainBeen.DataListEntity dataListEntity) {

    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_product_detail;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        Log.v("onCreateOptionsMenu","onCreateOptionsMenu");
        // The menu is cleared after super so that items added there or by an earlier call are
        // dropped before this screen's menu is inflated, which avoids duplicate entries.
        menu.clear();
        getMenuInflater().inflate(R.menu.toolbar_amp_product_detail_menu, menu);
        // Both items are kept in fields; findItem leaves a field null if the inflated menu lacks
        // that id.
        mMenuItemMessage = menu.findItem(R.id.action_to_message);
        mMenuItemAdd = menu.findItem(R.id.action_add);
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every menu click unconsumed here.
        return false;
    }

    @Override
    public void clickDoneBuy() {

    }

    @Override
    public void clickDoneCart() {

    }

    @Override
    public void editDoneOk(double fee, String destination) {

    }
}
