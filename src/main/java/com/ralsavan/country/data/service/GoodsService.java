/*
 * Declares Retrofit endpoints for products and promotions: product lists, SKU lookup, adding to
 * cart, flash sales, AMP market and store products, supplier products and coupons. Each posts its
 * argument as the request body and returns a cold Observable. Every subscription issues a new
 * request, and a non-2xx response arrives as an error rather than a bean.
 */
package com.ralsavan.country.data.service;

import com.ralsavan.country.data.bean.entity.CouponListReaultBean;
import com.ralsavan.country.data.bean.entity.GetCouponResultBean;
import com.ralsavan.country.data.bean.entity.ProductsListResultBean;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.GoodsListBean;
import com.ralsavan.country.data.bean.model.GoodsListResultModel;
import com.ralsavan.country.data.bean.model.GoodsListResultModel2;
import com.ralsavan.country.data.bean.model.GoodsListResultModel3;
import com.ralsavan.country.data.bean.model.GoodsListViewResultBean;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.RushBuyListResultBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.data.bean.model.ShopCartSuccessBeen;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 自定义的Api接口
 * Retrofit步骤3：定义网络请求接口（如下）
 */
public interface GoodsService {
    /**
     * getGoodsList3 and getPromotionGoods post to the same path and parse the same model, so
     * either serves products looked up by ad position code.
     */
    @POST("goods/getProductsByAdPositionCode")
    Observable<GoodsListResultModel3> getGoodsList3(@Body Object jsonBody);

    @POST("goods/getProductsByAdPositionCode")
    Observable<GoodsListResultModel3> getPromotionGoods(@Body Object jsonBody);


    /**
     * Same path as getGoodsList, so the two calls differ only in the model the response is parsed
     * into, and the caller picks the shape it reads.
     */
    @POST("goods/productList")
    Observable<GoodsListResultModel2> getGoodsList2(@Body Object jsonBody);

    @POST("goods/productList")
    Observable<GoodsListResultModel> getGoodsList(@Body Object jsonBody);

    @POST("goods/getGoodsBySkuId")
    Observable<GoodsListBean> getGoodsBySku(@Body Object jsonBody);

    @POST("cart/add")
    Observable<ShopCartSuccessBeen> addToCart(@Body Object jsonBody);

    @POST("rushBuy/queryHomeRushBuys")
    Observable<RushBuyHomeResultBean> getHomeFlashSales(@Body Object jsonBody);

    @POST("rushBuy/list")
    Observable<RushBuyListResultBean> getFlashSales(@Body Object jsonBody);

    @POST("rushBuy/rushBuyProductList")
    Observable<RushBuyProductListResultBean> getFlashSalesList(@Body Object jsonBody);

    @POST("goods/goodsList")
    Observable<ProductsListResultBean> getAmpGoodsList(@Body Object jsonBody);

    @POST("ampHelper/ampMarket")
    Observable<HomePageAMPMarketResultEntity> getAMPMarket(@Body Object jsonBody);

    /**
     * getAMPMarket, getAMPProduct and getAMPNewsProduct share one result type, so the same parsing
     * serves market, product and news-detail replies.
     */
    @POST("ampHelper/selectAmpProduct")
    Observable<HomePageAMPMarketResultEntity> getAMPProduct(@Body Object jsonBody);

    @POST("ampHelper/newsDetail")
    Observable<HomePageAMPMarketResultEntity> getAMPNewsProduct(@Body Object jsonBody);

    @POST("ampHelper/getAmpProductList")
    Observable<MyStoreAMPProductResultEntity> getMyAmpProductList(@Body Object jsonBody);

    @POST("ampHelper/updateAmpProductStatus")
    Observable<BaseResultBean> updateAmpProductStatus(@Body Object jsonBody);

    /**
     * Deletion is answered with the store product list type rather than a plain result bean, so
     * its reply is parsed as that list entity.
     */
    @POST("ampHelper/deleteAmpProduct")
    Observable<MyStoreAMPProductResultEntity> deleteAmpProduct(@Body Object jsonBody);

    @POST("ampHelper/selectSupplierProducts")
    Observable<MyStoreAMPProductResultEntity> getAmpSuppliers(@Body Object jsonBody);

    @POST("ampHelper/copyAllProduct")
    Observable<BaseResultBean> copyAllProduct(@Body Object jsonBody);

    /**
     * getMyCouponList, getCouponList and getCouponByGoods all parse into the same coupon list
     * bean, while getCoupon parses into a separate result bean.
     */
    @POST("coupon/myCoupon")
    Observable<CouponListReaultBean> getMyCouponList(@Body Object jsonBody);

    @POST("coupon/list")
    Observable<CouponListReaultBean> getCouponList(@Body Object jsonBody);

    @POST("coupon/getCoupon")
    Observable<GetCouponResultBean> getCoupon(@Body Object jsonBody);

    @POST("coupon/selectByGoodsId")
    Observable<CouponListReaultBean> getCouponByGoods(@Body Object jsonBody);

    @POST("eshop/productList/view")
    Observable<GoodsListViewResultBean> getProductDetailsForCart(@Body Object jsonBody);

}
