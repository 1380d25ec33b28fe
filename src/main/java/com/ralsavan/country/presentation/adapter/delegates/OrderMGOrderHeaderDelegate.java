/*
 * Draws the header of each order in the order management list. The delegate claims
 * OrderMGListHeader items, inflates the order header layout and passes the item to its holder. The
 * holder reads the wrapped OrderListOrderModel. It writes the shop name, a formatted order code
 * and the creation time into three text views, passing each value through StringUtils.getString
 * first.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderListOrderModel;
import com.ralsavan.country.data.bean.model.OrderMGListHeader;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.R;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 订单列表中每个订单的头部：店铺名、订单号与下单时间。
 */
public class OrderMGOrderHeaderDelegate extends AbsListItemAdapterDelegate<OrderMGListHeader, BaseAdapterItem, OrderMGOrderHeaderDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof OrderMGListHeader;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_mg_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderMGListHeader item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_eshop_name)
        TextView tvEshopName;
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderMGListHeader item) {
            // The header wraps the order model, and bindData relies on it being set, since every
            // following line reads from it.
            OrderListOrderModel order = item.orderListOrderModel;
            // 没有店铺名时显示供应商名
            String shopName = StringUtils.isEmpty(order.getEshopName()) ? order.getSupplierUserName() : order.getEshopName();
            tvEshopName.setText(StringUtils.getString(shopName));
            // The code is inserted into the order_mg_order_code format string, so the label text
            // around it comes from resources. For an order code of A123, the string's placeholder
            // receives A123.
            tvOrderCode.setText(itemView.getContext().getString(R.string.order_mg_order_code, StringUtils.getString(order.getOrderCode())));
            // The creation time is shown as the model returns it, with no date formatting here.
            tvOrderTime.setText(StringUtils.getString(order.getCreateTime()));
        }
    }
}
