/*
 * Base for popup list adapters: it stores the given list by reference and reports its size as the
 * item count, or 0 when the list is null.
 */
package com.ralsavan.country.presentation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 下拉弹窗列表的适配器基类：持有数据列表
 */
public abstract class SpinnerPopupItemAadpter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> dataList;

    public SpinnerPopupItemAadpter(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
