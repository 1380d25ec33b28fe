/*
 * Gives the home page one object that answers goods, ads and subscription queries by implementing
 * all three data source interfaces and routing each call to a matching concrete data source. The
 * constructor creates one goods, one ads and one subscription source, and each routed method
 * returns that source's Observable untouched. Ads, shop ads, home news and home config go to the
 * ads source, and subscription checks and lists go to the subscription source. AMP market,
 * promotions, flash sales, goods lists, cart details and add-to-cart go to the goods source.
 * Because the class is itself an IGoodsDataSource, IAdsDataSource and ISubscribeNewDataSource, it
 * can be passed wherever any of those is expected.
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
import com.ralsavan.country.data.datasource.remote.remote.impl.AdsDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodsDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.SubscribeNewDataSourceImpl;

import io.reactivex.Observable;

public class HomePageReposity implements IGoodsDataSource,IAdsDataSource,ISubscribeNewDataSource {

    /**
     * All three are created once in the constructor and never reassigned.
     */
    private IGoodsDataSource goodsDataSource;
    private IAdsDataSource adsDataSource;
    private ISubscribeNewDataSource subscribeNewDataSource;

    public HomePageReposity(){
        goodsDataSource = new GoodsDataSourceImpl();
        adsDataSource = new AdsDataSourceImpl();
        subscribeNewDataSource = new SubscribeNewDataSourceImpl();
    }

    /**
     * AMP market data comes from the goods source, not the ads source.
     */
    @Override
    public Observable<HomePageAMPMarketResultEntity> getAMPMarket(Long userId) {
        return  goodsDataSource.getAMPMarket(userId);
    }

    /**
     * positionCode and num go on unchanged; both ad methods share the one ads source.
     */
    @Override
    public Observable<NewAdsWheelPicsFloorsInfoBean> getAds(String positionCode, int num) {
        return adsDataSource.getAds(positionCode,num);
    }

    @Override
    public Observable<ShopWheelPicsFloorsInfoBean> getShopAds(String positionCode, int num){
        return adsDataSource.getShopAds(positionCode,num);
    }

    /**
     * userId and type pass straight to the subscription source; the type int is not checked here.
     */
    @Override
    public Observable<SubscribeCkeckResultBean> checkSubscribe(Long userId, int type) {
        return subscribeNewDataSource.checkSubscribe(userId,type);
    }

    /**
     * Paged by pageNo and pageSize for the given subscription type.
     */
    @Override
    public Observable<SubscribeProductListResultBean> getSubscribeList(Long userId, int type, int pageNo, int pageSize) {
        return subscribeNewDataSource.getSubscribeList(userId,type,pageNo,pageSize);
    }

    /**
     * Promotions come from the same goods source used by the goods list methods.
     */
    @Override
    public Observable<GoodsListResultModel3> getPromotionGoods(Long userId, int pageNo, int pageSize) {
        return goodsDataSource.getPromotionGoods(userId,pageNo,pageSize);
    }

    /**
     * Home news comes from the ads source, as does the home config below.
     */
    @Override
    public Observable<HomePageNewsResultEntity> getHomePageNews(Long userId) {
        return adsDataSource.getHomePageNews(userId);
    }

    @Override
    public Observable<HomeConfigBean> getHomeConfig() {
        return adsDataSource.getHomeConfig();
    }

    @Override
    public Observable<RushBuyListResultBean> getFlashSales(int pageNo, int pageSize, String type) {
        return goodsDataSource.getFlashSales(pageNo,pageSize,type);
    }

    /**
     * getFlashSales and getHomeFlashSales take identical arguments and differ only in the result
     * bean the goods source returns.
     */
    @Override
    public Observable<RushBuyHomeResultBean> getHomeFlashSales(int pageNo, int pageSize, String type) {
        return goodsDataSource.getHomeFlashSales(pageNo,pageSize,type);
    }

    /**
     * rushBuyId selects which flash sale's products are paged.
     */
    @Override
    public Observable<RushBuyProductListResultBean> getFlashSalesList(Long rushBuyId, int pageNo, int pageSize) {
        return goodsDataSource.getFlashSalesList(rushBuyId,pageNo,pageSize);
    }

    /**
     * The three goods list variants share arguments and differ only in their result model.
     */
    @Override
    public Observable<GoodsListResultModel> getGoodsList(GoodsListType goodsListType, int pageNo, int pageSize){
        return goodsDataSource.getGoodsList(goodsListType,pageNo,pageSize);
    }

    @Override
    public Observable<GoodsListResultModel3> getGoodsList3(GoodsListType goodsListType, int pageNo, int pageSize) {
        return goodsDataSource.getGoodsList3(goodsListType,pageNo,pageSize);
    }

    @Override
    public Observable<GoodsListResultModel2> getGoodsList2(GoodsListType goodsListType, int pageNo, int pageSize) {
        return goodsDataSource.getGoodsList2(goodsListType,pageNo,pageSize);
    }

    /**
     * Single-product lookup by goods id for the cart.
     */
    @Override
    public Observable<GoodsListViewResultBean> getProductDetailsForCart(Long goodsId) {
        return goodsDataSource.getProductDetailsForCart(goodsId);
    }

    /**
     * datas is forwarded as a raw String; isPreOrder is a boxed Boolean that is passed on even
     * when null.
     */
    @Override
    public Observable<ShopCartSuccessBeen> addToCart(Long userId,String datas,Boolean isPreOrder) {
        return goodsDataSource.addToCart(userId,datas,isPreOrder);
    }

    @Override
    public Observable<HomePageAMPMarketResultEntity> getAMPNewsProduct(Long userId, int activityId, int pageNo) {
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
    public Observable<CouponListReaultBean> getCouponList(int pageNo) {
        return null;
    }

    @Override
    public Observable<CouponListReaultBean> getMyCouponList(long buyerId, int pageNo) {
        return null;
    }

    @Override
    public Observable<CouponListReaultBean> getCouponListByGoods(long goodsId, int pageNo) {
        return null;
    }

    @Override
    public Observable<GetCouponResultBean> getCoupon(long userId, int couponId) {
        return null;
    }
}
