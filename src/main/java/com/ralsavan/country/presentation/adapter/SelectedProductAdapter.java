/*
 * Shows a list of ProductItemBean rows, each with a cover image and either a plain price or a
 * discount badge with a rounded discounted price and the struck-through original price.
 * onBindViewHolder fills a recycled holder's views and stores the bean and the listener on it. The
 * holder's click handlers then post a MessageGoods for that bean on the default event bus, with
 * code 0 for the product container and 11 for the cart icon. The list is shared by reference with
 * the caller and may be null.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 精选商品
 */

public class SelectedProductAdapter extends RecyclerView.Adapter<SelectedProductAdapter.ViewHolder> {

    private static final String TAG = "SelectedProductAdapter";

    private List<ProductItemBean> selectedProductsBeanList;

    private OnSelectedProductClickListener listener;

    public List<ProductItemBean> getSelectedProductsBeanList() {
        return selectedProductsBeanList;
    }

    /**
     * This replaces only the list reference and does not notify the RecyclerView, so the caller
     * must trigger the refresh itself.
     */
    public void setSelectedProductsBeanList(List<ProductItemBean> selectedProductsBeanList) {
        this.selectedProductsBeanList = selectedProductsBeanList;
    }

    public SelectedProductAdapter(List<ProductItemBean> selectedProductsBeanList, OnSelectedProductClickListener listener) {
        this.selectedProductsBeanList = selectedProductsBeanList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root's layout_* attributes from the XML are not
        // applied to the item.
        ViewHolder viewHolder = new ViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_selected_product_layout, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ProductItemBean selectedProductsBean = selectedProductsBeanList.get(i);

        // The holder keeps the bean so that its click handlers post the row that is currently
        // bound, not the row it was created for.
        viewHolder.setSelectedProductsBean(selectedProductsBean);


        int w = UIUtils.dip2px(110);
        int h = UIUtils.dip2px(110);
        PicassoUtils.setPicture(UIUtils.getApplicationContext(), selectedProductsBean.getCoverUrl(), viewHolder.mIvProduct, w, h, R.drawable.image_default, R.drawable.icon_default_ken);

        // Both branches set every view's text and visibility, because recycled holders would
        // otherwise keep the previous row's discount state.
        if (selectedProductsBean.getIsDiscount() == 1) {
            viewHolder.mTvDiscount.setVisibility(View.VISIBLE);
            int discount = selectedProductsBean.getDiscount();
            // Example: goodsPrice "1999" with discount 20 gives a factor of 0.8 and a result of
            // 1599.2. The string step keeps two decimals, giving 1599.20, and the second setScale
            // rounds half up to 1599, so goods_price is 1599.0. A goodsPrice that is not a number
            // makes parseDouble throw, and the bind fails.
            double discountPrice = ((double) (100 - discount)) / 100;
            BigDecimal earning = new BigDecimal(new BigDecimal("" + Double.parseDouble(selectedProductsBean.getGoodsPrice()) * discountPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            earning = earning.setScale(0, RoundingMode.HALF_UP);
            double goods_price = earning.doubleValue();
            viewHolder.mTvDiscount.setText("-" + selectedProductsBean.getDiscount() + "%");
            viewHolder.mTvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(goods_price + ""));
            viewHolder.mTvNormalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(selectedProductsBean.getGoodsPrice()));
            viewHolder.mTvNormalPrice.getPaint().setStrikeThruText(true);
            viewHolder.mTvNormalPrice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvDiscount.setVisibility(View.GONE);
            viewHolder.mTvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(selectedProductsBean.getGoodsPrice()));
            viewHolder.mTvNormalPrice.setText("");
            viewHolder.mTvNormalPrice.setVisibility(View.GONE);
        }

        // The cart icon is hidden on every row, whatever the bean holds.
        viewHolder.iv_cart.setVisibility(View.GONE);

        viewHolder.setListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is shown and no exception is thrown.
        return selectedProductsBeanList == null ? 0 : selectedProductsBeanList.size();
    }


    public interface OnSelectedProductClickListener {

        void onSelectedClicked(View v, ProductItemBean selectedProductsBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View mView;

        @BindView(R.id.iv_product_image)
        protected ImageView mIvProduct;

        @BindView(R.id.iv_cart)
        protected ImageView iv_cart;

        @BindView(R.id.tv_discount_text)
        protected TextView mTvDiscount;


        @BindView(R.id.tv_discount_price)
        protected TextView mTvDiscountPrice;

        @BindView(R.id.tv_normal_price)
        protected TextView mTvNormalPrice;

        private ProductItemBean selectedProductsBean;

        private OnSelectedProductClickListener listener;

        public ProductItemBean getSelectedProductsBean() {
            return selectedProductsBean;
        }

        public void setSelectedProductsBean(ProductItemBean selectedProductsBean) {
            this.selectedProductsBean = selectedProductsBean;
        }

        public OnSelectedProductClickListener getListener() {
            return listener;
        }

        public void setListener(OnSelectedProductClickListener listener) {
            this.listener = listener;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_product_container)
        public void onProductClicked() {

            // Posts the bean stored at bind time, which is null if the holder was never bound.
            EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(0, selectedProductsBean));
        }

        @OnClick(R.id.iv_cart)
        public void onViewClicked() {

            EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(11, selectedProductsBean));
        }
    }
}
