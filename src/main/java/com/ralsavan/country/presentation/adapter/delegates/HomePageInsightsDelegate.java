/*
 * Builds the home page's insights row across the full grid width. onBindViewHolder passes the
 * model's article list to the ViewHolder. The holder clears its article container and inflates one
 * row per article, up to MAX_ARTICLES, each with title, abstract, picture and a click listener.
 * The listener posts a MessageInsightsOparate carrying the article id. Empty input hides the
 * section, and the header's "more" opens InsightsListActivity.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.ArticleListResultBean;
import com.ralsavan.country.data.bean.model.InsightsHomeModel;
import com.ralsavan.country.data.bean.model.message.MessageInsightsOparate;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.presentation.activity.InsightsListActivity;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 首页资讯（Insights）行：显示最新的几篇文章，点文章与资讯列表一样发出 MessageInsightsOparate，“更多”打开资讯列表。
 */
public class HomePageInsightsDelegate extends AbsListItemAdapterDelegate<InsightsHomeModel, BaseAdapterItem, HomePageInsightsDelegate.ViewHolder> {

    /**
     * 首页最多显示的文章数
     */
    private static final int MAX_ARTICLES = 3;

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof InsightsHomeModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_insights_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull InsightsHomeModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item.articleListBeans);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_insights_content)
        LinearLayout llInsightsContent;
        @BindView(R.id.tv_flash_sale_title)
        TextView tvTitle;
        @BindView(R.id.ll_insights_articles)
        LinearLayout llInsightsArticles;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The section title is fixed per holder, so it is set once here rather than on every
            // bind.
            tvTitle.setText(R.string.home_insights_title);
        }

        public void bindData(List<ArticleListResultBean.ArticleListBean> articles) {
            // Clearing runs first on every bind, even before the empty check, so a recycled holder
            // neither shows old articles nor piles up rows.
            llInsightsArticles.removeAllViews();
            // A null and an empty list both hide the whole section.
            if (articles == null || articles.isEmpty()) {
                llInsightsContent.setVisibility(View.GONE);
                return;
            }
            llInsightsContent.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            // Stops at whichever comes first, list size or MAX_ARTICLES: five articles give rows 0
            // to 2, two articles give two rows.
            for (int i = 0; i < articles.size() && i < MAX_ARTICLES; i++) {
                // Final so the anonymous click listener can capture this article.
                final ArticleListResultBean.ArticleListBean article = articles.get(i);
                // The container is passed for layout params with attachment off; addView below
                // attaches the row after it is filled.
                View row = inflater.inflate(R.layout.item_home_page_insights_article, llInsightsArticles, false);
                ((TextView) row.findViewById(R.id.tv_insights_title)).setText(article.getTitle());
                ((TextView) row.findViewById(R.id.tv_insights_content)).setText(article.getAbstracts());
                ImageView ivPic = row.findViewById(R.id.iv_insights_pic);
                PicassoUtils.setPicture(ivPic.getContext(), article.getMiddleImg(), ivPic);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row posts its own event with 0 as the first argument and the
                        // captured article id.
                        EventBusUtils.getDefaultBus().post(new MessageInsightsOparate(0, article.getId()));
                    }
                });
                llInsightsArticles.addView(row);
            }
        }

        @OnClick(R.id.ll_flash_sale_more)
        public void onMore() {
            // The intent comes from InsightsListActivity's own factory method rather than being
            // built here.
            itemView.getContext().startActivity(InsightsListActivity.newStartIntent(itemView.getContext()));
        }
    }
}
