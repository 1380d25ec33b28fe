/*
 * Shows exclusive-zone goods in a RecyclerView. The list is handed in through
 * setmRecyclerListEshop and each row is inflated from the floors item layout. ViewHolder.bindData
 * loads the cover image, shows the original price struck through and works out a discounted price
 * from the goods' two discount values. Tapping a row opens ProductDetailActivity with the goods id
 * and a from-type.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralsavan.country.common.GoodsFromType;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class AMPZoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater mInflater;
    private List<AMPExclusiveGoodsResultBean.DataListBean> mRecyclerListEshop;
    private int index = -1;
    Context context;
    /**
     * The context is kept for inflating rows and, through each holder, for loading images and
     * starting the detail activity.
     */
    public AMPZoneListAdapter(Context context){
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setPosition(int position){
        this.index = position;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public List<AMPExclusiveGoodsResultBean.DataListBean> getmRecyclerListEshop() {
        return mRecyclerListEshop;
    }

    /**
     * Only the reference is stored and no notify call is made, so callers must refresh the adapter
     * themselves after setting a list.
     */
    public void setmRecyclerListEshop(List<AMPExclusiveGoodsResultBean.DataListBean> mRecyclerListEshop) {
        this.mRecyclerListEshop = mRecyclerListEshop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new  ViewHolder(mInflater.inflate(
                R.layout.item_amp_zone_floors_layout, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a ViewHolder, so the check always passes for its
        // own rows.
        if(holder instanceof AMPZoneListAdapter.ViewHolder) {
            AMPZoneListAdapter.ViewHolder cHolder = (ViewHolder) holder;
            cHolder.bindData(mRecyclerListEshop.get(position), mOnItemClickLitener);
        }
    }

    @Override
    public int getItemCount() {
        // Without a list the adapter reports no rows, so onBindViewHolder never reads the null
        // list.
        if (mRecyclerListEshop != null) {
            return mRecyclerListEshop.size();
        }
        return 0;
    }

    /**
     * Static, so it keeps no reference to the adapter; it gets the context it needs through the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_floor_item_image)
        ImageView ivFloorItemImage;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        TextView tvNormalPrice;

        AMPExclusiveGoodsResultBean.DataListBean itemBean;
        OnItemClickLitener mOnItemClickLitener;
        Context context;
        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            // Fills the @BindView fields and wires the @OnClick handler; this must finish before
            // bindData writes to those views.
            ButterKnife.bind(this, view);
        }

        public void bindData(AMPExclusiveGoodsResultBean.DataListBean item, OnItemClickLitener onItemClickLitener) {
            itemBean = item;
            mOnItemClickLitener = onItemClickLitener;
            PicassoUtils.setPicture2(context, item.getCoverUrl(), ivFloorItemImage, R.drawable.icon_default_ken, R.drawable.icon_default_ken);

            // The normal price is the goods price rounded by getRoundHalf, number-formatted and
            // prefixed with the current country's currency unit.
            String noramlP = String.format("%s %s",SharedPreferencesUtils.getCurrentCountryUnit(), StringUtils.numberFormat(BigDecimalUtils.getRoundHalf(itemBean.getGoodsPrice()+"")));
            tvNormalPrice.setText(noramlP);
            tvNormalPrice.getPaint().setStrikeThruText(true);
            // Ralsavan disount.
            int aDisountRateTemp = 100 - itemBean.getDiscount();
            // Ralsavan exclusive disount.
            int aExclusiveDisountRateTemp = 100 - itemBean.getAmpDiscount();

            // 100 - (100 - a*b/100) reduces to a*b/100, the combined percentage of the price that
            // is paid, rounded half-up to two decimals; with discount 10 and ampDiscount 20, a=90
            // and b=80 give 72.00.
            BigDecimal disountRate = new BigDecimal(100).subtract(new BigDecimal(100).subtract(new BigDecimal(aDisountRateTemp).multiply(new BigDecimal(aExclusiveDisountRateTemp)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)));
            // Dividing by 100 always ends in a finite decimal, so this divide without a scale
            // cannot throw; a price of 250 at rate 72.00 gives 2.5 × 72.00 = 180.000.
            BigDecimal discountPrice = (new BigDecimal(itemBean.getGoodsPrice()).divide(new BigDecimal(100))).multiply(disountRate);
            // Rounds half-up to two decimals first and then to a whole unit, so 12.495 becomes
            // 12.50 and then 13, where a single rounding would give 12.
            BigDecimal discountFinalBig = new BigDecimal(discountPrice.setScale(2,BigDecimal.ROUND_HALF_UP).toString()).setScale(0,BigDecimal.ROUND_HALF_UP);
            // The value has scale 0 at this point, so toBigInteger drops nothing and only yields
            // the whole-number digits for formatting.
            String discointppp = discountFinalBig.toBigInteger().toString();

            tvDiscountPrice.setText(String.format("%s %s",SharedPreferencesUtils.getCurrentCountryUnit(),StringUtils.numberFormat(discointppp)));
        }

        @OnClick(R.id.ll_container)
        public void onClick() {
            // itemBean is set by bindData, so a click reaches here only after the row has been
            // bound; the id is passed as a String extra.
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("goodsId", String.valueOf(itemBean.getId()));
            intent.putExtra("goodsFromType", GoodsFromType.TYPE_AMP_EXCLUSICE);
            context.startActivity(intent);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
