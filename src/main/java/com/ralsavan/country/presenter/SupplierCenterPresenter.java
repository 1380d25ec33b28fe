/*
 * Loads two pieces of supplier-center state for the logged-in user. The ADP flag comes from the
 * login repository, parsed with its own Gson parser. Order counts come from a use case run through
 * mUseCaseHandler. Both calls return without any view callback when checkUserLogin fails. Order
 * counts go to the view first and are then written into two badge views, which resetOrderCount
 * clears and hides.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsavan.country.contract.SupplierCenterContract;
import com.ralsavan.country.data.bean.model.AdpBeen;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.domain.repository.ILoginRegisterReposity;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.domain.usecase.OrderManagementUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.bean.SingleResultBean;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 供应商中心：查询ADP认证状态和订单数量
 */
public class SupplierCenterPresenter extends BasePresenter<SupplierCenterContract.View> implements SupplierCenterContract.Presenter {

    private ILoginRegisterReposity mLoginRegisterReposity;

    /**
     * One use case instance is reused for every order count request.
     */
    private OrderManagementUseCase getOrderCount;

    public SupplierCenterPresenter(Context context, SupplierCenterContract.View view) {
        super(context, view);
        mLoginRegisterReposity = new LoginRegisterReposityImpl();
        getOrderCount = new OrderManagementUseCase();
    }

    @Override
    public void start() {

    }

    /**
     * 已通过ADP认证时显示ADP标识
     */
    @Override
    public void getADPInfo() {
        if (!checkUserLogin()) {
            return;
        }
        // The numeric user id is turned into a string by concatenation before being sent.
        mLoginRegisterReposity.getAdpInfo(getUserInfo().getId() + "", new RequestCallback<SingleResultBean<AdpBeen>>(new SingleResultParser<SingleResultBean<AdpBeen>>() {
            @Override
            public SingleResultBean<AdpBeen> parseResult(String resultData) {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds the
                // inner data as AdpBeen rather than a generic map.
                return new Gson().fromJson(resultData, new TypeToken<SingleResultBean<AdpBeen>>() {
                }.getType());
            }
        }) {
            @Override
            public void onUISuccess(SingleResultBean<AdpBeen> result) {
                // All four conditions must hold. Anything else, including a successful response
                // whose isADP is 0, goes to the view as a failure with a made-up exception.
                if (result != null && result.getCode() == 1 && result.getData() != null
                        && result.getData().getIsADP() == 1) {
                    mView.setAdpStatus();
                } else {
                    mView.getAdpInfoFailed(new Exception("Not ADP."));
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                mView.getAdpInfoFailed(e);
            }
        });
    }

    @Override
    public void updateOrderCount() {
        if (!checkUserLogin()) {
            return;
        }
        OrderManagementUseCase.RequestValue requestValue = new OrderManagementUseCase.RequestValue();
        // The option field selects the order count query within the shared use case.
        requestValue.option = OrderManagementUseCase.OPTION_ORDER_COUNT;
        requestValue.userId = getUserInfo().getId();

        mUseCaseHandler.execute(getOrderCount, requestValue, new UseCase.UseCaseCallback<OrderManagementUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(OrderManagementUseCase.ResponseValue response) {
                OrderCountResultBean orderCountResultBean = response.orderCountResultBean;
                // The view hears of success before the badges are written from the same result.
                if (orderCountResultBean != null && orderCountResultBean.getCode() == 1) {
                    mView.getOrderCountSuccess(orderCountResultBean);
                    setOrderCount(orderCountResultBean);
                } else {
                    mView.getOrderCountFailed(new Exception("Get order count failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.getOrderCountFailed(error);
            }
        });
    }

    @Override
    public void resetOrderCount() {
        // Clears the text as well as hiding it, so a badge shown later never starts with an old
        // number.
        mView.getRtvReceivedSpotOrdersCount().setText("");
        mView.getRtvReceivedPreOrdersCount().setText("");
        mView.getRtvReceivedSpotOrdersCount().setVisibility(View.GONE);
        mView.getRtvReceivedPreOrdersCount().setVisibility(View.GONE);
    }

    private void setOrderCount(OrderCountResultBean orderCountResultBean) {
        OrderCountResultBean.OrderCountsBean orderCounts = orderCountResultBean.getOrderCounts();
        if (orderCounts == null) {
            resetOrderCount();
            return;
        }
        // Spot orders use the all-orders count, and a missing spot group counts as 0.
        int spotCount = orderCounts.getSpotOrderCounts() == null ? 0 : orderCounts.getSpotOrderCounts().getAllCount();
        int preCount = 0;
        if (orderCounts.getPreOrderCounts() != null) {
            // Pre-orders are the sum of four status counts; for example cancelled 1, completed 2,
            // confirming 0 and uncompleted 3 give 6.
            preCount = orderCounts.getPreOrderCounts().getCancelledCount()
                    + orderCounts.getPreOrderCounts().getCompletedCount()
                    + orderCounts.getPreOrderCounts().getConfirmingCount()
                    + orderCounts.getPreOrderCounts().getUncompletedCount();
        }
        // 数量为0时不显示角标
        mView.getRtvReceivedSpotOrdersCount().setText("" + spotCount);
        // The text is still set for zero, so a hidden badge holds 0 rather than a stale number.
        mView.getRtvReceivedSpotOrdersCount().setVisibility(spotCount > 0 ? View.VISIBLE : View.GONE);
        mView.getRtvReceivedPreOrdersCount().setText("" + preCount);
        mView.getRtvReceivedPreOrdersCount().setVisibility(preCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
