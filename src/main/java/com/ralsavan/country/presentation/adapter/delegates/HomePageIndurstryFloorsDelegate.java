/*
 * Renders the home page's industry-floors row across the full grid width. onBindViewHolder wraps
 * the model's industry floor list in a HomePageIndustryFloorItemBean. It passes that bean to
 * ViewHolderIndustryFloors together with the delegate itself as the click listener. A floor click
 * arrives in onItemClicked, which opens GoodlistActivity searching by that floor's category name.
 * That needs a Context, taken from the parent view captured in onCreateViewHolder.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.HomePageIndusrtryFloorsModel;
import com.ralsavan.country.data.bean.model.HomePageIndustryFloorItemBean;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.view.ViewHolderIndustryFloors;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 首页行业楼层：每个启用的行业一格（presenter 已按 sortOrder 排好并去掉停用的），点击按行业名搜索商品。
 */
public class HomePageIndurstryFloorsDelegate extends AbsListItemAdapterDelegate<HomePageIndusrtryFloorsModel, BaseAdapterItem, ViewHolderIndustryFloors>
        implements ViewHolderIndustryFloors.OnIndustryFloorOptionListener {

    /**
     * Last parent seen in onCreateViewHolder, used only as a Context source for starting
     * activities; it stays null until a holder has been created.
     */
    private View mParent;

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageIndusrtryFloorsModel;
    }

    @NonNull
    @Override
    protected ViewHolderIndustryFloors onCreateViewHolder(@NonNull ViewGroup parent) {
        mParent = parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_industry_floors_layout, parent, false);
        return new ViewHolderIndustryFloors(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageIndusrtryFloorsModel item, @NonNull ViewHolderIndustryFloors viewHolder, @NonNull List<Object> payloads) {
        AdsWheelPicsFloorsInfoBean floorsInfoBean = item.adsWheelPicsFloorsInfoBean;
        // A null floors-info bean yields a wrapper holding a null list rather than skipping the
        // bind.
        HomePageIndustryFloorItemBean floorItemBean = new HomePageIndustryFloorItemBean(
                floorsInfoBean == null ? null : floorsInfoBean.getIndustryFloors());
        // A null or empty floor list hides the item view itself, yet the item keeps its adapter
        // position and full span, and bindData still runs.
        viewHolder.itemView.setVisibility(floorItemBean.getIndustryFloorsBeenList() == null
                || floorItemBean.getIndustryFloorsBeenList().isEmpty() ? View.GONE : View.VISIBLE);
        // Passing this as listener routes every floor click back to onItemClicked below.
        viewHolder.bindData(floorItemBean, this);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        return spanCount;
    }

    /**
     * 按行业名打开商品关键字搜索列表
     */
    @Override
    public void onItemClicked(AdsWheelPicsFloorsInfoBean.IndustryFloorsBean dataBean) {
        // Nothing happens for a null floor or before any holder has been created.
        if (dataBean == null || mParent == null) {
            return;
        }
        Intent intent = new Intent(mParent.getContext(), GoodlistActivity.class);
        // Tag 2 with the floor's category name as keyword asks GoodlistActivity for a keyword
        // listing.
        intent.putExtra("GoodlistTag", 2);
        intent.putExtra("GoodlistTagKeyword", dataBean.getCategoryName());
        mParent.getContext().startActivity(intent);
    }
}
