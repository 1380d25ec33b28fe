/*
 * Shows flash-sale rules as product cards in a RecyclerView, each with a cover image, an optional
 * discount badge, a struck-through original price and a promotion price. Rows come from datas:
 * setDatas swaps in a new list, while addDatas and clearDatas change the current one, and each
 * then redraws the whole list. A tap on a card's container goes through the holder to the
 * listener, which receives the view, the full list and the row's adapter position.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ZyFlashSaleAdapter extends RecyclerView.Adapter<ZyFlashSaleAdapter.ViewHolder> {
    /**
     * May be null; the holder checks it before every call.
     */
    private OnFlashSaleProductClickListener onFlashSaleProductClickListener;
    /**
     * Starts as an empty list; after setDatas this is the caller's own list, so addDatas and
     * clearDatas change that list as well.
     */
    private List<RushBuyProductListResultBean.RushBuyRulesBean> datas;
    /**
     * Holds whichever bean was bound last and is overwritten on every bind, so it does not belong
     * to any single holder.
     */
    private RushBuyProductListResultBean.RushBuyRulesBean rushBuyRulesBean;

    public ZyFlashSaleAdapter(OnFlashSaleProductClickListener onFlashSaleProductClickListener) {
        this.datas = new ArrayList<>();
        this.onFlashSaleProductClickListener = onFlashSaleProductClickListener;
    }

    /**
     * Stores the reference without copying and redraws every row.
     */
    public void setDatas(List<RushBuyProductListResultBean.RushBuyRulesBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<RushBuyProductListResultBean.RushBuyRulesBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ZyFlashSaleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_selected_product_layout, null);
        return new ZyFlashSaleAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ZyFlashSaleAdapter.ViewHolder holder, int position) {
        rushBuyRulesBean = datas.get(position);
        // The cast drops the fraction: 15.7 becomes 15 and shows "-15%", while 0.4 becomes 0 and
        // hides the badge.
        int discountPercentage = (int) rushBuyRulesBean.getDiscountPercentage();
        //拥有打折标签的商品
        if (discountPercentage > 0) {
            holder.mTvDiscount.setVisibility(View.VISIBLE);
            holder.mTvDiscount.setText("-" + discountPercentage + "%");
        } else {
            // GONE rather than INVISIBLE, so the badge takes no space, and a recycled holder
            // cannot keep a badge from an earlier row.
            holder.mTvDiscount.setVisibility(View.GONE);
        }
        //商品图片
        PicassoUtils.setPicture2(UIUtils.getApplicationContext(), rushBuyRulesBean.getCoverUrl(), holder.mIvProduct, R.drawable.image_default, R.drawable.icon_default_ken);
        //商品价格
        double promotionPrice = rushBuyRulesBean.getPromotionPrice();
        double originalPrice = rushBuyRulesBean.getOriginalPrice();
        // Both prices are turned into strings with String.valueOf before numberFormat, for example
        // 12.5 becomes "12.5", and then get the current country unit in front.
        holder.mTvNormalPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(originalPrice)));
        // The original price is struck through on every row, whether or not a discount badge is
        // shown.
        holder.mTvNormalPrice.getPaint().setStrikeThruText(true);
        holder.mTvDiscountPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(promotionPrice)));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View mView;
        @BindView(R.id.iv_product_image)
        protected ImageView mIvProduct;
        @BindView(R.id.tv_discount_text)
        protected TextView mTvDiscount;
        @BindView(R.id.tv_discount_price)
        protected TextView mTvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        protected TextView mTvNormalPrice;

        /**
         * mView keeps the root view so the click callback can pass it on.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_product_container})
        public void onClick() {

            if (onFlashSaleProductClickListener != null) {
                // getAdapterPosition returns -1 (NO_POSITION) when the holder's item has been
                // removed before layout runs, so the listener must check the index before using it
                // on datas.
                onFlashSaleProductClickListener.onFlashSaleListener(mView, datas, getAdapterPosition());
            }
        }
    }

    public interface OnFlashSaleProductClickListener {
        /**
         * Receives the whole current list and the row's index, not the tapped bean alone.
         */
        void onFlashSaleListener(View view, List<RushBuyProductListResultBean.RushBuyRulesBean> datas, int position);
    }
}
