/*
 * Base for paged lists, with subclasses supplying the title, the adapter and the request for one
 * page. initData asks for page 1, and scrolling to the bottom asks for pageNo + 1. Each request
 * must end in onPageLoaded or onPageFailed, which clear isLoading. Loaded rows collect in
 * dataList, which the adapter from createAdapter shows; tvEmpty reports an empty list or a failure
 * with nothing on screen.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表页的共同部分：activity_goods_recycler_list布局，滑到底读下一页，为空或读取失败时显示提示。
 * 子类给出标题、列表的adapter和每一页的读取（读完调用onPageLoaded或onPageFailed）。
 */
public abstract class PagedListActivity<T> extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * The last page that loaded. A failed request leaves it unchanged, so the next scroll asks for
     * the same next page again.
     */
    private int pageNo = 1;
    private boolean isLoading;
    /**
     * Becomes false once a page comes back null or empty, which stops further loading on scroll.
     */
    private boolean hasMore = true;
    private final List<T> dataList = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    protected abstract String getListTitle();

    /**
     * 建立显示dataList的adapter
     */
    protected abstract RecyclerView.Adapter<?> createAdapter(List<T> dataList);

    /**
     * 读取第page页（从1开始）
     */
    protected abstract void requestPage(int page);

    @Override
    protected String getLoggerTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getListTitle());
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads only while scrolling down (dy > 0), at the bottom edge
                // (canScrollVertically(1) false), with more pages expected and no request in
                // flight. For example, with pageNo at 2 this asks for page 3.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !isLoading) {
                    loadPage(pageNo + 1);
                }
            }
        });
        adapter = createAdapter(dataList);
        rvList.setAdapter(adapter);
    }

    /**
     * 只有一种delegate的AbsDelegationAdapter
     */
    protected RecyclerView.Adapter<?> createDelegationAdapter(List<T> dataItems, AdapterDelegate<List<T>> delegate) {
        // Wraps a single AdapterDelegate around the same dataItems list, so changes made in
        // onPageLoaded appear after notifyDataSetChanged. A null items list counts as zero rows.
        AbsDelegationAdapter<List<T>> delegationAdapter = new AbsDelegationAdapter<List<T>>() {
            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }
        };
        delegationAdapter.getDelegatesManager().addDelegate(delegate);
        delegationAdapter.setItems(dataItems);
        return delegationAdapter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadPage(1);
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void loadPage(int page) {
        // Set before the request so scroll events during it do not start a second load.
        isLoading = true;
        requestPage(page);
    }

    protected void onPageLoaded(int page, List<T> items) {
        isLoading = false;
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            dataList.clear();
        }
        if (items != null) {
            dataList.addAll(items);
        }
        pageNo = page;
        hasMore = items != null && !items.isEmpty();
        adapter.notifyDataSetChanged();
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected void onPageFailed() {
        isLoading = false;
        // The error text appears only when nothing is on screen; with rows already loaded, a
        // failed page stays silent.
        if (dataList.isEmpty()) {
            tvEmpty.setText(R.string.error_network);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
