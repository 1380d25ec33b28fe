// Stand-in for adapterdelegates3 (not served by any registry): the adapterdelegates4 AbsDelegationAdapter under its old package name, with its span-aware manager.
package com.hannesdorfmann.adapterdelegates3;

/**
 * 委托式 RecyclerView.Adapter：{@code delegatesManager} 与 {@code items} 这两个 protected 字段、
 * view type 的分配和 onCreate/onBind 的分发都由 adapterdelegates4 完成；子类只补 getItemCount()。
 *
 * @param <T> 数据源类型，例如 List&lt;BaseAdapterItem&gt;
 */
public abstract class AbsDelegationAdapter<T> extends com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter<T> {

    public AbsDelegationAdapter() {
        super(new AdapterDelegatesManager<T>());
    }

    /**
     * 本适配器的委托管理器（即 delegatesManager），网格布局用它的 getSpanSize。
     */
    public AdapterDelegatesManager<T> getDelegatesManager() {
        return (AdapterDelegatesManager<T>) delegatesManager;
    }
}
