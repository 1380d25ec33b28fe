/*
 * Lists all brands as plain text rows. initData asks BrandPresenter for the full brand list, and
 * the presenter answers through initBrandDataSuccess or initBrandDataError. The rows list and the
 * adapter's strings sit at the same positions, so a click position indexes straight into rows.
 * Heading rows have no brand and do nothing when tapped, while a brand row opens GoodlistActivity
 * with the brand's keyword. The loading, empty and error states all share the single tvEmpty text
 * view.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.BrandContract;
import com.ralsavan.country.data.bean.model.AdapterBaseRow;
import com.ralsavan.country.data.bean.model.BrandListResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presenter.BrandPresenter;

import java.util.ArrayList;
import java.util.List;


/**
 * 全部品牌：BrandPresenter读取品牌并按分组整理成行（分组标题行和品牌行），点品牌按其关键字搜索商品
 */
public class BrandsActivity extends BaseToolbarCompatActivity<BrandPresenter> implements BrandContract.View {
    private ListView lvBrands;
    private TextView tvEmpty;
    /**
     * Holds the same number of items, in the same order, as the adapter. The click listener relies
     * on this so a list position maps to the matching row.
     */
    private final List<AdapterBaseRow> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;


    @Override
    protected String getLoggerTag() {
        return BrandsActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_brands));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lvBrands = (ListView) findViewById(R.id.lv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // Starts with an empty, mutable ArrayList so that adapter.clear and adapter.add can change
        // it later.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvBrands.setAdapter(adapter);
        lvBrands.setOnItemClickListener((parent, view, position, id) -> {
            // Rows without a brand are group headings, so the null check makes taps on them do
            // nothing.
            BrandListResultBean.BrandsAdBean brand = rows.get(position).getBrand();
            if (brand != null) {
                Intent intent = new Intent(this, GoodlistActivity.class);
                intent.putExtra("GoodlistTag", 2);
                intent.putExtra("GoodlistTagKeyword", brand.getAdKeyword());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getBrandAll();
    }

    @Override
    public void initPresenter(BrandPresenter presenter) {
        // Created here with this activity as both context and view. mPresenter must be set before
        // initData calls getBrandAll on it.
        mPresenter = new BrandPresenter(this, this);
    }

    @Override
    public void initBrandDataSuccess(ArrayList<AdapterBaseRow> dataList) {
        // Each success replaces the rows and the adapter contents rather than appending to them. A
        // null list is treated as empty.
        rows.clear();
        if (dataList != null) {
            rows.addAll(dataList);
        }
        adapter.clear();
        for (AdapterBaseRow row : rows) {
            // Headings show their title, and brand rows show their keyword indented by four spaces
            // so they read as members of the heading above.
            adapter.add(row.getBrand() == null ? StringUtils.getString(row.getTitle())
                    : "    " + StringUtils.getString(row.getBrand().getAdKeyword()));
        }
        adapter.notifyDataSetChanged();
        // tvEmpty is only changed here for an empty result. For a non-empty one its state is left
        // unchanged by this method.
        if (rows.isEmpty()) {
            showNoDataPage();
        }
    }

    @Override
    public void initBrandDataError(Exception e) {
        // Any error reported here is shown as a server error. It is not told apart from a network
        // failure at this point.
        showServerErrorPage();
    }

    @Override
    public void hideAllStatePage() {
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        tvEmpty.setText(R.string.loading);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorPage() {
        tvEmpty.setText(R.string.error_network);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        tvEmpty.setText(R.string.error_server);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataPage() {
        tvEmpty.setVisibility(View.GONE);
    }
}
