/*
 * Draws the title row of the home page shop section. The delegate claims HomePageShopHeaderModel
 * items, inflates the shared section title layout and spans the full row. The holder sets a fixed
 * title string. When the more button is tapped, it posts MessageShopBanner.newMsgMore() on the
 * default event bus, and whichever subscriber listens for it decides what happens.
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
import com.ralsavan.country.data.bean.model.HomePageShopHeaderModel;
import com.ralsavan.country.data.bean.model.message.MessageShopBanner;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 店铺板块的标题行。“更多”发出 MessageShopBanner 的 more 消息（页面据此打开店铺列表）。
 */
public class HomePageShopHeaderDelegate extends AbsListItemAdapterDelegate<HomePageShopHeaderModel, BaseAdapterItem, HomePageShopHeaderDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageShopHeaderModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The section title layout uses flash-sale ids, which is why the title and more views are
        // bound through tv_flash_sale_title and ll_flash_sale_more.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_section_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageShopHeaderModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flash_sale_title)
        TextView tvTitle;

        public HomePageShopHeaderModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageShopHeaderModel item) {
            this.item = item;
            // The text comes from a resource, not from the model, so every shop header shows the
            // same title. The item is stored but does not change what is shown.
            tvTitle.setText(R.string.home_shops_title);
        }

        @OnClick(R.id.ll_flash_sale_more)
        public void onMore() {
            EventBusUtils.getDefaultBus().post(MessageShopBanner.newMsgMore());
        }
    }
}
