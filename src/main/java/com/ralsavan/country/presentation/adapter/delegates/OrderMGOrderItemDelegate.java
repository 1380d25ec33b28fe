/*
 * Renders one goods line of an order in the order list and forwards taps on it. isForViewType
 * claims OrderMGListGoodsItem entries, onCreateViewHolder inflates the row and binds its views
 * through ButterKnife, and onBindViewHolder hands each item to ViewHolder.bindData. bindData keeps
 * the item, so a later tap on the goods container reaches the listener given at construction with
 * the item currently shown.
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
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderListOrderLItemModel;
import com.ralsavan.country.data.bean.model.OrderMGListGoodsItem;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 订单中的一条商品：图片、名称、单价与数量。点击交给 OnOptionListener（订单列表的 presenter）。
 */
public class OrderMGOrderItemDelegate extends AbsListItemAdapterDelegate<OrderMGListGoodsItem, BaseAdapterItem, OrderMGOrderItemDelegate.ViewHolder> {

    /**
     * May be null; taps are then ignored instead of failing.
     */
    private OnOptionListener optionListener;

    public OrderMGOrderItemDelegate(OnOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Only the runtime type decides; position and neighbouring items are not consulted.
        return item instanceof OrderMGListGoodsItem;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_mg_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderMGListGoodsItem item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_goods_container)
        LinearLayout llGoodsContainer;
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;

        /**
         * Last item bound. A recycled holder overwrites it, so a tap reports the row as currently
         * displayed; null until the first bind.
         */
        private OrderMGListGoodsItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderMGListGoodsItem item) {
            this.item = item;
            OrderListOrderLItemModel goods = item.orderListOrderLItemModel;
            // The same default drawable is passed for both fallback slots.
            PicassoUtils.setPicture2(itemView.getContext(), goods.getCoverUrl(), ivGoodsImage,
                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvGoodsName.setText(StringUtils.getString(goods.getGoodsName()));
            // The price is turned into a String because numberFormat takes text, and the country
            // unit is prepended unchanged.
            tvGoodsPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(goods.getGoodsPrice())));
            // Quantity is shown with an x prefix, e.g. a goods number of 3 shows as x3.
            tvGoodsNum.setText("x" + goods.getGoodsNum());
        }

        @OnClick(R.id.ll_goods_container)
        public void onGoodsClicked() {
            // Covers a tap that arrives before any bind or a delegate built without a listener.
            if (optionListener != null && item != null) {
                optionListener.onGoodsItemClick(item);
            }
        }
    }

    public interface OnOptionListener {
        void onGoodsItemClick(OrderMGListGoodsItem itemModel);
    }
}
