// Stand-in for adapterdelegates3 (not served by any registry): the adapterdelegates4 AdapterDelegatesManager plus the per-delegate grid span size the app's grids ask for.
package com.hannesdorfmann.adapterdelegates3;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

/**
 * 注册、view type 分配与分发沿用 adapterdelegates4；另加 getSpanSize：供 GridLayoutManager.SpanSizeLookup 使用，
 * 由负责该位置的委托决定它占几列。
 */
public class AdapterDelegatesManager<T> extends com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<T> {

    /**
     * position 处的条目在 spanCount 列的网格中占几列：交给负责它的 AbsListItemAdapterDelegate.getSpanSize，
     * 其他委托占 1 列。
     */
    public int getSpanSize(@NonNull T items, int position, int spanCount) {
        AdapterDelegate<T> delegate = getDelegateForViewType(getItemViewType(items, position));
        if (delegate instanceof AbsListItemAdapterDelegate) {
            return ((AbsListItemAdapterDelegate<?, ?, ?>) delegate).spanSizeOf(items, position, spanCount);
        }
        return 1;
    }
}
