/*
 * Shows one wholesale product as a grid cell and handles its two tap targets. The adapter claims
 * WholesalePageGoodsModel entries, inflates the goods cell layout and passes the wrapped goodsItem
 * to bindData. bindData fills the image, name, wholesale price, an optional discount badge and the
 * stock count. onClick then uses the stored goods item: a tap on the cart icon checks stock and
 * login before opening the add-to-cart screen, and any other tap opens product detail with the
 * goods id.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.WholesaleGoodListResultBean;
import com.ralsavan.country.data.bean.model.WholesalePageGoodsModel;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.ProductInfoForCartActivity;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 批发页的商品格（两列）：图片、名称、批发价与库存。点击打开商品详情，购物车图标先查库存与登录再打开加购页。
 */
public class WholesalePageGoodsDelegate extends AbsListItemAdapterDelegate<WholesalePageGoodsModel, BaseAdapterItem, WholesalePageGoodsDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof WholesalePageGoodsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_goods_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull WholesalePageGoodsModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Only the inner goodsItem reaches the holder; the wrapping model is not kept.
        viewHolder.bindData(item.goodsItem);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Each product takes one column whatever spanCount is; with spanCount 2, two products
        // share a row, while WholesalePageGoodsHeaderDelegate returns spanCount so its title fills
        // a whole row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_product_container)
        LinearLayout llProductContainer;
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        TextView tvNormalPrice;

        /**
         * Set by bindData and read by onClick; null until the first bind, so earlier taps are
         * ignored.
         */
        private WholesaleGoodListResultBean.DataListBean goodsItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(WholesaleGoodListResultBean.DataListBean goodsItem) {
            this.goodsItem = goodsItem;
            // Two different default drawables are passed here, where the order goods row passes
            // the same one twice.
            PicassoUtils.setPicture2(itemView.getContext(), goodsItem.getCoverUrl(), ivProductImage,
                    R.drawable.image_default, R.drawable.icon_default_ken);
            tvProductName.setText(goodsItem.getGoodsName());
            tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(goodsItem.getWholesalePrice())));
            // 有批发折扣时显示折扣角标，例如 "-10%"
            if (goodsItem.getIsDiscount() == 1 && StringUtils.isNotEmpty(goodsItem.getWholesaleDiscount())) {
                tvDiscountText.setVisibility(View.VISIBLE);
                tvDiscountText.setText("-" + goodsItem.getWholesaleDiscount() + "%");
            } else {
                // Hiding in the else branch matters for recycled holders: a cell that showed a
                // badge for a discounted product would otherwise keep it for the next one.
                tvDiscountText.setVisibility(View.GONE);
            }
            // Set visible on every bind and filled with the stock_tx text followed by the stock
            // number, e.g. a stock of 25 appends 25.
            tvNormalPrice.setVisibility(View.VISIBLE);
            tvNormalPrice.setText(itemView.getContext().getString(R.string.stock_tx) + goodsItem.getStockNum());
        }

        @OnClick({R.id.ll_product_container, R.id.iv_cart})
        public void onClick(View view) {
            if (goodsItem == null) {
                return;
            }
            Context context = itemView.getContext();
            if (view.getId() == R.id.iv_cart) {
                // Zero or negative stock stops the cart flow with a toast before the login check,
                // so a logged-out user on a sold-out product sees the stock message, not the login
                // screen.
                if (goodsItem.getStockNum() <= 0) {
                    ToastUtils.show(R.string.stock_not_enough);
                    return;
                }
                // Missing user info sends the user to login, and this code does not reopen the
                // cart screen afterwards.
                if (CommonConstants.getUserInfoBean() == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                context.startActivity(ProductInfoForCartActivity.newStartInent(context, goodsItem.getGoodsId()));
            } else {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The goods id goes in as a String extra under goodsId, made by concatenating it
                // with an empty string.
                intent.putExtra("goodsId", "" + goodsItem.getGoodsId());
                context.startActivity(intent);
            }
        }
    }
}
