/*
 * Shows a RecyclerView list of products with their name, cover image and price. Discounted
 * products get a percentage label, a reduced price with the currency prefix, and the original
 * price struck through. A tap on a row's container goes to an optional listener, together with the
 * whole list and the row's adapter position, so the caller decides what to open.
 */
package com.ralsavan.country.presentation.adapter;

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

public class ZyDiscountAdapter extends RecyclerView.Adapter<ZyDiscountAdapter.ViewHolder> {

    /**
     * Caller's list, used as given; null yields zero rows.
     */
    public List<ProductItemBean> datas;
    private OnDiscountProductClickListener onDiscountProductClickListener;

    /**
     * Holds the item being bound; it is overwritten on every bind and read only inside
     * onBindViewHolder.
     */
    private ProductItemBean productItemBean;


    public ZyDiscountAdapter(List<ProductItemBean> datas,OnDiscountProductClickListener onDiscountProductClickListener){
        this.datas = datas;
        this.onDiscountProductClickListener = onDiscountProductClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row does not take layout params from the RecyclerView.
        return new ViewHolder(View.inflate(parent.getContext(),R.layout.item_product_layout,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        productItemBean = datas.get(position);
        // Images are requested at 110 dp square, converted to pixels for the current screen.
        int width = UIUtils.dip2px(110);
        int height = UIUtils.dip2px(110);

        holder.tvProductName.setText(productItemBean.getGoodsName());

        PicassoUtils.setPicture(UIUtils.getApplicationContext(),productItemBean.getCoverUrl(),holder.ivProductImage,width,height,R.drawable.image_default,R.drawable.icon_default_ken);

        // Only an isDiscount value of exactly 1 counts as discounted; every other value takes the
        // plain-price branch.
        if (productItemBean.getIsDiscount() == 1){
            holder.tvDiscountText.setVisibility(View.VISIBLE);
            int discount = productItemBean.getDiscount();
            // The price string must parse as a double, otherwise parseDouble throws; for a price
            // of "200" with discount 25, this gives 200 × 75 / 100.0 = 150.0.
            double itemPrice = Double.parseDouble(productItemBean.getGoodsPrice()) * ((100 - discount)/100.0);

            holder.tvDiscountText.setText("-"+productItemBean.getDiscount()+"%");
            holder.tvDiscountPrice.setText(String.valueOf(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(itemPrice))));
            // The original price is shown without the currency prefix used for the discounted
            // price.
            holder.tvNormalPrice.setText(StringUtils.numberFormat(productItemBean.getGoodsPrice()));
            holder.tvNormalPrice.getPaint().setStrikeThruText(true);
        }else {
            holder.tvDiscountText.setVisibility(View.GONE);
            holder.tvDiscountPrice.setText(String.valueOf(CommonConstants.countryUnit + StringUtils.numberFormat(productItemBean.getGoodsPrice())));
            // An empty text hides the original price for undiscounted rows.
            holder.tvNormalPrice.setText("");
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null){
            return 0;
        }
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_product_container)
        public void onClick() {
            // The listener is optional. The position can be RecyclerView.NO_POSITION if the row is
            // being removed when tapped.
            if (onDiscountProductClickListener != null){
                onDiscountProductClickListener.onDiscountProductClick(itemView,datas,getAdapterPosition());
            }
        }
    }

    /**
     * Receives the tapped row's view, the adapter's whole list and the row's position, so the
     * callee looks up the item itself.
     */
    public interface OnDiscountProductClickListener{
        void onDiscountProductClick(View view,List<ProductItemBean> datas,int position);
    }
}
