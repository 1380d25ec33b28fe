/*
 * Displays supplier rows in a RecyclerView. Each row shows the shop logo and name, the number of
 * goods, up to four goods thumbnails, and a gap divider on every row except the last. The caller
 * supplies the list through setmRecyclerListEshop, and getItemCount treats a null list as empty.
 * onBindViewHolder passes each item and a last-row flag to ViewHolder.bindData. A tap on a row
 * starts AMPSuppliersActivity with a "supplierId" extra, taken from the item or from its supplier
 * object. This adapter does not use the event bus, so the attach and detach callbacks only call
 * the base class.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.presentation.activity.AMPSuppliersActivity;

import java.util.List;

public class AMPMarketSupplierListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context; // 上下文
    private LayoutInflater mInflater;
    private List<HomePageNewsResultEntity.NewsListBean> mRecyclerListEshop; // 数据源
    private OnItemClickLitener mOnItemClickLitener;
    private int index = -1;

    public AMPMarketSupplierListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setPosition(int position) {
        this.index = position ;
    }

    public interface OnItemClickLitener {
        /**
         * item的点击事件
         */
        void onItemClick(int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public List<HomePageNewsResultEntity.NewsListBean> getmRecyclerListEshop() {
        return mRecyclerListEshop;
    }

    /**
     * Only the reference is stored and nothing notifies the RecyclerView, so the caller must
     * request a refresh after changing the data.
     */
    public void setmRecyclerListEshop(List<HomePageNewsResultEntity.NewsListBean> mRecyclerListEshop) {
        this.mRecyclerListEshop = mRecyclerListEshop;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 使用inflater获取view对象
        return new AMPMarketSupplierListAdapter.ViewHolder(mInflater
                .inflate(R.layout.item_market_supplier_layout, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        if (holder instanceof ViewHolder) {
            // True only for the final position, e.g. position 4 of 5 items; bindData then hides
            // the gap divider.
            boolean isLast = ((position == mRecyclerListEshop.size() - 1) ? true : false);
            ((ViewHolder) holder).bindData(mRecyclerListEshop.get(position), mOnItemClickLitener, isLast);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        if (mRecyclerListEshop != null)
            return mRecyclerListEshop.size();
        return 0;
    }

    /**
     * 内部类
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        Context context; // 上下文
        @BindView(R.id.iv_suppliers_image)
        ImageView ivSuppliersImage;
        @BindView(R.id.textView20)
        TextView textView20;
        @BindView(R.id.tvItems)
        TextView tvItems;
        @BindView(R.id.iv_goods_pic_2)
        ImageView ivGoodsPic2;
        @BindView(R.id.iv_goods_pic_1)
        ImageView ivGoodsPic1;
        @BindView(R.id.iv_goods_pic_3)
        ImageView ivGoodsPic3;
        @BindView(R.id.iv_goods_pic_4)
        ImageView ivGoodsPic4;
        @BindView(R.id.ll_goods_container)
        ConstraintLayout llGoodsContainer;
        @BindView(R.id.v_gap)
        View mGap;
        /**
         * The item from the latest bindData; onClick reads its supplier id, or its supplier
         * object, to build the intent.
         */
        HomePageNewsResultEntity.NewsListBean itemBean;
        OnItemClickLitener mOnItemClickLitener;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageNewsResultEntity.NewsListBean item, OnItemClickLitener onItemClickLitener, boolean isLast) {
            this.itemBean = item;
            mOnItemClickLitener = onItemClickLitener;
            // With no supplier, the logo is reset to the default drawable and the name is cleared,
            // so a recycled row does not keep the previous supplier's details.
            if (item.getSupplier() != null) {
                PicassoUtils.setPicture2(context, itemBean.getEshop().getEshopLogo(), ivSuppliersImage,
                        R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                textView20.setText(itemBean.getEshop().getEshopName());
            } else {
                ivSuppliersImage.setImageResource(R.drawable.icon_default_ken);
                textView20.setText("");
            }
            // A positive count is shown as "<n> items", e.g. 12 becomes "12 items"; zero or below
            // leaves the text empty.
            if(itemBean.getGoodsCount()>0){
                tvItems.setText(String.format("%s items",itemBean.getGoodsCount()));
            } else {
                tvItems.setText("");
            }
            // 初始化状态
            ivGoodsPic1.setVisibility(View.INVISIBLE);
            ivGoodsPic2.setVisibility(View.INVISIBLE);
            ivGoodsPic3.setVisibility(View.INVISIBLE);
            ivGoodsPic4.setVisibility(View.INVISIBLE);

            // Goods at indexes 0 to 3 fill slots 1 to 4 and make them visible. With 2 goods, slots
            // 1 and 2 show pictures and slots 3 and 4 stay invisible, keeping their space in the
            // layout. A null goods list leaves all four slots hidden.
            if (itemBean.getGoodsList() != null) {
                List<HomePageNewsResultEntity.NewsListBean.GoodsListBean> goodsListBeans = itemBean.getGoodsList();
                for (int i = 0; i < goodsListBeans.size(); i++) {
                    switch (i) {
                        case 0:
                            PicassoUtils.setPicture2(context, goodsListBeans.get(i).getCoverUrl(), ivGoodsPic1,
                                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                            ivGoodsPic1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            PicassoUtils.setPicture2(context, goodsListBeans.get(i).getCoverUrl(), ivGoodsPic2,
                                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                                ivGoodsPic2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            PicassoUtils.setPicture2(context, goodsListBeans.get(i).getCoverUrl(), ivGoodsPic3,
                                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                                ivGoodsPic3.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            PicassoUtils.setPicture2(context, goodsListBeans.get(i).getCoverUrl(), ivGoodsPic4,
                                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                                ivGoodsPic4.setVisibility(View.VISIBLE);
                            break;
                    }

                    // Stops the loop at index 4, after the switch has ignored it because no case
                    // matches, so goods after the fourth are never loaded; e.g. with 6 goods only
                    // indexes 0 to 3 are shown.
                    if (i >= 4) {
                        break;
                    }

                }
            }

            // The gap separates rows, so it is hidden only on the last row and shown again when a
            // recycled holder is bound to another row.
            if (isLast) {
                mGap.setVisibility(View.GONE);
            } else {
                mGap.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.ll_goods_container)
        public void onClick() {
            Intent intent = new Intent(context, AMPSuppliersActivity.class);
            // A supplierId of 0 means the id is taken from the supplier object instead. If that
            // object is also null, the tap does nothing and no activity starts.
            if (itemBean.getSupplierId() == 0) {
                if (itemBean.getSupplier() == null) {
                    return;
                }
                intent.putExtra("supplierId", itemBean.getSupplier().getId());
            } else {
                intent.putExtra("supplierId", itemBean.getSupplierId());
            }
            context.startActivity(intent);
        }
    }
}
