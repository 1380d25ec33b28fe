/*
 * Implements the withdrawal data source over Retrofit. It covers account info, warehouse work
 * times, check types, saving a withdrawal, the paged withdrawal list and its count, adding bank
 * and check accounts, and checking the asset password. Each method calls begin() to restart the
 * shared RetrofitCore and get the full URL, fills the body with putBody or putBean, then hands the
 * URL and buildPostObjectData() to the matching WithdrawService call. The body is read out when
 * the method is called, before anyone subscribes. Every returned Observable is passed through
 * HttpErrorHandleTransformer.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.CheckTypeListBean;
import com.ralsavan.country.data.bean.model.SaveWithdrawBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.data.bean.model.WithdrawListBean;
import com.ralsavan.country.data.datasource.IWithdrawDataSource;
import com.ralsavan.country.data.service.WithdrawService;
import com.ralsavan.country.framework.http.RetrofitCore;
import com.ralsavan.country.framework.rx.HttpErrorHandleTransformer;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.UrlUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 提现远程数据源，经WithdrawService请求；每次调用都传完整的URL
 */
public class WithdrawDataSourceImpl implements IWithdrawDataSource {

    //提现列表每页条数
    private static final int PAGE_SIZE = 10;

    /**
     * Holds the URL, method name and body of the request being built. Every public method starts
     * it over through begin() and reads the body out with buildPostObjectData().
     */
    private RetrofitCore retrofitCore = RetrofitCore.obtainRetrofitClient();
    /**
     * Created once per instance with the base URL run through UrlUtils.endWithSlash. Each call
     * still passes the full URL that begin() returns.
     */
    private WithdrawService service = RetrofitCore.createService(WithdrawService.class, UrlUtils.endWithSlash(InterfaceConstants.TOAFRICA_API_URL_B2C));

    /**
     * 重置请求并返回完整URL
     */
    private String begin(String method) {
        // The reset comes before setFullUrl, setMethod and any putBody in the caller, so every
        // request is assembled starting from the reset state.
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash(method));
        // Returns the same address the core was given: the base URL followed by the method after
        // startWithSlash. For a method m that is TOAFRICA_API_URL_B2C +
        // UrlUtils.startWithSlash(m).
        return InterfaceConstants.TOAFRICA_API_URL_B2C + UrlUtils.startWithSlash(method);
    }

    /**
     * Copies a bean into the request body by turning it into JSON text with GsonUtils and reading
     * that text back as a JsonObject. Each top-level property becomes one body entry holding a
     * JsonElement. A bean with a=5 and b="bank" gives entries a→5 and b→"bank". A nested object
     * stays whole as one JsonObject entry.
     */
    private void putBean(Object bean) {
        JsonObject json = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(bean), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            retrofitCore.putBody(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Observable<WithdrawInfoBean> getWithdrawInfo(long userId) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_INFO);
        retrofitCore.putBody("userId", userId);
        // compose attaches HttpErrorHandleTransformer for this result type, and the same step ends
        // every method here.
        return service.getWithdrawInfo(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<WithdrawInfoBean>());
    }

    @Override
    public Observable<WarehouseWorkListResultBean> getWorktimeList(long currentWarehouse) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_WORK_TIME_LIST);
        // The current warehouse id is sent under the key warehouseId, not userId.
        retrofitCore.putBody("warehouseId", currentWarehouse);
        return service.getWorktimeList(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<WarehouseWorkListResultBean>());
    }

    /**
     * 调用方传入的是当前用户id：返回公共的和该用户新增的支票类型
     */
    @Override
    public Observable<CheckTypeListBean> getCheckTypeList(long userId) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_GET_CHECK_TYPE_LIST);
        retrofitCore.putBody("userId", userId);
        return service.getCheckTypeList(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<CheckTypeListBean>());
    }

    @Override
    public Observable<BaseResultBean> saveWithdraw(SaveWithdrawBean saveWithdrawBean) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_SAVE);
        // saveWithdraw adds no fields of its own. The body is exactly the top-level properties
        // that putBean copies from saveWithdrawBean.
        putBean(saveWithdrawBean);
        return service.saveWithdraw(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<BaseResultBean>());
    }

    @Override
    public Observable<WithdrawListBean> getWithdrawList(long userId, int page) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_LIST);
        retrofitCore.putBody("userId", userId);
        // The page number comes from the caller and the page size is fixed at PAGE_SIZE. For page
        // 2 the body holds userId, pageNo 2 and pageSize 10.
        retrofitCore.putBody("pageNo", page);
        retrofitCore.putBody("pageSize", PAGE_SIZE);
        return service.getWithdrawList(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<WithdrawListBean>());
    }

    @Override
    public Observable<BaseResultBean> countWithdraw(long userId) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_COUNT);
        retrofitCore.putBody("userId", userId);
        return service.countWithdraw(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<BaseResultBean>());
    }

    @Override
    public Observable<BaseResultBean> addBankAccount(WithdrawInfoBean.BankList bankList) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_ADD_BANK_ACCOUNT);
        // As in saveWithdraw, the whole body comes from the bean's properties, and no userId is
        // added here.
        putBean(bankList);
        return service.addBankAccount(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<BaseResultBean>());
    }

    @Override
    public Observable<BaseResultBean> addCheckAccount(WithdrawInfoBean.CheckList checkList) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_ADD_CHECK_ACCOUNT);
        putBean(checkList);
        return service.addCheckAccount(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<BaseResultBean>());
    }

    /**
     * Sends userId and the new checkType, and emits a CheckTypeListBean, the same type that
     * getCheckTypeList emits.
     */
    @Override
    public Observable<CheckTypeListBean> addCheckType(long userId, String checkType) {
        String url = begin(InterfaceConstants.Withdraw.WITHDRAW_ADD_CHECK_TYPE);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("checkType", checkType);
        return service.addCheckType(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<CheckTypeListBean>());
    }

    @Override
    public Observable<TransactionPasswordResutlBean> checkAssetPassword(long userId, String password) {
        // The endpoint constant comes from ToAfricaApiNames_B2C instead of Withdraw, but begin()
        // joins it to the same base URL.
        String url = begin(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_CHECK_ASSET_PASSWD);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("password", password);
        return service.checkAssetPassword(url, retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<TransactionPasswordResutlBean>());
    }
}
