/*
 * Gives the market screens a single object that serves goods, advert, subscription and supplier
 * requests. It implements the four data-source interfaces itself and forwards each call to a
 * remote implementation of the matching interface. Each forwarded call returns the data source's
 * Observable unchanged, with no mapping and no scheduler set here, so the subscriber decides the
 * threading and the request runs only when subscribed. The four sources are separate fields with
 * no shared state, so calls can be made in any order.
 */
package com.ralsavan.country.domain.repository.impl;

import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.entity.CouponListReaultBean;
import com.ralsavan.country.data.bean.entity.GetCouponResultBean;
import com.ralsavan.country.data.bean.entity.ProductsListResultBean;
import com.ralsavan.country.data.bean.model.GoodsListBean;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.GoodsListResultModel2;
import com.ralsavan.country.data.bean.model.GoodsListResultModel3;
import com.ralsavan.country.data.bean.model.GoodsListViewResultBean;
import com.ralsavan.country.data.bean.model.HomeConfigBean;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.HomePageNewsResultEntity;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.RushBuyListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.ShopCartSuccessBeen;
import com.ralsavan.country.data.bean.model.ShopWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.SubscribeCkeckResultBean;
import com.ralsavan.country.data.bean.model.SubscribeProductListResultBean;
import com.ralsavan.country.data.datasource.IAdsDataSource;
import com.ralsavan.country.data.datasource.IGoodsDataSource;
import com.ralsavan.country.data.datasource.ISubscribeNewDataSource;
import com.ralsavan.country.data.datasource.ISupplierDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AdsDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodsDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.SubscribeNewDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.SupplierDataSourceImpl;

import io.reactivex.Observable;

/**
 * Callers can hold this type through any one of the four interfaces and still reach the same set
 * of data sources.
 */
public class MarketAMPReposityImpl implements IGoodsDataSource, IAdsDataSource, ISubscribeNewDataSource, ISupplierDataSource {

    /**
     * Backs the market, new-product, promotion, flash-sale, goods-list and cart calls.
     */
    private IGoodsDataSource goodsDataSource = new GoodsDataSourceImpl();
    /**
     * Backs the advert calls and also the home page news and home configuration calls.
     */
    private IAdsDataSource adsDataSource = new AdsDataSourceImpl();
    /**
     * Used only for the subscription check and subscription list.
     */
    private ISubscribeNewDataSource subscribeNewDataSource = new SubscribeNewDataSourceImpl();
    /**
     * Used only for the supplier list.
     */
    private ISupplierDataSource supplierDataSource = new SupplierDataSourceImpl();


    @Override
    public Observable<HomePageAMPMarketResultEntity> getAMPMarket(Long userId) {
        return goodsDataSource.getAMPMarket(userId);
    }

    /**
     * activityId and pageNo are passed through as given; page numbering is set by the goods
     * source.
     */
    @Override
    public Observable<HomePageAMPMarketResultEntity> getAMPNewsProduct(Long userId, int activityId, int pageNo) {
        return goodsDataSource.getAMPNewsProduct(userId, activityId, pageNo);
    }

    /**
     * positionCode picks the advert slot and num is forwarded as given; how many items come back
     * is decided by the advert source.
     */
    @Override
    public Observable<NewAdsWheelPicsFloorsInfoBean> getAds(String positionCode, int num) {
        return adsDataSource.getAds(positionCode, num);
    }

    @Override
    public Observable<ShopWheelPicsFloorsInfoBean> getShopAds(String positionCode, int num) {
        return adsDataSource.getShopAds(positionCode, num);
    }

    @Override
    public Observable<HomePageNewsResultEntity> getHomePageNews(Long userId) {
        // Home page news is fetched from the advert source, not the goods source.
        return adsDataSource.getHomePageNews(userId);
    }

    @Override
    public Observable<HomeConfigBean> getHomeConfig() {
        return adsDataSource.getHomeConfig();
    }

