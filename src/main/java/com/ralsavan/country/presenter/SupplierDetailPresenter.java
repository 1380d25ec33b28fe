/*
 * Backs the supplier shop page with five independent requests: shop details, the first page of
 * wholesale goods, adding the shop as a favourite, removing it, and claiming a coupon. The first
 * four go through callback-style data sources with RequestCallback and the static parser helper,
 * which turns the response string into the requested class through GsonUtils. The coupon claim is
 * an RxJava stream run on the io scheduler and observed on the Android main thread. Each request
 * that shows the loading dialog dismisses it in both its success and failure callbacks.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.SupplierDetailContact;
import com.ralsavan.country.data.bean.entity.GetCouponResultBean;
import com.ralsavan.country.data.bean.model.SupplierDetailBeen;
import com.ralsavan.country.data.bean.model.WholesaleGoodListResultBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodlistDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodsDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.SupplierDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 供应商网店详情：店铺信息、批发商品、收藏/取消收藏店铺、领取店铺优惠券
 */
public class SupplierDetailPresenter extends BasePresenter<SupplierDetailContact.View> implements SupplierDetailContact.Presenter {

    private SupplierDataSourceImpl supplierDataSource = new SupplierDataSourceImpl();

    private GoodlistDataSourceImpl goodlistDataSource = new GoodlistDataSourceImpl();

    private GoodsDataSourceImpl goodsDataSource = new GoodsDataSourceImpl();

    public SupplierDetailPresenter(Context context, SupplierDetailContact.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSupplierDetailInfo(String supplierId) {
        showLoadingDialog();
        // A logged-out user sends a null user id instead of stopping the request.
        supplierDataSource.getSupplierDetail(supplierId, getUserInfo() == null ? null : getUserInfo().getId(),
                new RequestCallback<SupplierDetailBeen>(parser(SupplierDetailBeen.class)) {
                    @Override
                    public void onUISuccess(SupplierDetailBeen supplierDetailBeen) {
                        dimissLoadingDialog();
                        // A response that parses but carries an error code still lands here, so
                        // the code is checked before updating the view.
                        if (supplierDetailBeen != null && supplierDetailBeen.getCode() == 1) {
                            mView.updateView(supplierDetailBeen);
                        } else {
                            // A null parse result shows a fixed message, otherwise the server's
                            // message is shown.
                            ToastUtils.show(supplierDetailBeen == null ? "Server error." : supplierDetailBeen.getMessage());
                        }
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        dimissLoadingDialog();
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * 该供应商的批发商品，第一页
     */
    @Override
    public void getWholesaleList(String supplierId) {
        // A logged-out user is sent as user id 0.
        Long userId = getUserInfo() == null ? 0L : getUserInfo().getId();
        // Arguments are a null keyword, two zeros, the supplier id as a number, the user id and
        // page 1. Long.valueOf throws NumberFormatException when supplierId is not a decimal
        // number.
        goodlistDataSource.getWholesaleGoodlistBaseKeyword(null, 0, 0, Long.valueOf(supplierId), userId, 1,
                new RequestCallback<WholesaleGoodListResultBean>(parser(WholesaleGoodListResultBean.class)) {
                    @Override
                    public void onUISuccess(WholesaleGoodListResultBean result) {
                        // Any failure is silent, and the view keeps whatever list it had.
                        if (result != null && result.getCode() == 1 && result.getDataList() != null) {
                            mView.updateWholesaleList(result.getDataList());
                        }
                    }
                });
    }

    @Override
    public void commitProductSupplierFavoriteInfo(String userId, String userName, String supplierId, String type) {
        showLoadingDialog();
        supplierDataSource.addFavorite(userId, userName, supplierId, type,
                new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
                    @Override
                    public void onUISuccess(BaseResultBean resultBean) {
                        dimissLoadingDialog();
                        // The raw result is passed on, so the view decides from its code whether
                        // the favourite was saved.
                        mView.updateCollection(resultBean);
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        dimissLoadingDialog();
                        // A null result tells the view the request failed before any response was
                        // parsed.
                        mView.updateCollection(null);
                    }
                });
    }

    @Override
    public void deleteProductFavoriteInfo(String userId, String supplierId, String type) {
        showLoadingDialog();
        supplierDataSource.deleteFavorite(userId, supplierId, type,
                new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
                    @Override
                    public void onUISuccess(BaseResultBean resultBean) {
                        dimissLoadingDialog();
                        // As with adding, the view interprets the result code; null below means
                        // the request failed.
                        mView.updateDeleteCollection(resultBean);
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        dimissLoadingDialog();
                        mView.updateDeleteCollection(null);
                    }
                });
    }

    /**
     * 领取店铺优惠券，提示后台的答复
     */
    @Override
    public void getCoupon(int couponId) {
        // The server's message is shown whatever the code, so both a successful claim and a
        // refusal appear only as a toast.
        goodsDataSource.getCoupon(getUserInfo().getId(), couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<GetCouponResultBean>(mContext) {
                    @Override
                    public void onNext(GetCouponResultBean getCouponResultBean) {
                        ToastUtils.show(getCouponResultBean.getMessage());
                    }
                });
    }

    /**
     * Package-private so SupplierCategoryPresenter can reuse it. Each call builds a new parser
     * bound to clazz; for example, parser(BaseResultBean.class) turns the response string into a
     * BaseResultBean.
     */
    static <T> SingleResultParser<T> parser(final Class<T> clazz) {
        return new SingleResultParser<T>() {
            @Override
            public T parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
            }
        };
    }
}
