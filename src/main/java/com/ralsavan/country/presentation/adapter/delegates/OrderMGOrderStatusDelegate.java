/*
 * Renders the footer row of each order in the order list: a status text, the formatted total and
 * action labels whose visibility follows the order's state. bindData derives completed, cancelled
 * and unpaid flags from the status string and payment status. It uses those flags for both the
 * status text and the button visibility, and records on the list item whether the order is a group
 * deal. Taps reach onClick, which maps the view id to one OnOptionListener method, passing the
 * bound item; the receive action also marks the item first.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderListOrderModel;
import com.ralsavan.country.data.bean.model.OrderMGListStatusItem;
import com.ralsavan.country.data.bean.model.SaleActivityOrderInfoModel;
import com.ralsavan.country.framework.util.StringUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 订单的尾部：状态、合计金额，以及按订单状态显示的操作按钮（取消、付款、删除、确认收货、邀请拼团、详情）。
 * 按钮点击交给 OnOptionListener（订单列表的 presenter）。
 */
public class OrderMGOrderStatusDelegate extends AbsListItemAdapterDelegate<OrderMGListStatusItem, BaseAdapterItem, OrderMGOrderStatusDelegate.ViewHolder> {

    /**
     * Compared with equals against orderStatus, so case and spelling must match exactly; a null
     * status matches neither constant.
     */
    public static final String STATUS_COMPLETED = "completed";
    public static final String STATUS_CANCELLED = "cancelled";

    /**
     * May be null; onClick then returns without doing anything.
     */
    private OnOptionListener optionListener;

    public OrderMGOrderStatusDelegate(OnOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof OrderMGListStatusItem;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_mg_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderMGListStatusItem item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_total)
        TextView tvOrderTotal;
        @BindView(R.id.tv_order_cancel)
        TextView tvOrderCancel;
        @BindView(R.id.tv_order_pay)
        TextView tvOrderPay;
        @BindView(R.id.tv_order_delete)
        TextView tvOrderDelete;
        @BindView(R.id.tv_order_receive)
        TextView tvOrderReceive;
        @BindView(R.id.tv_order_invite)
        TextView tvOrderInvite;
        @BindView(R.id.tv_order_detail)
        TextView tvOrderDetail;

        /**
         * Last bound item; read by onClick and changed both by bindData and by the receive action.
         */
        private OrderMGListStatusItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderMGListStatusItem item) {
            this.item = item;
            OrderListOrderModel order = item.orderListOrderModel;
            SaleActivityOrderInfoModel groupInfo = order.getSaleActivityOrderInfo();
            // Stored on the list item itself, so the flag travels with the item handed to the
            // listener.
            item.isGroupDeal = groupInfo != null;

            boolean completed = STATUS_COMPLETED.equals(order.getOrderStatus());
            boolean cancelled = STATUS_CANCELLED.equals(order.getOrderStatus());
            // Example: a cancelled order with paymentStatus 0 counts as cancelled, not unpaid, so
            // it shows Delete rather than Cancel and Pay.
            boolean unpaid = order.getPaymentStatus() == 0 && !completed && !cancelled;

            tvOrderStatus.setText(getStatusText(order, completed, cancelled, unpaid));
            // The country unit plus the formatted amount are filled into the order_mg_total format
            // string as its single argument.
            tvOrderTotal.setText(itemView.getContext().getString(R.string.order_mg_total,
                    CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(order.getOrderTotalAmount()))));

            // 未付款才能取消、付款；已完成或已取消才能删除；服务端标记可收货时才显示确认收货
            tvOrderCancel.setVisibility(unpaid ? View.VISIBLE : View.GONE);
            // Pay is also hidden for pay-on-delivery orders (isPayOnDelivery other than 0), while
            // Cancel still shows for them when unpaid.
            tvOrderPay.setVisibility(unpaid && order.getIsPayOnDelivery() == 0 ? View.VISIBLE : View.GONE);
            tvOrderDelete.setVisibility(completed || cancelled ? View.VISIBLE : View.GONE);
            // Receive depends only on this server flag, not on the flags above, so it can appear
            // next to other actions.
            tvOrderReceive.setVisibility(order.getIsShowReceiveGoods() == 1 ? View.VISIBLE : View.GONE);
            // 拼团还差人并且没过期时可以邀请
            boolean canInvite = groupInfo != null && !cancelled && groupInfo.getResidueTime() > 0
                    && groupInfo.getJoinNum() < groupInfo.getPeopleMinNum();
            // Example: residueTime 120, joinNum 2 and peopleMinNum 3 on an order that is not
            // cancelled shows Invite; once joinNum reaches 3 or residueTime drops to 0 it is
            // hidden. Detail's visibility is never set here, so it keeps whatever the layout gives
            // it.
            tvOrderInvite.setVisibility(canInvite ? View.VISIBLE : View.GONE);
        }

        /**
         * Checks run in a fixed priority: completed, cancelled, unpaid, then shippingStatus 0 for
         * awaiting delivery, and anything else falls through to awaiting receipt. Example: a paid
         * order with shippingStatus 1 and a status matching neither constant gets the pending
         * receiving text.
         */
        private String getStatusText(OrderListOrderModel order, boolean completed, boolean cancelled, boolean unpaid) {
            if (completed) {
                return itemView.getContext().getString(R.string.order_mg_status_completed);
            } else if (cancelled) {
                return itemView.getContext().getString(R.string.order_mg_status_cancelled);
            } else if (unpaid) {
                return itemView.getContext().getString(R.string.order_mg_status_pending_payment);
            } else if (order.getShippingStatus() == 0) {
                return itemView.getContext().getString(R.string.order_mg_status_pending_delivery);
            }
            return itemView.getContext().getString(R.string.order_mg_status_pending_receiving);
        }

        @OnClick({R.id.tv_order_cancel, R.id.tv_order_pay, R.id.tv_order_delete, R.id.tv_order_receive,
                R.id.tv_order_invite, R.id.tv_order_detail})
        public void onClick(View view) {
            // Ignores taps before the first bind or when no listener was supplied.
            if (optionListener == null || item == null) {
                return;
            }
            // An id not listed below falls through with no effect.
            switch (view.getId()) {
                case R.id.tv_order_cancel:
                    optionListener.onCancel(item);
                    break;
                case R.id.tv_order_pay:
                    optionListener.onPay(item);
                    break;
                case R.id.tv_order_delete:
                    optionListener.onDelete(item);
                    break;
                case R.id.tv_order_receive:
                    // The item is marked with opt "Receive" before the callback, and the mark is
                    // not cleared afterwards.
                    item.opt = "Receive";
                    optionListener.onReceive(item);
                    break;
                case R.id.tv_order_invite:
                    optionListener.onInviteNow(item);
                    break;
                case R.id.tv_order_detail:
                    optionListener.onOrderDetail(item);
                    break;
            }
        }
    }

    public interface OnOptionListener {
        void onCancel(OrderMGListStatusItem itemModel);

        void onDelete(OrderMGListStatusItem itemModel);

        void onPay(OrderMGListStatusItem itemModel);

        void onReceive(OrderMGListStatusItem itemModel);

        void onInviteNow(OrderMGListStatusItem itemModel);

        void onOrderDetail(OrderMGListStatusItem itemModel);
    }
}
