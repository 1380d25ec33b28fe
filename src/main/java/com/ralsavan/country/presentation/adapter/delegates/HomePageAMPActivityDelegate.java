/*
 * Shows a nested list of AMP activities as one full-width entry of the home page list. The
 * delegate claims AMPActivityResultModle items. Each ViewHolder feeds the model's activity list
 * into an inner RecyclerView through an AMPActivityListAdapter. The whole section is hidden when
 * the list is missing or empty. Each holder also builds a ViewHolderSelectedProductsPresenter when
 * it is constructed and forwards selected-product clicks to it.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ViewHolderSelectedProductsContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.AMPActivityListResultBean;
import com.ralsavan.country.data.bean.model.AMPActivityResultModle;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.SelectedProductItemBean;
import com.ralsavan.country.presentation.adapter.AMPActivityListAdapter;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;
import com.ralsavan.country.presentation.view.MyLayoutManager;
import com.ralsavan.country.presenter.ViewHolderSelectedProductsPresenter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class HomePageAMPActivityDelegate extends AbsListItemAdapterDelegate<AMPActivityResultModle, BaseAdapterItem, HomePageAMPActivityDelegate.ViewHolder> {
    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof AMPActivityResultModle;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amp_home_page_amp_zone, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AMPActivityResultModle item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        // Two spans, twice the width of a one-span goods row.
        return 2;

    }


    class ViewHolder extends RecyclerView.ViewHolder implements ViewHolderSelectedProductsContract.View,
            SelectedProductAdapter.OnSelectedProductClickListener {
        @BindView(R.id.tv_selected_product_title)
        TextView tvSelectedProductTitle;
        @BindView(R.id.rl_selected_product_bar)
        RelativeLayout rlSelectedProductBar;
        @BindView(R.id.rv_amp_zone)
        RecyclerView rvAmpZone;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * Created on the first bind that has a non-empty list, then reused on later binds of the
         * same holder.
         */
        private AMPActivityListAdapter mAdapter;
        private View mView;
        private AMPActivityListResultBean resultBean;
        private ViewHolderSelectedProductsPresenter mPresenter;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
            // The presenter is built here, once per holder, from the row view's context.
            initPresenter(null);
        }

        public void bindData(AMPActivityResultModle item) {
            resultBean = item.activityListResultBean;
            // A null result, a null list and an empty list all hide the content layout and return
            // early. The inner adapter keeps whatever data it had before.
            if (resultBean == null || resultBean.getActivityList() == null || resultBean.getActivityList().size() <= 0)
            {
                llContent.setVisibility(View.GONE);
                return;
            }
            llContent.setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                mAdapter = new AMPActivityListAdapter(rvAmpZone.getContext());
            }
            mAdapter.setmRecyclerListEshop(resultBean.getActivityList());

            // Vertical scrolling is disabled on the inner list, so the outer list handles
            // scrolling. The inner list lays out its activities inside the outer row.
            rvAmpZone.setLayoutManager(new MyLayoutManager(rvAmpZone.getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvAmpZone.setAdapter(mAdapter);
            // Redraws the inner list after its data has been replaced.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void initPresenter(ViewHolderSelectedProductsPresenter presenter) {
            mPresenter = new ViewHolderSelectedProductsPresenter(mView.getContext(), this);
        }

        @Override
        public void onSelectedClicked(View view, ProductItemBean selectedProductsBean) {
            // Selected-product clicks go straight to the presenter built in the constructor.
            mPresenter.onSelectedClicked(view, selectedProductsBean);
        }

        @Override
        public void bindData(SelectedProductItemBean selectedProductItemBean) {

        }
    }
}
