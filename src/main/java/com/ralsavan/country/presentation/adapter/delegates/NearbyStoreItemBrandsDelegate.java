/*
 * Renders a nearby store entry from a StoreListBrandsModel, whose dataListBean carries the store
 * data. bindData fills the store picture, the name in two text views and the distance. It then
 * shows or hides the name and address containers depending on whether their values are empty. A
 * model without dataListBean resets the row to a blank state instead, and the Context given to the
 * constructor is the one used to load the store picture.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.StoreListBrandsModel;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class NearbyStoreItemBrandsDelegate
        extends AbsListItemAdapterDelegate<StoreListBrandsModel, BaseAdapterItem, NearbyStoreItemBrandsDelegate.ViewHolder> {

    /**
     * Kept from the constructor and passed to PicassoUtils, rather than read from the row's own
     * views.
     */
    Context mContext;

    public NearbyStoreItemBrandsDelegate(Context context) {
        mContext = context;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof StoreListBrandsModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_physical_store_brands, parent, false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull StoreListBrandsModel item, @NonNull NearbyStoreItemBrandsDelegate.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store_pic)
        ImageView ivStorePic;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.iv_goods_pic_1)
        ImageView ivGoodsPic1;
        @BindView(R.id.iv_goods_pic_2)
        ImageView ivGoodsPic2;
        @BindView(R.id.iv_goods_pic_3)
        ImageView ivGoodsPic3;
        @BindView(R.id.iv_goods_pic_4)
        ImageView ivGoodsPic4;
        @BindView(R.id.item_goodlist_iv_eshopname)
        ImageView itemGoodlistIvEshopname;
        @BindView(R.id.item_goodlist_tv_eshopname)
        TextView itemGoodlistTvEshopname;
        @BindView(R.id.item_goodlist_tv_distance)
        TextView itemGoodlistTvDistance;
        @BindView(R.id.item_goodlist_rl_eshopname)
        RelativeLayout itemGoodlistRlEshopname;
        @BindView(R.id.item_goodlist_iv_address)
        ImageView itemGoodlistIvAddress;
        @BindView(R.id.rl_address)
        RelativeLayout rlAddress;
        @BindView(R.id.ll_location)
        LinearLayout llLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final StoreListBrandsModel item) {
            // Without dataListBean the row is cleared, so a recycled row does not keep its previous
            // texts, images and visibility.
            if (item.dataListBean == null) {
                ivStorePic.setImageResource(R.drawable.icon_default_ken);
                tvShopName.setText("");
                itemGoodlistTvEshopname.setText("");
                itemGoodlistTvDistance.setText("");
                itemGoodlistRlEshopname.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
                llLocation.setVisibility(View.GONE);
                // Returning here skips the picture loading, texts and visibility checks below, all
                // of which read dataListBean.
                return;
            }

            // Passes the gallery value together with the default icon for both drawable arguments
            // of setPicture2.
            PicassoUtils.setPicture2(mContext, item.dataListBean.getStoreGallery(), ivStorePic, R.drawable.icon_default_ken, R.drawable.icon_default_ken);

            tvShopName.setText(item.dataListBean.getStoreName());

            itemGoodlistTvEshopname.setText(item.dataListBean.getStoreName());


            // The distance string is shown as given with an m suffix, so "350" shows as 350m.
            // Unlike NearbyStoreItemDelegate, there is no conversion to Km.
            itemGoodlistTvDistance.setText(item.dataListBean.getDistance() + "m");

            itemGoodlistTvEshopname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Set to VISIBLE on every bind because the empty branch above hides it; without this,
            // a holder reused after an empty model would stay hidden.
            llLocation.setVisibility(View.VISIBLE);

            // StringUtils.isEmpty decides visibility, so a store without a name hides the whole
            // name container instead of showing an empty text.
            if (StringUtils.isEmpty(item.dataListBean.getStoreName())) {
                itemGoodlistRlEshopname.setVisibility(View.GONE);
            } else {
                itemGoodlistRlEshopname.setVisibility(View.VISIBLE);
            }

            // The distance follows the same rule: the address container is visible only when
            // getDistance returns non-empty text. Both branches set the visibility, so a recycled
            // row never keeps the previous state.
            if (StringUtils.isEmpty(item.dataListBean.getDistance())) {
                rlAddress.setVisibility(View.GONE);
            } else {
                rlAddress.setVisibility(View.VISIBLE);
            }
        }
    }
}
