/*
 * Order management screen. A scrollable TabLayout gets one tab per OrderStatusType value, each
 * tagged with its type, and selecting a tab replaces the fragment container with a new
 * OrderMGFragment for that type. The starting tab comes from saved state first, then the launch
 * Intent, then ALL. onSaveInstanceState saves the selected type, and after recreation the fragment
 * is not replaced again. As the fragments' OrderOptionListener, the activity rewrites every tab
 * title with the count for that status.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.contract.OrderMGFragmentContract;
import com.ralsavan.country.data.bean.model.OrderListAllStateCountModel;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.fragment.OrderMGFragment;


/**
 * 订单管理：顶部按订单状态分页签，每个页签承载一个OrderMGFragment；OrderMGFragment报来的各状态数量显示在页签上。
 * newStartIntentPaymentStatus打开待付款，newStartIntentShippingStatus打开待发货，传入的数字一并放在Intent里
 */
public class OrderMGActivity extends BaseToolbarCompatActivity implements OrderMGFragmentContract.OrderOptionListener {
    /**
     * KEY_ORDER_STATUS is used both as an Intent extra and as the saved-state key. The payment and
     * shipping numbers travel in the Intent under the other two keys.
     */
    private static final String KEY_ORDER_STATUS = "orderStatus";
    private static final String KEY_PAYMENT_STATUS = "paymentStatus";
    private static final String KEY_SHIPPING_STATUS = "shippingStatus";

    private TabLayout tlOrderStatus;

    public static Intent newStartIntent(Context context) {
        // Opens on the ALL tab.
        return newStartIntentOrderStatus(context, OrderStatusType.ALL);
    }

    public static Intent newStartIntentOrderStatus(Context context, OrderStatusType orderStatusType) {
        Intent intent = new Intent(context, OrderMGActivity.class);
        intent.putExtra(KEY_ORDER_STATUS, orderStatusType);
        return intent;
    }

    public static Intent newStartIntentPaymentStatus(Context context, int paymentStatus) {
        // Preselects the pending-payment tab and also puts the given number in the Intent under
        // KEY_PAYMENT_STATUS.
        Intent intent = newStartIntentOrderStatus(context, OrderStatusType.PENDING_PAYMENT);
        intent.putExtra(KEY_PAYMENT_STATUS, paymentStatus);
        return intent;
    }

    public static Intent newStartIntentShippingStatus(Context context, int shippingStatus) {
        // Preselects the pending-delivery tab and also puts the given number in the Intent under
        // KEY_SHIPPING_STATUS.
        Intent intent = newStartIntentOrderStatus(context, OrderStatusType.PENDING_DELIVERY);
        intent.putExtra(KEY_SHIPPING_STATUS, shippingStatus);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return OrderMGActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_mg;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_orders));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tlOrderStatus = (TabLayout) findViewById(R.id.tl_order_status);
        // Scrollable because one tab is created for every enum value.
        tlOrderStatus.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Saved state comes first, so after recreation the user's last tab wins over the tab
        // chosen at launch.
        OrderStatusType current = savedInstanceState == null ? null : (OrderStatusType) savedInstanceState.getSerializable(KEY_ORDER_STATUS);
        if (current == null) {
            current = (OrderStatusType) getIntent().getSerializableExtra(KEY_ORDER_STATUS);
        }
        if (current == null) {
            current = OrderStatusType.ALL;
        }
        // Tabs follow the enum's declaration order. The second addTab argument selects the
        // matching tab as it is added. The listener is attached only after the loop, so this first
        // selection does not call showFragment.
        for (OrderStatusType type : OrderStatusType.values()) {
            tlOrderStatus.addTab(tlOrderStatus.newTab().setText(type.getOrderStatusName()).setTag(type), type == current);
        }
        tlOrderStatus.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the OrderStatusType set when the tab was built. Every switch creates
                // a new fragment instead of reusing one.
                showFragment((OrderStatusType) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Only on first creation. After recreation the fragment manager restores the last fragment
        // itself, and replacing it here would create it a second time.
        if (savedInstanceState == null) {
            showFragment(current);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected tab's tag so initView can select it again.
        TabLayout.Tab tab = tlOrderStatus.getTabAt(tlOrderStatus.getSelectedTabPosition());
        if (tab != null) {
            outState.putSerializable(KEY_ORDER_STATUS, (OrderStatusType) tab.getTag());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void showFragment(OrderStatusType orderStatusType) {
        // replace removes whatever fragment is in the container. The transaction is not added to
        // the back stack, so Back leaves the activity instead of stepping through earlier tabs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, OrderMGFragment.newInstance(orderStatusType))
                .commit();
    }

    @Override
    public void onUpdateOrderCatCount(OrderListAllStateCountModel countModel) {
        // Each title is rebuilt from the plain status name, so repeated updates do not stack
        // counts. For example, a count of 3 gives "<name> (3)".
        for (int i = 0; i < tlOrderStatus.getTabCount(); i++) {
            TabLayout.Tab tab = tlOrderStatus.getTabAt(i);
            OrderStatusType type = (OrderStatusType) tab.getTag();
            tab.setText(type.getOrderStatusName() + " (" + getCount(countModel, type) + ")");
        }
    }

    /**
     * Maps each status to its counter. ALL, and any status without a case, falls to getAllCount.
     */
    private static int getCount(OrderListAllStateCountModel countModel, OrderStatusType type) {
        switch (type) {
            case CONFIRMING:
                return countModel.getConfirmingCount();
            case UNCOMPLETED:
                return countModel.getUncompletedCount();
            case COMPLETED:
                return countModel.getCompletedCount();
            case CANCELLED:
                return countModel.getCancelledCount();
            case PENDING_PAYMENT:
                return countModel.getPendingPaymentCount();
            case PENDING_DELIVERY:
                return countModel.getPendingDeliveryCount();
            case PENDING_RECEIVING:
                return countModel.getPendingReceivingCount();
            default:
                return countModel.getAllCount();
        }
    }
}
