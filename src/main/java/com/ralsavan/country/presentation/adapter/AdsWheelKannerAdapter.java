/*
 * Builds the pages for a Kanner2 carousel of top wheel ads. For each position it inflates an ad
 * page, adds it to the container, loads the ad logo and fills four text fields from the ad bean.
 * Taps on the image are forwarded to the listener together with the page view and that bean. The
 * returned view is the object that identifies the page.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.List;

public class AdsWheelKannerAdapter extends Kanner2.KannerAdapter<AdsWheelPicsFloorsInfoBean.TopWheelAdsBean> {
    private OnAdsWheelPicsClickListener adsWheelPicsClickListener;
    public AdsWheelKannerAdapter(List<AdsWheelPicsFloorsInfoBean.TopWheelAdsBean> data, OnAdsWheelPicsClickListener adsWheelPicsClickListener) {
        super(data);
        this.adsWheelPicsClickListener = adsWheelPicsClickListener;
    }

    @Override
    public Object instantiateKannerItem(ViewGroup container, int position) {
        // mData is the list handed to the superclass constructor; position must be a valid index
        // into it.
        AdsWheelPicsFloorsInfoBean.TopWheelAdsBean topWheelAdsBean = mData.get(position);
        // The page is inflated with the application context and no parent, then added to the
        // container by hand, since the caller expects instantiate to attach it.
        View view = View.inflate(UIUtils.getApplicationContext(), R.layout.viewpager_item_ads_wheel_layout, null);
        container.addView(view);
        ImageView adImage = (ImageView)view.findViewById(R.id.iv_ad);

        // The same default drawable serves as both the placeholder and the error image while the
        // logo loads.
        PicassoUtils.setPicture2(view.getContext(), topWheelAdsBean.getAdLogoEn(), adImage, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        TextView tvAdAlt = (TextView)view.findViewById(R.id.tv_ad_alt);
        TextView tvAdKeyword = (TextView)view.findViewById(R.id.tv_ad_keyword);
        TextView tvAdPositionName = (TextView)view.findViewById(R.id.tv_ad_position_name);
        TextView tvAdText = (TextView)view.findViewById(R.id.tv_ad_text);

        tvAdAlt.setText(topWheelAdsBean.getAdAltEn());
        tvAdKeyword.setText(topWheelAdsBean.getAdKeyword());
        tvAdPositionName.setText(topWheelAdsBean.getPositionName());
        tvAdText.setText(topWheelAdsBean.getAdTextEn());

        // The listener is called with no null check, so the adapter must be built with a non-null
        // listener or a tap throws a NullPointerException.
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole page view rather than the tapped ImageView, along with the bean
                // captured for this position.
                adsWheelPicsClickListener.onClicked(view, topWheelAdsBean);
            }
        });

        return view;
    }

    public interface OnAdsWheelPicsClickListener{
        void onClicked(View view, AdsWheelPicsFloorsInfoBean.TopWheelAdsBean data);
    }
}
