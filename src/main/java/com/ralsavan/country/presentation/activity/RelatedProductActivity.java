/*
 * Lets the user choose products to relate by searching goods by keyword and ticking several rows.
 * initData runs an empty-keyword search. Each search fetches page 1 through
 * GoodlistDataSourceImpl, replaces the goods list, and rebuilds the multiple-choice adapter from
 * the goods names in the same order. done walks the goods by index and turns each checked one into
 * a RelatedProductBeen.DataListEntity. It returns them as a Parcelable list under SELECT_PIC with
 * RESULT_OK.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.RelatedProductBeen;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodlistDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * 为故事选关联商品：按关键字搜索商品（GoodlistDataSourceImpl），多选后以SELECT_PIC把所选商品（RelatedProductBeen.DataListEntity列表）返回给调用方
 */
public class RelatedProductActivity extends BaseToolbarCompatActivity {
    /**
     * Result key the caller reads the chosen entities from. The list is empty when no row is
     * checked.
     */
    public static final String SELECT_PIC = "select_pic";

    private EditText etSearch;
    private ListView lvGoods;
    private TextView tvEmpty;
    /**
     * Kept in the same order as the adapter rows, because done maps checked row positions straight
     * back into this list.
     */
    private final List<ProductItemBean> goods = new ArrayList<>();
    private ArrayAdapter<String> adapter;


    @Override
    protected String getLoggerTag() {
        return RelatedProductActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_related_product;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_related_products));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etSearch = (EditText) findViewById(R.id.et_search);
        lvGoods = (ListView) findViewById(R.id.lv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // The adapter holds only display names; the beans themselves stay in goods.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        lvGoods.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvGoods.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        findViewById(R.id.btn_done).setOnClickListener(v -> done());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load sends an empty keyword, so the page opens with whatever the server
        // returns when no keyword is given.
        search("");
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void search(String keyword) {
        // Only page 1 is requested, so results beyond the first page cannot be shown or selected.
        new GoodlistDataSourceImpl().getGoodlistInfoBaseKeyword(keyword, 1, new RequestCallback<GoodsListResultModel>(new SingleResultParser<GoodsListResultModel>() {
            @Override
            public GoodsListResultModel parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, GoodsListResultModel.class);
            }
        }) {
            @Override
            public void onUISuccess(GoodsListResultModel result) {
                // Old results are cleared even when the new result is null, which gives an empty
                // list instead of stale rows.
                goods.clear();
                if (result != null && result.getDataList() != null) {
                    goods.addAll(result.getDataList());
                }
                // Earlier checks are cleared because their positions would point at different
                // goods in the new list.
                lvGoods.clearChoices();
                adapter.clear();
                for (ProductItemBean item : goods) {
                    // One row is added for each item, keeping row positions equal to indexes in
                    // goods.
                    adapter.add(StringUtils.getString(item.getGoodsName()));
                }
                adapter.notifyDataSetChanged();
                // The text is reset to no-data on each success because an earlier failure may have
                // left the network error message in place.
                tvEmpty.setText(R.string.no_data);
                tvEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // On failure, the goods list, adapter and checked rows stay as they were; only the
                // error text is shown.
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void done() {
        ArrayList<RelatedProductBeen.DataListEntity> selected = new ArrayList<>();
        // The loop runs over goods with the same indexes as the list rows, so isItemChecked(i)
        // refers to goods.get(i).
        for (int i = 0; i < goods.size(); i++) {
            if (lvGoods.isItemChecked(i)) {
                ProductItemBean item = goods.get(i);
                Map<String, Object> entity = new HashMap<>();
                entity.put("id", item.getGoodsId());
                entity.put("coverUrl", item.getCoverUrl());
                entity.put("goodsName", item.getGoodsName());
                // The map is turned into JSON and parsed back into the entity, so the values land
                // in the entity's fields under the JSON names id, coverUrl and goodsName.
                selected.add(GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(entity), RelatedProductBeen.DataListEntity.class));
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(SELECT_PIC, selected);
        setResult(RESULT_OK, result);
        finish();
    }
}
