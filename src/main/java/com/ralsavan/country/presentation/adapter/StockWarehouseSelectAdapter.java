/*
 * Shows a selectable list of warehouses in a RecyclerView. Each row displays the warehouse name, a
 * stock label that is enabled or disabled, and a selection mark, all taken from a
 * StockWarehouseItemModel. Tapping a row hands that row's bind-time position and model to the
 * OnOptionListener passed at construction. The adapter never changes selection state itself, so
 * the caller must update isSelected in dataList and refresh the adapter to move the mark.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.StockWarehouseItemModel;

import java.util.List;

/**
 *仓库选择 的适配器
 */
public class StockWarehouseSelectAdapter extends RecyclerView.Adapter<StockWarehouseSelectAdapter.ViewHolderStockInInfo>{

    public List<StockWarehouseItemModel> dataList;

    /**
     * May be null; onClick checks it before every call.
     */
    private OnOptionListener onOptionListener;

    public interface OnOptionListener{
       public void onStockWarehouseSelected(int pos,StockWarehouseItemModel itemBean);
    }

    public StockWarehouseSelectAdapter(List<StockWarehouseItemModel> dataList,OnOptionListener onOptionListener) {
        this.dataList = dataList;
        this.onOptionListener=onOptionListener;
    }

    @Override
    public ViewHolderStockInInfo onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_warehouse_select_item, parent, false);

        return new ViewHolderStockInInfo(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderStockInInfo holder, int position) {
        // dataList.get relies on position being in range, which getItemCount ensures; a null list
        // yields zero rows, so this line is never reached.
        holder.bindData(position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList!=null?dataList.size():0;
    }

    public class ViewHolderStockInInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_warehouse_name)
        TextView tvWarehouseName;
        @BindView(R.id.tv_warehosue_stock_tx)
        TextView tvWarehosueStockTx;
        @BindView(R.id.tv_warehosue_stock)
        TextView tvWarehosueStock;
        @BindView(R.id.rl_stock_warehouse)
        LinearLayout rlStockWarehouse;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_stock_warehouse_selecct_item)
        RelativeLayout rlStockWarehouseSelecctItem;

        /**
         * position and itemBean are captured at bind time so the click handler can report which
         * row was tapped. They are overwritten whenever the holder is reused for another row.
         */
        private int position;
        private StockWarehouseItemModel itemBean;

        public ViewHolderStockInInfo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position, StockWarehouseItemModel itemBean) {
            this.position = position;
            this.itemBean = itemBean;

            tvWarehouseName.setText(itemBean.getWarehouseName());
            //当前数量不为空且不小于0时为可用 否则为不可用。
            if (itemBean.getStockNum() != null && itemBean.getStockNum() >= 0) {
                tvWarehosueStock.setVisibility(View.VISIBLE);
                // Reached for a count of 0 or more, so an empty stock of 0 still counts as
                // available.
                tvWarehosueStock.setEnabled(true);
            } else {
                tvWarehosueStock.setVisibility(View.VISIBLE);
                // Reached for a null count or a negative one such as -1; the label stays visible
                // but disabled.
                tvWarehosueStock.setEnabled(false);
            }
            // Selection is expressed through ivSelect's enabled state rather than its visibility,
            // so the image keeps its place in every row.
            ivSelect.setEnabled(itemBean.isSelected());

        }

        /**
         * Reports the row that was last bound to this holder, not a position looked up at click
         * time.
         */
        @OnClick(R.id.rl_stock_warehouse)
        public void onClick() {
            //发射出去选择的仓库分类
            if (onOptionListener != null) {
                onOptionListener.onStockWarehouseSelected(position,itemBean);
            }
        }
    }
}
