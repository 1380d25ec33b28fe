/*
 * Subclass of LoadMoreRecyclerViewAdapter that starts with the loading flag false, and lets the
 * caller turn it on later through enableLoadMore.
 */
package com.ralsavan.country.framework.ui.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 加载更多（V2）：默认关闭，调用enableLoadMore()后才显示底部行并请求下一页
 */
public class LoadMoreRecyclerViewAdapterV2 extends LoadMoreRecyclerViewAdapter {

    public LoadMoreRecyclerViewAdapterV2(Context context, RecyclerView.Adapter adapter, RequestToLoadMoreListener listener) {
        super(context, adapter, listener);
        // Runs after the parent constructor, so it replaces whatever loading state the parent set
        // there.
        setLoadingMore(false);
    }

    public void enableLoadMore() {
        setLoadingMore(true);
    }
}
