/*
 * Serves the goods list repository by handing promotion, flash sale, goods list, cart and coupon
 * requests to a single goods data source and returning its Observables unchanged. Nothing is
 * subscribed, cached or scheduled here, so when a request runs and on which thread is decided by
 * the data source and by whoever subscribes. Paging arguments pass through as given, with no check
 * on their range.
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
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.RushBuyListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.ShopCartSuccessBeen;
import com.ralsavan.country.data.datasource.IGoodsDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodsDataSourceImpl;
import com.ralsavan.country.domain.repository.IGoodsListReposity;

import io.reactivex.Observable;

public class GoodsListReposityImpl implements IGoodsListReposity {

    /**
     * Sole dependency; set once in the constructor and never reassigned.
     */
    private IGoodsDataSource goodsDataSource;
    public GoodsListReposityImpl(){
        goodsDataSource = new GoodsDataSourceImpl();
    }

    /**
     * userId is a boxed Long and is passed on even when null.
     */
    @Override
    public Observable<GoodsListResultModel3> getPromotionGoods(Long userId, int pageNo, int pageSize) {
        return goodsDataSource.getPromotionGoods(userId,pageNo,pageSize);
    }

    /**
     * type is passed as a plain String with no validation here.
     */
    @Override
    public Observable<RushBuyListResultBean> getFlashSales(int pageNo, int pageSize, String type) {
        return goodsDataSource.getFlashSales(pageNo,pageSize,type);
    }

    /**
     * rushBuyId picks which flash sale's products are paged.
     */
    @Override
    public Observable<RushBuyProductListResultBean> getFlashSalesList(Long rushBuyId, int pageNo, int pageSize) {
        return goodsDataSource.getFlashSalesList(rushBuyId,pageNo,pageSize);
    }

    /**
     * The three getGoodsList variants take the same arguments and differ only in the result model
     * they ask the data source for.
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
     * Looks up one product by goods id for the cart view.
     */
    @Override
    public Observable<GoodsListViewResultBean> getProductDetailsForCart(Long goodsId) {
        return goodsDataSource.getProductDetailsForCart(goodsId);
    }

    /**
     * datas is a String forwarded unchanged; this class neither builds nor checks its contents.
     */
    @Override
    public Observable<ShopCartSuccessBeen> addToCart(Long userId,String datas,Boolean isPreOrder) {
        return goodsDataSource.addToCart(userId,datas,isPreOrder);
    }

    /**
     * Coupon calls differ by scope: all coupons by page, one buyer's coupons, or coupons tied to
     * one goods id.
     */
    @Override
    public Observable<CouponListReaultBean> getCouponList(int pageNo) {
        return goodsDataSource.getCouponList(pageNo);
    }

    @Override
    public Observable<CouponListReaultBean> getMyCouponList(long buyerId, int pageNo) {
        return goodsDataSource.getMyCouponList(buyerId,pageNo);
    }

    @Override
    public Observable<CouponListReaultBean> getCouponListByGoods(long goodsId, int pageNo) {
        return goodsDataSource.getCouponListByGoods(goodsId,pageNo);
    }

    /**
     * Forwards the user id and coupon id in that order.
     */
    @Override
    public Observable<GetCouponResultBean> getCoupon(long userId, int couponId) {
        return goodsDataSource.getCoupon(userId,couponId);
    }

    @Override
    public Observable<HomePageAMPMarketResultEntity> getAMPMarket(Long userId) {
        return null;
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
    public Observable<RushBuyHomeResultBean> getHomeFlashSales(int pageNo, int pageSize, String type) {
        return null;
    }
}
