/*
 * Shows one product from the subscription section in a grid cell. The delegate matches
 * HomePageSubscribeGoodsModel items, inflates the shared home goods layout and passes the model's
 * product bean to its holder. The holder fills its views through
 * HomePageGoodsDelegate.bindProduct. On a tap it posts a MessageGoods on the default event bus,
 * choosing the add-to-cart kind for the cart icon and the item kind for anything else.
 */
package com.ralsavan.country.presentation.adapter.delegates;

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
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageSubscribeGoodsModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * “为你订阅”板块中的一个商品格（两列网格）。点击与普通商品格一样发出 MessageGoods。
 */
public class HomePageSubscribeGoodsDelegate extends AbsListItemAdapterDelegate<HomePageSubscribeGoodsModel, BaseAdapterItem, HomePageSubscribeGoodsDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageSubscribeGoodsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_goods_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageSubscribeGoodsModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item.productItemBean);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Each cell takes one span, so with a span count of 2 two products sit side by side in a
        // row.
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
         * Remembered from the last bind so that the click handler knows which product to send.
         */
        private ProductItemBean productItemBean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ProductItemBean productItemBean) {
            this.productItemBean = productItemBean;
            // Drawing is shared with the regular goods delegate, so both kinds of cells are filled
            // the same way.
            HomePageGoodsDelegate.bindProduct(productItemBean, ivProductImage, tvDiscountText, tvProductName, tvDiscountPrice, tvNormalPrice);
        }

        @OnClick({R.id.ll_product_container, R.id.iv_cart})
        public void onClick(View view) {
            // Taps send nothing when no product is bound, including after a bind with a null bean.
            if (productItemBean == null) {
                return;
            }
            // Only the cart icon id leads to GOODS_ADD_TO_CART. A tap on the container, or on any
            // other view wired to this handler, posts GOODS_ITEM.
            if (view.getId() == R.id.iv_cart) {
                EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(MessageGoods.GOODS_ADD_TO_CART, productItemBean));
            } else {
                EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(MessageGoods.GOODS_ITEM, productItemBean));
            }
        }
    }
}
