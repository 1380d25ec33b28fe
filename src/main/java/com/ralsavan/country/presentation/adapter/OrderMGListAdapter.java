/*
 * Shows an order-management list by handing its flat list of items to three delegates. The
 * constructor takes two click listeners and passes them to the item and status delegates.
 */
package com.ralsavan.country.presentation.adapter;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.presentation.adapter.delegates.OrderMGOrderHeaderDelegate;
import com.ralsavan.country.presentation.adapter.delegates.OrderMGOrderItemDelegate;
import com.ralsavan.country.presentation.adapter.delegates.OrderMGOrderStatusDelegate;
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;

import java.util.List;

/**
 * 订单管理列表：每个订单依次是头部、若干商品行与状态尾部，由三个委托分别显示。
 */
public class OrderMGListAdapter extends AbsDelegationAdapter<List<BaseAdapterItem>> {

    public OrderMGListAdapter(OrderMGOrderStatusDelegate.OnOptionListener statusListener,
                              OrderMGOrderItemDelegate.OnOptionListener itemListener) {
        // No view types are given here, so the delegates manager numbers the delegates in the
        // order they are added.
        delegatesManager.addDelegate(new OrderMGOrderHeaderDelegate());
        delegatesManager.addDelegate(new OrderMGOrderItemDelegate(itemListener));
        delegatesManager.addDelegate(new OrderMGOrderStatusDelegate(statusListener));
    }

    @Override
    public int getItemCount() {
        // Returns 0 until items has been set, so an adapter with no list shows no rows instead of
        // throwing.
        return items != null ? items.size() : 0;
    }
}
