/*
 * Shows one supplier's sub-categories as a single-column list, and a tap opens a goods list
 * filtered to that category. The supplier id comes in as an intent extra, is read in initView and
 * is passed to the presenter in initData. The presenter's result comes back through updateView,
 * which refills the same list object the adapter already holds. initPresenter builds the presenter
 * and then the list view, because the adapter takes the presenter's SharedPreferences. A tap
 * stores the row index in those preferences and starts GoodlistActivity with the category's id and
 * English name.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.SupplierCategoryContact;
import com.ralsavan.country.data.bean.model.SupplierCategoryListBeen;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.SupplierCategoryAdapter;
import com.ralsavan.country.presentation.view.DividerItemDecoration;
import com.ralsavan.country.presenter.SupplierCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 小类别分类
 */
public class SupplierCategoryActivity extends BaseToolbarCompatActivity<SupplierCategoryPresenter> implements SupplierCategoryContact.View {

    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.pb_loading)
    ImageView pbLoading;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    /**
     * Filled from the "supplierId" intent extra in receiveParameter, and null if that extra is
     * absent; it is passed unchanged to the presenter and to GoodlistActivity.
     */
    String supplierId;
    /**
     * Created in initRecyclerView over mRecyclerList itself. That is why updateView must change
     * the list in place rather than assign a new one: the adapter only sees new rows in the list
     * it was given.
     */
    private SupplierCategoryAdapter mAdapter;
//    数据
    private List<SupplierCategoryListBeen.RootsEntity>mRecyclerList = new ArrayList<>();




    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.category_tx));
        toolbar.setNavigationIcon(R.drawable.title_back);
        toolbar.setOnMenuItemClickListener(this);
    }

    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);

        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected String getLoggerTag() {
        return SupplierCategoryActivity.class.getSimpleName();
    }

    private void initRecyclerView() {

        // mPresenter must already exist here, since its preferences go to the adapter;
        // initPresenter assigns it just before calling this method.
        mAdapter = new SupplierCategoryAdapter(mPresenter.getSharedPreferences(), SupplierCategoryActivity.this, mRecyclerList);
        mAdapter.setOnItemClickLitener(this);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager manage = new GridLayoutManager(this, 1);
        rvItems.setLayoutManager(manage);
        rvItems.addItemDecoration(new DividerItemDecoration(this, 1));
        rvItems.setAdapter(mAdapter);

    }

    public void showNoDataPage() {
        pageNoData.setVisibility(View.VISIBLE);
        rvItems.setVisibility(View.GONE);
    }

    @Override
    public void showDataPage() {
        pageNoData.setVisibility(View.GONE);
        rvItems.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Reading the extra here gives supplierId a value before initData sends it to the
        // presenter.
        receiveParameter();

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Relies on receiveParameter having already filled supplierId; the other two arguments are
        // passed as literal strings.
        mPresenter.getSupplierCategoryInfo(supplierId, "target", "keywords");
    }

    // 接收参数
    public void receiveParameter(){

        supplierId = getIntent().getStringExtra("supplierId");

    }

    @Override
    public void initPresenter(SupplierCategoryPresenter presenter) {
        // The presenter argument is ignored. A new presenter is built with this activity as both
        // context and view, and only after that can the adapter be created.
        mPresenter = new SupplierCategoryPresenter(SupplierCategoryActivity.this, this);
        initRecyclerView();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        return false;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.category_list_activity;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }


    @Override
    public void updateView(SupplierCategoryListBeen supplierDetailBeen) {
        // A null response or null roots leaves the old rows and the screen unchanged; an empty
        // roots list clears every row.
        if (supplierDetailBeen != null && supplierDetailBeen.getRoots() != null){
            mRecyclerList.clear();
            mRecyclerList.addAll(supplierDetailBeen.getRoots());
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClick(int position) {
        // The tapped index goes both to the adapter and to preferences under "indexSupplier".
        // commit writes synchronously, so the value is stored before the next screen starts.
        mAdapter.setPosition(position);
        SharedPreferences mSettings = mPresenter.getSharedPreferences();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("indexSupplier",position);
        editor.commit();
        mAdapter.notifyDataSetChanged();
        Intent intent=new Intent(SupplierCategoryActivity.this, GoodlistActivity.class);
        intent.putExtra("GoodlistTag",4);
        // The category id is turned into a String by concatenation, so an id of 12 becomes "12".
        // SourceActivity carries this class's simple name from getLoggerTag.
        intent.putExtra("GoodlistTagId",mRecyclerList.get(position).getId()+"");
        intent.putExtra("SupplierIdFlag",supplierId);
        intent.putExtra("SupplierTagName",mRecyclerList.get(position).getCategoryNameEn());
        intent.putExtra("SourceActivity",getLoggerTag());
        startActivity(intent);
    }

    @Override
    public void onItemGoodsClick(String goodsId) {

    }
}
