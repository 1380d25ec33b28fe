package com.ralsavan.country.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.data.bean.model.AssetPasswordViewResultBean;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.UnreadMessageBean;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.data.datasource.IOrderDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderRemoteDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.ZyUnreadMsgDataSourceImpl;
import com.ralsavan.country.domain.usecase.AMPUseCase;
import com.ralsavan.country.domain.usecase.AssetUseCase;
import com.ralsavan.country.domain.usecase.OrderManagementUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.exception.ServerException;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.AMPApplyStatusActivity;
import com.ralsavan.country.presentation.activity.AMPCenterActivity;
import com.ralsavan.country.presentation.activity.AMPShowSpecialActivity;
import com.ralsavan.country.presentation.activity.AssetActivity;
import com.ralsavan.country.presentation.activity.WalletMainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 两个“我的”页面（ZyMePresenter、ZyMeAMPPresenter）共同的部分：订单数量、购物车数量、未读消息、钱包资产、AMP申请状态。
 * 两个契约的View成员相同，却没有共同的父接口，这里用到的View成员由子类转给各自的mView（见文件末尾）。
 */
public abstract class ZyMeBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    private ZyUnreadMsgDataSourceImpl zyUnreadMsgDataSource = new ZyUnreadMsgDataSourceImpl();

    private IOrderDataSource orderDataSource = new OrderRemoteDataSourceImpl();

    private OrderManagementUseCase getOrderCount = new OrderManagementUseCase();

    private AssetUseCase assetUseCase = new AssetUseCase();

    private AMPUseCase ampUseCase = new AMPUseCase();

    /**
     * 最近一次查询到的AMP申请状态，handleAMPToApply按它跳转
     */
    private AMPStatusResultBean ampStatusResultBean;

    protected ZyMeBasePresenter(Context context, V view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    /**
     * 获取未读消息
     */
    public void getUnreadMessage() {
        if (getUserInfo() == null) {
            getBavMessage().show("");
            return;
        }
        zyUnreadMsgDataSource.getUnreadMessage(getUserInfo().getId(), new RequestCallback<UnreadMessageBean>(new SingleResultParser<UnreadMessageBean>() {
            @Override
            public UnreadMessageBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, UnreadMessageBean.class);
            }
        }) {
            @Override
            public void onUISuccess(UnreadMessageBean unreadMessageBean) {
                if (unreadMessageBean.getCode() == 1) {
                    getBavMessage().show(unreadMessageBean.getUnReadCount() + "");
                }
            }
        });
    }

    public Observable<OrderCountResultBean> getOrderCartCountInfo(Long userId) {
        return orderDataSource.getOrderCartCount(userId)
                .doOnNext(new Consumer<OrderCountResultBean>() {
                    @Override
                    public void accept(OrderCountResultBean orderCountResultBean) {
                        if (orderCountResultBean == null || orderCountResultBean.getCode() != 1) {
                            throw new ServerException("Server error : get order cart count failed.");
                        }
                    }
                });
    }

    public void getOrderCartCountInfo() {
        if (getUserInfo() == null) {
            return;
        }
        getOrderCartCountInfo(getUserInfo().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<OrderCountResultBean>(mContext) {
                    @Override
                    public void onNext(OrderCountResultBean orderCountResultBean) {
                        onOrderCartCount(new MessageOrderCartCount(orderCountResultBean));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 钱包余额、可用额度、待还款
     */
    public void getWalletRecord() {
        if (getUserInfo() == null) {
            return;
        }
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
        requestValue.option = AssetUseCase.OPT_USER_ASSETS;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(assetUseCase, requestValue, new UseCase.UseCaseCallback<AssetUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(AssetUseCase.ResponseValue response) {
                GetAssetsResultBean getAssetsResultBean = response.getAssetsResultBean;
                if (getAssetsResultBean != null && getAssetsResultBean.getCode() == 1 && getAssetsResultBean.getData() != null) {
                    onGetWalletRecordSuccess(getAssetsResultBean);
                }
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    /**
     * 查询AMP申请状态并更新提示；toApply为true时（点击AMP入口）再按状态跳转
     */
    public void checkAMPApply(final boolean toApply) {
        if (getUserInfo() == null) {
            return;
        }
        AMPUseCase.RequestValue requestValue = new AMPUseCase.RequestValue();
        requestValue.option = AMPUseCase.OPTION_QUERY_STATUS;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(ampUseCase, requestValue, new UseCase.UseCaseCallback<AMPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                if (toApply) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(AMPUseCase.ResponseValue response) {
                dimissLoadingDialog();
                ampStatusResultBean = response.ampStatusResultBean;
                updateHints();
                if (toApply) {
                    handleAMPToApply();
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                if (toApply) {
                    ToastUtils.show(error.getMessage());
                }
            }
        });
    }

    private void updateHints() {
        if (ampStatusResultBean == null || ampStatusResultBean.getData() == null
                || ampStatusResultBean.getData().getCompanyDraft() == null) {
            getAMPHint().setText("Join now");
        } else {
            int auditStatus = ampStatusResultBean.getData().getCompanyDraft().getAuditStatus();
            if (1 == auditStatus || 2 == auditStatus) {
                getAMPHint().setText("");
            } else {
                getAMPHint().setText("Applying");
            }
        }
        getADPHint().setText(getUserInfo() != null && getUserInfo().getIsADP() == 1 ? "" : "Apply now");
    }

    /**
     * 未申请：AMP介绍页；申请未完成：申请状态页；已通过：AMP中心
     */
    public void handleAMPToApply() {
        if (ampStatusResultBean == null || ampStatusResultBean.getData() == null) {
            ToastUtils.show("Initializing please wait.");
            return;
        }
        if (ampStatusResultBean.getData().getCompanyDraft() == null) {
            mContext.startActivity(new Intent(mContext, AMPShowSpecialActivity.class));
            return;
        }
        int auditStatus = ampStatusResultBean.getData().getCompanyDraft().getAuditStatus();
        if (-1 == auditStatus || 0 == auditStatus) {
            mContext.startActivity(AMPApplyStatusActivity.newStartIntent(mContext, ampStatusResultBean));
        } else if (1 == auditStatus || 2 == auditStatus) {
            mContext.startActivity(AMPCenterActivity.newStartInstance(mContext));
        }
    }

    /**
     * 已设置资产密码则打开资产中心，否则先去钱包开通页设置交易密码
     */
    public void assetPasswordView() {
        AssetUseCase.RequestValue requestValue = new AssetUseCase.RequestValue();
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
                if (assetPasswordViewResultBean.getCode() == 1) {
                    if (assetPasswordViewResultBean.getAssetPassword() != null
                            && assetPasswordViewResultBean.getUser() != null) {
                        mContext.startActivity(AssetActivity.newStartIntent(mContext));
                    } else {
                        ToastUtils.show("Please set transaction password first.");
                        mContext.startActivity(WalletMainActivity.newStartIntentActivate(mContext));
                    }
                } else {
                    ToastUtils.show("Server error.");
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }

    public void getOrderCountNew() {
        if (getUserInfo() == null) {
            return;
        }
        OrderManagementUseCase.RequestValue requestValue = new OrderManagementUseCase.RequestValue();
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
                if (orderCountResultBean != null && orderCountResultBean.getCode() == 1) {
                    getOrderCountNewSuccess(orderCountResultBean);
                    setOrderCountNew(orderCountResultBean);
                } else {
                    getOrderCountNewFailed(new Exception("Get order count failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                getOrderCountNewFailed(error);
            }
        });
    }

    private void setOrderCountNew(OrderCountResultBean orderCountResultBean) {
        OrderCountResultBean.OrderCountsBean orderCounts = orderCountResultBean.getOrderCounts();
        if (orderCounts == null) {
            setOrderCOuntWhenLogOut();
            return;
        }
        getTvMeSpotOrderCount().setText("" + (orderCounts.getSpotOrderCounts() == null ? 0 : orderCounts.getSpotOrderCounts().getAllCount()));
        int preOrderCount = 0;
        if (orderCounts.getPreOrderCounts() != null) {
            preOrderCount = orderCounts.getPreOrderCounts().getCancelledCount()
                    + orderCounts.getPreOrderCounts().getCompletedCount()
                    + orderCounts.getPreOrderCounts().getConfirmingCount()
                    + orderCounts.getPreOrderCounts().getUncompletedCount();
        }
        getTvMePreOrderCount().setText("" + preOrderCount);
        getTvMeBillingOrderCount().setText("0");
    }

    /**
     * 退出登录后订单数量清零
     */
    public void setOrderCOuntWhenLogOut() {
        getTvMeSpotOrderCount().setText("0");
        getTvMePreOrderCount().setText("0");
        getTvMeBillingOrderCount().setText("0");
    }

    // 以下是两个契约的View中本类用到的成员

    protected abstract BadgeActionView getBavMessage();

    protected abstract void onOrderCartCount(MessageOrderCartCount message);

    protected abstract void onGetWalletRecordSuccess(GetAssetsResultBean getAssetsResultBean);

    protected abstract AppCompatTextView getAMPHint();

    protected abstract AppCompatTextView getADPHint();

    protected abstract void getOrderCountNewSuccess(OrderCountResultBean resultBean);

    protected abstract void getOrderCountNewFailed(Exception e);

    protected abstract AppCompatTextView getTvMeSpotOrderCount();

    protected abstract AppCompatTextView getTvMeBillingOrderCount();

    protected abstract AppCompatTextView getTvMePreOrderCount();
}
