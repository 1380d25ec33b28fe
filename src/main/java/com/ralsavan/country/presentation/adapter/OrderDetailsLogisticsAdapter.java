/*
 * Shows the logistics steps of an order as list rows and lets the user confirm receipt of a
 * delivery from a row. getView binds each OrderDetailsLogisticsBean into a reused row and decides
 * from the start of its time string whether to show the time or a confirm button. Tapping confirm
 * opens a Yes/No dialog, and Yes calls confirmReceipt. That sends the delivery id through
 * OrderRemoteDataSourceImpl on an IO thread and handles the reply on the main thread. The reply
 * rewrites the tapped row in the shared datas list, may append a row, and refreshes the list, with
 * a loading dialog covering the request.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.OrderConfirmReceiptBean;
import com.ralsavan.country.data.bean.model.OrderDetailsLogisticsBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderRemoteDataSourceImpl;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.view.loadingdialog.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 订单详情-物流详情适配器
 */
public class OrderDetailsLogisticsAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing list shared with the caller; confirmReceipt edits its items and may add to it, so it
     * must be a list that supports add.
     */
    List<OrderDetailsLogisticsBean> datas;
    /**
     * One data source and one loading dialog are created per adapter and reused for every confirm
     * request.
     */
    OrderRemoteDataSourceImpl orderRemoteDataSource;
    private LoadingDialog mLoadingDialog;

    public List<OrderDetailsLogisticsBean> getDatas() {
        return datas;
    }

    /**
     * Replacing the list does not redraw anything by itself; the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setDatas(List<OrderDetailsLogisticsBean> datas) {
        this.datas = datas;
    }

    public OrderDetailsLogisticsAdapter(Context context, List<OrderDetailsLogisticsBean> datas) {
        this.context = context;
        this.datas = datas;
        orderRemoteDataSource = new OrderRemoteDataSourceImpl();
        mLoadingDialog = new LoadingDialog(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested from getView.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderDetailsLogisticsBean bean = datas.get(position);
        final ViewHolder holder;
        // Rows are inflated once and then reused; the holder kept in the view's tag avoids
        // repeating the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_details_logistics, null);
            holder = new ViewHolder(convertView);
            holder.tvTiltle = ((TextView) convertView.findViewById(R.id.item_order_details_logistics_tv_title));
            holder.tvTime = ((TextView) convertView.findViewById(R.id.item_order_details_logistics_tv_time));
            holder.tvConfirm = ((TextView) convertView.findViewById(R.id.item_order_details_logistics_tv_confirm));
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }

        holder.tvTiltle.setText(bean.getTaskName());

        // The time string doubles as a state marker. A "-1" prefix hides both the time and the
        // button. A "-2" prefix hides the time and shows confirm only when a delivery id exists.
        // Any other value is shown as the time. getTime must not return null here.
        if (bean.getTime().startsWith("-1")) {
            holder.tvTime.setVisibility(View.GONE);
            holder.tvConfirm.setVisibility(View.GONE);
        } else if (bean.getTime().startsWith("-2")) {
            holder.tvTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getDeliveryId())) {
                holder.tvConfirm.setVisibility(View.VISIBLE);
            } else {
                holder.tvConfirm.setVisibility(View.GONE);
            }
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(bean.getTime());
            holder.tvConfirm.setVisibility(View.GONE);
        }

        // Values are copied into finals and the listener is set again on every bind, because rows
        // are reused and the click must act on this row's delivery id.
        final long orderId = bean.getOrderId();
        final String deliveryListCode = bean.getDeliveryId();
        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Confirm receipt ?");
                builder.setTitle("");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmReceipt(holder, position, orderId, deliveryListCode);
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        return convertView;
    }

    /**
     * Holds the three text views of a row; getView fills the fields, not the constructor.
     */
    class ViewHolder {
        TextView tvTiltle;
        TextView tvTime;
        TextView tvConfirm;

        public ViewHolder(View itemView) {
        }
    }

    /**
     * 确认收货
     */
    private void confirmReceipt(final ViewHolder holder, final int position, long orderId, String deliveryListCode) {
        // The request runs on an IO thread and its callbacks run on the main thread, so onNext can
        // touch the list and the views directly.
        orderRemoteDataSource.orderConfirmReceipt(deliveryListCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<OrderConfirmReceiptBean>(context) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog opens when the subscription starts and closes in
                        // onComplete or onError, whichever ends the stream.
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onNext(OrderConfirmReceiptBean bean) {
                        // Both branches append a signed note and the receive time to the tapped
                        // row and set its time to "-1", which hides its time and confirm button on
                        // the next bind. Only a "completed" status also adds a new last row whose
                        // time is the receive time. position is the index captured at bind time,
                        // so the list must keep its order until the reply arrives.
                        if (!TextUtils.isEmpty(bean.getOrderStatus()) && "completed".equals(bean.getOrderStatus())) {
                            datas.get(position).setTaskName(datas.get(position).getTaskName() + "\n      " + "Delivery Note Has Been Signed" + "\n      " + bean.getReceiveTime());
                            datas.get(position).setTime("-1");

                            OrderDetailsLogisticsBean bean1 = new OrderDetailsLogisticsBean();
                            bean1.setTaskName("   Delivery Note Has Been Signed");
                            bean1.setTime(bean.getReceiveTime());

                            datas.add(bean1);

                            notifyDataSetChanged();
                        } else {
                            datas.get(position).setTaskName(datas.get(position).getTaskName() + "\n      " + "Delivery Note Has Been Signed" + "\n      " + bean.getReceiveTime());
                            datas.get(position).setTime("-1");
                            notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dimissLoadingDialog();
                    }

                    // These hooks add nothing to the handling in BaseHttpSubscriber.
                    @Override
                    public void onServerError(Throwable e) {
                        super.onServerError(e);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        super.onOtherError(e);
                    }
                });
    }


    /**
     * Checking isShowing keeps repeated callbacks from dismissing a closed dialog.
     */
    private void dimissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // The same check keeps a second start from showing the dialog again.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
}
