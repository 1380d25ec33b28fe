/*
 * Fetches the per-status order counts for a user from the order repository, which returns an
 * RxJava source, and subscribes with one consumer for results and one for errors. Only option 6 is
 * handled; other values call no callback.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.domain.repository.impl.OrderReposity;
import com.ralsavan.country.framework.usecase.UseCase;

import io.reactivex.functions.Consumer;

/**
 * 订单管理用例
 */
public class OrderManagementUseCase extends UseCase<OrderManagementUseCase.RequestValue, OrderManagementUseCase.ResponseValue> {

    public static final int OPTION_ORDER_COUNT = 6;//各状态待办订单数

    private OrderReposity orderReposity = new OrderReposity();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        switch (requestValue.option) {
            case OPTION_ORDER_COUNT:
                getOrderCount(requestValue.userId);
                break;
            default:
                break;
        }
    }

    public void getOrderCount(long userId) {
        // Threading is decided by the repository's source, since this subscription adds no
        // schedulers.
        orderReposity.getOrderCartCount(userId).subscribe(new Consumer<OrderCountResultBean>() {
            @Override
            public void accept(OrderCountResultBean orderCountResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.orderCountResultBean = orderCountResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The callback takes an Exception, so a Throwable that is not one, such as an
                // Error, is wrapped, and an Exception is passed as is.
                getUseCaseCallback().onError(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
            }
        });
    }

    public static class RequestValue extends UseCase.RequestValue {
        public long userId;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public OrderCountResultBean orderCountResultBean;
    }
}
