/*
 * Renders the full-width suppliers title row of the AMP market list and posts a "more" event when
 * its "more" area is tapped. The delegate claims MarketAMPSupHeaderModel items, inflates the
 * suppliers title layout and forwards binds to the holder. The holder's views and click are wired
 * by its ButterKnife binding class, whose listener calls onClick.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.MarketAMPSupHeaderModel;
import com.ralsavan.country.data.bean.model.message.MessageSubscribe;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class MarketAMPSupHeaderDelegate extends AbsListItemAdapterDelegate<MarketAMPSupHeaderModel, BaseAdapterItem, MarketAMPSupHeaderDelegate.ViewHolder>{

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof MarketAMPSupHeaderModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_amp_suppliers_title_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MarketAMPSupHeaderModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Always 2 spans, independent of spanCount, like the other header and product block
        // delegates here.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public MarketAMPSupHeaderModel item;

        @BindView(R.id.tv_flash_sale_title)
        TextView tvFlashSaleTitle;
        @BindView(R.id.iv_flash_sale_arrow)
        ImageView ivFlashSaleArrow;
        @BindView(R.id.ll_flash_sale_more)
        LinearLayout llFlashSaleMore;
        @BindView(R.id.rl_flash_sale_bar)
        RelativeLayout rlFlashSaleBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(MarketAMPSupHeaderModel item){
            this.item = item;
            // Only the title text is set on each bind, and it is a fixed resource, so every bound
            // row looks the same whatever model it holds.
            tvFlashSaleTitle.setText(R.string.tv_suppliers);
        }

        @OnClick(R.id.ll_flash_sale_more)
        public void onClick(){
            // This posts the same newMsgMore message as the subscribe header's click, so nothing
            // in the call itself tells the receiver which header was tapped.
            EventBusUtils.getDefaultBus().post(MessageSubscribe.newMsgMore());
        }
    }
}
