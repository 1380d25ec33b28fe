/*
 * Renders a row of three clickable text views in the nearby goods list. The holder keeps the bound
 * model but draws nothing from it. Clicks on the three views are turned into MessageNearbyFragment
 * events on the default event bus, and the reaction is left to whoever subscribes.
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
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.NearbyPageGoodsHeaderModel;
import com.ralsavan.country.data.bean.model.message.MessageNearbyFragment;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class NearbyPageGoodsHeaderDelegate
        extends AbsListItemAdapterDelegate<NearbyPageGoodsHeaderModel, BaseAdapterItem, NearbyPageGoodsHeaderDelegate.ViewHolder> {
    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof NearbyPageGoodsHeaderModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nearby_page_goods_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull NearbyPageGoodsHeaderModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spansCount) {
        // Returns 2 regardless of spansCount, so in a grid the row occupies two spans.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public and set only by bindData, so it is null until the first bind.
         */
        public NearbyPageGoodsHeaderModel item;

        @BindView(R.id.tv_maps)
        TextView tvMaps;
        @BindView(R.id.tv_promotion)
        TextView tvPromotion;
        @BindView(R.id.tv_nearest)
        TextView tvNearest;

        /**
         * ButterKnife.bind fills the three fields and attaches the click wiring, so it must run
         * before any field is read.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only stores the model and updates no view, so rebinding changes nothing on screen.
         */
        public void bindData(NearbyPageGoodsHeaderModel item) {
            this.item = item;
        }

        @OnClick({R.id.tv_maps, R.id.tv_promotion, R.id.tv_nearest})
        public void oClick(View v) {
            // The first constructor argument encodes which view was tapped: tv_maps sends 0,
            // tv_promotion 1 and tv_nearest 2, and the view itself is passed along. Any other id
            // falls through the switch and posts nothing.
            switch (v.getId()) {
                case R.id.tv_maps:
                    MessageNearbyFragment message = new MessageNearbyFragment(0, v);
                    EventBusUtils.getDefaultBus().post(message);
                    break;
                case R.id.tv_promotion:
                    MessageNearbyFragment messagePromotion = new MessageNearbyFragment(1, v);
                    EventBusUtils.getDefaultBus().post(messagePromotion);
                    break;
                case R.id.tv_nearest:
                    MessageNearbyFragment messageNearest = new MessageNearbyFragment(2, v);
                    EventBusUtils.getDefaultBus().post(messageNearest);
                    break;
            }

        }
    }
}
