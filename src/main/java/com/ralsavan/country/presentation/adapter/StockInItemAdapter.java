/*
 * Lists stock-in lines, each with an image, names, the delivered count and an editable received
 * count. Each holder registers itself once as the text watcher of its quantity field. It writes
 * parsed input straight into the bean it currently shows, so the list passed in holds the edits.
 * bindData detaches the bean while it fills the field, so that write cannot land on the wrong
 * line.
 */
package com.ralsavan.country.presentation.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.BaseStockInItemBean;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;

import java.util.List;

/**
 * 入库单的商品行：商品图片、名称、规格、发货数量，以及可编辑的实收（入库）数量。
 * 输入的数量直接写回条目，入库时 presenter 从同一个列表读取。
 */
public class StockInItemAdapter extends RecyclerView.Adapter<StockInItemAdapter.ViewHolder> {

    private List<BaseStockInItemBean> dataList;

    public StockInItemAdapter(List<BaseStockInItemBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Replaces the list and refreshes all rows; edits typed before the swap stay in the old beans.
     */
    public void setDataList(List<BaseStockInItemBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_in_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_sku_name)
        TextView tvSkuName;
        @BindView(R.id.tv_delivery_num)
        TextView tvDeliveryNum;
        @BindView(R.id.et_stock_in_num)
        EditText etStockInNum;

        private BaseStockInItemBean item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder rather than on each bind, so reused holders never collect
            // extra watchers.
            etStockInNum.addTextChangedListener(this);
        }

        void bindData(BaseStockInItemBean item) {
            // 先断开条目，避免 setText 的回调把旧值写进新条目
            this.item = null;
            PicassoUtils.setPicture2(itemView.getContext(), item.getCoverUrl(), ivGoodsImage,
                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvGoodsName.setText(StringUtils.getString(item.getGoodsName()));
            tvSkuName.setText(StringUtils.getString(item.getSkuName()));
            tvDeliveryNum.setText(itemView.getContext().getString(R.string.stock_in_delivery_num, item.getDeliveryNum()));
            // setText calls afterTextChanged right away; because item is null at this point, that
            // call returns early.
            etStockInNum.setText(String.valueOf(item.getStockInNum()));
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (item == null) {
                return;
            }
            // 空输入按 0 处理，数字过大时不改
            if (TextUtils.isEmpty(s)) {
                // Example: clearing the field stores 0 and typing 12 stores 12. A value past int
                // range, such as 99999999999, throws in parseInt and leaves the last stored
                // number.
                item.setStockInNum(0);
                return;
            }
            try {
                // parseInt accepts a leading minus sign, so "-3" would be stored as -3.
                item.setStockInNum(Integer.parseInt(s.toString()));
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
