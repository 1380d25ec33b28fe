/*
 * Shows ProductItemBean rows in a RecyclerView. Each row holder keeps the bean it was last bound
 * to, so that a tap on its cart icon can post that bean on the default event bus. The list is held
 * by reference and can be swapped through the setter.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;

import java.util.List;

public class AMPProductAdapter extends RecyclerView.Adapter<AMPProductAdapter.ViewHolder> {
    private static final String TAG = "AMPProductAdapter";
    private List<ProductItemBean> selectedProductsBeanList;
    private OnSelectedProductClickListener listener;


    public List<ProductItemBean> getSelectedProductsBeanList() {
        return selectedProductsBeanList;
    }

    /**
     * Replaces the backing list without notifying; the caller must call a notify method
     * afterwards, or the RecyclerView keeps its old rows.
     */
    public void setSelectedProductsBeanList(List<ProductItemBean> selectedProductsBeanList) {
        this.selectedProductsBeanList = selectedProductsBeanList;
    }

    public AMPProductAdapter(List<ProductItemBean> selectedProductsBeanList, OnSelectedProductClickListener listener) {
        this.selectedProductsBeanList = selectedProductsBeanList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_market_amp_product_layout, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No row view is filled here; binding only records the bean for the click handlers.
        ProductItemBean selectedProductsBean = selectedProductsBeanList.get(position);
        holder.setSelectedProductsBean(selectedProductsBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return selectedProductsBeanList == null ? 0 : selectedProductsBeanList.size();
    }


    /**
     * Inner class, so each holder is tied to this adapter instance; its bean is replaced every
     * time the holder is rebound after recycling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ProductItemBean selectedProductsBean;

        public ProductItemBean getSelectedProductsBean() {
            return selectedProductsBean;
        }

        public void setSelectedProductsBean(ProductItemBean selectedProductsBean) {
            this.selectedProductsBean = selectedProductsBean;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding attaches the click handlers below through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_product_container)
        public void onProductClicked() {
        }

        @OnClick(R.id.iv_cart)
        public void onViewClicked() {

            // Posts a MessageGoods built from code 11 and the bean from the most recent bind, so
            // after recycling it is the product now shown in this row.
            EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(11, selectedProductsBean));
        }
    }

    public interface OnSelectedProductClickListener {
        void onSelectedClicked(View itemView, ProductItemBean selectedProductsBean);
    }
}
