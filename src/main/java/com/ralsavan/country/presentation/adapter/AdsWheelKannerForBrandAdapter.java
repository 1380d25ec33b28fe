/*
 * Builds Kanner2 carousel pages for brand ads using the same page layout as the wheel ads. For
 * each position it inflates the page, adds it to the container, loads the ad logo and fills only
 * the keyword and position-name text views. Image taps go to the listener, if one was given, with
 * the page view and the ad bean.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.BrandListResultBean;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.List;

public class AdsWheelKannerForBrandAdapter extends Kanner2.KannerAdapter<BrandListResultBean.BrandsAdBean> {

    private OnAdsWheelPicsClickListener adsWheelPicsClickListener;

    public AdsWheelKannerForBrandAdapter(List<BrandListResultBean.BrandsAdBean> data, OnAdsWheelPicsClickListener adsWheelPicsClickListener) {
        super(data);
        this.adsWheelPicsClickListener = adsWheelPicsClickListener;
    }

    @Override
    public Object instantiateKannerItem(ViewGroup container, int position) {

        // The bean comes from mData, the list passed to super; it is captured here so the click
        // handler reports the ad for this page.
        BrandListResultBean.BrandsAdBean brandWheelAdsBean = mData.get(position);

        // Inflated without a parent and added to the container by hand, as the carousel expects
        // instantiate to attach the page.
        View view = View.inflate(UIUtils.getApplicationContext(), R.layout.viewpager_item_ads_wheel_layout, null);
        container.addView(view);
        ImageView adImage = (ImageView)view.findViewById(R.id.iv_ad);

        PicassoUtils.setPicture2(view.getContext(), brandWheelAdsBean.getAdLogoEn(), adImage, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        // Only these two text views are filled; the alt and text views in the shared layout keep
        // their layout defaults.
        TextView tvAdKeyword = (TextView)view.findViewById(R.id.tv_ad_keyword);
        TextView tvAdPositionName = (TextView)view.findViewById(R.id.tv_ad_position_name);
        tvAdKeyword.setText(brandWheelAdsBean.getAdKeyword());
        tvAdPositionName.setText(brandWheelAdsBean.getPositionName());

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the wheel-ads adapter, a null listener is allowed and turns a tap into a
                // no-op.
                if (adsWheelPicsClickListener != null) {
                    adsWheelPicsClickListener.onAdClicked(view, brandWheelAdsBean);
                }
            }
        });

        return view;
    }

    public interface OnAdsWheelPicsClickListener {
        void onAdClicked(View view, BrandListResultBean.BrandsAdBean data);
    }
}
