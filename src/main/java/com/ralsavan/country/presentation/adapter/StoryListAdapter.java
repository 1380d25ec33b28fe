/*
 * Shows a list of NewsHomeDatabean entries, with each row displaying a supplier logo, the
 * supplier's user name and an activity name. The data list and click listener are supplied through
 * setters, not the constructor. On every bind the adapter hands its current listener to the
 * holder, and the holder reports taps by adapter position.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.NewsHomeDatabean;
import com.ralsavan.country.framework.util.PicassoUtils;

import java.util.List;

/**
 * Eshop home supplier list adapter
 */
public class StoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater mInflater;

    private int index = -1;

    public StoryListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);

    }
    public void setPosition(int position) {
        index = position;
    }


    /**
     * 点击回调
     *
     * @param mOnItemClickLitener
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 点击回调
     */
    private OnItemClickLitener mOnItemClickLitener;

    private List<NewsHomeDatabean> mRecyclerListEshop;

    public List<NewsHomeDatabean> getmRecyclerListEshop() {
        return mRecyclerListEshop;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must refresh
     * the adapter afterwards; a null list shows zero rows.
     */
    public void setmRecyclerListEshop(List<NewsHomeDatabean> mRecyclerListEshop) {
        this.mRecyclerListEshop = mRecyclerListEshop;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;
        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.textView7)
        TextView textView7;
        @BindView(R.id.iv_goods_pic_1)
        ImageView ivGoodsPic1;
        @BindView(R.id.iv_goods_pic_2)
        ImageView ivGoodsPic2;
        @BindView(R.id.iv_goods_pic_3)
        ImageView ivGoodsPic3;
        @BindView(R.id.view4)
        ImageView view4;

        NewsHomeDatabean itemBean;
        /**
         * Copied from the adapter on each bind, so a listener set later reaches a row only once
         * that row is bound again.
         */
        OnItemClickLitener mOnItemClickLitener;


        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);
        }

        /**
         * 绑定数据
         *
         * @param item
         */
        public void bindData(NewsHomeDatabean item, OnItemClickLitener onItemClickLitener) {
            this.itemBean = item;
            this.mOnItemClickLitener = onItemClickLitener;

            // Reads through dataListBean and getSupplier, so both must be non-null for every bound
            // item.
            PicassoUtils.setPicture2(context, item.dataListBean.getSupplier().getLogoUrl(), view4, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            textView4.setText(itemBean.dataListBean.getSupplier().getUserName());
            textView7.setText(itemBean.dataListBean.getActivityName());
            // A fresh listener replaces the old one on every bind, so a reused holder never keeps
            // a previous row's closure.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so the reported index
                    // stays correct after inserts or removals. Taps made while the position is
                    // NO_POSITION, such as during removal, are dropped.
                    int position = getAdapterPosition();
                    if (mOnItemClickLitener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickLitener.onItemClick(position);
                    }
                }
            });



        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The Context given to the constructor is passed to each holder for image loading.
        return new StoryListAdapter.ViewHolder(mInflater.inflate(R.layout.story_item_layout, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The adapter is typed on the base RecyclerView.ViewHolder, so the instanceof check guards
        // the cast; onCreateViewHolder only ever creates this one type.
        if (holder instanceof StoryListAdapter.ViewHolder) {
            ((StoryListAdapter.ViewHolder) holder).bindData(mRecyclerListEshop.get(position), mOnItemClickLitener);

        }
    }

    @Override
    public int getItemCount() {
        if (mRecyclerListEshop != null) {
            return mRecyclerListEshop.size();
        }
        return 0;
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }



}
