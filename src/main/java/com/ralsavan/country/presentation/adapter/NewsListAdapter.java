/*
 * Builds every row in code, with no layout file. Each row has a header (logo and two text lines)
 * above a strip of up to MAX_GOODS goods images. setmRecyclerListEshop supplies the entries, and
 * onBindViewHolder passes each entry's dataListBean to the holder. A row tap opens
 * AMPSuppliersActivity with the supplier id taken from the bound item.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.data.bean.model.NewsHomeDatabean;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.presentation.activity.AMPSuppliersActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页资讯轮播中一页的列表：每条资讯显示店铺logo、店铺名、活动名和最多4张商品图，点击进入供应商页
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    /**
     * Fixes both the number of image slots built per row and the number of goods shown.
     */
    private static final int MAX_GOODS = 4;

    private final Context mContext;
    /**
     * Never null: the setter replaces null with an empty list.
     */
    private List<NewsHomeDatabean> mRecyclerListEshop = new ArrayList<>();

    public NewsListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only swaps the list; it does not notify the adapter, so callers must do that themselves.
     */
    public void setmRecyclerListEshop(List<NewsHomeDatabean> list) {
        mRecyclerListEshop = list == null ? new ArrayList<NewsHomeDatabean>() : list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets a fresh view tree built in its constructor; parent is not used.
        return new ViewHolder(mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry must carry a non-null dataListBean, since bindData reads it without a check.
        holder.bindData(mRecyclerListEshop.get(position).dataListBean);
    }

    @Override
    public int getItemCount() {
        return mRecyclerListEshop.size();
    }

    /**
     * An inner class, so it can use the adapter's mContext for loading images, dp conversion and
     * starting activities.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivLogo;
        private final TextView tvName;
        private final TextView tvActivity;
        private final ImageView[] ivGoods = new ImageView[MAX_GOODS];
        /**
         * The last bound item, read by the click handler; null until the first bind.
         */
        private HomePageNewsResultEntity.NewsListBean itemBean;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            // Every row is a fixed 200dp tall.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
            root.setPadding(dp(12), dp(8), dp(12), dp(8));

            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            ivLogo = new ImageView(context);
            ivLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The logo is a fixed 40dp square, cropped to fill.
            header.addView(ivLogo, new LinearLayout.LayoutParams(dp(40), dp(40)));
            LinearLayout titles = new LinearLayout(context);
            titles.setOrientation(LinearLayout.VERTICAL);
            titles.setPadding(dp(8), 0, 0, 0);
            tvName = new TextView(context);
            tvName.setTextColor(Color.parseColor("#333333"));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvActivity = new TextView(context);
            tvActivity.setTextColor(Color.parseColor("#999999"));
            tvActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            titles.addView(tvName);
            titles.addView(tvActivity);
            header.addView(titles);
            root.addView(header);

            LinearLayout goods = new LinearLayout(context);
            goods.setPadding(0, dp(8), 0, 0);
            for (int i = 0; i < MAX_GOODS; i++) {
                ivGoods[i] = new ImageView(context);
                ivGoods[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Width 0 with weight 1 gives each image an equal share of the strip. The first
                // three have a 6dp right margin, so the gaps total 18dp.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp.rightMargin = i < MAX_GOODS - 1 ? dp(6) : 0;
                goods.addView(ivGoods[i], lp);
            }
            // Height 0 with weight 1 makes the goods strip take whatever height the header leaves
            // within the 200dp row.
            root.addView(goods, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before the first bind are ignored.
                    if (itemBean == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, AMPSuppliersActivity.class);
                    // A supplierId of 0 is treated as missing, and the nested supplier's id is
                    // used when there is one. Otherwise supplierId is sent as it is, even when it
                    // is 0.
                    if (itemBean.getSupplierId() == 0 && itemBean.getSupplier() != null) {
                        intent.putExtra("supplierId", itemBean.getSupplier().getId());
                    } else {
                        intent.putExtra("supplierId", itemBean.getSupplierId());
                    }
                    mContext.startActivity(intent);
                }
            });
        }

        void bindData(HomePageNewsResultEntity.NewsListBean item) {
            itemBean = item;
            // Shop details win over supplier details. With neither present, the default icon and
            // an empty name are shown so a recycled row keeps nothing from the previous item.
            if (item.getEshop() != null) {
                PicassoUtils.setPicture2(mContext, item.getEshop().getEshopLogo(), ivLogo,
                        R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                tvName.setText(item.getEshop().getEshopName());
            } else if (item.getSupplier() != null) {
                PicassoUtils.setPicture2(mContext, item.getSupplier().getLogoUrl(), ivLogo,
                        R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                tvName.setText(item.getSupplier().getUserName());
            } else {
                ivLogo.setImageResource(R.drawable.icon_default_ken);
                tvName.setText("");
            }
            tvActivity.setText(item.getActivityName());
            List<HomePageNewsResultEntity.NewsListBean.GoodsListBean> goodsList = item.getGoodsList();
            // Slots beyond the goods list are made INVISIBLE rather than GONE, so the visible
            // images keep a quarter of the width each. For example, 2 goods fill slots 0 and 1 and
            // leave slots 2 and 3 blank but sized. Goods past the fourth are not shown.
            for (int i = 0; i < MAX_GOODS; i++) {
                if (goodsList != null && i < goodsList.size()) {
                    ivGoods[i].setVisibility(View.VISIBLE);
                    PicassoUtils.setPicture2(mContext, goodsList.get(i).getCoverUrl(), ivGoods[i],
                            R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                } else {
                    ivGoods[i].setVisibility(View.INVISIBLE);
                }
            }
        }

        private int dp(float dp) {
            // applyDimension scales by screen density and the cast truncates; at density 2.625,
            // dp(6) is 15.75, which becomes 15 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        }
    }
}
