/*
 * Shows the home page's "recommended for you" row across the full grid width. The delegate pulls
 * the recommended product list from HomePageRecommendedModel's bean, and the ViewHolder shows it
 * in a horizontal RecyclerView. The section is hidden when the list is null or empty. A
 * SelectedProductAdapter is created on the holder's first non-empty bind and refreshed in place
 * afterwards. The "more" header opens RecommendProductListActivity.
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
import com.ralsavan.country.data.bean.model.HomePageRecommendedModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.presentation.activity.RecommendProductListActivity;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 首页“为你推荐”：横向商品列表（点击由 SelectedProductAdapter 发出 MessageGoods），“更多”打开推荐商品列表。
 */
public class HomePageRecommendedDelegate extends AbsListItemAdapterDelegate<HomePageRecommendedModel, BaseAdapterItem, HomePageRecommendedDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageRecommendedModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Same layout as the selected-products row; title, data source and target activity are
        // what differ.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_products_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageRecommendedModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // A null bean on the model is passed on as a null list, which bindData treats as empty.
        viewHolder.bindData(item.selectedProductItemBean == null ? null : item.selectedProductItemBean.getRecommendProducts());
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Full span count, so the row fills the grid width.
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_products_content)
        LinearLayout llProductsContent;
        @BindView(R.id.tv_flash_sale_title)
        TextView tvTitle;
        @BindView(R.id.rv_products)
        RecyclerView rvProducts;

        private SelectedProductAdapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Title and horizontal layout manager are set once per holder, not on every bind.
            tvTitle.setText(R.string.home_recommended_title);
            rvProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        public void bindData(List<ProductItemBean> products) {
            if (products == null || products.isEmpty()) {
                // Only the inner container is hidden; the row itself stays in the list, and an
                // existing adapter keeps its old data.
                llProductsContent.setVisibility(View.GONE);
                return;
            }
            llProductsContent.setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                // First non-empty bind creates and attaches the adapter, with null as the
                // constructor's second argument.
                mAdapter = new SelectedProductAdapter(products, null);
                rvProducts.setAdapter(mAdapter);
            } else {
                // Later binds reuse the adapter; notifyDataSetChanged redraws all items because no
                // item-level change is computed.
                mAdapter.setSelectedProductsBeanList(products);
                mAdapter.notifyDataSetChanged();
            }
        }

        @OnClick(R.id.ll_flash_sale_more)
        public void onMore() {
            // Starts the activity from the item view's Context with no extras.
            itemView.getContext().startActivity(new Intent(itemView.getContext(), RecommendProductListActivity.class));
        }
    }
}
