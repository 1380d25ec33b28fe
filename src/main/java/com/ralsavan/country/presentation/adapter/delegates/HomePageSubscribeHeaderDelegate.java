/*
 * Renders a full-width "just for you" title row in a delegate-based RecyclerView list and turns
 * taps on its "more" area into an event-bus message. The delegate claims any list item that is a
 * HomePageSubscribeHeaderModel, inflates the header layout and forwards each bind to the holder.
 * The holder's views are filled by ButterKnife through its paired binding class, whose click
 * listener calls onClick, which posts to the default bus.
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
import com.ralsavan.country.data.bean.model.HomePageSubscribeHeaderModel;
import com.ralsavan.country.data.bean.model.message.MessageSubscribe;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class HomePageSubscribeHeaderDelegate extends AbsListItemAdapterDelegate<HomePageSubscribeHeaderModel, BaseAdapterItem, HomePageSubscribeHeaderDelegate.ViewHolder>{

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageSubscribeHeaderModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_page_subscribe_title_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageSubscribeHeaderModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Returns 2 spans whatever spanCount is; in a two-column grid the header fills the row,
        // while in a wider grid it would not.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public HomePageSubscribeHeaderModel item;

        @BindView(R.id.tv_flash_sale_title)
        TextView tvFlashSaleTitle;
        @BindView(R.id.iv_flash_sale_arrow)
        ImageView ivFlashSaleArrow;
        @BindView(R.id.ll_flash_sale_more)
        LinearLayout llFlashSaleMore;
        @BindView(R.id.rl_flash_sale_bar)
        RelativeLayout rlFlashSaleBar;

        /**
         * ButterKnife.bind finds the binding class from this holder's binary name, so renaming or
         * moving the holder breaks that lookup at runtime.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageSubscribeHeaderModel item){
            this.item = item;
            // The title comes from a fixed string resource; the model is only stored, and its
            // contents are not read.
            tvFlashSaleTitle.setText(R.string.just_for_you_tv);
        }

        @OnClick(R.id.ll_flash_sale_more)
        public void onClick(){
            EventBusUtils.getDefaultBus().post(MessageSubscribe.newMsgMore());
        }
    }
}
