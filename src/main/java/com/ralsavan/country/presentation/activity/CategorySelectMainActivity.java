package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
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
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UrlUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * 选择订阅的分类：多选一级前台分类，完成后以subscribe/add为当前用户订阅（类型2，与首页订阅楼层相同），成功后关闭
 */
public class CategorySelectMainActivity extends BaseToolbarCompatActivity {
    private ListView lvCategories;
    private TextView tvEmpty;
    private final List<IndustryCategoryBean> categories = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static Intent newCategorySelectIntent(Context context) {
        return new Intent(context, CategorySelectMainActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return CategorySelectMainActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_select_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_subscribe_categories));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lvCategories = (ListView) findViewById(R.id.lv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        lvCategories.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvCategories.setAdapter(adapter);
        findViewById(R.id.btn_done).setOnClickListener(v -> subscribe());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        loadCategories();
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void loadCategories() {
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.CATEGORY_FIRST_LEVEL));
        httpCore.doPost(new RequestCallback<List<IndustryCategoryBean>>(new SingleResultParser<List<IndustryCategoryBean>>() {
            @Override
            public List<IndustryCategoryBean> parseResult(String resultData) throws Exception {
                // 分类列表在"dataList"中
                List<IndustryCategoryBean> list = new ArrayList<>();
                JsonObject root = GsonUtils.fromJsonStringToJsonObject(resultData, JsonObject.class);
                if (root != null && root.has("dataList") && root.get("dataList").isJsonArray()) {
                    for (JsonElement element : root.getAsJsonArray("dataList")) {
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
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showCategories(List<IndustryCategoryBean> result) {
        categories.clear();
        if (result != null) {
            categories.addAll(result);
        }
        adapter.clear();
        for (IndustryCategoryBean category : categories) {
            adapter.add(TextUtils.isEmpty(category.getCategoryNameEn()) ? StringUtils.getString(category.getText()) : category.getCategoryNameEn());
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        onCategoriesShown();
    }

    private void onCategoriesShown() {

    }

    private void subscribe() {
        StringBuilder categoryIds = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            if (lvCategories.isItemChecked(i)) {
                if (categoryIds.length() > 0) {
                    categoryIds.append(',');
                }
                categoryIds.append(categories.get(i).getId());
            }
        }
        if (categoryIds.length() == 0) {
            ToastUtils.show(getString(R.string.screens_select_one));
            return;
        }
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.SUBSCRIBE_ADD);
        httpCore.putBody("userId", CommonConstants.getUserInfoBean().getId());
        httpCore.putBody("type", 2);
        httpCore.putBody("categoryIds", categoryIds.toString());
        httpCore.doPost(new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                if (result != null && result.getCode() == 1) {
                    finish();
                } else {
                    ToastUtils.show(getString(R.string.screens_save_failed));
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                ToastUtils.show(getString(R.string.screens_save_failed));
            }
        });
    }
}
