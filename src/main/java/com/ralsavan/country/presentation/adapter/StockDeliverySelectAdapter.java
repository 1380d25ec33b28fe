/*
 * Lists stock deliveries, one row per StockDeliveryItemModel, showing its logistics notice code
 * and sender name. Each row's holder records the position and model it was last bound to. Tapping
 * the row header passes that pair to the OnOptionListener given to the constructor.
 * ButterKnife.bind in the holder's constructor fills the view fields before bindData runs.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.StockDeliveryItemModel;

import java.util.List;

public class StockDeliverySelectAdapter extends RecyclerView.Adapter<StockDeliverySelectAdapter.ViewHolder> {
    /**
     * Held by reference as passed, so callers who change it must notify the adapter themselves.
     */
    public List<StockDeliveryItemModel> dataList;

    private OnOptionListener onOptionListener;

    public StockDeliverySelectAdapter(List<StockDeliveryItemModel> dataList, OnOptionListener onOptionListener) {
        this.dataList = dataList;
        this.onOptionListener = onOptionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_delivery_select_item, parent, false);
        ViewHolder pViewHolder = new ViewHolder(view);
        pViewHolder.getAdapterPosition();

        return pViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be below getItemCount; dataList is only read here, never changed.
        holder.bindData(position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_delivery_no)
        TextView tvDeliveryNo;

        @BindView(R.id.tv_logistics_service)
        TextView tvLogisticsService;

        @BindView(R.id.rl_stock_delivery_info_header_item)
        RelativeLayout rlStockDeliveryInfoHeaderItem;

        /**
         * Overwritten on each bind, so after recycling it refers to the row now shown, not the
         * first row this holder displayed.
         */
        public int position;

        public StockDeliveryItemModel itemModel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position, StockDeliveryItemModel itemModel) {
            this.position = position;
            this.itemModel = itemModel;
            tvDeliveryNo.setText(itemModel.getLogisticsNoticeCode());
            tvLogisticsService.setText(itemModel.getSenderUserName());
        }

        /**
         * Does nothing when no listener was given.
         */
        @OnClick(R.id.rl_stock_delivery_info_header_item)
        public void onClick() {
            if (onOptionListener != null) {
                onOptionListener.onItemSelected(position, itemModel);
            }
        }
    }

    public interface OnOptionListener {
        void onItemSelected(int position, StockDeliveryItemModel itemModel);
    }
}
