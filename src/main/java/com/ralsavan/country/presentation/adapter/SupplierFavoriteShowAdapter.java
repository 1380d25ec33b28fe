/*
 * Lists favorite suppliers from a list the caller supplies. Each row shows the company name, logo,
 * country name and a verification badge picked from the supplier's audit status. listData is
 * public and used as given, so it must not be null, and any change to it shows only when the
 * adapter is refreshed. Tapping a row's favorite icon opens SupplierDetailActivity and passes the
 * supplier's user id as the "supplierId" extra.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralsavan.country.data.bean.model.FavoriteSupplierBeen;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;

import java.util.List;

public class SupplierFavoriteShowAdapter extends RecyclerView.Adapter<SupplierFavoriteShowAdapter.SupplierFavoriteViewHolder> {
    private LayoutInflater mInflater;
    public List<FavoriteSupplierBeen> listData;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public SupplierFavoriteShowAdapter(Context context, List<FavoriteSupplierBeen> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.listData = datas;
    }

    @NonNull
    @Override
    public SupplierFavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SupplierFavoriteViewHolder vh = new SupplierFavoriteViewHolder(mInflater.inflate(R.layout.favorite_supplier_list, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(final SupplierFavoriteViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below listData.size(), as reported by
        // getItemCount.
        final FavoriteSupplierBeen categoryBean = listData.get(position);

        holder.tvSupplyName.setText(categoryBean.getCompanyName());
        confirmAutitStatus(categoryBean.getAuditStatus(), holder.ivSupplyVerified, holder.tvSupplyVerified);
        PicassoUtils.setPicture2(mInflater.getContext(), categoryBean.getCompanyLogo(), holder.ivPicture, R.drawable.icon_default_ken, R.drawable.icon_default_ken);

        holder.tvCountry.setText(categoryBean.getCountryName());

        // Only the favorite icon gets a listener. The click captures this row's bean, so a
        // recycled holder opens the supplier from its latest bind.
        holder.ivSupplyFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is turned into a string by concatenation, so 42 becomes "42".
                toSupplierDetailActivity(categoryBean.getUserId() + "");
            }
        });
    }

    // Opens the supplier detail page
    public void toSupplierDetailActivity(String supplierId) {
        // Starts the activity from the inflater's context, which is the context passed to the
        // constructor.
        Intent intent = new Intent(mInflater.getContext(), SupplierDetailActivity.class);
        intent.putExtra("supplierId", supplierId);
        mInflater.getContext().startActivity(intent);
    }

    /**
     * Picks the badge from the audit status. Any value of 1 or more shows the verified icon and
     * text, 0 shows the unverified icon with the in-progress text, and negative values show the
     * unverified icon and text. For example, status 2 counts as verified and status -1 as
     * unverified.
     */
    private void confirmAutitStatus(int state, ImageView certificationImag, TextView certificationText) {
        if (state >= 1) {
            certificationImag.setImageResource(R.drawable.product_store_certification);
            certificationText.setText(mInflater.getContext().getResources().getString(R.string.verified_supplier_already));
        } else if (state == 0) {
            certificationImag.setImageResource(R.drawable.product_store_certification_un);
            certificationText.setText(mInflater.getContext().getString(R.string.verified_supplier_ing));
        } else {
            certificationImag.setImageResource(R.drawable.product_store_certification_un);
            certificationText.setText(mInflater.getContext().getString(R.string.verified_supplier_un));
        }
    }

    @Override
    public int getItemCount() {
        // Calls size() on listData directly, so a null list throws here.
        return listData.size();
    }

    /**
     * Each field is filled through ButterKnife.bind in the constructor. ivSupplyCountry is bound,
     * but onBindViewHolder never changes it.
     */
    public class SupplierFavoriteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture)
        CircleImageView ivPicture;
        @BindView(R.id.tv_supply_name)
        TextView tvSupplyName;
        @BindView(R.id.iv_supply_verified)
        ImageView ivSupplyVerified;
        @BindView(R.id.tv_supply_verified)
        TextView tvSupplyVerified;
        @BindView(R.id.iv_supply_country)
        ImageView ivSupplyCountry;
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.iv_supply_favorite)
        ImageView ivSupplyFavorite;

        SupplierFavoriteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
