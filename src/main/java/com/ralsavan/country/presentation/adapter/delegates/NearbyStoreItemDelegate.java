/*
 * Renders a StoreListResultBean.DataListBean as a store row showing its picture, name, per-type
 * promotion counts, total item count and distance. bindData writes every field on each call and
 * replaces the row's click listener, so a recycled holder reflects only its latest item. Tapping
 * the row starts StoreDetailIndexActivity with that store's id and name.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.StoreListResultBean;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.activity.StoreDetailIndexActivity;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class NearbyStoreItemDelegate
        extends AbsListItemAdapterDelegate<StoreListResultBean.DataListBean, BaseAdapterItem, NearbyStoreItemDelegate.ViewHolder> {


    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // The adapter item is the bean itself, with no wrapping model, so every DataListBean in
        // the list is drawn by this delegate.
        return item instanceof StoreListResultBean.DataListBean;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_physical_store, parent, false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull StoreListResultBean.DataListBean item, @NonNull NearbyStoreItemDelegate.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store_pic)
        ImageView ivStorePic;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_num_coupons)
        TextView tvNumCoupons;
        @BindView(R.id.tv_num_flash_sale)
        TextView tvNumFlashSale;
        @BindView(R.id.tv_num_discount)
        TextView tvNumDiscount;
        @BindView(R.id.tv_num_new_arrival)
        TextView tvNumNewArrival;
        @BindView(R.id.tv_num_all)
        TextView tvNumAll;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final StoreListResultBean.DataListBean item) {
            // The picture is loaded with the image view's own context, whereas
            // NearbyStoreItemBrandsDelegate keeps a Context from its constructor.
            PicassoUtils.setPicture(ivStorePic.getContext(), item.getStoreGallery(), ivStorePic);

            tvShopName.setText(item.getStoreName());
            // Each count line formats the number_promotion_type resource with a label and a count,
            // then parses the result as HTML so markup in the resource is applied to the text.
            tvNumFlashSale.setText(Html.fromHtml(String.format(StringUtils.getResourceString(R.string.number_promotion_type),
                    "Flash Sale: ", item.getFlashSaleCount())));
            tvNumDiscount.setText(Html.fromHtml(String.format(StringUtils.getResourceString(R.string.number_promotion_type),
                    "Discount: ", item.getDiscountCount())));
            tvNumNewArrival.setText(Html.fromHtml(String.format(StringUtils.getResourceString(R.string.number_promotion_type),
                    "New Arrival: ", item.getNewArrivalCount())));
            tvNumCoupons.setText(Html.fromHtml(String.format(StringUtils.getResourceString(R.string.number_promotion_type),
                    "Coupons: ", 0)));
            tvNumAll.setText(item.getTotalCount() + "items");

            // A new listener is set on each bind and captures this item, so a recycled row opens
            // the store it now shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivStorePic.getContext().startActivity(StoreDetailIndexActivity.newStartIntent(ivStorePic.getContext(), item.getId(), item.getStoreName()));
                }
            });


            // When non-empty, getDistance must be numeric text, because parseDouble throws
            // NumberFormatException otherwise.
            if (!StringUtils.isEmpty(item.getDistance())) {
                // Values over 1000 are divided by 1000: "1500" becomes 1.5, whose text "1.5" goes
                // to getRoundHalf2 before Km is appended. Exactly "1000" is not over the limit and
                // shows as 1000m.
                if (Double.parseDouble(item.getDistance()) > 1000) {
                    Double distance = Double.parseDouble(item.getDistance()) / 1000;
                    tvDistance.setText(BigDecimalUtils.getRoundHalf2(distance + "") + "Km");
                } else {
                    tvDistance.setText(item.getDistance() + "m");
                }
            } else {
                // An empty distance clears the text, so a recycled row does not keep the previous
                // store's distance.
                tvDistance.setText("");
            }

        }
    }
}
