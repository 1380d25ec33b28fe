/*
 * Renders one MarketAMPSuppliersModel row in a RecyclerView built from adapter delegates.
 * isForViewType claims items of that class, onCreateViewHolder inflates the row, and
 * onBindViewHolder passes the model to ViewHolder.bindData. bindData either shows a nested,
 * non-scrolling list of the entity's activity list or swaps it for an empty view. A tap on the
 * arrow view posts a MessageAMPMarket on the default event bus instead of acting here.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.MarketAMPSuppliersModel;
import com.ralsavan.country.data.bean.model.message.MessageAMPMarket;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.adapter.AMPMarketSupplierListAdapter;
import com.ralsavan.country.presentation.view.MyLayoutManager;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class MarketAMPSuppliersDelegate
        extends AbsListItemAdapterDelegate<MarketAMPSuppliersModel, BaseAdapterItem, MarketAMPSuppliersDelegate.ViewHolder> {

    private static final String TAG = MarketAMPSuppliersDelegate.class.getSimpleName();

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof MarketAMPSuppliersModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_market_amp_suppliers_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MarketAMPSuppliersModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    /**
     * Returns 2 for every position, whatever spansCount is, so in a grid this row takes two spans.
     */
    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spansCount) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the model last passed to bindData, and stays null until the first bind.
         */
        public MarketAMPSuppliersModel item;

        @BindView(R.id.rl_product_bar)
        protected RelativeLayout mBar;
        @BindView(R.id.iv_product_arrow)
        protected TextView mArrow;
        @BindView(R.id.tv_product_title)
        protected TextView mTvSelectedProductTitle;

        @BindView(R.id.v_empty)
        protected View vEmpty;
        @BindView(R.id.ll_content)
        protected LinearLayout ll_content;


        @BindView(R.id.rv_product)
        protected RecyclerView mRvSelectedProduct;

        private AMPMarketSupplierListAdapter marketSupplierListAdapter;


        /**
         * Taken from item on each bind; a null entity is treated the same as an empty activity
         * list.
         */
        private HomePageAMPMarketResultEntity itemEntity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(MarketAMPSuppliersModel item) {
            this.item = item;
            itemEntity = this.item.homePageAMPMarketResultEntity;
            // A null entity, a null list and a list of size 0 all lead to hideFlash, so a row
            // bound after a filled one does not keep ll_content visible.
            if (itemEntity == null || itemEntity.getActivityList() == null || itemEntity.getActivityList().size() <= 0) {
                hideFlash();
            } else {

                showFlash();
                // A new adapter and layout manager are installed on every bind that has data,
                // replacing whatever a recycled holder had; the adapter receives the activity list
                // through setmRecyclerListEshop.
                marketSupplierListAdapter = new AMPMarketSupplierListAdapter(ll_content.getContext());
                marketSupplierListAdapter.setmRecyclerListEshop(itemEntity.getActivityList());
                mRvSelectedProduct.setLayoutManager(new MyLayoutManager(mRvSelectedProduct.getContext(), RecyclerView.VERTICAL, false) {
                    // Returning false means the nested list does not scroll vertically by itself.
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                mRvSelectedProduct.setAdapter(marketSupplierListAdapter);
            }

        }

        /**
         * showFlash and hideFlash each set both views together, so after any bind exactly one of
         * ll_content and vEmpty is visible.
         */
        private void showFlash() {
            ll_content.setVisibility(View.VISIBLE);
            vEmpty.setVisibility(View.GONE);
        }

        private void hideFlash() {
            ll_content.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
        }


        @OnClick(R.id.iv_product_arrow)
        public void onClick() {
            // Only a message type is sent and the model is not attached, so subscribers learn
            // which action was requested but not which row asked.
            MessageAMPMarket message = new MessageAMPMarket(MessageAMPMarket.TYPE_ACTIVITY_AMP_SUPPLIERS_MORE);
            EventBusUtils.getDefaultBus().post(message);
        }
    }
}
