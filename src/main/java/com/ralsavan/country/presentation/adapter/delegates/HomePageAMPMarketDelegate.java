/*
 * Adapter delegate for the home page row that shows flash-sale products and suppliers.
 * isForViewType claims HomePageAMPMarketModel items, onCreateViewHolder inflates the row into a
 * ViewHolder, and onBindViewHolder passes each model to ViewHolder.bindData. bindData toggles the
 * content area and fills two nested lists. The arrow clicks do not navigate themselves; they post
 * MessageAMPMarket events on the default event bus. An empty model posts a sticky
 * FalshSaleMessageBean(false), so other subscribers can react to this row having nothing to show.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ViewHolderSelectedProductsContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.entity.FalshSaleMessageBean;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketModel;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.SelectedProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageAMPMarket;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.adapter.AMPMarketProductsListAdapter;
import com.ralsavan.country.presentation.adapter.AMPMarketSupplierListAdapter;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;
import com.ralsavan.country.presentation.view.MyLayoutManager;
import com.ralsavan.country.presenter.ViewHolderSelectedProductsPresenter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class HomePageAMPMarketDelegate extends AbsListItemAdapterDelegate<HomePageAMPMarketModel, BaseAdapterItem, HomePageAMPMarketDelegate.ViewHolder> {
    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Selection is by runtime type alone, and the position and the rest of the list are
        // ignored.
        return item instanceof HomePageAMPMarketModel;
    }

    @NonNull
    @Override
    protected HomePageAMPMarketDelegate.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_page_amp_market, parent, false);
        return new HomePageAMPMarketDelegate.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageAMPMarketModel item, @NonNull HomePageAMPMarketDelegate.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        return 2;
    }

    /**
     * Holds the bound views and two list adapters that persist across rebinds of this recycled
     * row. The presenter is built once in the constructor and receives product clicks through
     * onSelectedClicked.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ViewHolderSelectedProductsContract.View, SelectedProductAdapter.OnSelectedProductClickListener {
        private View mView;
        private HomePageAMPMarketModel groupDealListBean;

        @BindView(R.id.ll_flash_sale_products)
        LinearLayout llFlashSaleProducts;

        @BindView(R.id.ll_flash_sale_supplier)
        LinearLayout llFlashSaleSupplier;

        @BindView(R.id.rv_flash_sale_products)
        RecyclerView rvFlashSaleProducts;

        @BindView(R.id.rv_flash_sale_supplier)
        RecyclerView rvFlashSaleSupplier;

        @BindView(R.id.ll_content_ongoing)
        LinearLayout llFlashContent; // 闪购内容视图

        private AMPMarketProductsListAdapter marketProductsListAdapter;
        private AMPMarketSupplierListAdapter marketSupplierListAdapter;

        private HomePageAMPMarketResultEntity itemEntity;

        private ViewHolderSelectedProductsPresenter mPresenter;

        private boolean isHasProducts=false;
        private boolean isHasSupplier=false;
        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            // Fills the @BindView fields and wires the arrow clicks; bindData depends on these
            // fields being set.
            ButterKnife.bind(this, itemView);
            initPresenter(null);
        }

        /**
         * Content shows only when the goods list or the activity list is non-null and non-empty.
         * Otherwise the row is hidden and the method returns before touching the adapters.
         */
        public void bindData(HomePageAMPMarketModel item) {
            groupDealListBean = item;
            itemEntity = item.homePageAMPMarketResultEntity;
            // Either list alone is enough. For example, an empty goods list with one activity
            // takes the second branch, and both lists, including the empty or null goods list,
            // still go to the adapters below.
            if (itemEntity != null && itemEntity.getGoodsDtoList() != null && itemEntity.getGoodsDtoList().size() > 0 ){
                showFlash();
            }else if (itemEntity != null && itemEntity.getActivityList() != null && itemEntity.getActivityList().size() > 0){
                showFlash();
            }else {
                // Returning here skips the adapters, so a hidden row keeps whatever lists it last
                // showed.
                hideFlash();
                return;
            }

            // Adapters and layout managers are built only on the first bind that has content. Every
            // bind hands them the current lists, which a refresh replaces.
            if (marketProductsListAdapter == null) {
                marketProductsListAdapter = new AMPMarketProductsListAdapter(llFlashContent.getContext());

                // Vertical scrolling is turned off so the nested list does not scroll on its own
                // inside the home page list.
                rvFlashSaleProducts.setLayoutManager(new MyLayoutManager(rvFlashSaleProducts.getContext(), 1, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                rvFlashSaleProducts.setAdapter(marketProductsListAdapter);
            }
            marketProductsListAdapter.setmRecyclerListEshop(itemEntity.getGoodsDtoList());
            // A full refresh is used because each bind may hand over an entirely different list
            // object.
            marketProductsListAdapter.notifyDataSetChanged();
            if (marketSupplierListAdapter == null) {
                marketSupplierListAdapter = new AMPMarketSupplierListAdapter(llFlashContent.getContext());

                rvFlashSaleSupplier.setLayoutManager(new MyLayoutManager(rvFlashSaleSupplier.getContext(), 1, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                rvFlashSaleSupplier.setAdapter(marketSupplierListAdapter);
            }
            marketSupplierListAdapter.setmRecyclerListEshop(itemEntity.getActivityList());
            marketSupplierListAdapter.notifyDataSetChanged();
        }

        private void showFlash() {
            llFlashContent.setVisibility(View.VISIBLE);
        }

        private void hideFlash() {
            llFlashContent.setVisibility(View.GONE);
            // This is posted on every hide, including repeated binds of the same empty model.
            EventBusUtils.getDefaultBus().postSticky(new FalshSaleMessageBean(false));
        }

        @OnClick({R.id.product_arrow,R.id.suppliers_arrow})
        public void onClick(View view){
            // Both arrows share this handler, and the view id picks the event type. Any other id
            // posts nothing.
            switch (view.getId()){
                case R.id.product_arrow:
                    MessageAMPMarket hotProduct =new MessageAMPMarket(MessageAMPMarket.TYPE_ACTIVITY_AMP_PRODUCTS_MORE);
                    EventBusUtils.getDefaultBus().post(hotProduct);

                    break;
                case R.id.suppliers_arrow:
                    MessageAMPMarket hotSupplier =new MessageAMPMarket(MessageAMPMarket.TYPE_ACTIVITY_AMP_SUPPLIERS_MORE);
                    EventBusUtils.getDefaultBus().post(hotSupplier);
                    break;
            }
        }

        public void onMoreSelectedProduct() {
            Intent intent = new Intent(itemView.getContext(), GoodlistActivity.class);
            intent.putExtra("GoodlistTag", 10);
            intent.putExtra("GoodlistTagKeyword", "Group Deals");
            itemView.getContext().startActivity(intent);
        }

        @Override
        public void initPresenter(ViewHolderSelectedProductsPresenter presenter) {
            // Builds a presenter bound to this holder as its view, using the row's context.
            mPresenter = new ViewHolderSelectedProductsPresenter(mView.getContext(), this);
        }

        @Override
        public void bindData(SelectedProductItemBean selectedProductItemBean) {

        }

        @Override
        public void onSelectedClicked(View view, ProductItemBean selectedProductsBean) {
            // Product clicks are passed straight to the presenter that was built in the
            // constructor.
            mPresenter.onSelectedClicked(view, selectedProductsBean);
        }
    }
}
