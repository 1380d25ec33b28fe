package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.ArticleListResultBean;
import com.ralsavan.country.data.bean.model.InsightsListModel;
import com.ralsavan.country.domain.repository.impl.InsightsReposityImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.delegates.InsightsItemDelegate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * 洞见文章列表：经InsightsReposityImpl分页读取文章，用InsightsItemDelegate显示
 */
public class InsightsListActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    private int pageNo = 1;
    private boolean isLoading;
    private boolean hasMore = true;
    private final List<BaseAdapterItem> dataList = new ArrayList<>();
    private AbsDelegationAdapter<List<BaseAdapterItem>> adapter;
    private final InsightsReposityImpl reposity = new InsightsReposityImpl();

    public static Intent newStartIntent(Context context) {
        return new Intent(context, InsightsListActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return InsightsListActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_insights));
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
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !isLoading) {
                    loadPage(pageNo + 1);
                }
            }
        });
        adapter = new AbsDelegationAdapter<List<BaseAdapterItem>>() {
            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }
        };
        adapter.getDelegatesManager().addDelegate(new InsightsItemDelegate());
        adapter.setItems(dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadPage(1);
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void loadPage(final int page) {
        isLoading = true;
        mSubscriptions.add(reposity.loadArticleList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPageLoaded(page, toItems(result.getArticleList())), error -> onPageFailed()));
    }

    private List<BaseAdapterItem> toItems(List<ArticleListResultBean.ArticleListBean> articles) {
        List<BaseAdapterItem> items = new ArrayList<>();
        if (articles != null) {
            for (ArticleListResultBean.ArticleListBean article : articles) {
                InsightsListModel model = new InsightsListModel();
                model.articleListResultBean = article;
                items.add(model);
            }
        }
        return items;
    }

    private void onPageLoaded(int page, List<BaseAdapterItem> items) {
        isLoading = false;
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

    private void onPageFailed() {
        isLoading = false;
        if (dataList.isEmpty()) {
            tvEmpty.setText(R.string.error_network);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
