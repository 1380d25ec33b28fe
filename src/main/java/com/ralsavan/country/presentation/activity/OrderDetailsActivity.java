/*
 * Shows one order's details. The order id from the launch Intent goes to
 * OrderReposity.getOrderDetails on the io scheduler, and the result comes back on the main thread
 * to showDetails. showDetails wraps each goods line and each collecting payment record in a list
 * item model, adds one logistics item, and refreshes a delegation adapter that reads the shared
 * items list. The Intent's isReceive flag only decides whether the logistics item goes first or
 * last. Request errors and non-success results are shown as text in tvEmpty instead.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderDetailsGoodsModel;
import com.ralsavan.country.data.bean.model.OrderDetailsResultModel;
import com.ralsavan.country.data.bean.model.OrderDtGoodsModel;
import com.ralsavan.country.data.bean.model.OrderDtLogisticsRecordModel;
import com.ralsavan.country.data.bean.model.OrderDtPayRecordWalletCreditModel;
import com.ralsavan.country.data.bean.model.OrderPaymentRecordModel;
import com.ralsavan.country.domain.repository.impl.OrderReposity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.adapter.delegates.OrderDtGoodsItemDelegate;
import com.ralsavan.country.presentation.adapter.delegates.OrderDtLogisticsRecordDelegate;
import com.ralsavan.country.presentation.adapter.delegates.OrderDtPaymentWalletCreditDelegate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * 订单详情：按onNewIntent传入的订单id经OrderReposity读取详情，显示下单时间和供应商，列出商品（OrderDtGoodsItemDelegate）和物流纪录（OrderDtLogisticsRecordDelegate）；
 * 从“确认收货”进入（isReceive为true）时物流纪录排在前面
 */
public class OrderDetailsActivity extends BaseToolbarCompatActivity {
    /**
     * Extra keys written by onNewIntent and read back in initData and showDetails, so both sides
     * must use the same constants.
     */
    private static final String KEY_ORDER_ID = "orderId";
    private static final String KEY_IS_RECEIVE = "isReceive";

    private TextView tvOrderInfo;
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * Final and handed to the adapter once in initView; showDetails clears and refills it in place
     * instead of replacing it.
     */
    private final List<BaseAdapterItem> items = new ArrayList<>();
    private AbsDelegationAdapter<List<BaseAdapterItem>> adapter;

    /**
     * The caller must launch with this Intent, because initData and showDetails read the id and
     * flag only from these extras.
     */
    public static Intent onNewIntent(Context context, long orderId, boolean isReceive) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_IS_RECEIVE, isReceive);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return OrderDetailsActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_order_details));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvOrderInfo = (TextView) findViewById(R.id.tv_order_info);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // getItemCount is overridden to read the activity's own list, so the count follows items
        // directly.
        adapter = new AbsDelegationAdapter<List<BaseAdapterItem>>() {
            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }
        };
        // Registered once here; showDetails only puts OrderDtGoodsModel,
        // OrderDtPayRecordWalletCreditModel and OrderDtLogisticsRecordModel items in the list, so
        // these delegates have to render them.
        adapter.getDelegatesManager().addDelegate(new OrderDtGoodsItemDelegate());
        adapter.getDelegatesManager().addDelegate(new OrderDtLogisticsRecordDelegate());
        adapter.getDelegatesManager().addDelegate(new OrderDtPaymentWalletCreditDelegate());
        adapter.setItems(items);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads as 0 when the Intent has no id, and the request is still sent with that value.
        long orderId = getIntent().getLongExtra(KEY_ORDER_ID, 0);
        // The subscription goes into the base class's mSubscriptions. Loading runs on io and the
        // callbacks run on the main thread, where the views are touched; any error shows the
        // network message.
        mSubscriptions.add(new OrderReposity().getOrderDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetails, error -> showMessage(R.string.error_network)));
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void showDetails(OrderDetailsResultModel details) {
        // Only result code 1 is accepted. A null result or any other code shows the server error
        // and leaves the current list unchanged.
        if (details == null || details.getCode() != 1) {
            showMessage(R.string.error_server);
            return;
        }
        // If the order object is missing, the header uses an empty time instead of failing.
        tvOrderInfo.setText(getString(R.string.screens_order_created, details.getOrder() == null ? "" : StringUtils.getString(details.getOrder().getCreateTime())));
        // Cleared before refilling, so a repeated result does not duplicate rows.
        items.clear();
        // goods holds the goods lines first and then the payment records, each in server order;
        // both groups then move into items together.
        List<BaseAdapterItem> goods = new ArrayList<>();
        if (details.getItems() != null) {
            for (OrderDetailsGoodsModel goodsModel : details.getItems()) {
                OrderDtGoodsModel item = new OrderDtGoodsModel();
                item.orderGoodsModel = goodsModel;
                goods.add(item);
            }
        }
        if (details.getCollectingOrderList() != null) {
            for (OrderPaymentRecordModel record : details.getCollectingOrderList()) {
                OrderDtPayRecordWalletCreditModel payment = new OrderDtPayRecordWalletCreditModel();
                payment.paymentRecordModel = record;
                // Each payment item keeps the whole result as well as its own record.
                payment.orderResultModel = details;
                goods.add(payment);
            }
        }
        // Exactly one logistics item is added per result, even when there are no goods or
        // payments.
        OrderDtLogisticsRecordModel logistics = new OrderDtLogisticsRecordModel();
        logistics.orderResultModel = details;
        // Example: with 2 goods and 1 payment, isReceive true gives logistics, goods, goods,
        // payment; false gives goods, goods, payment, logistics.
        if (getIntent().getBooleanExtra(KEY_IS_RECEIVE, false)) {
            items.add(logistics);
            items.addAll(goods);
        } else {
            items.addAll(goods);
            items.add(logistics);
        }
        // The whole list was rebuilt, so a full refresh is needed, and any earlier error text is
        // hidden.
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * tvEmpty doubles as the message area; this does not clear the list.
     */
    private void showMessage(int resId) {
        tvEmpty.setText(resId);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
