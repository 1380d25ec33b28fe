/*
 * Supplies the home-list row for AMP exclusive goods inside a delegate-based adapter.
 * isForViewType claims HomePageAMPZoneAdsModel items, and each created holder owns a horizontal
 * RecyclerView with one AMPZoneListAdapter. On bind, the holder hides the product block when the
 * goods list is absent or empty; otherwise it pushes the list into that adapter. The "more" link
 * starts AMPExclusiveActivity.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.data.bean.model.HomePageAMPZoneAdsModel;
import com.ralsavan.country.presentation.activity.AMPExclusiveActivity;
import com.ralsavan.country.presentation.adapter.AMPZoneListAdapter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * AMP 专区的独享商品行：横向商品列表（点击由 AMPZoneListAdapter 打开商品详情），“更多”打开 AMP 独享商品页。
 */
public class HomePageAMPZoneDelegate extends AbsListItemAdapterDelegate<HomePageAMPZoneAdsModel, BaseAdapterItem, HomePageAMPZoneDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // The delegate manager picks this delegate for a position only when the item is of this
        // model type.
        return item instanceof HomePageAMPZoneAdsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Reuses the shared products row layout, which is why the title view carries the
        // flash-sale id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_products_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageAMPZoneAdsModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Passes only the goods result. A null result is handled inside bindData.
        viewHolder.bindData(item.ampExclusiveGoodsResultBean);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Returning the full span count makes the row fill the whole width of a grid.
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_products_content)
        LinearLayout llProductsContent;
        @BindView(R.id.tv_flash_sale_title)
        TextView tvTitle;
        @BindView(R.id.rv_products)
        RecyclerView rvProducts;

        /**
         * Created once per holder and refilled on each bind, so recycling the row does not rebuild
         * the inner list.
         */
        private AMPZoneListAdapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The title is fixed because every row of this type shows the same heading; bindData
            // never changes it.
            tvTitle.setText(R.string.home_amp_exclusive_title);
            rvProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new AMPZoneListAdapter(itemView.getContext());
            rvProducts.setAdapter(mAdapter);
        }

        public void bindData(AMPExclusiveGoodsResultBean resultBean) {
            // The content block goes GONE when the result is null, the list is null, or the list
            // is empty. The row itself stays in the outer list.
            if (resultBean == null || resultBean.getDataList() == null || resultBean.getDataList().isEmpty()) {
                llProductsContent.setVisibility(View.GONE);
                return;
            }
            llProductsContent.setVisibility(View.VISIBLE);
            // The new list is handed over first, and the full refresh follows so the inner
            // RecyclerView redraws every item.
            mAdapter.setmRecyclerListEshop(resultBean.getDataList());
            mAdapter.notifyDataSetChanged();
        }

        @OnClick(R.id.ll_flash_sale_more)
        public void onMore() {
            // Uses the row's own context to start the AMP exclusive page.
            itemView.getContext().startActivity(new Intent(itemView.getContext(), AMPExclusiveActivity.class));
        }
    }
}
