// Stand-in for adapterdelegates3 (not served by any registry): the adapterdelegates4 AbsListItemAdapterDelegate under its old package name, plus the item's grid span size.
package com.hannesdorfmann.adapterdelegates3;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 处理 List&lt;T&gt; 中某一类元素 I 的委托。isForViewType(List, int) 与 onBindViewHolder(List, int, ...)
 * 由 adapterdelegates4 实现：先按位置取出元素交给下面的 isForViewType，再把元素强转为 I 交给下面的 onBindViewHolder。
 *
 * @param <I>  本委托负责的元素类型
 * @param <T>  列表元素的公共类型
 * @param <VH> ViewHolder 类型
 */
public abstract class AbsListItemAdapterDelegate<I extends T, T, VH extends RecyclerView.ViewHolder>
        extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<I, T, VH> {

    @Override
    protected abstract boolean isForViewType(@NonNull T item, @NonNull List<T> items, int position);

    @NonNull
    @Override
    protected abstract VH onCreateViewHolder(@NonNull ViewGroup parent);

    @Override
    protected abstract void onBindViewHolder(@NonNull I item, @NonNull VH holder, @NonNull List<Object> payloads);

    /**
     * 本委托的条目在 spanCount 列的网格中占几列，默认 1 列；整行显示的委托返回 spanCount（或固定值）。
     */
    protected int getSpanSize(@NonNull List<T> items, int position, int spanCount) {
        return 1;
    }

    @SuppressWarnings("unchecked")
    int spanSizeOf(Object items, int position, int spanCount) {
        return getSpanSize((List<T>) items, position, spanCount);
    }
}
