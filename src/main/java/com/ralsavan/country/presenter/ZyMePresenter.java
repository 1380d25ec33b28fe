/*
 * Presents the general "me" page by filling ZyMeBasePresenter's hooks from ZyMeContract.View.
 * Every override is a direct delegation. Widget getters return the view's message badge, hint
 * texts or order-count texts, and result callbacks pass the bean or exception to the view method
 * of the same name. getUnreadMessage is not overridden here, so the inherited version runs
 * whatever getBavMessage returns.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavan.country.contract.ZyMeContract;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.framework.ui.view.BadgeActionView;

/**
 * “我的”页面：订单数量、购物车数量、未读消息、钱包资产、AMP申请状态（共同的部分在ZyMeBasePresenter）
 */
public class ZyMePresenter extends ZyMeBasePresenter<ZyMeContract.View> implements ZyMeContract.Presenter {

    public ZyMePresenter(Context context, ZyMeContract.View view) {
        super(context, view);
    }

    /**
     * There is no null check on the badge in this class; the base class receives whatever the view
     * returns.
     */
    @Override
    protected BadgeActionView getBavMessage() {
        return mView.getBavMessage();
    }

    @Override
    protected void onOrderCartCount(MessageOrderCartCount message) {
        mView.onOrderCartCount(message);
    }

    @Override
    protected void onGetWalletRecordSuccess(GetAssetsResultBean getAssetsResultBean) {
        mView.onGetWalletRecordSuccess(getAssetsResultBean);
    }

    @Override
    protected AppCompatTextView getAMPHint() {
        return mView.getAMPHint();
    }

    @Override
    protected AppCompatTextView getADPHint() {
        return mView.getADPHint();
    }

    /**
     * Success and failure are forwarded as received, so all display and error handling for order
     * counts lives in the view.
     */
    @Override
    protected void getOrderCountNewSuccess(OrderCountResultBean resultBean) {
        mView.getOrderCountNewSuccess(resultBean);
    }

    @Override
    protected void getOrderCountNewFailed(Exception e) {
        mView.getOrderCountNewFailed(e);
    }

    @Override
    protected AppCompatTextView getTvMeSpotOrderCount() {
        return mView.getTvMeSpotOrderCount();
    }

    @Override
    protected AppCompatTextView getTvMeBillingOrderCount() {
        return mView.getTvMeBillingOrderCount();
    }

    @Override
    protected AppCompatTextView getTvMePreOrderCount() {
        return mView.getTvMePreOrderCount();
    }
}
