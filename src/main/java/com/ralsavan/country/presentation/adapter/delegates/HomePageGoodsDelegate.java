/*
 * Renders one product cell of the home page's goods grid. The delegate claims HomePageGoodsModel
 * items, inflates the cell layout and hands the model's ProductItemBean to the ViewHolder. The
 * holder keeps that bean so its click handler can post a MessageGoods on the default event bus,
 * telling cart-icon clicks apart from clicks on the rest of the cell. The static, package-visible
 * bindProduct fills picture, name and prices, so other delegates in this package can call it with
 * their own views.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.graphics.Paint;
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
import com.ralsavan.country.data.bean.model.HomePageGoodsModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 首页底部“全部商品”网格中的一格（两列）。点商品发出 MessageGoods(0)，点购物车发出 MessageGoods(11)。
 */
public class HomePageGoodsDelegate extends AbsListItemAdapterDelegate<HomePageGoodsModel, BaseAdapterItem, HomePageGoodsDelegate.ViewHolder> {

    /**
     * The delegating adapter asks each delegate in turn; returning true here routes only
     * HomePageGoodsModel items to this cell layout.
     */
    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageGoodsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the view the RecyclerView's layout params
        // while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_goods_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageGoodsModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole cell from the
        // product bean.
        viewHolder.bindData(item.productItemBean);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // One span means one column: with a span count of 2, two of these cells sit side by side,
        // while the full-width home rows return spanCount instead.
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
         * Reassigned on every bind because holders are recycled, so a click always refers to the
         * product the cell currently shows.
         */
        private ProductItemBean productItemBean;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires the @OnClick method; it must run before
            // bindData touches any view.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ProductItemBean productItemBean) {
            this.productItemBean = productItemBean;
            bindProduct(productItemBean, ivProductImage, tvDiscountText, tvProductName, tvDiscountPrice, tvNormalPrice);
        }

        @OnClick({R.id.ll_product_container, R.id.iv_cart})
        public void onClick(View view) {
            // Ignores clicks that arrive before the holder has received a product.
            if (productItemBean == null) {
                return;
            }
            // Both the cart icon and the product container call this method, so the view id
            // decides between the add-to-cart event and the open-item event.
            if (view.getId() == R.id.iv_cart) {
                EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(MessageGoods.GOODS_ADD_TO_CART, productItemBean));
            } else {
                EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(MessageGoods.GOODS_ITEM, productItemBean));
            }
        }
    }

    /**
     * 商品格的通用绑定：图片、名称、折后价，有折扣时显示划线原价和折扣角标。HomePageSubscribeGoodsDelegate 也用它。
     */
    static void bindProduct(ProductItemBean product, ImageView ivProductImage, TextView tvDiscountText, TextView tvProductName,
                            TextView tvDiscountPrice, TextView tvNormalPrice) {
        // The two drawables are handed to PicassoUtils as the default images used while or when
        // the cover cannot be shown.
        PicassoUtils.setPicture2(ivProductImage.getContext(), product.getCoverUrl(), ivProductImage,
                R.drawable.image_default, R.drawable.icon_default_ken);
        tvProductName.setText(product.getGoodsName());
        // The discount branch needs the flag to equal 1 and a discount strictly between 0 and 100;
        // a discount of 0, of 100 or above, or a flag other than 1 falls to the plain-price
        // branch.
        if (product.getIsDiscount() == 1 && product.getDiscount() > 0 && product.getDiscount() < 100) {
            tvDiscountText.setVisibility(View.VISIBLE);
            tvDiscountText.setText("-" + product.getDiscount() + "%");
            // The price string must parse as a number or parseDouble throws; 100.0 forces floating
            // division. Example: price "200" with discount 25 gives 200 × (75 / 100.0) = 150.0,
            // which is then formatted and prefixed with the currency unit.
            double price = Double.parseDouble(product.getGoodsPrice()) * ((100 - product.getDiscount()) / 100.0);
            tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(price)));
            tvNormalPrice.setVisibility(View.VISIBLE);
            tvNormalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(product.getGoodsPrice()));
            // setFlags replaces the paint's whole flag set, leaving only strike-through and
            // anti-aliasing on the original price.
            tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Both discount views are hidden explicitly because a recycled cell may still show the
            // badge and struck price from an earlier discounted product.
            tvDiscountText.setVisibility(View.GONE);
            tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(product.getGoodsPrice()));
            tvNormalPrice.setVisibility(View.GONE);
        }
    }
}
