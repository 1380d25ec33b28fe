/*
 * Contract for the supplier center. The view switches between the login/register and profile
 * layouts by login state, shows ADP certification status, opens pages for creating spot or presale
 * goods, received orders and messages, and exposes two badge views for order counts. The presenter
 * fetches ADP info and order counts, hands failures back to the view with their exception, and can
 * reset the counts.
 */
package com.ralsavan.country.contract;

import com.flyco.tablayout.widget.MsgView;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.SupplierCenterPresenter;

/**
 * 供应商中心：登录状态、ADP认证标识和收到的订单数量
 */
public class SupplierCenterContract {

    public interface View extends IBaseView<SupplierCenterPresenter>, BasePageStateContract.View {

        void chanageUserLoginStateLayout();

        void showUserLoginRegisterlayout();

        void showUserProfileLayout();

        void setAdpStatus();

        void getAdpInfoFailed(Exception e);

        void toCreatSpotPage();

        void toCreatPreSpotPage();

        void toReceivedSpotOrderPage();

        void toReceivedPreOrderPage();

        void toMessagePage();

        MsgView getRtvReceivedSpotOrdersCount();

        MsgView getRtvReceivedPreOrdersCount();

        void getOrderCountSuccess(OrderCountResultBean bean);

        void getOrderCountFailed(Exception e);
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter {

        void getADPInfo();

        void updateOrderCount();

        void resetOrderCount();
    }
}
