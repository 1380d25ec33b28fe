/*
 * Builds each page of a carousel of shops. For the shop at a given position it inflates a card
 * with the store name and address and up to three product slots. Each slot shows a cover picture,
 * a struck-through list price and a discounted price in the current country's currency unit.
 * Tapping a product picture opens ProductDetailActivity with that product's goodsId. Tapping the
 * go-to-shop icon instead posts a MessageHomePageShopAds carrying the whole shop bean on the
 * default event bus, where subscribers handle it. The shop list lives in the Kanner2.KannerAdapter
 * base class as mData.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageHomePageShopAds;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;

import java.util.List;

public class ShopWheelKannerAdapter extends Kanner2.KannerAdapter<ShopWheelPicsFloorsInfoBean.DataListBean> {

    private NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener;

    /**
     * Hands the shop list to the base class, which exposes it as mData for instantiateKannerItem.
     */
    public ShopWheelKannerAdapter(List<ShopWheelPicsFloorsInfoBean.DataListBean> mData, NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener) {
        super(mData);
        this.newOnAdsWheelPicsClickListener = newOnAdsWheelPicsClickListener;
    }

    @Override
    public Object instantiateKannerItem(ViewGroup container, int position) {
        // Reads the shop for this page; position must lie inside mData, otherwise get throws.
        final ShopWheelPicsFloorsInfoBean.DataListBean dataListBean = mData.get(position);

        // Inflated with no parent and then added to the container by hand; the same view is
        // returned as this page's object at the end.
        View view = View.inflate(UIUtils.getApplicationContext(), R.layout.item_home_page_shops, null);

        container.addView(view);

        TextView tvShopTitle = (TextView) view.findViewById(R.id.tv_shop_title);
        TextView tvShopLocation = (TextView) view.findViewById(R.id.tv_shop_location);
        ImageView ivGoToShop = (ImageView) view.findViewById(R.id.iv_go_to_shop);

        ImageView ivGoods1 = (ImageView) view.findViewById(R.id.iv_goods_pic_1);
        ImageView ivGoods2 = (ImageView) view.findViewById(R.id.iv_goods_pic_2);
        ImageView ivGoods3 = (ImageView) view.findViewById(R.id.iv_goods_pic_3);

        TextView tvPricePrimary1 = (TextView) view.findViewById(R.id.tv_price_primary_1);
        TextView tvPricePrimary2 = (TextView) view.findViewById(R.id.tv_price_primary_2);
        TextView tvPricePrimary3 = (TextView) view.findViewById(R.id.tv_price_primary_3);

        TextView tvPricePromotion1 = (TextView) view.findViewById(R.id.tv_price_promotion_1);
        TextView tvPricePromotion2 = (TextView) view.findViewById(R.id.tv_price_promotion_2);
        TextView tvPricePromotion3 = (TextView) view.findViewById(R.id.tv_price_promotion_3);

        tvShopTitle.setText(dataListBean.getStoreName());
        tvShopLocation.setText(dataListBean.getStoreAddress());

        // A slot is filled only when the product list has at least that many entries, so a list of
        // two fills slots 1 and 2 and leaves slot 3 with the layout's defaults and no click
        // listener; a null or empty list fills none.
        if (dataListBean.getProductList() != null && dataListBean.getProductList().size() >= 1) {
            final ShopWheelPicsFloorsInfoBean.DataListBean.ProductListBean productBean = dataListBean.getProductList().get(0);
            PicassoUtils.setPicture2(view.getContext(), productBean.getCoverUrl(),
                    ivGoods1,
                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            // The list price is rounded for display and struck through, as the old price shown
            // beside the promotion price.
            tvPricePrimary1.setText(BigDecimalUtils.getRoundHalf(productBean.getGoodsPrice()));
            tvPricePrimary1.getPaint().setStrikeThruText(true);
            // The discount passed on is the product's own only when isDiscount is 1 and the
            // discount is not 100, otherwise 0.0: isDiscount 1 with discount 80 passes 80, while
            // isDiscount 0 passes 0.0 whatever the discount is.
            String discountStr = BigDecimalUtils.getDiscountPrice(productBean.getGoodsPrice(), productBean.getIsDiscount() == 1 && productBean.getDiscount() != 100 ? productBean.getDiscount() : 0.0);
            // The currency unit is prefixed to the rounded discounted price with no separator.
            tvPricePromotion1.setText(SharedPreferencesUtils.getCurrentCountryUnit() + BigDecimalUtils.getRoundHalf(discountStr));
            // Compared as doubles rather than strings, so "10" and "10.00" count as equal; a
            // matching price hides the struck-through one with INVISIBLE, which keeps its space in
            // the layout, and a non-numeric price string makes parseDouble throw.
            if (Double.parseDouble(discountStr) == Double.parseDouble(productBean.getGoodsPrice())) {
                tvPricePrimary1.setVisibility(View.INVISIBLE);
            }

            ivGoods1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ivGoods1.getContext(), ProductDetailActivity.class);
                    // The context comes from the view, which was inflated with
                    // UIUtils.getApplicationContext(); starting an Activity from a non-Activity
                    // context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // goodsId comes from the product captured for this slot, so each of the three
                    // listeners opens its own product.
                    intent.putExtra("goodsId", productBean.getGoodsId());
                    ivGoods1.getContext().startActivity(intent);

                }
            });

        }

        // Same steps as slot 1 for the second product; putting the extra before setting the flag
        // makes no difference to the intent.
        if (dataListBean.getProductList() != null && dataListBean.getProductList().size() >= 2) {
            final ShopWheelPicsFloorsInfoBean.DataListBean.ProductListBean productBean = dataListBean.getProductList().get(1);
            PicassoUtils.setPicture2(view.getContext(), productBean.getCoverUrl(),
                    ivGoods2,
                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvPricePrimary2.setText(BigDecimalUtils.getRoundHalf(productBean.getGoodsPrice()));
            tvPricePrimary2.getPaint().setStrikeThruText(true);
            String discountStr = BigDecimalUtils.getDiscountPrice(productBean.getGoodsPrice(), productBean.getIsDiscount() == 1 && productBean.getDiscount() != 100 ? productBean.getDiscount() : 0.0);
            tvPricePromotion2.setText(SharedPreferencesUtils.getCurrentCountryUnit() + BigDecimalUtils.getRoundHalf(discountStr));
            if (Double.parseDouble(discountStr) == Double.parseDouble(productBean.getGoodsPrice())) {
                tvPricePrimary2.setVisibility(View.INVISIBLE);
            }

            ivGoods2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ivGoods2.getContext(), ProductDetailActivity.class);
                    intent.putExtra("goodsId", productBean.getGoodsId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ivGoods2.getContext().startActivity(intent);
                }
            });

        }

        // Same steps again for the third product, reached only when the list has three or more
        // entries.
        if (dataListBean.getProductList() != null && dataListBean.getProductList().size() >= 3) {
            final ShopWheelPicsFloorsInfoBean.DataListBean.ProductListBean productBean = dataListBean.getProductList().get(2);
            PicassoUtils.setPicture2(view.getContext(), productBean.getCoverUrl(),
                    ivGoods3,
                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvPricePrimary3.setText(BigDecimalUtils.getRoundHalf(productBean.getGoodsPrice()));
            tvPricePrimary3.getPaint().setStrikeThruText(true);
            String discountStr = BigDecimalUtils.getDiscountPrice(productBean.getGoodsPrice(), productBean.getIsDiscount() == 1 && productBean.getDiscount() != 100 ? productBean.getDiscount() : 0.0);
            tvPricePromotion3.setText(SharedPreferencesUtils.getCurrentCountryUnit() + BigDecimalUtils.getRoundHalf(discountStr));
            if (Double.parseDouble(discountStr) == Double.parseDouble(productBean.getGoodsPrice())) {
                tvPricePrimary3.setVisibility(View.INVISIBLE);
            }

            ivGoods3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ivGoods3.getContext(), ProductDetailActivity.class);
                    intent.putExtra("goodsId", productBean.getGoodsId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ivGoods3.getContext().startActivity(intent);
                }
            });
        }

        // Attached on every page, even one with no products, and posts the shop bean captured at
        // the top so subscribers learn which shop was tapped.
        ivGoToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHomePageShopAds messageHomePageShopAds = new MessageHomePageShopAds(dataListBean);
                EventBusUtils.getDefaultBus().post(messageHomePageShopAds);
            }
        });

        // Returned after being added to container, so the page and the object for this position
        // are the same view.
        return view;
    }

    /**
     * Callback type the constructor accepts, reporting a tapped view together with its shop bean
     * and position.
     */
    public interface NewOnAdsWheelPicsClickListener {

        void onClick(View view,ShopWheelPicsFloorsInfoBean.DataListBean newDataListBean, int position);

    }

}
