/*
 * Shared base for the category list screens. initView finds the list and empty-text views, then
 * calls the subclass's initList to build the adapter. initData posts to the B2C API method given
 * in the constructor and parses "dataList" into categories. On success it fills categories and the
 * adapter in matching order and then calls onCategoriesShown. Subclasses depend on this: the
 * adapter must exist before the response arrives, and each list position maps to the same index in
 * categories. A failed request shows a network error text instead.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UrlUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 一级类目列表页的共同部分：从构造时给出的接口读取类目列表，以英文名（没有时用text）列出，为空或读取失败时显示提示。
 * 子类在initList中建立列表的adapter和点选。
 */
public abstract class CategoryListActivity extends BaseToolbarCompatActivity {
    /**
     * Fixed by each subclass's constructor, so a subclass chooses its layout, title and API method
     * once.
     */
    private final int layoutRes;
    private final int titleRes;
    private final String listMethod;

    protected ListView lvCategories;
    protected TextView tvEmpty;
    protected final List<IndustryCategoryBean> categories = new ArrayList<>();
    /**
     * Left null here. initList must assign it, because showCategories calls adapter.clear without
     * a null check.
     */
    protected ArrayAdapter<String> adapter;

    protected CategoryListActivity(int layoutRes, int titleRes, String listMethod) {
        this.layoutRes = layoutRes;
        this.titleRes = titleRes;
        this.listMethod = listMethod;
    }

    @Override
    protected String getLoggerTag() {
        // Uses the runtime class so each subclass logs under its own name.
        return getClass().getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return layoutRes;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(titleRes));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lvCategories = (ListView) findViewById(R.id.lv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // Runs after the views are found, so subclasses can already use lvCategories and tvEmpty
        // inside initList.
        initList();
    }

    /**
     * 建立adapter并设给lvCategories，设置点选
     */
    protected abstract void initList();

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadCategories();
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void loadCategories() {
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(UrlUtils.startWithSlash(listMethod));
        httpCore.doPost(new RequestCallback<List<IndustryCategoryBean>>(new SingleResultParser<List<IndustryCategoryBean>>() {
            @Override
            public List<IndustryCategoryBean> parseResult(String resultData) throws Exception {
                // 分类列表在"dataList"中
                List<IndustryCategoryBean> list = new ArrayList<>();
                JsonObject root = GsonUtils.fromJsonStringToJsonObject(resultData, JsonObject.class);
                // A null root, a missing "dataList" or a non-array "dataList" yields an empty
                // list, which later shows the no-data text instead of failing. For example,
                // {"dataList":{}} gives an empty list.
                if (root != null && root.has("dataList") && root.get("dataList").isJsonArray()) {
                    for (JsonElement element : root.getAsJsonArray("dataList")) {
                        // Each element is turned back into a JSON string and parsed on its own
                        // into an IndustryCategoryBean.
                        list.add(GsonUtils.fromJsonStringToJsonObject(element.toString(), IndustryCategoryBean.class));
                    }
                }
                return list;
            }
        }) {
            @Override
            public void onUISuccess(List<IndustryCategoryBean> result) {
                showCategories(result);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // A failure keeps any categories shown before and only shows the network error
                // text.
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showCategories(List<IndustryCategoryBean> result) {
        // Replaces the previous list. A null result is treated as empty.
        categories.clear();
        if (result != null) {
            categories.addAll(result);
        }
        adapter.clear();
        for (IndustryCategoryBean category : categories) {
            // Example: a category with an empty categoryNameEn and text "Food" is listed as
            // "Food". One with categoryNameEn "Food" is listed by its English name whatever its
            // text is.
            adapter.add(TextUtils.isEmpty(category.getCategoryNameEn()) ? StringUtils.getString(category.getText()) : category.getCategoryNameEn());
        }
        adapter.notifyDataSetChanged();
        // The text is always set to no-data but shown only for an empty list. This also replaces
        // an earlier network-error message after a later success.
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        // Called once the adapter and categories are in step, so overrides can index the list by
        // position.
        onCategoriesShown();
    }

    /**
     * 列表显示之后
     */
    protected void onCategoriesShown() {

    }
}
