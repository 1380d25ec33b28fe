/*
 * Renders the header above a goods section in the same delegate-based list. It claims only
 * HomePageGoodsHeaderModel items and returns 2 as their span size. The holder's more link opens
 * GoodsListActivity for GoodsListType.ALL, and ButterKnife wires the bar to onClick.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageGoodsHeaderModel;
import com.ralsavan.country.presentation.activity.GoodsListActivity;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class HomePageGoodsHeaderDelegate extends AbsListItemAdapterDelegate<HomePageGoodsHeaderModel, BaseAdapterItem, HomePageGoodsHeaderDelegate.ViewHolder> {
    @Override
    protected boolean isForViewType(BaseAdapterItem item, List<BaseAdapterItem> items, int position) {
        // Decides by type alone; the list and position are not consulted.
        return item instanceof HomePageGoodsHeaderModel;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, because the RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_favorite_page_goods_title_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(HomePageGoodsHeaderModel item, ViewHolder viewHolder, List<Object> payloads) {
        // Payloads are ignored; every bind just replaces the holder's stored model.
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        // Fixed at 2 spans whatever spanCount is; with a spanCount of 2 the header fills the row.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flash_sale_title)
        TextView tvFlashSaleTitle;
        @BindView(R.id.ll_flash_sale_more)
        LinearLayout llFlashSaleMore;
        @BindView(R.id.rl_flash_sale_bar)
        RelativeLayout rlFlashSaleBar;

        /**
         * Most recently bound model, replaced on each bind as holders are reused.
         */
        public HomePageGoodsHeaderModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageGoodsHeaderModel item) {
            this.item = item;
        }

        @OnClick({R.id.ll_flash_sale_more})
        public void onMore() {
            // Takes the Context from the bar view rather than the tapped link; both come from the
            // same inflated row. The list type is always ALL and does not depend on the bound
            // model.
            rlFlashSaleBar.getContext().startActivity(GoodsListActivity.newStartIntent(rlFlashSaleBar.getContext(), GoodsListType.ALL));
        }

        @OnClick({R.id.rl_flash_sale_bar})
        public void onClick() {

        }
    }
}
