/*
 * Loads rush-buy and flash-sale data from the B2C API in two styles. queryRushBuys,
 * loadRushBuyGoodsList and changeRemindCount build a fresh LinkedHashMap body and return an
 * Observable from the static post helper. getRushBuyList, getRushBuyProductList and
 * getFlashSaleList drive the instance's shared OkHttpCore through reset, URL, method, body and
 * doPost, and report to a listener. Callback results are decoded by parser, and failures reach
 * onNoDataAvailable with only the IOException.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import static com.ralsavan.country.framework.http.OkHttpCore.post;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultModel;
import com.ralsavan.country.data.bean.model.FlashSaleListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyGoodsListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.RushBuysListResultBean;
import com.ralsavan.country.data.datasource.IRushBuyDataSource;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 抢购（闪购）远程数据源。列表查询经回调返回，其余返回Observable。
 */
public class RushBuyNewDataSourceImpl implements IRushBuyDataSource {

    /**
     * 回调方式的方法共用，每次先reset
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    public Observable<RushBuysListResultBean> queryRushBuys() {
        // An empty body map is still passed, so the request carries no fields besides the method.
        return post(InterfaceConstants.ToAfricaApiNames_B2C.QUERY_ALL_RUSH_BUYS, new LinkedHashMap<String, Object>(), RushBuysListResultBean.class);
    }

    @Override
    public void getRushBuyList(String startTime, int page, int pageSize, final OnGetRushBuyList listener) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.RUSH_BUY_LIST);
        // startTime is sent as the string the caller gives, and paging uses the keys pageNo and
        // pageSize.
        httpCore.putBody("startTime", startTime);
        httpCore.putBody("pageNo", page);
        httpCore.putBody("pageSize", pageSize);
        httpCore.doPost(new RequestCallback<RushBuyListResultBean>(parser(RushBuyListResultBean.class)) {
            @Override
            public void onUISuccess(RushBuyListResultBean result) {
                listener.onDataLoaded(result);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onNoDataAvailable(e);
            }
        });
    }

    @Override
    public void getRushBuyProductList(String startTime, int page, int pageSize, final OnGetRushBuyProductList listener) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.RUSH_BUY_LIST_PRODUCT);
        // Same body as getRushBuyList; only the method name and result bean differ.
        httpCore.putBody("startTime", startTime);
        httpCore.putBody("pageNo", page);
        httpCore.putBody("pageSize", pageSize);
        httpCore.doPost(new RequestCallback<RushBuyProductListResultBean>(parser(RushBuyProductListResultBean.class)) {
            @Override
            public void onUISuccess(RushBuyProductListResultBean result) {
                listener.onDataLoaded(result);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onNoDataAvailable(e);
            }
        });
    }

    @Override
    public Observable<RushBuyGoodsListResultBean> loadRushBuyGoodsList(String date, int page, int pageSize) {
        Map<String, Object> body = new LinkedHashMap<>();
        // This Observable variant keys the day as date, not startTime as the callback list methods
        // do.
        body.put("date", date);
        body.put("pageNo", page);
        body.put("pageSize", pageSize);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.QUERY_RUSH_BUY_GOODS, body, RushBuyGoodsListResultBean.class);
    }

    /**
     * 调用方传入抢购规则id和操作（"add"增加提醒人数，"del"减少）
     */
    @Override
    public Observable<BaseResultModel> changeRemindCount(int id, String opt) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", id);
        // opt is sent unchanged; nothing here checks that it is add or del.
        body.put("opt", opt);
        return post(InterfaceConstants.ToAfricaApiNames_B2C.CHANGE_REMIND_COUNT, body, BaseResultModel.class);
    }

    @Override
    public void getFlashSaleList(int ntpTimestamp, final OnGetFlashSaleList listener) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.FLASH_SALE);
        // The int argument is sent under the key timestamp.
        httpCore.putBody("timestamp", ntpTimestamp);
        httpCore.doPost(new RequestCallback<FlashSaleListResultBean>(parser(FlashSaleListResultBean.class)) {
            @Override
            public void onUISuccess(FlashSaleListResultBean result) {
                listener.onDataLoaded(result);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                listener.onNoDataAvailable(e);
            }
        });
    }

    /**
     * Turns the response text into an instance of clazz with GsonUtils. Each callback method
     * builds a new parser typed to its result bean.
     */
    private static <T> SingleResultParser<T> parser(final Class<T> clazz) {
        return new SingleResultParser<T>() {
            @Override
            public T parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
            }
        };
    }
}
