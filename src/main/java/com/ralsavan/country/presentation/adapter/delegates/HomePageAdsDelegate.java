/*
 * Shows the top ad carousel as a full-width row of the home list. onBindViewHolder passes the
 * model's bean to bindData, which skips repeated binds of the same bean. For an empty bean it
 * hides the container and collapses the row height; otherwise it restores the height and installs
 * a new AdsKannerAdapter. Each carousel page loads its image with Picasso and posts the ad on the
 * default event bus when tapped.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageAdsModel;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageHomePageAds;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 首页顶部的广告轮播。点击广告发出 MessageHomePageAds，由所在页面决定跳转（供应商、网页或商品）。
 */
public class HomePageAdsDelegate extends AbsListItemAdapterDelegate<HomePageAdsModel, BaseAdapterItem, HomePageAdsDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Claims only HomePageAdsModel items.
        return item instanceof HomePageAdsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_ads_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageAdsModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // The bean may be null; bindData treats that as no ads.
        viewHolder.bindData(item.adsWheelPicsFloorsInfoBean);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // 整行显示
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_ads_container)
        FrameLayout flAdsContainer;
        @BindView(R.id.k_kanner_ad)
        Kanner2 mKanner;

        /**
         * Identity of the last bound bean, used to skip rebuilding the same carousel.
         */
        private NewAdsWheelPicsFloorsInfoBean adsBean;

        // 布局里的行高
        private final int mHeight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read in the constructor, before any bind can zero it, so it keeps the height from
            // the row XML.
            mHeight = itemView.getLayoutParams().height;
        }

        public void bindData(NewAdsWheelPicsFloorsInfoBean adsBean) {
            // 同一批广告不重建适配器，避免轮播在刷新其它行时回到第一页
            if (adsBean != null && adsBean == this.adsBean) {
                return;
            }
            this.adsBean = adsBean;
            // Null bean, null list and empty list are all treated as no ads.
            if (adsBean == null || adsBean.getDataList() == null || adsBean.getDataList().isEmpty()) {
                flAdsContainer.setVisibility(View.GONE);
                // RecyclerView 给 GONE 的行仍留出测量高度，没有广告的行高度设为 0
                itemView.getLayoutParams().height = 0;
                return;
            }
            flAdsContainer.setVisibility(View.VISIBLE);
            // Restores the height for a recycled holder. A holder earlier bound to an empty bean
            // was set to 0 and would otherwise stay invisible with ads.
            itemView.getLayoutParams().height = mHeight;
            // A new adapter is built only when the bean instance changes, since identical
            // instances returned early above.
            mKanner.setAdapter(new AdsKannerAdapter(adsBean.getDataList()));
        }
    }

    /**
     * 每页一张广告图，点击发出 MessageHomePageAds。HomePageAds2Delegate 也用它。
     */
    static class AdsKannerAdapter extends Kanner2.KannerAdapter<NewAdsWheelPicsFloorsInfoBean.DataListBean> {

        /**
         * The list is handed to the Kanner2 base adapter, which exposes it as mData.
         */
        AdsKannerAdapter(List<NewAdsWheelPicsFloorsInfoBean.DataListBean> data) {
            super(data);
        }

        @Override
        public Object instantiateKannerItem(ViewGroup container, int position) {
            // final so the click listener can capture the ad of this page.
            final NewAdsWheelPicsFloorsInfoBean.DataListBean adItem = mData.get(position);
            // Inflated without a parent and then added by hand, because the carousel expects the
            // page to be in the container before it is returned.
            View view = View.inflate(container.getContext(), R.layout.viewpager_item_home_ads, null);
            container.addView(view);
            ImageView ivAd = (ImageView) view.findViewById(R.id.iv_ad);
            // The same default drawable serves as placeholder and error image.
            PicassoUtils.setPicture2(view.getContext(), adItem.getAdImageUrl(), ivAd, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation is left to whoever listens for MessageHomePageAds on the default
                    // bus; the adapter only reports which ad was tapped.
                    EventBusUtils.getDefaultBus().post(new MessageHomePageAds(adItem));
                }
            });
            // The returned page view is the object the carousel later uses to identify this page.
            return view;
        }
    }
}
