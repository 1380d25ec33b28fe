/*
 * Shows a list of activity cover images, one per ActivityListBean in a list supplied through
 * setmRecyclerListEshop. Each row is inflated from item_amp_zone_floors_layout, and bindData loads
 * the item's English cover URL through PicassoUtils and attaches a click listener. A tap wraps the
 * bound item in a MessageHomePageAds and posts it on the default EventBus, where subscribers to
 * that message receive the selection.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPActivityListResultBean;
import com.ralsavan.country.data.bean.model.message.MessageHomePageAds;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;

import java.util.List;

public class AMPActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private List<AMPActivityListResultBean.ActivityListBean> mRecyclerListEshop;
    private int index = -1;

    public AMPActivityListAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setPosition(int position) {
        this.index = position;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public List<AMPActivityListResultBean.ActivityListBean> getmRecyclerListEshop() {

        return mRecyclerListEshop;
    }

    /**
     * Stores the caller's list reference and sends no change notification, so the caller refreshes
     * the RecyclerView after replacing it.
     */
    public void setmRecyclerListEshop(List<AMPActivityListResultBean.ActivityListBean> mRecyclerListEshop) {

        this.mRecyclerListEshop = mRecyclerListEshop;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AMPActivityListAdapter.ViewHolder(mInflater.inflate(R.layout.item_amp_zone_floors_layout, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only returns this ViewHolder type, so the check passes for every
        // holder this adapter created.
        if (holder instanceof AMPActivityListAdapter.ViewHolder) {

            ((AMPActivityListAdapter.ViewHolder) holder).bindData(mRecyclerListEshop.get(position), mOnItemClickLitener);
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return mRecyclerListEshop != null ? mRecyclerListEshop.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;

        @BindView(R.id.iv_floor_item_image)
        ImageView iv_floor_item_image;

        OnItemClickLitener mOnItemClickLitener;

        AMPActivityListResultBean.ActivityListBean itemBean;

        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);
        }

        public void bindData(final AMPActivityListResultBean.ActivityListBean item, OnItemClickLitener onItemClickLitener) {

            this.itemBean = item;
            this.mOnItemClickLitener = onItemClickLitener;

            // The same default drawable is passed for both fallback image arguments.
            PicassoUtils.setPicture2(context, item.getCoverUrlEn(), iv_floor_item_image, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            // A fresh listener is set on every bind, replacing the previous one on this recycled
            // view.
            iv_floor_item_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reads the itemBean field at click time, which holds the item from the latest
                    // bindData call.
                    MessageHomePageAds messageHomePageAds = new MessageHomePageAds(itemBean);
                    EventBusUtils.getDefaultBus().post(messageHomePageAds);
                }
            });
        }

    }

    public interface OnItemClickLitener {

        void onItemClick(int position);
    }
}
