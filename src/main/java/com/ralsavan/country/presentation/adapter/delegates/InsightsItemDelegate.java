/*
 * Shows one insights article per list row, with title, abstract and middle image, and reports taps
 * as an event-bus message carrying the article id. The delegate accepts items that are
 * InsightsListModel, inflates the article row layout and hands each bound item to the holder. The
 * holder fills its ButterKnife-bound views and installs the row click listener.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.InsightsListModel;
import com.ralsavan.country.data.bean.model.message.MessageInsightsOparate;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class InsightsItemDelegate extends AbsListItemAdapterDelegate<InsightsListModel, BaseAdapterItem, InsightsItemDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof InsightsListModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root layout parameters of the row be resolved.
        return new ViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.layout_item_insights_article, parent,
                false));
    }

    @Override
    protected void onBindViewHolder(@NonNull InsightsListModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_insights_title)
        TextView tvInsightsTitle;
        @BindView(R.id.tv_insights_content)
        TextView tvInsightsContent;
        @BindView(R.id.iv_insights_pic)
        ImageView ivInsightsPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Precondition: item.articleListResultBean must be non-null, since every line below
         * dereferences it.
         */
        void bindData(final InsightsListModel item){
            tvInsightsTitle.setText(item.articleListResultBean.getTitle());
            tvInsightsContent.setText(item.articleListResultBean.getAbstracts());
            PicassoUtils.setPicture(ivInsightsPic.getContext(), item.articleListResultBean.getMiddleImg(), ivInsightsPic);
            // Each bind replaces the row listener, and the lambda captures the current item, so a
            // recycled row posts the id of the article it shows now rather than an earlier one.
            itemView.setOnClickListener(view -> {
                MessageInsightsOparate messageInsightsOparate = new MessageInsightsOparate(0,
                        item.articleListResultBean.getId());
                EventBusUtils.getDefaultBus().post(messageInsightsOparate);
            });
        }
    }
}
