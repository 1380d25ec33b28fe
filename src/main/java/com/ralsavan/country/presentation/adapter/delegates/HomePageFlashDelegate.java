/*
 * Shows a flash-sale row in the home list for any HomePageFlashItemModel. Each holder owns a
 * horizontal RecyclerView with one ZyFlashSaleAdapter and acts as its product-click listener.
 * bindData picks the title from the model's subtype and either hides the row content or fills the
 * adapter. Product taps open ProductDetailActivity, and "more" posts a MessageFlashSale on the
 * default event bus.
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
import com.ralsavan.country.data.bean.model.HomePageFlashItemModel;
import com.ralsavan.country.data.bean.model.HomePageFlashOngoingModel;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.adapter.ZyFlashSaleAdapter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页闪购行（进行中或即将开始）：标题、横向商品列表和“更多”。点商品打开商品详情，“更多”发出 MessageFlashSale 的 more 消息。
 * 没有闪购商品时整行收起。
 */
public class HomePageFlashDelegate extends AbsListItemAdapterDelegate<HomePageFlashItemModel, BaseAdapterItem, HomePageFlashDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Also matches subclasses, such as the ongoing model, so one delegate serves both
        // flash-sale rows.
        return item instanceof HomePageFlashItemModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_flash_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageFlashItemModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // The whole model is passed, because the title depends on its concrete type.
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ZyFlashSaleAdapter.OnFlashSaleProductClickListener {
        @BindView(R.id.ll_flash_sale_content)
        LinearLayout llFlashSaleContent;
        @BindView(R.id.tv_flash_sale_title)
        TextView tvFlashSaleTitle;
        @BindView(R.id.rv_flash_sale_products)
        RecyclerView rvFlashSaleProducts;

        private ZyFlashSaleAdapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own click listener, so product taps arrive in onFlashSaleListener
            // below.
            mAdapter = new ZyFlashSaleAdapter(this);
            rvFlashSaleProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvFlashSaleProducts.setAdapter(mAdapter);
        }

        public void bindData(HomePageFlashItemModel item) {
            // An ongoing model gets the ongoing title. Any other HomePageFlashItemModel gets the
            // upcoming title.
            tvFlashSaleTitle.setText(item instanceof HomePageFlashOngoingModel
                    ? R.string.home_flash_sale_ongoing : R.string.home_flash_sale_upcoming);
            // The title is set before this check, so it is correct even when the content is
            // hidden.
            if (item.rushBuyList == null || item.rushBuyList.isEmpty()) {
                llFlashSaleContent.setVisibility(View.GONE);
                // Clears the inner list so a recycled holder does not keep products from an
                // earlier row.
                mAdapter.setDatas(new ArrayList<RushBuyProductListResultBean.RushBuyRulesBean>());
                return;
            }
            llFlashSaleContent.setVisibility(View.VISIBLE);
            mAdapter.setDatas(item.rushBuyList);
        }

        @OnClick(R.id.ll_flash_sale_more)
        public void onMore() {
            EventBusUtils.getDefaultBus().post(MessageFlashSale.newInstanceMore());
        }

        @Override
        public void onFlashSaleListener(View view, List<RushBuyProductListResultBean.RushBuyRulesBean> datas, int position) {
            // Ignores taps reported without a valid adapter position, such as during a layout
            // change, since get would fail.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
            // String concatenation turns the id into text, so an id of 42 becomes the extra "42".
            intent.putExtra("goodsId", "" + datas.get(position).getGoodsId());
            view.getContext().startActivity(intent);
        }
    }
}
