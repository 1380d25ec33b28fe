/*
 * Adapter delegate for the home page news row, which is shown as a Kanner3 carousel. It claims
 * HomePageNewsModle items, inflates the row and hands each model to ViewHolder.bindData. When
 * there is no news, bindData hides the content. Otherwise it groups the news into pages, sets a
 * new AMPNewsWheelKannerAdapter and sizes the carousel from the first page. Clicking the section
 * title opens GoodlistActivity through onMoreSelectedProduct.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Intent;
import android.util.Log;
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
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ViewHolderSelectedProductsContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageNewsItemModle;
import com.ralsavan.country.data.bean.model.HomePageNewsModle;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.data.bean.model.NewsHomeDatabean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.SelectedProductItemBean;
import com.ralsavan.country.framework.ui.view.Kanner3;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.adapter.AMPNewsWheelKannerAdapter;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;
import com.ralsavan.country.presenter.ViewHolderSelectedProductsPresenter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class HomePageAMPNewsDelegate extends AbsListItemAdapterDelegate<HomePageNewsModle, BaseAdapterItem, HomePageAMPNewsDelegate.ViewHolder> {
    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageNewsModle;
    }

    @NonNull
    @Override
    protected HomePageAMPNewsDelegate.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amp_home_page_news, parent, false);
        return new HomePageAMPNewsDelegate.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageNewsModle item, @NonNull HomePageAMPNewsDelegate.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        // Returns 2 whatever spanCount is passed, so in a grid this row asks for two spans.
        return 2;
    }

    /**
     * Every bind with news replaces mAdapter with a new one, and only the presenter persists
     * across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ViewHolderSelectedProductsContract.View, SelectedProductAdapter.OnSelectedProductClickListener {
        private View mView;

        @BindView(R.id.tv_selected_product_title)
        TextView tvSelectedProductTitle;

        @BindView(R.id.rl_selected_product_bar)
        RelativeLayout rlSelectedProductBar;

        @BindView(R.id.kanner_group_deals)
        Kanner3 kanner;

        @BindView(R.id.ll_content)
        LinearLayout llContent;

        private List<NewsHomeDatabean> newsListBeans;
        private HomePageNewsResultEntity itemResult;
        private AMPNewsWheelKannerAdapter mAdapter;

        private ViewHolderSelectedProductsPresenter mPresenter;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            ButterKnife.bind(this, itemView);
            initPresenter(null);
        }

        public void bindData(HomePageNewsModle item) {
            itemResult = item.resultEntity;
            // This guard means inflateDataModle always gets at least one item, so
            // itemModles.get(0) below always has a page.
            if (itemResult != null && itemResult.getNewsList() != null && itemResult.getNewsList().size() > 0 ) {
                llContent.setVisibility(View.VISIBLE);

                // Indicator, adapter and height are set on every bind with news, so a rebind shows
                // the news of the model it is given.
                kanner.getmIndicator().setNormalRes(R.drawable.shape_circle_point_unselected2);
                List<HomePageNewsItemModle> itemModles = inflateDataModle();
                mAdapter = new AMPNewsWheelKannerAdapter(itemModles, null);
                kanner.setAdapter(mAdapter);
                // The height follows the first page only, and that page holds one or two items, so
                // one of these branches always runs. For example, 3 news items give pages [1,2]
                // and [3], and the first page's size of 2 selects 408dp.
                if (itemModles.get(0).newsHomeDatabeans.size()==1) {
                    kanner.setHeight(UIUtils.dip2px(202.0F));
                }else if (itemModles.get(0).newsHomeDatabeans.size()==2){
                    kanner.setHeight(UIUtils.dip2px(408.0F));
                }

                mAdapter.notifyDataSetChanged();
                Log.e("计算后的高度", UIUtils.px2dip(kanner.getChildAt(0).getMeasuredHeight()) + "dp");
            }else {
                llContent.setVisibility(View.GONE);
            }
        }

        // Groups the first eight news items into pages of two.
        private List<HomePageNewsItemModle> inflateDataModle() {
            List<HomePageNewsItemModle> modles = new ArrayList<>();
            List<NewsHomeDatabean> newsListBeans = null;
            // position is 1-based. An odd position opens a new page and adds its item, and an even
            // position adds to the page opened just before it, so no page holds more than two
            // items.
            for (int position = 1; position <= itemResult.getNewsList().size(); position++) {
                if (position % 2 == 1) {
                    newsListBeans = new ArrayList<>();

                    HomePageNewsItemModle modle = new HomePageNewsItemModle();
                    modle.newsHomeDatabeans = newsListBeans;

                    // The page goes into modles before it gets any items, which works because the
                    // page holds the same list object that is filled afterwards.
                    modles.add(modle);
                    newsListBeans.add(new NewsHomeDatabean(itemResult.getNewsList().get(position - 1)));
                } else {
                    newsListBeans.add(new NewsHomeDatabean(itemResult.getNewsList().get(position - 1)));
                }
                // The loop breaks after the eighth item. For example, 9 news items give four full
                // pages and the ninth is dropped, while 5 items give pages of 2, 2 and 1.
                if (position == 8) {
                    break;
                }
            }
            return modles;
        }

        @OnClick(R.id.tv_selected_product_title)
        public void onMoreSelectedProduct() {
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
        public void bindData(SelectedProductItemBean selectedProductItemBean) {

        }

        @Override
        public void onSelectedClicked(View view, ProductItemBean selectedProductsBean) {
            // Product clicks are passed straight to the presenter that was built in the
            // constructor.
            mPresenter.onSelectedClicked(view, selectedProductsBean);
        }
    }
}
