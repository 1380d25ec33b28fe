/*
 * Contract for the "Me" page. It has two parallel order-count flows, one plain and one named New,
 * each with get, update and reset on the presenter and success and failure callbacks on the view.
 * The view exposes the count text views so the presenter can fill them, and the presenter also
 * offers an asset password check.
 */
package com.ralsavan.country.contract;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.MePresenter;

/**
 * 我的页面：订单数量、资产密码检查
 */
public class MeContract {

    public interface View extends IBaseView<MePresenter> {

        void getOrderCountSuccess(OrderCountResultBean orderCountResultBean);

        void getOrderCountFailed(Exception e);

        /**
         * The New flow mirrors the plain one with its own callbacks, so the two can succeed or
         * fail separately.
         */
        void getOrderCountNewSuccess(OrderCountResultBean orderCountResultBean);

        void getOrderCountNewFailed(Exception e);

        AppCompatTextView getTvMePendingPaymentCount();

        AppCompatTextView getTvMePendingDeliveryCount();

        AppCompatTextView getTvMePendingReceiveCount();

        AppCompatTextView getTvMeSpotOrderCount();

        AppCompatTextView getTvMePreOrderCount();

        AppCompatTextView getTvMeBillingOrderCount();

        /**
         * The centre and cart badges are plain TextView, while the order counts above are
         * AppCompatTextView.
         */
        TextView getRtvBuyerCenterCount();

        TextView getRtvShoppingCartCount();

        TextView getRtvSupplierCenterCount();
    }

    public interface Presenter extends IBasePresenter<View> {

        void assetPasswordView();

        void getOrderCount();

        void getOrderCountNew();

        void updateOrderCount();

        void updateOrderCountNew();

        /**
         * Reset is separate from update and has a matching New version for the second flow.
         */
        void resetOrderCount();

        void resetOrderCountNew();
    }
}
