/*
 * Lists store products in a RecyclerView from a list of GoodsListBean. Each row shows the name and
 * a cover image, plus either a discounted price with the regular price struck through or only the
 * regular price, depending on isDiscount. Row taps and cart taps are not sent to a listener.
 * Instead they post MessageGoods events carrying the bound item on the default event bus, so
 * subscribers on that bus, not this adapter, react to them.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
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
import com.ralsavan.country.data.bean.model.StoreGoodsResult;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.List;

public class StoreGoodsItemAdapter extends RecyclerView.Adapter<StoreGoodsItemAdapter.ViewHolder>{

    /**
     * 超市商品数据
     */
    public List<StoreGoodsResult.DataBean.GoodsListBean> dataList;

    public StoreGoodsItemAdapter(List<StoreGoodsResult.DataBean.GoodsListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // dataList.get relies on getItemCount, which returns 0 for a null list.
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList!=null ? dataList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
        @BindView(R.id.tv_wholesale_discount_text)
        TextView tv_wholesale_discount_text;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        TextView tvNormalPrice;
        @BindView(R.id.ll_product_container)
        LinearLayout llProductContainer;
        /**
         * Set by bindData and read by both click handlers, so a tap always reports the item last
         * bound to this holder.
         */
        public StoreGoodsResult.DataBean.GoodsListBean item;



        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }

        @OnClick(R.id.ll_product_container)
        public void onClick() {
            // Posts code 15 with the current item; subscribers tell this tap apart from the cart
            // tap by that code.
            EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(15, item));

        }

        @OnClick(R.id.iv_cart)
        public void onViewClicked() {
            // Same event as the container tap but with code 16.
            EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(16, item));

        }

        public void bindData(StoreGoodsResult.DataBean.GoodsListBean item) {
            this.item = item;

            // The image is requested as a 110dp square, converted to pixels for the device
            // density.
            int imageWidth = UIUtils.dip2px(110);
            int imageHeight = UIUtils.dip2px(110);

            tvProductName.setText(item.getGoodsName());

            PicassoUtils.setPicture(UIUtils.getApplicationContext(), item.getCoverUrl(), ivProductImage, imageWidth, imageHeight, R.drawable.image_default, R.drawable.icon_default_ken);


            int isDiscount = item.getIsDiscount();
            //满折信息的折扣 大于0说明满折信息活动有效
            int wholesaleDiscount = item.getWholesaleDiscount();
            // Only the value 1 means discounted; any other value takes the plain-price branch.
            if (isDiscount == 1) {
                tvDiscountText.setVisibility(View.VISIBLE);

                // The wholesale badge is shown only when wholesaleDiscount is above 0, and it is
                // considered only inside the discounted branch.
                if (wholesaleDiscount > 0) {
                    tv_wholesale_discount_text.setVisibility(View.VISIBLE);
                } else {
                    tv_wholesale_discount_text.setVisibility(View.GONE);
                }

                int discount = item.getDiscount();//折扣
                // discount is a percentage off. With goodsPrice "200" and discount 15, the price
                // becomes 200 * (85 / 100.0) = 170.0. Dividing by 100.0 keeps the arithmetic in
                // double; an integer 100 would truncate the factor to 0. A non-numeric goodsPrice
                // makes parseDouble throw NumberFormatException.
                double discountPrice = Double.parseDouble(item.getGoodsPrice()) * ((100 - discount) / 100.0);

                // Both badges get their text even when the wholesale one is hidden, so its text is
                // ready if visibility changes.
                tvDiscountText.setText("-" + item.getDiscount() + "%");
                tv_wholesale_discount_text.setText("-" + wholesaleDiscount + "%");
                tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(discountPrice)));
                tvNormalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(item.getGoodsPrice()));
                // Only this branch sets the strike-through flag. The other branch blanks the text,
                // so the flag has nothing to draw there.
                tvNormalPrice.getPaint().setStrikeThruText(true); // 设置中划线
            } else {
                tvDiscountText.setVisibility(View.GONE);
                tv_wholesale_discount_text.setVisibility(View.GONE);
                tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(item.getGoodsPrice()));
                // The normal price is cleared rather than hidden, so the view keeps its place in
                // the layout.
                tvNormalPrice.setText("");
            }


        }

    }
}
