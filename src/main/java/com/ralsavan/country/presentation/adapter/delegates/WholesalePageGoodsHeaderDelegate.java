/*
 * Shows the full-width title row above the wholesale goods grid. The adapter claims
 * WholesalePageGoodsHeaderModel entries, inflates the section-title layout and binds a fixed title
 * string. The model only marks where the row goes; bindData reads nothing from it.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.WholesalePageGoodsHeaderModel;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 批发页“批发商品”标题行，整行显示。
 */
public class WholesalePageGoodsHeaderDelegate extends AbsListItemAdapterDelegate<WholesalePageGoodsHeaderModel, BaseAdapterItem, WholesalePageGoodsHeaderDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Only the runtime type decides; position and neighbouring items are not consulted.
        return item instanceof WholesalePageGoodsHeaderModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_section_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull WholesalePageGoodsHeaderModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Returning spanCount makes the header take the entire row, while
        // WholesalePageGoodsDelegate returns 1 for each product.
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flash_sale_title)
        TextView tvTitle;
        @BindView(R.id.ll_flash_sale_more)
        LinearLayout llMore;

        /**
         * Stored on bind but never read by the holder itself.
         */
        public WholesalePageGoodsHeaderModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(WholesalePageGoodsHeaderModel item) {
            this.item = item;
            // The title comes from a resource, not from the model, so every header row shows the
            // same text.
            tvTitle.setText(R.string.wholesale_goods_title);
            // 下面就是全部批发商品，不需要“更多”
            llMore.setVisibility(View.GONE);
        }
    }
}