    @Override
    public Observable<SubscribeCkeckResultBean> checkSubscribe(Long userId, int type) {
        // type is forwarded unchanged to the subscription source, which gives it its meaning.
        return subscribeNewDataSource.checkSubscribe(userId, type);
    }

    @Override
    public Observable<SubscribeProductListResultBean> getSubscribeList(Long userId, int type, int pageNo, int pageSize) {
        // Paging values go through unchanged, so pageNo and pageSize follow the subscription
        // source's conventions.
        return subscribeNewDataSource.getSubscribeList(userId, type, pageNo, pageSize);
    }

    @Override
    public Observable<GoodsListResultModel3> getPromotionGoods(Long userId, int pageNo, int pageSize) {
        return goodsDataSource.getPromotionGoods(userId,pageNo,pageSize);
    }

    @Override
    public Observable<RushBuyListResultBean> getFlashSales(int pageNo, int pageSize, String type) {
        // Takes the same arguments as getHomeFlashSales; the two differ only in which data-source
        // call is made and the result type returned.
        return goodsDataSource.getFlashSales(pageNo, pageSize, type);
    }

    @Override
    public Observable<RushBuyHomeResultBean> getHomeFlashSales(int pageNo, int pageSize, String type) {
        return goodsDataSource.getHomeFlashSales(pageNo, pageSize, type);
    }

    @Override
    public Observable<RushBuyProductListResultBean> getFlashSalesList(Long rushBuyId, int pageNo, int pageSize) {
        // Lists the products of a single flash sale chosen by rushBuyId, one page at a time.
        return goodsDataSource.getFlashSalesList(rushBuyId, pageNo,pageSize);
    }

    @Override
    public Observable<GoodsListResultModel> getGoodsList(GoodsListType goodsListType, int pageNo, int pageSize) {
        // This and the two variants below take the same GoodsListType and paging, and differ only
        // in which result model the goods source produces.
        return goodsDataSource.getGoodsList(goodsListType, pageNo, pageSize);
    }

    @Override
    public Observable<GoodsListResultModel3> getGoodsList3(GoodsListType goodsListType, int pageNo, int pageSize) {
        return goodsDataSource.getGoodsList3(goodsListType, pageNo, pageSize);
    }

    @Override
    public Observable<GoodsListResultModel2> getGoodsList2(GoodsListType goodsListType, int pageNo, int pageSize) {
        return goodsDataSource.getGoodsList2(goodsListType, pageNo, pageSize);
    }

    @Override
    public Observable<GoodsListViewResultBean> getProductDetailsForCart(Long goodsId) {
        return goodsDataSource.getProductDetailsForCart(goodsId);
    }

    @Override
    public Observable<ShopCartSuccessBeen> addToCart(Long userId, String datas, Boolean isPreOrder) {
        // datas is forwarded as a single string, so building it is the caller's job; isPreOrder is
        // a boxed Boolean and goes through as given, null included.
        return goodsDataSource.addToCart(userId, datas, isPreOrder);
    }

    @Override
    public Observable<HomePageAMPMarketResultEntity> getSuppliersList(Long userId, int pageNo, int pageSize) {
        // The supplier list arrives in the same result type as getAMPMarket.
        return supplierDataSource.getSuppliersList(userId, pageNo, pageSize);
    }

    @Override
    public Observable<GetCouponResultBean> getCoupon(long userId, int couponId) {
        return null;
    }

    @Override
    public Observable<CouponListReaultBean> getCouponList(int pageNo) {
        return null;
    }

    @Override
    public Observable<CouponListReaultBean> getCouponListByGoods(long goodsId, int pageNo) {
        return null;
    }

    @Override
    public Observable<GoodsListBean> getGoodsBySku(Long userId, Long skuId, Long goodsId) {
        return null;
    }

    @Override
    public Observable<ProductsListResultBean> getGoodsList(Long userId, Long supplierId, String keywords, int isPreorder, String goodsId, String goodsModel, int pageNo) {
        return null;
    }

    @Override
    public Observable<CouponListReaultBean> getMyCouponList(long buyerId, int pageNo) {
        return null;
    }
}
