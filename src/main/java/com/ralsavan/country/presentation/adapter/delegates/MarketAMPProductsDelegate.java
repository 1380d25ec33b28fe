/*
 * Displays a full-width block of AMP market products whose rows come from the model's goods list,
 * or an empty placeholder when there is none, and turns taps on the arrow into a "more products"
 * event-bus message. The delegate matches MarketAMPProductsModel items and hands each bind to the
 * holder. bindData picks between the placeholder and the content, then builds a fresh adapter and
 * a non-scrolling vertical layout manager for the nested RecyclerView.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.MarketAMPProductsModel;
import com.ralsavan.country.data.bean.model.message.MessageAMPMarket;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.adapter.AMPMarketProductsListAdapter;
import com.ralsavan.country.presentation.adapter.AMPProductAdapter;
import com.ralsavan.country.presentation.view.MyLayoutManager;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class MarketAMPProductsDelegate extends AbsListItemAdapterDelegate<MarketAMPProductsModel, BaseAdapterItem, MarketAMPProductsDelegate.ViewHolder>{
    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof MarketAMPProductsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_amp_product_del_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MarketAMPProductsModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // A fixed 2 spans regardless of spanCount, so the block spans a full row only in a
        // two-column grid.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public MarketAMPProductsModel item;
        private HomePageAMPMarketResultEntity itemEntity;
        private AMPMarketProductsListAdapter marketProductsListAdapter;
        private AMPProductAdapter adapter;

        @BindView(R.id.rl_product_bar)
        protected RelativeLayout mBar;
        @BindView(R.id.tv_product_title)
        protected TextView mTvSelectedProductTitle;
        @BindView(R.id.iv_product_arrow)
        protected TextView mArrow;
        @BindView(R.id.rv_product)
        protected RecyclerView mRvSelectedProduct;


        @BindView(R.id.v_empty)
        protected View vEmpty;
        @BindView(R.id.ll_content)
        protected LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(MarketAMPProductsModel item){
            this.item = item;
            this.itemEntity = item.homePageAMPMarketResultEntity;

            // A null entity, a null list and an empty list all show the placeholder; size() is
            // never negative, so <= 0 means empty. Returning here leaves any adapter from an
            // earlier bind of this recycled holder attached to the nested list.
            if (itemEntity == null || itemEntity.getGoodsDtoList() == null || itemEntity.getGoodsDtoList().size() <= 0){
                hideFlash();
                return;
            }else{
                showFlash();
            }
            //初始化商品列表
            marketProductsListAdapter = new AMPMarketProductsListAdapter(ll_content.getContext());

            marketProductsListAdapter.setmRecyclerListEshop(itemEntity.getGoodsDtoList());

            // Vertical scrolling is turned off so that the nested list does not take vertical
            // scroll gestures and the outer list does the scrolling.
            mRvSelectedProduct.setLayoutManager(new MyLayoutManager(mRvSelectedProduct.getContext(),LinearLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    //屏蔽滚动条
                    return false;
                }
            });

            mRvSelectedProduct.setAdapter(marketProductsListAdapter);
        }

        /**
         * showFlash and hideFlash both set the two views together, so that exactly one of content
         * and placeholder is visible.
         */
        private void showFlash() {
            this.ll_content.setVisibility(View.VISIBLE);
            this.vEmpty.setVisibility(View.GONE);
        }

        private void hideFlash() {
            this.vEmpty.setVisibility(View.VISIBLE);
            this.ll_content.setVisibility(View.GONE);
        }

        @OnClick(R.id.iv_product_arrow)
        public void onClick(){
            // Unlike the header delegates, this posts a MessageAMPMarket typed
            // TYPE_ACTIVITY_AMP_PRODUCTS_MORE, so it reaches that message type's subscribers
            // rather than the MessageSubscribe ones.
            MessageAMPMarket messageAMPMarket = new MessageAMPMarket(MessageAMPMarket.TYPE_ACTIVITY_AMP_PRODUCTS_MORE);
            EventBusUtils.getDefaultBus().post(messageAMPMarket);
        }
    }
}
