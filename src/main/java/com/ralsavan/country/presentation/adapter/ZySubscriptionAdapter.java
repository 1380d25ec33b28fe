/*
 * Shows ProductItemBean entries as product cards in a RecyclerView, each with a name, a cover
 * image loaded at 110dp square, and its prices. When isDiscount is 1, the discounted price is
 * computed here from the goods price and the discount percentage, and the original price is shown
 * struck through. The list is the caller's own, passed in to the constructor, and a null list
 * counts as zero rows. A tap on the container goes through the holder to the listener, which
 * receives the root view, the list and the position.
 */
package com.ralsavan.country.presentation.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.List;

public class ZySubscriptionAdapter  extends RecyclerView.Adapter<ZySubscriptionAdapter.ViewHolder>{
    private List<ProductItemBean> datas;
    /**
     * Holds the bean bound last and is overwritten on every bind, so it does not belong to any
     * single holder.
     */
    private ProductItemBean productItemBean;
    private OnSubscriptionProductClickListener onSubscriptionProductClickListener;
    /**
     * datas may be null; getItemCount treats that as an empty list.
     */
    public ZySubscriptionAdapter(List<ProductItemBean> datas,OnSubscriptionProductClickListener onSubscriptionProductClickListener){
        this.datas=datas;
        this.onSubscriptionProductClickListener=onSubscriptionProductClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_product_layout,null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        productItemBean = datas.get(position);
        //商品图片大小
        int width = UIUtils.dip2px(110);//像素
        int height = UIUtils.dip2px(110);

        //商品名称
        String productName=productItemBean.getGoodsName();
        holder.tvProductName.setText(productName);

        //商品图片

        PicassoUtils.setPicture(UIUtils.getApplicationContext(),productItemBean.getCoverUrl(),holder.ivProductImage,width,height,R.drawable.image_default, R.drawable.icon_default_ken);

        //价格
        int  isDiscount=productItemBean.getIsDiscount();
        // Only the value 1 means discounted; any other value takes the plain-price branch.
        if(isDiscount==1){
            holder.tvDiscountText.setVisibility(View.VISIBLE);
            int discount = productItemBean.getDiscount();
            // The price arrives as a string, and parseDouble throws on text that is not a number.
            double productSaleFontNumber = Double.parseDouble(productItemBean.getGoodsPrice());
            // Dividing by the double 100.00 keeps the fraction: with price "200" and discount 15,
            // this gives 200 × 0.85 = 170.0.
            double discountPrice =productSaleFontNumber*((100-discount)/100.00);
            holder.tvDiscountText.setText("-" + productItemBean.getDiscount() + "%");
            // The computed price goes through String.valueOf, so 170.0 reaches numberFormat as
            // "170.0", while the original price passes the raw string.
            holder.tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(discountPrice)));
            holder.tvNormalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(productItemBean.getGoodsPrice()));
            holder.tvNormalPrice.getPaint().setStrikeThruText(true);
        }else {
            //没有打折
            holder.tvDiscountText.setVisibility(View.GONE);
            holder.tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(productItemBean.getGoodsPrice()));
            // Blanking the text stops a recycled holder from showing an earlier row's original
            // price.
            holder.tvNormalPrice.setText(""); //商品原价
        }

    }

    @Override
    public int getItemCount() {
        // A null list makes the RecyclerView show no rows instead of failing on size().
        if(datas==null){
            Log.d("print","你的datas为空");
            return 0;
        }else {
            return datas.size();
        }
    }

    public interface OnSubscriptionProductClickListener {
        /**
         * The listener gets the full list and an index, and must look up the bean itself.
         */
        void onSubscriptionProductClick(View view, List<ProductItemBean> datas, int position);

    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        TextView tvNormalPrice;
        @BindView(R.id.ll_product_container)
        LinearLayout llProductContainer;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.ll_product_container})
        public void onClick() {

            if (onSubscriptionProductClickListener != null) {
                // itemView is the root view stored by RecyclerView.ViewHolder, and
                // getAdapterPosition can be -1 when the holder's item has been removed before
                // layout runs.
                onSubscriptionProductClickListener.onSubscriptionProductClick(itemView,datas, getAdapterPosition());
            }
        }
    }
}
