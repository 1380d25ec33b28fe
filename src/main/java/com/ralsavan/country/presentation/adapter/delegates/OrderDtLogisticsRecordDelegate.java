/*
 * Builds the logistics timeline of an order as a list of OrderDetailsLogisticsBean entries and
 * shows it in a ListView inside one RecyclerView row. bindData reads the item's
 * OrderDetailsResultModel and appends entries in this order: the submit entry, plus a confirmed
 * entry when a confirmed time exists; one entry per delivery notice or per delivery record, chosen
 * by isWarehouseEnabled; and a signed entry when a received time exists. The list and the ListView
 * adapter are fields of the delegate, so every holder it creates shares them. onCreateViewHolder
 * resets the list and captures the context the adapter is built with.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.DeliveryNoticeModel;
import com.ralsavan.country.data.bean.model.OrderDeliveryRecordModel;
import com.ralsavan.country.data.bean.model.OrderDetailsLogisticsBean;
import com.ralsavan.country.data.bean.model.OrderDetailsResultModel;
import com.ralsavan.country.data.bean.model.OrderDtLogisticsRecordModel;
import com.ralsavan.country.presentation.adapter.OrderDetailsLogisticsAdapter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * LogisticsRecord Delegate
 */

public class OrderDtLogisticsRecordDelegate extends AbsListItemAdapterDelegate<OrderDtLogisticsRecordModel, BaseAdapterItem, OrderDtLogisticsRecordDelegate.ViewHolder> {
    /**
     * Created on the first bind that gets past the early return and reused after that, with
     * setDatas handing it the shared list.
     */
    OrderDetailsLogisticsAdapter adapter;
    /**
     * Replaced by an empty list on every onCreateViewHolder call; bindData fills it only while it
     * is empty.
     */
    List<OrderDetailsLogisticsBean> datas;
    /**
     * Taken from the parent at holder creation and passed to the ListView adapter.
     */
    Context context;

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof OrderDtLogisticsRecordModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Must run before any bindData, because bindData reads datas without a null check and
        // builds the adapter from context.
        context = parent.getContext();
        datas = new ArrayList<>();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_logistics_record, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderDtLogisticsRecordModel item, @NonNull OrderDtLogisticsRecordDelegate.ViewHolder holder, @NonNull List<Object> payloads) {
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public OrderDtLogisticsRecordModel itemModel;

        @BindView(R.id.item_order_details_logistics_lv)
        ListView lv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderDtLogisticsRecordModel itemModel) {
            // Once the shared list has entries, later binds return here without touching
            // itemModel, the position or the ListView, so the timeline is built once per
            // onCreateViewHolder call.
            if (datas.size() > 0) {
                return;
            }

            this.itemModel = itemModel;
            itemModel.setPosition(getAdapterPosition());

            // getOrder() is dereferenced below without a null check, so the model must carry an
            // order.
            OrderDetailsResultModel orderResultModel = itemModel.orderResultModel;

            OrderDetailsLogisticsBean bean = new OrderDetailsLogisticsBean();
            OrderDetailsLogisticsBean bean1 = new OrderDetailsLogisticsBean();

            // A non-empty confirmed time adds two entries, submitted and confirmed; otherwise a
            // single submitted entry is added. Times in these entries carry three leading spaces
            // to line up with the task text.
            if (orderResultModel.getDeliveryTracking() != null && !TextUtils.isEmpty(orderResultModel.getDeliveryTracking().getConfirmedTime())) {
                bean.setTaskName("   The buyer submits the order \n   and waits for the seller to confirm.");
                bean.setTime("   " + orderResultModel.getOrder().getCreateTime());
                datas.add(bean);

                bean1.setTaskName("   The seller confirmed the order.");
                bean1.setTime("   " + orderResultModel.getDeliveryTracking().getConfirmedTime());
                datas.add(bean1);
            } else {
                bean.setTaskName("   You submitted the order");
                bean.setTime("   " + orderResultModel.getOrder().getCreateTime());
                datas.add(bean);
            }

            // Warehouse orders read getDeliveryNotices and other orders read getOrderDeliveryList,
            // so each bind uses only one of the two sources.
            if (orderResultModel.isWarehouseEnabled()) {
                //DeliveryNotice
                if (orderResultModel.getDeliveryNotices() != null && orderResultModel.getDeliveryNotices().size() > 0) {
                    // Numbers delivery tasks from 1 in the order of the notices list; for example,
                    // the second notice is titled Delivery Task 2.
                    int index = 1;
                    for (DeliveryNoticeModel deliveryNoticeModel : orderResultModel.getDeliveryNotices()) {
                        // Each null text field becomes an empty string, so a notice with no
                        // warehouse name still reads Arranged [] Stock Out.
                        StringBuffer stringBuffer = new StringBuffer();
                        OrderDetailsLogisticsBean orderDetailsLogisticsBean;
                        orderDetailsLogisticsBean = new OrderDetailsLogisticsBean();
                        stringBuffer.append(
                                "   Delivery Task " + (index++) + "\n" +
                                        "      Arranged ["
                                        + (deliveryNoticeModel.getWarehouseName() != null ? deliveryNoticeModel.getWarehouseName() : "")
                                        + "] Stock Out\n" +
                                        "      "
                                        + (deliveryNoticeModel.getCreateTime() != null ? deliveryNoticeModel.getCreateTime() : "")
                                        +
                                        "\n" + "      Going To Stock Out\n      "
                                        +
                                        (deliveryNoticeModel.getStockOutTime() != null ? deliveryNoticeModel.getStockOutTime() : "") + "\n");

                        // Without a delivery list, the entry keeps only the stock-out lines and is
                        // given the time marker "-2".
                        if (deliveryNoticeModel.getDeliveryList() != null) {
                            stringBuffer.append("      Deliveryman ["
                                    + (deliveryNoticeModel.getDeliveryList().getCarrierName() != null ? deliveryNoticeModel.getDeliveryList().getCarrierName() : "") + "] Has Set Out\n" +
                                    "      Contact Number : ["
                                    + (deliveryNoticeModel.getDeliveryList().getCarrierMobile() != null ? deliveryNoticeModel.getDeliveryList().getCarrierMobile() : "") + "]\n      "
                                    +
                                    (deliveryNoticeModel.getDeliveryList().getTakeTime() != null ? deliveryNoticeModel.getDeliveryList().getTakeTime() : "") + "\n");

                            // These entries carry no timestamp in the time field: it holds the
                            // marker "-1" when receiveStatus is 1 and "-2" otherwise, while the
                            // timestamps stay inside the task text.
                            if (deliveryNoticeModel.getDeliveryList().getReceiveStatus() == 1) {
                                orderDetailsLogisticsBean.setTime("-1");
                                stringBuffer.append("      Delivery Note Has Been Signed\n      "
                                        +
                                        (deliveryNoticeModel.getDeliveryList().getReceiveTime() != null ? deliveryNoticeModel.getDeliveryList().getReceiveTime() : "")
                                );
                            } else {
                                orderDetailsLogisticsBean.setTime("-2");
                            }

                        } else {
                            orderDetailsLogisticsBean.setTime("-2");
                        }
                        orderDetailsLogisticsBean.setTaskName(stringBuffer.toString());
                        // Order id and delivery id are set only when their sources exist;
                        // otherwise the bean keeps whatever its constructor left.
                        if (orderResultModel.getDeliveryTracking() != null) {
                            orderDetailsLogisticsBean.setOrderId(orderResultModel.getDeliveryTracking().getOrderId());
                        }
                        if (deliveryNoticeModel.getDeliveryList() != null) {
                            orderDetailsLogisticsBean.setDeliveryId(deliveryNoticeModel.getDeliveryList().getDeliveryListCode());
                        }
                        datas.add(orderDetailsLogisticsBean);
                    }
                }
            } else {
                if (orderResultModel.getOrderDeliveryList() != null && orderResultModel.getOrderDeliveryList().size() > 0) {
                    for (OrderDeliveryRecordModel orderDeliveryRecordModel : orderResultModel.getOrderDeliveryList()) {
                        StringBuffer stringBuffer = new StringBuffer();
                        OrderDetailsLogisticsBean orderDetailsLogisticsBean;
                        orderDetailsLogisticsBean = new OrderDetailsLogisticsBean();

                        // The take-out lines appear only when takeStatus is the string "1". Their
                        // fields are concatenated without null checks, so a null value shows as
                        // the text "null".
                        if ("1".equals(orderDeliveryRecordModel.getTakeStatus())) {
                            stringBuffer.append("      Deliveryman [" + orderDeliveryRecordModel.getCarrierName() + "] Has Take Out\n      Contact Number : [" + orderDeliveryRecordModel.getCarrierMobile() + "]\n      " +
                                    orderDeliveryRecordModel.getTakeTime() + "\n");
                        }

                        // This check is independent of takeStatus, so a record with receiveStatus
                        // 1 gets the signed lines and "-1" even when no take-out lines were
                        // written.
                        if (orderDeliveryRecordModel.getReceiveStatus() == 1) {
                            orderDetailsLogisticsBean.setTime("-1");
                            stringBuffer.append("      Delivery Note Has Been Signed\n      "
                                    +
                                    (orderDeliveryRecordModel.getReceiveTime() != null ? orderDeliveryRecordModel.getReceiveTime() : "")
                            );
                        } else {
                            orderDetailsLogisticsBean.setTime("-2");
                        }

                        orderDetailsLogisticsBean.setTaskName(stringBuffer.toString());
                        if (orderResultModel.getDeliveryTracking() != null) {
                            orderDetailsLogisticsBean.setOrderId(orderResultModel.getDeliveryTracking().getOrderId());
                        }
                        // The delivery id is set from every record here, whereas the warehouse
                        // branch sets it only when a delivery list exists.
                        orderDetailsLogisticsBean.setDeliveryId(orderDeliveryRecordModel.getDeliveryListCode());
                        datas.add(orderDetailsLogisticsBean);
                    }
                }
            }

            // Added after all delivery entries, so when present it is the final entry of the list.
            if (orderResultModel.getDeliveryTracking() != null && !TextUtils.isEmpty(orderResultModel.getDeliveryTracking().getReceivedTime())) {
                OrderDetailsLogisticsBean orderDetailsLogisticsBean;
                orderDetailsLogisticsBean = new OrderDetailsLogisticsBean();
                orderDetailsLogisticsBean.setTaskName("   Order Has Been Signed");
                orderDetailsLogisticsBean.setTime("   " + orderResultModel.getDeliveryTracking().getReceivedTime());
                datas.add(orderDetailsLogisticsBean);
            }

            // The first bind that reaches this point builds the adapter with context and datas;
            // later ones pass the same list object through setDatas.
            if (adapter == null) {
                adapter = new OrderDetailsLogisticsAdapter(context, datas);
            } else {
                adapter.setDatas(datas);
            }
            // setAdapter runs on every bind that gets this far, attaching the shared adapter to
            // this holder's ListView before notifyDataSetChanged refreshes it.
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

}
