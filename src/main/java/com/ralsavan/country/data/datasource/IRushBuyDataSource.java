/*
 * Declares access to rush-buy activities, their goods and the flash-sale list. Two styles coexist:
 * some queries return RxJava Observables, while void methods report through an OnGet listener.
 * Each listener pairs onDataLoaded, which carries a typed result bean, with onNoDataAvailable,
 * which carries an Exception. The paged queries take a start time or date string together with a
 * page number and page size.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.BaseResultModel;
import com.ralsavan.country.data.bean.model.FlashSaleListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyGoodsListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.RushBuysListResultBean;

import io.reactivex.Observable;

public interface IRushBuyDataSource {

    //查询当前正在抢购和即将开始抢购的活动
    Observable<RushBuysListResultBean> queryRushBuys();

    //查询抢购的活动列表
    void getRushBuyList(String startTime, int page, int pageSize, OnGetRushBuyList listener);

    //查询抢购的所有商品列表
    void getRushBuyProductList(String startTime, int page, int pageSize, OnGetRushBuyProductList listener);

    //查询抢购的某场活动所有商品列表
    Observable<RushBuyGoodsListResultBean> loadRushBuyGoodsList(String date, int page, int pageSize);

    //提醒我
    Observable<BaseResultModel> changeRemindCount(int status, String activityId);

    //查询秒杀列表
    void getFlashSaleList(int ntpTimestamp, final OnGetFlashSaleList listener);

    /**
     * Callers must handle both methods, since a failed load reaches them only through
     * onNoDataAvailable with its Exception.
     */
    public interface OnGetRushBuyList {
        void onDataLoaded(RushBuyListResultBean noticePagerBeen);

        void onNoDataAvailable(Exception e);
    }

    public interface OnGetRushBuyProductList {
        void onDataLoaded(RushBuyProductListResultBean productPagerBean);

        void onNoDataAvailable(Exception e);
    }

    /**
     * Receives the outcome of getFlashSaleList, whose timestamp argument is an int.
     */
    public interface OnGetFlashSaleList {
        void onDataLoaded(FlashSaleListResultBean flashSaleListResultBean);

        void onNoDataAvailable(Exception e);
    }
}
