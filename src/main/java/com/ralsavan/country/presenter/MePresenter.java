/*
 * Drives the account screen. It opens the asset screen or wallet activation depending on whether a
 * transaction password exists, and it fetches order counts for the screen's counters and badges.
 * Two count paths exist side by side: one only hands the result to the view, and the other also
 * writes the numbers into the view's fields through setOrderCountNew. Both update methods share
 * one timestamp, so together they allow at most one request per 30 seconds. The reset methods put
 * the matching views back to their empty state.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralsavan.country.contract.MeContract;
import com.ralsavan.country.data.bean.model.AssetPasswordViewResultBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.domain.usecase.OrderManagementUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.AssetActivity;
import com.ralsavan.country.presentation.activity.WalletMainActivity;

public class MePresenter extends BasePresenter<MeContract.View> implements MeContract.Presenter{

    private final String TAG = MePresenter.class.getSimpleName();

    /**
     * Time in ms of the last allowed refresh. Starting at 0 makes the first interval equal to the
     * current epoch time, so the first call always passes the throttle.
     */
    private long lastTimeUpdate =0L;

    /**
     * Shared by both order count paths; each request builds its own RequestValue.
     */
    private OrderManagementUseCase getOrderCount;

    private AssetUseCase assetUseCase;

    public MePresenter(Context context, MeContract.View view) {
        super(context, view);
        getOrderCount = new OrderManagementUseCase();
        assetUseCase = new AssetUseCase();
    }

    @Override
    public void start() {
    }

    @Override
    public void assetPasswordView() {

        AssetUseCase.RequestValue requestValue=new AssetUseCase.RequestValue();
        // Requires a logged-in user, because getUserInfo() is dereferenced directly.
        requestValue.userId = getUserInfo().getId();
        requestValue.option = AssetUseCase.OPT_ASSET_PASSWORD_VIEW;

        mUseCaseHandler.execute(assetUseCase, requestValue, new UseCase.UseCaseCallback<AssetUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {

                dimissLoadingDialog();
                AssetPasswordViewResultBean assetPasswordViewResultBean = response.assetPasswordViewResultBean;
                // Code 1 is the only accepted success. The asset screen opens only when the
                // response carries both an asset password and a user; otherwise the user is sent
                // to wallet activation.
                if(assetPasswordViewResultBean.getCode()==1){
                    if(assetPasswordViewResultBean.getAssetPassword()!=null
                            && assetPasswordViewResultBean.getUser()!=null
                            ){
                        Intent intent = AssetActivity.newStartIntent(mContext);
                        mContext.startActivity(intent);
                    }else{
                        ToastUtils.show("Please set transaction password first.");
                        Intent intent = WalletMainActivity.newStartIntentActivate(mContext);
                        mContext.startActivity(intent);
                    }
                }else{
                    ToastUtils.show("Server error.");
                }

            }

            @Override
            public void onError(Exception error) {

                dimissLoadingDialog();
                // The error's own message is shown directly as the toast text.
                ToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void getOrderCount() {

        OrderManagementUseCase.RequestValue requestValue = new OrderManagementUseCase.RequestValue();
        requestValue.option = OrderManagementUseCase.OPTION_ORDER_COUNT;
        requestValue.userId = getUserInfo().getId();

        // No loading dialog is shown for this request; the pre and post callbacks only log.
        mUseCaseHandler.execute(getOrderCount, requestValue, new UseCase.UseCaseCallback<OrderManagementUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                LoggerUtils.d(TAG, "get order count onPreExecute");
            }

            @Override
            public void onPostExecute() {
                LoggerUtils.d(TAG, "get order count onPostExecute");
            }

            @Override
            public void onSuccess(OrderManagementUseCase.ResponseValue response) {

                OrderCountResultBean orderCountResultBean = response.orderCountResultBean;

                // Any code other than 1 is turned into an exception, so the view gets server
                // refusals and transport errors through the same failure callback.
                if(orderCountResultBean.getCode() == 1){

                    mView.getOrderCountSuccess(orderCountResultBean);

                }else{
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
    public void getOrderCountNew() {

        OrderManagementUseCase.RequestValue requestValue = new OrderManagementUseCase.RequestValue();
        requestValue.option = OrderManagementUseCase.OPTION_ORDER_COUNT;
        requestValue.userId = getUserInfo().getId();

        mUseCaseHandler.execute(getOrderCount, requestValue, new UseCase.UseCaseCallback<OrderManagementUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                LoggerUtils.d(TAG, "get order count onPreExecute");
            }

            @Override
            public void onPostExecute() {
                LoggerUtils.d(TAG, "get order count onPostExecute");
            }

            @Override
            public void onSuccess(OrderManagementUseCase.ResponseValue response) {

                OrderCountResultBean orderCountResultBean = response.orderCountResultBean;

                // The view callback runs before setOrderCountNew writes the counts, so the view
                // receives the result before its text fields change.
                if(orderCountResultBean.getCode() == 1){

                    mView.getOrderCountNewSuccess(orderCountResultBean);
                    setOrderCountNew(orderCountResultBean);

                }else{
                    mView.getOrderCountNewFailed(new Exception("Get order count failed."));
                }

            }

            @Override
            public void onError(Exception error) {
                mView.getOrderCountNewFailed(error);
            }
        });


    }

    @Override
    public void updateOrderCount() {

        if(!checkUserLogin()){ //刷新了未登录，还是走原来的界面逻辑
            return;
        }

        long lastTime = System.currentTimeMillis();

        long timeInterval = lastTime - lastTimeUpdate;

        // Passes when no time has elapsed or when at least 30 whole seconds have. Integer division
        // truncates: with the last update at 10,000 ms, a call at 39,999 ms gives 29 and returns,
        // while a call at 40,000 ms gives 30 and refreshes.
        if(!(timeInterval == 0 || (timeInterval/1000) >=30)){

            return;
        }

        // Stored before the request is sent, so a request that then fails still blocks further
        // refreshes for 30 seconds. The same field is read by updateOrderCountNew.
        lastTimeUpdate = lastTime;

        LoggerUtils.d(TAG, "222 timeInterval : " + timeInterval/1000);


        getOrderCount();

    }

    @Override
    public void updateOrderCountNew() {

        if(!checkUserLogin()){ //刷新了未登录，还是走原来的界面逻辑
            return;
        }

        long lastTime = System.currentTimeMillis();

        long timeInterval = lastTime - lastTimeUpdate;

        // Uses the same window and the same lastTimeUpdate as updateOrderCount, so a refresh
        // through either method delays the other.
        if(!(timeInterval == 0 || (timeInterval/1000) >=30)){

            return;
        }

        lastTimeUpdate = lastTime;

        LoggerUtils.d(TAG, "222 timeInterval : " + timeInterval/1000);

        getOrderCountNew();
    }

    @Override
    public void resetOrderCount() {

        // Empty text clears these counters instead of showing zero.
        mView.getTvMePendingDeliveryCount().setText("");
        mView.getTvMePendingPaymentCount().setText("");
        mView.getTvMePendingReceiveCount().setText("");

    }

    @Override
    public void resetOrderCountNew() {
        // Undoes setOrderCountNew: the counters show 0, and the three badges are hidden and
        // emptied.
        mView.getTvMeSpotOrderCount().setText("0");
        mView.getTvMePreOrderCount().setText("0");
        mView.getTvMeBillingOrderCount().setText("0");
        mView.getRtvBuyerCenterCount().setVisibility(View.GONE);
        mView.getRtvShoppingCartCount().setVisibility(View.GONE);
        mView.getRtvSupplierCenterCount().setVisibility(View.GONE);
        mView.getRtvBuyerCenterCount().setText("");
        mView.getRtvShoppingCartCount().setText("");
        mView.getRtvSupplierCenterCount().setText("");
    }

    public void setOrderCountNew(OrderCountResultBean orderCountResultBean){
        // Spot orders show their all-count directly. Pre-orders show the sum of four status
        // counts, e.g. 1 cancelled, 2 completed, 0 confirming and 3 uncompleted show 6.
        mView.getTvMeSpotOrderCount().setText("" + orderCountResultBean.getOrderCounts().getSpotOrderCounts().getAllCount());
        mView.getTvMePreOrderCount().setText("" + (orderCountResultBean.getOrderCounts().getPreOrderCounts().getCancelledCount() +
                orderCountResultBean.getOrderCounts().getPreOrderCounts().getCompletedCount() +
                orderCountResultBean.getOrderCounts().getPreOrderCounts().getConfirmingCount() +
                orderCountResultBean.getOrderCounts().getPreOrderCounts().getUncompletedCount()));
        // The billing counter is set to 0 whatever the response holds.
        mView.getTvMeBillingOrderCount().setText("0");
        // All three badges become visible, but only the shopping cart badge gets text; the other
        // two are shown empty.
        mView.getRtvBuyerCenterCount().setVisibility(View.VISIBLE);
        mView.getRtvShoppingCartCount().setVisibility(View.VISIBLE);
        mView.getRtvSupplierCenterCount().setVisibility(View.VISIBLE);
        mView.getRtvBuyerCenterCount().setText("");
        mView.getRtvShoppingCartCount().setText("" + orderCountResultBean.getOrderCounts().getCartCount());
        mView.getRtvSupplierCenterCount().setText("");
    }
}
