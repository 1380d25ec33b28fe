/*
 * Builds each page of a Kanner2 carousel from one brand bean, taken from the list passed to the
 * constructor and read back through the base class's mData. Each page gets a fixed background, the
 * brand logo and name, and up to three product slots. Each slot shows a struck-through original
 * price and a discounted price prefixed with the current country's currency unit. Tapping a
 * product image opens ProductDetailActivity for that goodsId. Tapping elsewhere on the page opens
 * GoodlistActivity filtered by the brand's id and tagged with the brand name.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;

import java.util.List;

public class FeaturedBrandsWheelKannerAdapter extends Kanner2.KannerAdapter<AdsWheelPicsFloorsInfoBean.BrandsBean> {
    private NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener;

    public FeaturedBrandsWheelKannerAdapter(List<AdsWheelPicsFloorsInfoBean.BrandsBean> data,
                              NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener) {
        super(data);
        this.newOnAdsWheelPicsClickListener = newOnAdsWheelPicsClickListener;
    }
    @Override
    public Object instantiateKannerItem(ViewGroup container, int position) {
        AdsWheelPicsFloorsInfoBean.BrandsBean dataListBean = mData.get(position);
        // Inflated with the application context and no parent, so the view's context is not an
        // Activity; the product click handlers below rely on this when they set their flags.
        View itemView = View.inflate(UIUtils.getApplicationContext(), R.layout.item_home_page_brands, null);
        container.addView(itemView);
        ImageView ivBg = itemView.findViewById(R.id.iv_bg);
        ImageView ivHeadPic = itemView.findViewById(R.id.iv_head_pic);
        TextView tvBrandsTitle = itemView.findViewById(R.id.tv_brands_title);
        ivBg.setImageResource(R.drawable.featuredbrands_bg);
        // Concatenating with an empty string turns the name into a String, so a null name shows as
        // the text null.
        tvBrandsTitle.setText(dataListBean.getBrandName()+"");
        // Both placeholder arguments use the same default image.
        PicassoUtils.setPicture2(itemView.getContext(),dataListBean.getBrandLogo(), ivHeadPic,R.drawable.icon_default_ken,R.drawable.icon_default_ken);

        ImageView image1 = itemView.findViewById(R.id.iv_goods_pic_1);
        ImageView image2 = itemView.findViewById(R.id.iv_goods_pic_2);
        ImageView ivGoodsPic3 = itemView.findViewById(R.id.iv_goods_pic_3);
        TextView tvPricePrimary1 = itemView.findViewById(R.id.tv_price_primary_1);
        TextView tvPricePrimary2 = itemView.findViewById(R.id.tv_price_primary_2);
        TextView tvPricePrimary3 = itemView.findViewById(R.id.tv_price_primary_3);
        TextView tvPricePromotion1 = itemView.findViewById(R.id.tv_price_promotion_1);
        TextView tvPricePromotion2 = itemView.findViewById(R.id.tv_price_promotion_2);
        TextView tvPricePromotion3 = itemView.findViewById(R.id.tv_price_promotion_3);
        // Each slot is filled only if the product list has enough entries; with two products the
        // third slot keeps its layout defaults and gets no click listener.
        if(dataListBean.getProductList()!=null && dataListBean.getProductList().size()>=1){
            final AdsWheelPicsFloorsInfoBean.BrandsBean.ProductListBean productBean = dataListBean.getProductList().get(0);
            PicassoUtils.setPicture2(itemView.getContext(),productBean.getCoverUrl(),image1,R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvPricePrimary1.setText(BigDecimalUtils.getRoundHalf(productBean.getGoodsPrice()));
            // The strike-through is set on the TextView's paint, so it applies to whatever text
            // that view shows.
            tvPricePrimary1.getPaint().setStrikeThruText(true);
            String goodsPrice = productBean.getGoodsPrice();
            double discount = 0;
            // A discount is passed only when the product is flagged with isDiscount 1 and its
            // discount is not 100; in every other case 0 is passed to getDiscountPrice.
            if(productBean.getIsDiscount()==1 && productBean.getDiscount()!=100){
                discount = productBean.getDiscount();
            }
            String discountPrice = BigDecimalUtils.getDiscountPrice(goodsPrice, discount);
            tvPricePromotion1.setText(SharedPreferencesUtils.getCurrentCountryUnit()+BigDecimalUtils.getRoundHalf(discountPrice));
            // When the computed price equals the original, the struck-through original is hidden
            // but keeps its space (INVISIBLE, not GONE). Both strings must parse as numbers, or
            // parseDouble throws.
            if(Double.parseDouble(discountPrice)==Double.parseDouble(productBean.getGoodsPrice())){
                tvPricePrimary1.setVisibility(View.INVISIBLE);
            }
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(image1.getContext(), ProductDetailActivity.class);
                    // The starting context is the application context the page was inflated with,
                    // and starting an Activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("goodsId", productBean.getGoodsId());
                    image1.getContext().startActivity(intent);
                }
            });
        }
        if(dataListBean.getProductList()!=null && dataListBean.getProductList().size()>=2){
            // Second slot, same steps as the first but reading index 1.
            final AdsWheelPicsFloorsInfoBean.BrandsBean.ProductListBean productBean = dataListBean.getProductList().get(1);
            PicassoUtils.setPicture2(itemView.getContext(),productBean.getCoverUrl(),image2,R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvPricePrimary2.setText(BigDecimalUtils.getRoundHalf(productBean.getGoodsPrice()));
            tvPricePrimary2.getPaint().setStrikeThruText(true);
            double discount = 0;
            if(productBean.getIsDiscount()==1 && productBean.getDiscount()!=100){
                discount = productBean.getDiscount();
            }
            String discountPrice = BigDecimalUtils.getDiscountPrice(productBean.getGoodsPrice(), discount);
            tvPricePromotion2.setText(SharedPreferencesUtils.getCurrentCountryUnit()+BigDecimalUtils.getRoundHalf(discountPrice));
            if(Double.parseDouble(discountPrice)==Double.parseDouble(productBean.getGoodsPrice())){
                tvPricePrimary2.setVisibility(View.INVISIBLE);
            }
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(image2.getContext(), ProductDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("goodsId", productBean.getGoodsId());
                    image2.getContext().startActivity(intent);

                }
            });
        }
        if(dataListBean.getProductList()!=null && dataListBean.getProductList().size()>=3){
            // Third slot, reading index 2.
            final AdsWheelPicsFloorsInfoBean.BrandsBean.ProductListBean productBean = dataListBean.getProductList().get(2);
            PicassoUtils.setPicture2(itemView.getContext(),productBean.getCoverUrl(),ivGoodsPic3,R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvPricePrimary3.setText(BigDecimalUtils.getRoundHalf(productBean.getGoodsPrice()));
            tvPricePrimary3.getPaint().setStrikeThruText(true);
            double discount = 0;
            if(productBean.getIsDiscount()==1 && productBean.getDiscount()!=100){
                discount = productBean.getDiscount();
            }
            String discountPrice = BigDecimalUtils.getDiscountPrice(productBean.getGoodsPrice(), discount);
            tvPricePromotion3.setText(SharedPreferencesUtils.getCurrentCountryUnit()+BigDecimalUtils.getRoundHalf(discountPrice));
            if(Double.parseDouble(discountPrice)==Double.parseDouble(productBean.getGoodsPrice())){
                tvPricePrimary3.setVisibility(View.INVISIBLE);
            }
            ivGoodsPic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ivGoodsPic3.getContext(), ProductDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("goodsId", productBean.getGoodsId());
                    ivGoodsPic3.getContext().startActivity(intent);

                }
            });
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand id is converted to a String for the intent, and the brand name rides
                // along as the list's tag.
                Intent intent = GoodlistActivity.newStartBrandIdSearchIntent(itemView.getContext(), dataListBean.getId() + "");
                intent.putExtra("GoodlistTag",dataListBean.getBrandName());
                itemView.getContext().startActivity(intent);
            }
        });

        return itemView;
    }

    /**
     * Callback shape whose item is a NewAdsWheelPicsFloorsInfoBean.DataListBean, not the
     * BrandsBean this adapter displays.
     */
    public interface NewOnAdsWheelPicsClickListener{
        void onClick(View view, NewAdsWheelPicsFloorsInfoBean.DataListBean dataListBean, int position);
    }
}
