/*
 * Binds IndustryFloorsBean entries to tiles, each showing an ad image, the category name and the
 * ad words. A tap hands the bound bean to the OnInfoClickListener. Views are looked up once per
 * holder with findViewById.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean.IndustryFloorsBean;
import com.ralsavan.country.framework.util.PicassoUtils;

import java.util.List;

/**
 * 行业楼层的格子列表，每格与 ViewHolderIndustryFloors 手动添加的格子用同一布局 item_industry_floors_layout。
 */
public class IndustryFloorsInfoAdapter extends RecyclerView.Adapter<IndustryFloorsInfoAdapter.ViewHolder> {

    /**
     * Kept as the caller's list; getItemCount treats null as empty.
     */
    private List<IndustryFloorsBean> mDataList;
    /**
     * May be null, in which case taps do nothing.
     */
    private OnInfoClickListener mListener;

    public IndustryFloorsInfoAdapter(List<IndustryFloorsBean> dataList, OnInfoClickListener listener) {
        this.mDataList = dataList;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_industry_floors_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured here, so a tap always reports the bean bound to that row at its
        // last bind.
        final IndustryFloorsBean item = mDataList.get(position);
        // The default icon is used both while the image loads and when it fails.
        PicassoUtils.setPicture2(holder.itemView.getContext(), item.getAdImageUrl(), holder.ivImage,
                R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        // Title 1 shows the category name and title 2 shows the ad words.
        holder.tvTitle1.setText(item.getCategoryName());
        holder.tvTitle2.setText(item.getAdWords());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onInfoClicked(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The ids used here must exist in item_industry_floors_layout, or the fields stay null and
     * binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle1;
        TextView tvTitle2;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_floor_item_image);
            tvTitle1 = itemView.findViewById(R.id.tv_floor_item_title_1);
            tvTitle2 = itemView.findViewById(R.id.tv_floor_item_title_2);
        }
    }

    public interface OnInfoClickListener {
        void onInfoClicked(IndustryFloorsBean dataBean);
    }
}
