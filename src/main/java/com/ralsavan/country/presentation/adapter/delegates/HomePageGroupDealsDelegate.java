/*
 * Shows the home page's group-deals row across the full grid width. The delegate takes the
 * GroupDealListBean from HomePageGroupDealsModel, and the ViewHolder lists its entries in a
 * horizontal RecyclerView, hiding the section when there are none. The inner
 * GroupDealProductAdapter is created on the holder's first non-empty bind and then refreshed in
 * place on later binds. The "more" header opens GoodlistActivity with a fixed tag and keyword.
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
import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.HomePageGroupDealsModel;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.adapter.GroupDealProductAdapter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 首页团购行：横向的团购商品列表（点击由 GroupDealProductAdapter 发出 MessageGoods），“更多”打开团购商品列表。
 */
public class HomePageGroupDealsDelegate extends AbsListItemAdapterDelegate<HomePageGroupDealsModel, BaseAdapterItem, HomePageGroupDealsDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageGroupDealsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_group_deals_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageGroupDealsModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item.groupDealListBean);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Returning the full span count makes this row take the whole grid width.
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_group_deals_content)
        LinearLayout llGroupDealsContent;
        @BindView(R.id.tv_flash_sale_title)
        TextView tvTitle;
        @BindView(R.id.rv_group_deals)
        RecyclerView rvGroupDeals;

        private GroupDealProductAdapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Title and horizontal layout manager are set once per holder at creation, not on each
            // bind.
            tvTitle.setText(R.string.home_group_deals_title);
            rvGroupDeals.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        public void bindData(GroupDealListBean groupDealListBean) {
            // A null bean and a null list are both treated like an empty list.
            List<GroupDealListBean.DataListBean> deals = groupDealListBean == null ? null : groupDealListBean.getDataList();
            if (deals == null || deals.isEmpty()) {
                // Only the content container is hidden, so the row stays in the list; the early
                // return leaves any existing inner adapter holding its previous data.
                llGroupDealsContent.setVisibility(View.GONE);
                return;
            }
            llGroupDealsContent.setVisibility(View.VISIBLE);
            // The first non-empty bind creates the adapter, passing null as its second constructor
            // argument, and attaches it to the inner list.
            if (mAdapter == null) {
                mAdapter = new GroupDealProductAdapter(deals, null);
                rvGroupDeals.setAdapter(mAdapter);
            } else {
                // Later binds swap the list into the existing adapter rather than setting a new
                // one; notifyDataSetChanged redraws every item because no diff is computed.
                mAdapter.setSelectedProductsBeanList(deals);
                mAdapter.notifyDataSetChanged();
            }
        }

        @OnClick(R.id.ll_flash_sale_more)
        public void onMore() {
            Intent intent = new Intent(itemView.getContext(), GoodlistActivity.class);
            // GoodlistActivity receives tag 10 with the literal keyword "Group Deals"; the
            // industry floors delegate uses tag 2 with a category name through the same two
            // extras.
            intent.putExtra("GoodlistTag", 10);
            intent.putExtra("GoodlistTagKeyword", "Group Deals");
            itemView.getContext().startActivity(intent);
        }
    }
}
