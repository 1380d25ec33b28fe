/*
 * Shows a list of stock entries, each with a product picture, name, warehouse, stock count and
 * unit, plus buttons to move stock in or out. The holder keeps the position and StockListItemModel
 * it was last bound to. A tap on either button calls onStockIn or onStockOut on the
 * OnOptionListener with that pair. ButterKnife binds the views in the holder's constructor before
 * any bindData call.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.StockListItemModel;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.List;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.ViewHolder> {
    /**
     * Held by reference as given; a null or empty list shows no rows.
     */
    public List<StockListItemModel> dataList;

    private OnOptionListener onOptionListener;

    public StockListAdapter(List<StockListItemModel> dataList, OnOptionListener onOptionListener) {
        this.dataList = dataList;
        this.onOptionListener = onOptionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_list_item, parent, false);
        ViewHolder pViewHolder = new ViewHolder(view);

        return pViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_good_image)
        ImageView ivGoodImage;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_warehouse_name)
        TextView tvWarehouseName;
        @BindView(R.id.tv_stock_num)
        TextView tvStockNum;
        @BindView(R.id.tv_stock_unit)
        TextView tvStockUnit;
        @BindView(R.id.bt_stock_in)
        Button btStockIn;
        @BindView(R.id.bt_stock_out)
        Button btStockOut;

        public int position;

        public StockListItemModel itemModel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position, StockListItemModel itemModel) {
            this.position = position;
            this.itemModel = itemModel;
            // The picture is 100 dp square, converted to pixels, and loaded with the application
            // instance as context.
            PicassoUtils.setPicture(FrameApplication.getInstance(), itemModel.getGoodsImgUrl(), ivGoodImage, UIUtils.dip2px(100), UIUtils.dip2px(100));
            tvGoodName.setText(itemModel.getGoodsName());
            // A fixed English label is prefixed, so a warehouse named North shows "Warehouse :
            // North".
            tvWarehouseName.setText("Warehouse : " + itemModel.getWarehouseName());
            // Concatenating with an empty string turns the count into text; if it is an int,
            // passing it bare to setText would be read as a string resource id.
            tvStockNum.setText("" + itemModel.getStockNum());
            tvStockUnit.setText(itemModel.getMeasureUnit());
        }

        @OnClick({R.id.bt_stock_in, R.id.bt_stock_out})
        public void onClick(View view) {
            // Both buttons share this method: the view id decides which callback runs, and any
            // other id is ignored.
            switch (view.getId()) {
                case R.id.bt_stock_in:
                    // With no listener the tap is dropped.
                    if (onOptionListener != null) {
                        onOptionListener.onStockIn(position, itemModel);
                    }
                    break;
                case R.id.bt_stock_out:
                    if (onOptionListener != null) {
                        onOptionListener.onStockOut(position, itemModel);
                    }
                    break;
            }
        }
    }

    /**
     * Both calls receive the row position and model from the holder's last bind.
     */
    public interface OnOptionListener {
        void onStockIn(int position, StockListItemModel itemModel);

        void onStockOut(int position, StockListItemModel itemModel);
    }
}
