/*
 * RecyclerView row holder whose three view fields are filled by ButterKnife.bind from the item
 * view. onItemClicked toggles the check box, while onCheckedClicked does nothing and leaves the
 * box's own state change as it is.
 */
package com.ralsavan.country.presentation.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * 行业类目的子类目行：类目名和勾选框，点击整行切换勾选
 */
public class ViewHolderIndustryChildItem extends RecyclerView.ViewHolder {

    RelativeLayout mRlInductryItem;
    TextView mTvIndustryParent;
    CheckBox mCbSelected;

    public ViewHolderIndustryChildItem(View itemView) {
        super(itemView);
        // ButterKnife assigns the fields directly, which is why they are not private.
        ButterKnife.bind(this, itemView);
    }

    void onItemClicked() {
        mCbSelected.toggle();
    }

    //勾选框自己切换状态
    void onCheckedClicked() {
    }
}
