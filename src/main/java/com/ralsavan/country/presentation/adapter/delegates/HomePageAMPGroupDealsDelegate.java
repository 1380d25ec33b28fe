/*
 * Renders the "Group Deals" section of the home page in a RecyclerView adapter. The delegate
 * claims HomePageGroupDealsModel items, inflates item_home_page_amp_group_deal and passes the
 * model to ViewHolder.bindData. When the deal list is null or empty, bindData hides the content.
 * Otherwise it splits up to eight deals into pages of two, feeds them to a Kanner3 carousel
 * through GroupDealWheelKannerAdapter, and sets the carousel's height from the size of the first
 * page. Each holder also creates its own ViewHolderSelectedProductsPresenter and passes
 * selected-product clicks to it, while the bottom "more" link opens GoodlistActivity.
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
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ViewHolderSelectedProductsContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.GroupDealHomeDataModle;
import com.ralsavan.country.data.bean.model.GroupDealHomeDatabean;
import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.data.bean.model.HomePageGroupDealsModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.SelectedProductItemBean;
import com.ralsavan.country.framework.ui.view.Kanner3;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.adapter.GroupDealWheelKannerAdapter;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;
import com.ralsavan.country.presenter.ViewHolderSelectedProductsPresenter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class HomePageAMPGroupDealsDelegate extends AbsListItemAdapterDelegate<HomePageGroupDealsModel, BaseAdapterItem, HomePageAMPGroupDealsDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int i) {
        return item instanceof HomePageGroupDealsModel;
    }

    @NonNull
    @Override
    protected HomePageAMPGroupDealsDelegate.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_page_amp_group_deal, parent, false);

        return new HomePageAMPGroupDealsDelegate.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageGroupDealsModel item, @NonNull HomePageAMPGroupDealsDelegate.ViewHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // The value is 2 whatever spanCount is passed, the same span size the function-shortcut
        // delegate uses.
        return 2;
    }


    /**
     * The class implements the contract View so the presenter can call back into it, and the
     * click-listener interface so product clicks can reach the presenter.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ViewHolderSelectedProductsContract.View, SelectedProductAdapter.OnSelectedProductClickListener {

        /**
         * This field is replaced on every bind. inflateDataModle reads it, so bindData must assign
         * it before building the pages.
         */
        private GroupDealListBean groupDealListBean;
        @BindView(R.id.rl_selected_product_bar)
        protected RelativeLayout mBar;
        @BindView(R.id.ll_content)
        protected LinearLayout ll_content;
        @BindView(R.id.tv_selected_product_title)
        protected TextView mTvSelectedProductTitle;
        @BindView(R.id.iv_selected_product_arrow)
        protected TextView mArrow;
        @BindView(R.id.kanner_group_deals)
        protected Kanner3 kanner;


        private GroupDealWheelKannerAdapter mAdapter;
        private ViewHolderSelectedProductsPresenter mPresenter;
        /**
         * This is the same view as itemView. It is kept so initPresenter can get a context from
         * it.
         */
        private View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
            // initPresenter ignores its argument and always creates a new presenter, so passing
            // null here is harmless. Each holder gets exactly one presenter, when it is
            // constructed.
            initPresenter(null);
        }

        public void bindData(HomePageGroupDealsModel groupDealsModel) {
            groupDealListBean=groupDealsModel.groupDealListBean;
            // The title is fixed text and does not come from the model.
            mTvSelectedProductTitle.setText("Group Deals");
            if(groupDealListBean.getDataList()!=null && groupDealListBean.getDataList().size()>0){
                ll_content.setVisibility(View.VISIBLE);
                // The pages and height are built on every bind with data, so a rebind shows the
                // deals of the model it is given.
                kanner.getmIndicator().setNormalRes(R.drawable.shape_circle_point_unselected2);
                List<GroupDealHomeDataModle> homeDataModles = inflateDataModle();
                mAdapter = new GroupDealWheelKannerAdapter(homeDataModles, null);
                kanner.setAdapter(mAdapter);
                // The height follows the first page only. One deal gives a one-item first page and
                // 147dp. Two or more deals fill the first page and give 300dp. Because a page
                // holds at most two deals and this branch runs only with data, one of the two
                // cases always applies.
                if(homeDataModles.get(0).groupDealHomeDatabeans.size()==1){
                    // dip2px converts the dp value to pixels for the screen density before it is
                    // passed to the carousel.
                    kanner.setHeight(UIUtils.dip2px(147.0F));
                }else if(homeDataModles.get(0).groupDealHomeDatabeans.size()==2){
                    kanner.setHeight(UIUtils.dip2px(300.0F));
                }
                mAdapter.notifyDataSetChanged();
            }else {
                ll_content.setVisibility(View.GONE);
            }

        }

        /**
         * Groups the first eight deals into pages of two.
         */
        private List<GroupDealHomeDataModle>  inflateDataModle() {
            List<GroupDealHomeDataModle> models = new ArrayList<>();
            List<GroupDealHomeDatabean> listBeans=null;
            // i counts from 1. An odd i opens a new page and adds the deal at i-1, and an even i
            // adds to the page opened just before. With 5 deals, for example, the pages are
            // [d0,d1],[d2,d3],[d4]. With 11 deals the loop stops after i=8, leaving four full
            // pages, and d8 to d10 are not shown.
            for (int i = 1; i <=groupDealListBean.getDataList().size(); i++) {
                // The first pass has i=1, which is odd, so listBeans is always created before the
                // else branch can use it.
                if(i % 2==1){
                    listBeans=new ArrayList<>();
                    GroupDealHomeDataModle modle = new GroupDealHomeDataModle();
                    modle.groupDealHomeDatabeans=listBeans;
                    models.add(modle);
                    listBeans.add(new GroupDealHomeDatabean(groupDealListBean.getDataList().get(i - 1)));
                }else {
                    listBeans.add(new GroupDealHomeDatabean(groupDealListBean.getDataList().get(i - 1)));
                }
                // The check runs after the eighth deal has been added, so eight deals are kept,
                // not seven.
                if(i==8){
                    break;
                }
            }
            return models;
        }

        @OnClick(R.id.tv_more_bottom)
        public void onMoreSelectedProduct() {
            Intent intent = new Intent(itemView.getContext(), GoodlistActivity.class);
            // GoodlistActivity receives the int tag 10 and the keyword "Group Deals" under these
            // two keys.
            intent.putExtra("GoodlistTag", 10);
            intent.putExtra("GoodlistTagKeyword", "Group Deals");
            itemView.getContext().startActivity(intent);
        }

        @Override
        public void initPresenter(ViewHolderSelectedProductsPresenter presenter) {
            // A new presenter is built from the item view's context with this holder as its view.
            mPresenter = new ViewHolderSelectedProductsPresenter(mView.getContext(), this);
        }

        @Override
        public void onSelectedClicked(View view, ProductItemBean selectedProductsBean) {
            // Selected-product clicks are handled entirely by the presenter that was created in
            // the constructor.
            mPresenter.onSelectedClicked(view, selectedProductsBean);
        }

        @Override
        public void bindData(SelectedProductItemBean selectedProductItemBean) {

        }
    }
}
