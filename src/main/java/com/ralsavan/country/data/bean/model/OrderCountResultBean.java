/*
 * Result holding buyer order and cart counts, nested as one OrderCountsBean that groups a cart
 * count, spot-order counts and pre-order counts by status. Reading a count takes a chain of
 * getters, for example getOrderCounts().getPreOrderCounts().getCompletedCount(), and any object on
 * that path is null if it was not filled.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 买家订单数量与购物车数量
 */
public class OrderCountResultBean extends BaseResultBean {

    private OrderCountsBean orderCounts;

    public OrderCountsBean getOrderCounts() {
        return orderCounts;
    }

    /**
     * Groups the counts: cartCount is a plain int, while the spot-order and pre-order groups are
     * nested objects.
     */
    public static class OrderCountsBean {

        private int cartCount;
        private SpotOrderCountsBean spotOrderCounts;
        private PreOrderCountsBean preOrderCounts;

        public int getCartCount() {
            return cartCount;
        }

        public SpotOrderCountsBean getSpotOrderCounts() {
            return spotOrderCounts;
        }

        public PreOrderCountsBean getPreOrderCounts() {
            return preOrderCounts;
        }
    }

    /**
     * 现货订单数量
     */
    public static class SpotOrderCountsBean {

        private int allCount;

        public int getAllCount() {
            return allCount;
        }
    }

    /**
     * 预订单各状态数量
     */
    public static class PreOrderCountsBean {

        private int cancelledCount;
        private int completedCount;
        private int confirmingCount;
        private int uncompletedCount;

        public int getCancelledCount() {
            return cancelledCount;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        public int getConfirmingCount() {
            return confirmingCount;
        }

        public int getUncompletedCount() {
            return uncompletedCount;
        }
    }
}
