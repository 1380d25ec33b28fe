/*
 * Shows group-deal products in a RecyclerView, one row per DataListBean, with a cover image, the
 * activity price and a struck-through original price. The adapter owns the list and a click
 * listener. Each bind copies the row's bean and that listener into the recycled holder. The
 * holder's click handlers post MessageGoods events on the default event bus, carrying whichever
 * bean was bound last. Replacing the list through setSelectedProductsBeanList does not notify the
 * RecyclerView by itself.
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
import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.List;

public class GroupDealProductAdapter extends RecyclerView.Adapter<GroupDealProductAdapter.ViewHolder> {

    private static final String TAG = "GroupDealProductAdapter";
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    private List<GroupDealListBean.DataListBean> selectedProductsBeanList;
    /**
     * Handed to every holder on each bind.
     */
    private OnSelectedProductClickListener listener;


    public List<GroupDealListBean.DataListBean> getSelectedProductsBeanList() {
        return selectedProductsBeanList;
    }

    public void setSelectedProductsBeanList(List<GroupDealListBean.DataListBean> selectedProductsBeanList) {
        this.selectedProductsBeanList = selectedProductsBeanList;
    }

    public GroupDealProductAdapter(List<GroupDealListBean.DataListBean> selectedProductsBeanList, OnSelectedProductClickListener listener){
        super();
        this.selectedProductsBeanList = selectedProductsBeanList;
        this.listener = listener;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflated without a parent, so the root's layout_width and layout_height from the XML are
        // not resolved against the RecyclerView.
        ViewHolder viewHolder = new ViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_selected_product_layout, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position always lies within the list, because the RecyclerView binds only positions
        // below getItemCount.
        GroupDealListBean.DataListBean dataListBean = selectedProductsBeanList.get(position);
        holder.setSelectedProductsBean(dataListBean);

        // The image is requested at a 110 dp square converted to pixels, and the two drawables are
        // passed as the fallback images.
        int width = UIUtils.dip2px(110);
        int height = UIUtils.dip2px(110);
        PicassoUtils.setPicture(UIUtils.getApplicationContext(), dataListBean.getCoverUrl(),
                holder.mIvProduct, width, height, R.drawable.image_default, R.drawable.icon_default_ken);

        holder.mTvDiscount.setVisibility(View.VISIBLE);
        dataListBean.getDiscount();
        double activityPrice = dataListBean.getActivityPrice();
        // Builds the discount label, for example a discount of 20 becomes "-20%".
        holder.mTvDiscount.setText("-" + dataListBean.getDiscount() + "%");
        // The double is turned into text first and then formatted, for example an activityPrice of
        // 12.5 passes "12.5" to numberFormat, which gets the countryUnit prefix.
        holder.mTvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(activityPrice)));

        holder.mTvNormalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(dataListBean.getOriginalPrice() + ""));
        // Strike-through is set on the TextView's paint on every bind, so each recycled row shows
        // it the same way.
        holder.mTvNormalPrice.getPaint().setStrikeThruText(true);
        holder.mTvNormalPrice.setVisibility(View.VISIBLE);

        // Both the cart icon and the discount label end up GONE on every row, which overrides the
        // VISIBLE set earlier in this method.
        holder.iv_cart.setVisibility(View.GONE);
        holder.mTvDiscount.setVisibility(View.GONE);

        holder.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return selectedProductsBeanList == null ? 0 : selectedProductsBeanList.size();
    }


    public interface OnSelectedProductClickListener {
        void onSelectedClicked(View view, ProductItemBean itemBean);
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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

        /**
         * Replaced on each bind, so a click always reports the row's current bean after recycling,
         * and null if the row was clicked before any bind.
         */
        private GroupDealListBean.DataListBean selectedProductsBean;

        private OnSelectedProductClickListener listener;

        private View mView;


        public GroupDealListBean.DataListBean getSelectedProductsBean() {
            return selectedProductsBean;
        }

        public void setSelectedProductsBean(GroupDealListBean.DataListBean selectedProductsBean) {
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
            // Populates the @BindView fields and attaches the @OnClick handlers. It must run after
            // super so that itemView is set.
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.ll_product_container)
        public void onProductClicked(){
            // Posts a MessageGoods with code 18 and the bound bean; subscribers on the default bus
            // tell it apart from the cart click by that code.
            EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(18, selectedProductsBean));
        }


        @OnClick(R.id.iv_cart)
        public void onViewClicked() {
            // Same event as the container click but with code 11.
            EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(11, selectedProductsBean));
        }
    }
}
