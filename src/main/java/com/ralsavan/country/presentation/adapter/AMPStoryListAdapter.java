/*
 * Lists social story entries. Each row shows the author's avatar, name and text, plus up to five
 * gallery photos loaded through PicassoUtils with icon_default_ken passed as both drawable
 * arguments. The data list and the item-click listener are set through setters and handed to each
 * holder on bind, and the holder keeps the entry for its picture click handler. Rows rebound after
 * recycling have their pictures reset before new ones load.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.util.PicassoUtils;

import java.util.List;

public class AMPStoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private int index = -1;
    private List<SocialMainBeen.DataListEntity> mRecyclerListEshop;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;

    public AMPStoryListAdapter(Context context) {
        this.context = context;
        // The inflater comes from the constructor's context and is reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    public void setPosition(int position) {
        index = position;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public List<SocialMainBeen.DataListEntity> getmRecyclerListEshop() {
        return mRecyclerListEshop;
    }


    /**
     * Stores the list by reference without notifying; the caller notifies afterwards, as
     * AMPStoryWheelKannerAdapter does.
     */
    public void setmRecyclerListEshop(List<SocialMainBeen.DataListEntity> mRecyclerListEshop) {
        this.mRecyclerListEshop = mRecyclerListEshop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row's root layout parameters are
        // resolved against the RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.story_item_layout, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder this adapter creates is this ViewHolder type; it receives the entry at
        // position and the current listener.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mRecyclerListEshop.get(position), mOnItemClickLitener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data is set.
        if (mRecyclerListEshop != null) {
            return mRecyclerListEshop.size();
        }
        return 0;
    }


    /**
     * Static, so it receives the context explicitly instead of reading it from the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.textView7)
        TextView textView7;
        @BindView(R.id.iv_goods_pic_2)
        ImageView ivGoodsPic2;
        @BindView(R.id.iv_goods_pic_1)
        ImageView ivGoodsPic1;
        @BindView(R.id.iv_goods_pic_3)
        ImageView ivGoodsPic3;
        @BindView(R.id.iv_goods_pic_4)
        ImageView ivGoodsPic4;
        @BindView(R.id.iv_goods_pic_5)
        ImageView ivGoodsPic5;
        @BindView(R.id.view4)
        ImageView view4;


        Context context;
        SocialMainBeen.DataListEntity itemBean;
        OnItemClickLitener mOnItemClickLitener;


        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            // Fills the BindView fields and wires onClick for the five pictures.
            ButterKnife.bind(this, view);
        }

        public void bindData(SocialMainBeen.DataListEntity item, OnItemClickLitener onItemClickLitener) {
            itemBean = item;
            mOnItemClickLitener = onItemClickLitener;
            // Loads the author's logo into view4 with the same two drawable arguments used for the
            // gallery pictures.
            PicassoUtils.setPicture2(context, item.getLogoUrl(), view4, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            textView4.setText(itemBean.getUserName());
            textView7.setText(itemBean.getContent());
            // All five picture views are cleared first, so a null gallery list leaves them empty.
            ivGoodsPic1.setImageDrawable(null);
            ivGoodsPic2.setImageDrawable(null);
            ivGoodsPic3.setImageDrawable(null);
            ivGoodsPic4.setImageDrawable(null);
            ivGoodsPic5.setImageDrawable(null);
            // Gallery index i maps to picture i+1, and entries past index 4 match no case and are
            // skipped. For example, three photos fill pictures 1 to 3 and leave 4 and 5 cleared;
            // seven photos fill all five and skip the last two.
            if (itemBean.getStoryGalleryList() != null) {
                List<SocialMainBeen.DataListEntity.StoryGalleryListEntity> socialList = itemBean.getStoryGalleryList();
                for (int i = 0; i < socialList.size(); i++) {
                    switch (i) {
                        case 0:
                            PicassoUtils.setPicture2(context, socialList.get(i).getPhotoUrl(), ivGoodsPic1, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                            break;
                        case 1:
                            PicassoUtils.setPicture2(context, socialList.get(i).getPhotoUrl(), ivGoodsPic2, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                            break;
                        case 2:
                            PicassoUtils.setPicture2(context, socialList.get(i).getPhotoUrl(), ivGoodsPic3, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                            break;
                        case 3:
                            PicassoUtils.setPicture2(context, socialList.get(i).getPhotoUrl(), ivGoodsPic4, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                            break;
                        case 4:
                            PicassoUtils.setPicture2(context, socialList.get(i).getPhotoUrl(), ivGoodsPic5, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                            break;
                    }
                }
            }
        }

        /**
         * Reached through the binding class from any of the five pictures, with the tapped view;
         * the entry read is the one stored by the latest bindData call.
         */
        @OnClick({R.id.iv_goods_pic_1, R.id.iv_goods_pic_2, R.id.iv_goods_pic_3, R.id.iv_goods_pic_4, R.id.iv_goods_pic_5})
        public void onClick(View view) {
            List<SocialMainBeen.DataListEntity.StoryGalleryListEntity> socialPicList = itemBean.getStoryGalleryList();
            switch (view.getId()) {
                case R.id.iv_goods_pic_1:
                    break;
                case R.id.iv_goods_pic_2:
                    break;
                case R.id.iv_goods_pic_3:
                    break;
                case R.id.iv_goods_pic_4:
                    break;
                case R.id.iv_goods_pic_5:
                    break;
            }
        }
    }

    /**
     * Receives a row position; an instance reaches each holder through bindData.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
