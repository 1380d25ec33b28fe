/*
 * Shows a grid of product tiles, each with a cover picture scaled to 60 dp square and a product
 * name, taken from one of two lists chosen by the constructor. With the story-goods list the tiles
 * are read-only and their delete icon is hidden. With the related-product list and del set to
 * true, the icon shows, and tapping it removes that product from the list and rebinds every row.
 * The del flag decides which list both getItemCount and onBindViewHolder read.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.RelatedProductBeen;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.List;

public class SocialGoodRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only one of the two lists is set, by whichever constructor ran, and the other stays null.
     */
    List<SocialMainBeen.DataListEntity.StoryGoodsListEntity> storyGoodList;
    List<RelatedProductBeen.DataListEntity> relatedList;
    private OnItemClickListener mOnItemClickListener;
    LayoutInflater mInflater;
    /**
     * True means relatedList is the source and tiles can be deleted; false means storyGoodList is
     * the source.
     */
    boolean del ;

    public SocialGoodRecyclerAdapter(List<SocialMainBeen.DataListEntity.StoryGoodsListEntity> datas, LayoutInflater mInflater) {
        this.mInflater = mInflater;
        this.storyGoodList=datas;
        del=false;
    }

    /**
     * Passing del as false here leaves storyGoodList null, so getItemCount returns 0 and nothing
     * is shown.
     */
    public SocialGoodRecyclerAdapter(List<RelatedProductBeen.DataListEntity> datas,LayoutInflater mInflater,boolean del) {
        this.mInflater = mInflater;
        this.relatedList = datas;
        this.del = del;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_social_view, parent, false);
        return new SocialGoodRecyclerAdapter.VideoViewHolder(views);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Both branches size the picture to 60 dp by 60 dp, converted to pixels with the
        // inflater's context.
        if (del) {
            PicassoUtils.setPicture(mInflater.getContext(), relatedList.get(position).getCoverUrl(), ((VideoViewHolder) holder).videologo, UIUtils.dip2px(mInflater.getContext(), 60), UIUtils.dip2px(mInflater.getContext(), 60));
            ((VideoViewHolder) holder).txViewName.setText(relatedList.get(position).getGoodsName());

            ((VideoViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // relatedList is the very list object the caller passed in, so the caller's
                    // list loses the item too; notifyDataSetChanged then rebinds all rows with new
                    // positions.
                    relatedList.remove(position);
                    SocialGoodRecyclerAdapter.this.notifyDataSetChanged();
                }
            });
        }else {
            PicassoUtils.setPicture(mInflater.getContext(), storyGoodList.get(position).getCoverUrl(), ((VideoViewHolder) holder).videologo, UIUtils.dip2px(mInflater.getContext(), 60), UIUtils.dip2px(mInflater.getContext(), 60));
            ((VideoViewHolder) holder).txViewName.setText(storyGoodList.get(position).getGoodsName());
            ((VideoViewHolder) holder).imageView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (del){
            return relatedList != null ? relatedList.size() : 0;
        }else {
            return storyGoodList != null ? storyGoodList.size() : 0;
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Every item takes a single span in a grid
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is set only for a GridLayoutManager; other layout managers are left
        // unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }

    }

    /**
     * Holds the picture, delete icon and name views, looked up once per inflated row.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView videologo;
        public ImageView imageView;
        public TextView txViewName;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videologo = (ImageView) itemView.findViewById(R.id.imageView9);
            imageView = (ImageView) itemView.findViewById(R.id.imageView11);
            txViewName = (TextView) itemView.findViewById(R.id.textView22);

        }
    }
}
