/*
 * Shows a second ad carousel as a full-width row of the home list. Binding reuses
 * HomePageAdsDelegate.AdsKannerAdapter, so ad pages and clicks behave exactly as in the top
 * carousel. The holder skips rebinding when handed the same bean instance again, and hides its
 * container when there are no ads.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageAds2Model;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 首页中部的第二个广告位（窄横幅轮播）。点击与顶部广告一样发出 MessageHomePageAds。
 */
public class HomePageAds2Delegate extends AbsListItemAdapterDelegate<HomePageAds2Model, BaseAdapterItem, HomePageAds2Delegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Selected only for HomePageAds2Model items.
        return item instanceof HomePageAds2Model;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_ads2_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageAds2Model item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Only the ads bean is passed on; it may be null.
        viewHolder.bindData(item.adsWheelPicsFloorsInfoBean);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_ads_container)
        FrameLayout flAdsContainer;
        @BindView(R.id.k_kanner_ad)
        Kanner2 mKanner;

        /**
         * Last bean bound to this holder, compared by identity to skip redundant rebinds.
         */
        private NewAdsWheelPicsFloorsInfoBean adsBean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(NewAdsWheelPicsFloorsInfoBean adsBean) {
            // The identity check only skips non-null beans, so a null bean always runs the hide
            // path below. A different instance with equal content still rebuilds the carousel.
            if (adsBean != null && adsBean == this.adsBean) {
                return;
            }
            this.adsBean = adsBean;
            // A null bean, a null list and an empty list all hide the container.
            if (adsBean == null || adsBean.getDataList() == null || adsBean.getDataList().isEmpty()) {
                flAdsContainer.setVisibility(View.GONE);
                return;
            }
            flAdsContainer.setVisibility(View.VISIBLE);
            // Each new bean gets a fresh carousel adapter built from its list.
            mKanner.setAdapter(new HomePageAdsDelegate.AdsKannerAdapter(adsBean.getDataList()));
        }
    }
}
