/*
 * Shows one row per order-status category with its count, and colours the selected category's name
 * with the primary colour. setItems replaces the data and refreshes the list. A tap on a row goes
 * through the holder's onItemClicked to the OnCatSelectedListener with that row's model.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderCatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理标题下拉的分类列表：每行一个订单状态分类及其数量，当前分类高亮。点选交给 OnCatSelectedListener。
 */
public class OrderCatPopupListAdapter extends RecyclerView.Adapter<OrderCatPopupListAdapter.ViewHolder> {

    /**
     * Never null: the setter replaces null with an empty list.
     */
    private List<BaseAdapterItem> items = new ArrayList<>();
    private OnCatSelectedListener onCatSelectedListener;

    public OrderCatPopupListAdapter(OnCatSelectedListener onCatSelectedListener) {
        this.onCatSelectedListener = onCatSelectedListener;
    }

    public void setItems(List<BaseAdapterItem> items) {
        this.items = items == null ? new ArrayList<BaseAdapterItem>() : items;
        // Refreshes every row, since no finer change information is known.
        notifyDataSetChanged();
    }

    public List<BaseAdapterItem> getItems() {
        // Returns the list in use, not a copy, so changes made through it show only after the
        // adapter is notified.
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_cat_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every item must be an OrderCatModel; any other BaseAdapterItem throws ClassCastException
        // here.
        holder.bindData((OrderCatModel) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Not static, so click handling can reach the adapter's onCatSelectedListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_cat_name)
        TextView tvOrderCatName;
        @BindView(R.id.tv_order_cat_count)
        TextView tvOrderCatCount;

        /**
         * The model from the last bind, handed to the listener on click; null before the first
         * bind.
         */
        private OrderCatModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(OrderCatModel model) {
            this.model = model;
            tvOrderCatName.setText(model.getOrderStatusType().getOrderStatusName());
            // A count of zero or less shows an empty label, while 3 shows "3".
            tvOrderCatCount.setText(model.getCount() > 0 ? String.valueOf(model.getCount()) : "");
            // A colour resource id is chosen here and turned into a colour value on the next line.
            int color = model.isSelected() ? R.color.colorPrimary : android.R.color.black;
            tvOrderCatName.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
        }

        @OnClick(R.id.ll_order_cat_item)
        public void onItemClicked() {
            // Taps are dropped when there is no listener or the holder has not been bound yet.
            if (onCatSelectedListener != null && model != null) {
                onCatSelectedListener.onCatSelected(model);
            }
        }
    }

    public interface OnCatSelectedListener {
        void onCatSelected(OrderCatModel orderCatModel);
    }
}
