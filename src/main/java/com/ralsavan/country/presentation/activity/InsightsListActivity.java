/*
 * Plugs article loading into the paged list base class. requestPage asks InsightsReposityImpl for
 * ten articles of the given page off the main thread. It wraps each article in an
 * InsightsListModel for InsightsItemDelegate and hands the items to onPageLoaded, or calls
 * onPageFailed on error. A click on an article arrives as a MessageInsightsOparate and opens that
 * article's detail screen.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.ArticleListResultBean;
import com.ralsavan.country.data.bean.model.InsightsListModel;
import com.ralsavan.country.data.bean.model.message.MessageInsightsOparate;
import com.ralsavan.country.domain.repository.impl.InsightsReposityImpl;
import com.ralsavan.country.presentation.adapter.delegates.InsightsItemDelegate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 洞见文章列表：经InsightsReposityImpl分页读取文章，用InsightsItemDelegate显示
 */
public class InsightsListActivity extends PagedListActivity<BaseAdapterItem> {
    private final InsightsReposityImpl reposity = new InsightsReposityImpl();

    public static Intent newStartIntent(Context context) {
        return new Intent(context, InsightsListActivity.class);
    }

    @Override
    protected String getListTitle() {
        return getString(R.string.screens_title_insights);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<BaseAdapterItem> dataList) {
        return createDelegationAdapter(dataList, new InsightsItemDelegate());
    }

    @Override
    protected void requestPage(final int page) {
        // The subscription is kept in mSubscriptions with the screen's other subscriptions. The
        // page number is passed back unchanged so the base class can tell which page arrived.
        mSubscriptions.add(reposity.loadArticleList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPageLoaded(page, toItems(result.getArticleList())), error -> onPageFailed()));
    }

    //点文章打开它的详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleClick(MessageInsightsOparate message) {
        // The subscriber uses ThreadMode.MAIN, so the activity is started on the UI thread
        // whatever thread posted the message.
        startActivity(ArticleDetailActivity.newArticleIntent(this, message.articleId));
    }

    /**
     * A null article list yields an empty item list, so onPageLoaded always gets a non-null list.
     */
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
}
