/*
 * Renders a home-page item holding a story list as a row taking two grid spans, with a carousel of
 * up to three entries. The delegate claims HomePageStoryModle items, inflates the row layout and
 * passes each item to its ViewHolder. The holder hides the content block when the list is null or
 * empty. Otherwise it feeds the first three entries to a Kanner3 through a new
 * AMPStoryWheelKannerAdapter. The holder also creates a presenter when it is constructed and
 * forwards product clicks to it.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Intent;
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
import com.ralsavan.country.data.bean.model.HomePageStoryModle;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.SelectedProductItemBean;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.ui.view.Kanner3;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.adapter.AMPStoryWheelKannerAdapter;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;
import com.ralsavan.country.presenter.ViewHolderSelectedProductsPresenter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class HomePageAMPStoryDelegate extends
        AbsListItemAdapterDelegate<HomePageStoryModle, BaseAdapterItem, HomePageAMPStoryDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // The match uses instanceof, so subclasses of HomePageStoryModle are claimed by this
        // delegate too.
        return item instanceof HomePageStoryModle;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The row is inflated with attachToRoot false, so RecyclerView attaches it itself while
        // the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amp_home_page_story, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageStoryModle item,
                                    @NonNull ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, and every bind redraws the row from the whole item.
        holder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        // Returns 2 whatever spanCount is, so with a span count of 2 the row fills the width, and
        // with a larger count it covers only two columns.
        return 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements ViewHolderSelectedProductsContract.View, SelectedProductAdapter.OnSelectedProductClickListener {

        @BindView(R.id.tv_selected_product_title)
        TextView tvSelectedProductTitle;
        @BindView(R.id.rl_selected_product_bar)
        RelativeLayout rlSelectedProductBar;
        /**
         * Stays null until the first non-empty bind, and bindData uses that null to know whether
         * the indicator drawable still needs setting.
         */
        private AMPStoryWheelKannerAdapter mAdapter;
        private SocialMainBeen itemResult;
        private ViewHolderSelectedProductsPresenter mPresenter;

        private View mView;

        @BindView(R.id.kanner_group_deals)
        Kanner3 kanner;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
            // initPresenter ignores its argument and builds the presenter from mView's context, so
            // mView must be assigned before this call.
            initPresenter(null);
        }

        public void bindData(HomePageStoryModle item) {
            itemResult = item.socialMainBeen;
            if (itemResult == null || itemResult.getDataList() == null || itemResult.getDataList().size() <= 0) {
                llContent.setVisibility(View.GONE);
            } else {
                llContent.setVisibility(View.VISIBLE);
                // The indicator is set up only on the first bind. The carousel adapter is built
                // on every bind from the current list.
                if (mAdapter == null) {
                    kanner.getmIndicator().setNormalRes(R.drawable.shape_circle_point_unselected2);
                }
                List<SocialMainBeen.DataListEntity> subList;
                // The carousel is capped at three entries: a list of 5 gives subList(0, 3), its
                // first three, and a list of 2 is used whole. subList returns a view backed by the
                // model's list.
                if (itemResult.getDataList().size() > 3) {
                    subList = itemResult.getDataList().subList(0, 3);
                }else {
                    subList = itemResult.getDataList();
                }
                // A new adapter is built on every non-empty bind, so a recycled holder shows the
                // current item's entries.
                mAdapter = new AMPStoryWheelKannerAdapter(
                        subList,
                        null);
                kanner.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

        }

        /**
         * The contract method is empty here, and this holder is filled through
         * bindData(HomePageStoryModle) instead.
         */
        @Override
        public void bindData(SelectedProductItemBean selectedProductItemBean) {
        }

        /**
         * 打开团购商品列表
         */
        public void onMoreSelectedProduct() {
            // Starts GoodlistActivity from the item view's context, passing the extras
            // "GoodlistTag" and "GoodlistTagKeyword".
            Intent intent = new Intent(itemView.getContext(), GoodlistActivity.class);
            intent.putExtra("GoodlistTag", 10);
            intent.putExtra("GoodlistTagKeyword", "Group Deals");
            itemView.getContext().startActivity(intent);
        }

        @Override
        public void initPresenter(ViewHolderSelectedProductsPresenter presenter) {
            mPresenter = new ViewHolderSelectedProductsPresenter(mView.getContext(), this);
        }

        @Override
        public void onSelectedClicked(View view, ProductItemBean selectedProductsBean) {
            // mPresenter is set in the constructor through initPresenter, so it is already present
            // when a click arrives.
            mPresenter.onSelectedClicked(view, selectedProductsBean);
        }
    }
}
