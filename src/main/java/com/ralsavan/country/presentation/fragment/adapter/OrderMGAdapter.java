/*
 * Builds the order-management pages for a tab navigator, one OrderMGFragment per order status
 * listed in TYPES. A position is turned into a status through TYPES, the status sets the
 * fragment's filter, and its getOrderStatusName becomes the page's tag. The order of TYPES alone
 * therefore sets the tab order, and its length sets the page count.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import androidx.fragment.app.Fragment;

import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.contract.OrderMGFragmentContract;
import com.ralsavan.country.presentation.fragment.OrderMGFragment;
import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

import static com.ralsavan.country.common.OrderStatusType.ALL;
import static com.ralsavan.country.common.OrderStatusType.CANCELLED;
import static com.ralsavan.country.common.OrderStatusType.COMPLETED;
import static com.ralsavan.country.common.OrderStatusType.CONFIRMING;
import static com.ralsavan.country.common.OrderStatusType.PENDING_DELIVERY;
import static com.ralsavan.country.common.OrderStatusType.PENDING_PAYMENT;
import static com.ralsavan.country.common.OrderStatusType.PENDING_RECEIVING;
import static com.ralsavan.country.common.OrderStatusType.UNCOMPLETED;

public class OrderMGAdapter implements FragmentNavigatorAdapter {


    /**
     * Eight statuses; page position i is TYPES[i], so position 0 is ALL and position 7 is
     * PENDING_RECEIVING.
     */
    private OrderStatusType[] TYPES = {ALL, CONFIRMING, UNCOMPLETED, COMPLETED, CANCELLED, PENDING_PAYMENT, PENDING_DELIVERY, PENDING_RECEIVING};

    private OrderMGFragmentContract.OrderOptionListener orderOptionListener;

    public void setOrderOptionListener(OrderMGFragmentContract.OrderOptionListener orderOptionListener) {
        this.orderOptionListener = orderOptionListener;
    }

    @Override
    public Fragment onCreateFragment(int position) {
        OrderMGFragment fragment;
        // A position outside 0 to 7 throws ArrayIndexOutOfBoundsException on this lookup before
        // the switch runs.
        switch (TYPES[position]) {
            case ALL:
                fragment = OrderMGFragment.newInstance(ALL);
                break;
            case CONFIRMING:
                fragment = OrderMGFragment.newInstance(CONFIRMING);
                break;
            // The UNCOMPLETED tab is backed by an UNCOMPLETED fragment, so it shows its own
            // filter. Its tag still comes from UNCOMPLETED.
            case UNCOMPLETED:
                fragment = OrderMGFragment.newInstance(UNCOMPLETED);
                break;
            case COMPLETED:
                fragment = OrderMGFragment.newInstance(COMPLETED);
                break;
            case CANCELLED:
                fragment = OrderMGFragment.newInstance(CANCELLED);
                break;
            case PENDING_PAYMENT:
                fragment = OrderMGFragment.newInstance(PENDING_PAYMENT);
                break;
            case PENDING_DELIVERY:
                fragment = OrderMGFragment.newInstance(PENDING_DELIVERY);
                break;
            case PENDING_RECEIVING:
                fragment = OrderMGFragment.newInstance(PENDING_RECEIVING);
                break;
            // Reached only if TYPES gains an OrderStatusType constant that has no case here.
            default:
                throw new IllegalStateException("Fragemnt position error.");
        }
        return fragment;
    }

    @Override
    public String getTag(int position) {
        // Tags are the status names, so two statuses sharing a name would give two pages the same
        // tag.
        return TYPES[position].getOrderStatusName();
    }

    @Override
    public int getCount() {
        // Returns 8, so every counted position maps to a status in TYPES.
        return TYPES.length;
    }
}
