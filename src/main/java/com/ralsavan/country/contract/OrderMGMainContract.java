/*
 * Defines the contracts for a screen that shows order list fragments by status. The view owns a
 * category popup, the title text and fragment switching. The presenter builds the order category
 * models, turns them into adapter items for the popup, and reacts when a category is picked. The
 * view also implements OrderOptionListener, so count updates from the fragment contract can reach
 * it, and the presenter declares a method with the same signature.
 */
package com.ralsavan.country.contract;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderCatModel;
import com.ralsavan.country.data.bean.model.OrderListAllStateCountModel;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.OrderCatPopupListAdapter;
import com.ralsavan.country.presenter.OrderMGMainPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderMGMainContract {


    public interface View extends IBaseView<OrderMGMainPresenter>, OrderMGFragmentContract.OrderOptionListener,
            BaseLifeCircleHandlerContract.View, BasePageStateContract.View {

        /**
         * Takes the category models together with the adapter items already built from them, as
         * produced by tranformToBasicItems.
         */
        void initCatPopup(ArrayList<OrderCatModel> orderCatModels, List<BaseAdapterItem> pendingData);


        void onTitleClicked();

        void showCatPop();

        void showFragment(OrderStatusType orderStatusType);

        OrderCatPopupListAdapter getPopupListAdapter();

        void onTitleBack();

        void setOrderCatModels(ArrayList<OrderCatModel> orderCatModels);

        ArrayList<OrderCatModel> getOrderCatModels();

        OrderListAllStateCountModel getStateCountMode();

        TextView getTvTitleText();

        PopupWindow getOrderCatPopup();

        OrderStatusType getOrderStatus();

        /**
         * The three counts are passed as plain ints, so nothing here checks that they agree with
         * one another.
         */
        void countMap(int total, int delivery, int pending);
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter,
            BasePageStateContract.Presenter {

        void initCatPop(OrderStatusType status);

        List<OrderCatModel> initOrderCatModes();

        List<BaseAdapterItem> tranformToBasicItems(List<OrderCatModel> orderCatModel);

        /**
         * Returns a boolean so the caller can tell whether the presenter took the back press.
         */
        boolean onBackPressedIntercept();

        void handleOrderCatSelected(OrderCatModel orderCatModel);

        void onUpdateOrderCatCount(OrderListAllStateCountModel orderListAllStateCountModel);
    }
}
