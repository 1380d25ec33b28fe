/*
 * Shows one floor of industry tiles in a list. On each call, bindData clears the container and
 * inflates one tile per IndustryFloorsBean. Every clickable part of a tile is tagged with its
 * bean, so the single onClick can read the bean back and pass it to the listener supplied at bind
 * time. The constructor creates a presenter, and onInfoClicked hands a bean to both that presenter
 * and the listener.
 */
package com.ralsavan.country.presentation.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ViewHolderIndustryFloorsContract;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean.IndustryFloorsBean;
import com.ralsavan.country.data.bean.model.HomePageIndustryFloorItemBean;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.presentation.adapter.IndustryFloorsInfoAdapter;
import com.ralsavan.country.presenter.ViewHolderIndustryFloorsPresenter;
import com.ralsavan.country.presenter.ViewHolderSelectedProductsPresenter;

public class ViewHolderIndustryFloors extends RecyclerView.ViewHolder implements
        ViewHolderIndustryFloorsContract.View,
        IndustryFloorsInfoAdapter.OnInfoClickListener,
        View.OnClickListener{
    @BindView(R.id.rv_industry_floors)
    protected RecyclerView mRvIndustryFloors;

    @BindView(R.id.tv_title)
    protected TextView mTvTitle;

    @BindView(R.id.ll_industry_floors_container)
    protected LinearLayout mLlIndustryFloors;

    private IndustryFloorsInfoAdapter mAdapter;
    private ViewHolderIndustryFloorsPresenter mPresenter;
    private HomePageIndustryFloorItemBean industryFloorItemBean;
    /**
     * Replaced on every bind. While it is null, tile clicks and onInfoClicked do nothing beyond
     * the presenter call.
     */
    private OnIndustryFloorOptionListener optionListener;

    private View mView;

    public ViewHolderIndustryFloors(View itemView) {
        super(itemView);
        mView = itemView;
        ButterKnife.bind(this, itemView);
        // initPresenter ignores its argument and builds its presenter from the item view's
        // context, so passing null is enough here.
        initPresenter(null);
    }

    @Override
    public void bindData(HomePageIndustryFloorItemBean industryFloorItemBean, OnIndustryFloorOptionListener onIndustryFloorOptionListener) {
        this.optionListener = onIndustryFloorOptionListener;

        this.industryFloorItemBean = industryFloorItemBean;

        // Cleared up front so a null bean or an empty list leaves no tiles from an earlier bind
        // on screen.
        mLlIndustryFloors.removeAllViews();
        // Tiles are built only for a non-null bean with a non-empty list. Otherwise the container
        // is left empty after the clear above.
        if(industryFloorItemBean != null &&
                industryFloorItemBean.getIndustryFloorsBeenList()!= null &&
                industryFloorItemBean.getIndustryFloorsBeenList().size()>0 ){
            LayoutInflater layoutInflater = null;
            for(IndustryFloorsBean item: industryFloorItemBean.getIndustryFloorsBeenList()){
                layoutInflater = LayoutInflater.from(mView.getContext());

                // The item view is passed as parent only to size the inflated tile. attachToRoot
                // is false, so the tile is added to mLlIndustryFloors below rather than to the
                // item view.
                LinearLayout container = (LinearLayout) layoutInflater.inflate(R.layout.item_industry_floors_layout, (ViewGroup) mView, false);

                ImageView ivFloorItemImage = container.findViewById(R.id.iv_floor_item_image);
                TextView tvFloorItemTitle1 = container.findViewById(R.id.tv_floor_item_title_1);
                TextView tvFloorItemTitle2 = container.findViewById(R.id.tv_floor_item_title_2);
                LinearLayout llOutterBackground2 = container.findViewById(R.id.ll__background_outter_2);
                LinearLayout llBackground = container.findViewById(R.id.ll_background);

                PicassoUtils.setPicture2(mView.getContext(),
                        item.getAdImageUrl(), ivFloorItemImage,
                        R.drawable.icon_default_ken, R.drawable.icon_default_ken);

                tvFloorItemTitle1.setText(item.getCategoryName());
                tvFloorItemTitle2.setText(item.getAdWords());

                // The same bean goes on the tile and on five of its children. onClick then
                // receives the right bean whichever of these views the touch lands on.
                container.setTag(item);
                ivFloorItemImage.setTag(item);
                tvFloorItemTitle1.setTag(item);
                tvFloorItemTitle2.setTag(item);
                llOutterBackground2.setTag(item);
                llBackground.setTag(item);

                // One listener serves every tile. It tells tiles apart only by the tag set above.
                container.setOnClickListener(this);
                ivFloorItemImage.setOnClickListener(this);
                tvFloorItemTitle1.setOnClickListener(this);
                tvFloorItemTitle2.setOnClickListener(this);
                llOutterBackground2.setOnClickListener(this);
                llBackground.setOnClickListener(this);

                mLlIndustryFloors.addView(container);
            }
        }
    }

    @Override
    public void initPresenter(ViewHolderSelectedProductsPresenter presenter) {
        mPresenter = new ViewHolderIndustryFloorsPresenter(mView.getContext(), this);
    }

    @Override
    public void onInfoClicked(IndustryFloorsBean dataBean) {
        mPresenter.onInfoClicked(dataBean);
        if (optionListener != null){
            optionListener.onItemClicked(dataBean);
        }
    }

    /**
     * Implemented by the owner of the list to react when a tile is chosen.
     */
    public interface OnIndustryFloorOptionListener{
        void onItemClicked(IndustryFloorsBean dataBean);
    }

    @Override
    public void onClick(View view) {
        if (optionListener != null){
            // The cast holds because this holder is set as click listener only on views that
            // bindData has tagged with an IndustryFloorsBean.
            optionListener.onItemClicked((IndustryFloorsBean) view.getTag());
        }
    }
}
