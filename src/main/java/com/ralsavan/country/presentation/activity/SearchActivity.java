/*
 * Collects a search keyword and opens GoodlistActivity with GoodlistTag 2 and the keyword in
 * GoodlistTagKeyword. The keyboard search action and the search button both go through the same
 * search method. An empty keyword only shows a toast.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ToastUtils;


/**
 * 商品搜索：输入关键字后打开按关键字搜索的商品列表（GoodlistActivity，GoodlistTag为2）
 */
public class SearchActivity extends BaseToolbarCompatActivity {
    private EditText etSearch;


    @Override
    protected String getLoggerTag() {
        return SearchActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_search));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed. Any other action returns false, so the
            // EditText handles it as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        findViewById(R.id.btn_search).setOnClickListener(v -> search());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void search() {
        String keyword = etSearch.getText().toString().trim();
        // The keyword is trimmed first, so input made only of spaces counts as empty and opens
        // nothing.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(getString(R.string.screens_input_empty));
            return;
        }
        Intent intent = new Intent(this, GoodlistActivity.class);
        // Tag 2 is the value this page sends to mark a keyword search in GoodlistActivity.
        intent.putExtra("GoodlistTag", 2);
        intent.putExtra("GoodlistTagKeyword", keyword);
        // This page is not finished, so pressing back from the results returns to it with its
        // input still in place.
        startActivity(intent);
    }
}
