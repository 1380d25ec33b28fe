/*
 * Presents the "me" page for AMP users by supplying ZyMeBasePresenter with this page's widgets and
 * passing that base class's results on to ZyMeAMPContract.View. Each protected override either
 * returns a widget taken from mView, such as the message badge or an order-count text view, or
 * hands a bean or exception straight to the view method of the same name. getUnreadMessage adds a
 * guard on the badge before delegating to the shared implementation.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavan.country.contract.ZyMeAMPContract;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.framework.ui.view.BadgeActionView;

/**
 * AMP用户的“我的”页面：订单数量、购物车数量、未读消息、钱包资产、AMP申请状态（共同的部分在ZyMeBasePresenter）
 */
public class ZyMeAMPPresenter extends ZyMeBasePresenter<ZyMeAMPContract.View> implements ZyMeAMPContract.Presenter {

    public ZyMeAMPPresenter(Context context, ZyMeAMPContract.View view) {
        super(context, view);
    }

    /**
     * 获取未读消息
     */
    @Override
    public void getUnreadMessage() {
        // 页面没有消息角标时无处显示
        if (mView.getBavMessage() == null) {
            // Returning here means super.getUnreadMessage is not called at all, so none of the
            // base class's unread-message work runs for this view.
            return;
        }
        super.getUnreadMessage();
    }

    /**
     * A hook for the base class; it can return null, which is why getUnreadMessage checks the same
     * getter first.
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

    /**
     * The AMP and ADP hint text views are handed to the base class as they are; this class sets
     * nothing on them.
     */
    @Override
    protected AppCompatTextView getAMPHint() {
        return mView.getAMPHint();
    }

    @Override
    protected AppCompatTextView getADPHint() {
        return mView.getADPHint();
    }

    /**
     * Both outcomes of the order-count call reach the view unchanged, and the exception is neither
     * wrapped nor logged here.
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
