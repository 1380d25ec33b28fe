/*
 * Shows one ordered product line in the order detail list. The delegate claims list items that are
 * OrderDtGoodsModel, inflates the row layout and hands each item to its ViewHolder. ButterKnife
 * fills the holder's views when it is constructed. bindData then copies image, name, SKU name,
 * quantity with unit and subtotal from the item's orderGoodsModel into those views and hides the
 * quantity-price line.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderDtGoodsModel;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * GoodsItem Delegate
 */

public class OrderDtGoodsItemDelegate extends AbsListItemAdapterDelegate<OrderDtGoodsModel, BaseAdapterItem, OrderDtGoodsItemDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // The adapter asks each delegate in turn; true here routes this item to onCreateViewHolder
        // and onBindViewHolder below.
        return item instanceof OrderDtGoodsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself, while passing parent
        // still lets the layout params from the XML apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_goods_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderDtGoodsModel item, @NonNull OrderDtGoodsItemDelegate.ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public OrderDtGoodsModel itemModel;

        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_attrs)
        TextView tvProductAttrs;
        @BindView(R.id.tv_product_quantity_price)
        TextView tvProductQuantityPrice;
        @BindView(R.id.rl_goods_item)
        RelativeLayout rlGoodsItem;
        @BindView(R.id.tv_order_quantity)
        TextView tvOrderQuantity;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before bindData, which writes into the bound views.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderDtGoodsModel itemModel) {
            this.itemModel = itemModel;
            // Stores the adapter position on the model at bind time; getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) when the holder has no current adapter position.
            itemModel.setPosition(getAdapterPosition());

            // The requested image size is 100 dp converted to pixels, for both width and height.
            PicassoUtils.setPicture(FrameApplication.getInstance(), itemModel.orderGoodsModel.getGoodsImg(),
                    ivProductImage, UIUtils.dip2px(100), UIUtils.dip2px(100));
            tvProductName.setText(itemModel.orderGoodsModel.getGoodsName());

            tvProductAttrs.setText(itemModel.orderGoodsModel.getSkuName());

            // Hidden on every bind, so this row shows quantity and subtotal only through the two
            // order fields below.
            tvProductQuantityPrice.setVisibility(View.GONE);

            tvOrderQuantity.setText("Quantity : " + itemModel.orderGoodsModel.getQuantity() + " " + itemModel.orderGoodsModel.getMeasureUnit());
            // The subtotal passes through String.valueOf before formatting, so numberFormat
            // receives the number's Java string form, not the raw number.
            tvOrderAmount.setText(CommonConstants.countryUnit + " " + StringUtils.numberFormat(String.valueOf(itemModel.orderGoodsModel.getSubtotalAmount())));
        }

    }

}
