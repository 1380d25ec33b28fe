/*
 * Renders a home-page row with a brand carousel taking two grid spans. The delegate claims
 * HomePageBrandsModel items, inflates the wheel-brands layout and passes each item to its
 * ViewHolder. When the model's brand list has entries, the holder shows the container and bar,
 * hides the empty view, and gives the Kanner2 a new FeaturedBrandsWheelKannerAdapter. Otherwise it
 * sets the same three visibilities the other way round.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.HomePageBrandsModel;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.presentation.adapter.FeaturedBrandsWheelKannerAdapter;
import com.ralsavan.country.presenter.ViewHolderWheelPicsPresenter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class HomePageFeaturedBrandsDelegate extends
        AbsListItemAdapterDelegate<HomePageBrandsModel, BaseAdapterItem, HomePageFeaturedBrandsDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // The match uses instanceof, so subclasses of HomePageBrandsModel are claimed too.
        return item instanceof HomePageBrandsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false, leaving RecyclerView to attach it while the
        // parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_page_wheel_brands, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageBrandsModel item, @NonNull ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, and each bind rebuilds from the whole model.
        holder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        // Always two spans, whatever spanCount is.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.rl_container)
        FrameLayout rl_container;
        /**
         * Holds the most recently bound model and is reassigned on each bind.
         */
        public HomePageBrandsModel item;
        /**
         * 品牌轮播图
         */
        @BindView(R.id.k_kanner_ad)
        protected Kanner2 mKanner;
        private FeaturedBrandsWheelKannerAdapter mAdapter;
        private ViewHolderWheelPicsPresenter mPresenter;
        private View mView;
        private AdsWheelPicsFloorsInfoBean adsWheelPicsFloorsInfoBean;
        private FeaturedBrandsWheelKannerAdapter.NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener;
        @BindView(R.id.rl_featured_brands_bar)
        RelativeLayout rl_featured_brands_bar;
        @BindView(R.id.empty)
        View empty;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageBrandsModel item) {
            this.item = item;

            // Kept in a field, so the brand data of the last bind stays reachable from the holder.
            adsWheelPicsFloorsInfoBean = item.adsWheelPicsFloorsInfoBean;

            // A null model bean, a null brand list or an empty one all lead to hideContent. For
            // example, a model with zero brands shows only the empty view.
            if (adsWheelPicsFloorsInfoBean==null || adsWheelPicsFloorsInfoBean.getBrands()==null || adsWheelPicsFloorsInfoBean.getBrands() == null || adsWheelPicsFloorsInfoBean.getBrands().size()<=0){
                hideContent();
            }else {
                // The views are made visible before the adapter is set, because a recycled holder
                // may still be hidden from an earlier empty bind.
                showContent();
                // A fresh adapter is built on every non-empty bind, and the current value of
                // newOnAdsWheelPicsClickListener is passed to it.
                mAdapter = new FeaturedBrandsWheelKannerAdapter(
                        adsWheelPicsFloorsInfoBean.getBrands(),
                        newOnAdsWheelPicsClickListener);
                mKanner.setAdapter(mAdapter);
            }
        }

        /**
         * showContent and hideContent each set all three views, so the row's state depends only on
         * the latest bind and not on what the recycled holder showed before.
         */
        private void showContent() {
            rl_container.setVisibility(View.VISIBLE);
            rl_featured_brands_bar.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }

        private void hideContent() {
            rl_container.setVisibility(View.GONE);
            rl_featured_brands_bar.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }
}
