/*
 * Renders a home page list item that holds a shop carousel. The delegate matches
 * HomePageShopBannerModel items, inflates the banner layout and hands the model's wheel-pics bean
 * to its holder. The holder hides the whole container when there is nothing to show. Otherwise it
 * gives the Kanner2 view a new ShopWheelKannerAdapter built from the bean's data list. The row
 * spans the full grid width.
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
import com.ralsavan.country.data.bean.model.HomePageShopBannerModel;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.presentation.adapter.ShopWheelKannerAdapter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 首页店铺轮播：每页一个店铺及其三个商品。点商品打开商品详情、点“进店”发出 MessageHomePageShopAds，都由 ShopWheelKannerAdapter 完成。
 */
public class HomePageShopBannarDelegate extends AbsListItemAdapterDelegate<HomePageShopBannerModel, BaseAdapterItem, HomePageShopBannarDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageShopBannerModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_shop_banner_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageShopBannerModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item.adsWheelPicsFloorsInfoBean);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Returning spanCount makes the banner fill a whole grid row; with a span count of 2 it
        // takes both columns.
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_shop_banner_container)
        FrameLayout flShopBannerContainer;
        @BindView(R.id.k_kanner_shop)
        Kanner2 mKanner;

        /**
         * The last bean bound to this holder, kept so that a rebind with the same object can be
         * skipped.
         */
        private ShopWheelPicsFloorsInfoBean shopBean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ShopWheelPicsFloorsInfoBean shopBean) {
            // Rebinding the very same non-null bean returns early, so the carousel does not get a
            // fresh adapter when the row is bound again. A null bean always falls through, so the
            // container is hidden.
            if (shopBean != null && shopBean == this.shopBean) {
                return;
            }
            this.shopBean = shopBean;
            if (shopBean == null || shopBean.getDataList() == null || shopBean.getDataList().isEmpty()) {
                flShopBannerContainer.setVisibility(View.GONE);
                return;
            }
            flShopBannerContainer.setVisibility(View.VISIBLE);
            mKanner.setAdapter(new ShopWheelKannerAdapter(shopBean.getDataList(), null));
        }
    }
}
