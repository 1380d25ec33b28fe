/*
 * Contract for the messages page: the presenter's getCustomerServiceList fetches the shop's
 * customer service entries and returns them to the view through customerServiceListSuccessfully.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.CustomerServiceListModel;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.MessengerPresenter;

import java.util.List;

/**
 * 消息页：商城客服列表
 */
public class MessengerContract {

    public interface View extends IBaseView<MessengerPresenter> {

        void customerServiceListSuccessfully(List<CustomerServiceListModel.DataBean> data);
    }

    public interface Presenter extends IBasePresenter<View> {

        void getCustomerServiceList();
    }
}
