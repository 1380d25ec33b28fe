/*
 * A LinearLayoutManager that always reports auto-measure as enabled, so the RecyclerView sizes
 * itself from its laid-out items instead of needing a fixed size.
 */
package com.ralsavan.country.presentation.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌套在其它滚动控件中的列表使用的LinearLayoutManager，按全部条目测量高度（子类可关闭自身滚动）
 */
public class MyLayoutManager extends LinearLayoutManager {

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
