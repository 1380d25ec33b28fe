/*
 * Declares the Observable-based product repository. It covers promotions, flash sales, typed goods
 * lists, supplier goods, product details, adding to the cart, coupons, AMP market items and lookup
 * by SKU. Each method returns an RxJava Observable of a single result bean type.
 */
package com.ralsavan.country.domain.repository;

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

import io.reactivex.Observable;

/**
 * 商品、抢购、购物车、优惠券仓库
 */
public interface IGoodsListReposity {

    /**
     * userId is a boxed Long, so null can be passed.
     */
    Observable<GoodsListResultModel3> getPromotionGoods(Long userId, int pageNo, int pageSize);

    Observable<RushBuyListResultBean> getFlashSales(int pageNo, int pageSize, String type);

    Observable<RushBuyProductListResultBean> getFlashSalesList(Long rushBuyId, int pageNo, int pageSize);

    Observable<RushBuyHomeResultBean> getHomeFlashSales(int pageNo, int pageSize, String type);

    /**
     * The three getGoodsList variants take the same GoodsListType and paging but emit different
     * models: GoodsListResultModel, GoodsListResultModel2 and GoodsListResultModel3.
     */
    Observable<GoodsListResultModel> getGoodsList(GoodsListType goodsListType, int pageNo, int pageSize);

    Observable<GoodsListResultModel2> getGoodsList2(GoodsListType goodsListType, int pageNo, int pageSize);

    Observable<GoodsListResultModel3> getGoodsList3(GoodsListType goodsListType, int pageNo, int pageSize);

    /**
     * An overload that filters by user, supplier, keywords, preorder flag, goods id and model. It
     * takes a page number but no page size.
     */
    Observable<ProductsListResultBean> getGoodsList(Long userId, Long supplierId, String keywords, int isPreorder, String goodsId, String goodsModel, int pageNo);

    Observable<GoodsListViewResultBean> getProductDetailsForCart(Long goodsId);

    /**
     * datas is passed as one string, and isPreOrder is a boxed Boolean that may be null.
     */
    Observable<ShopCartSuccessBeen> addToCart(Long userId, String datas, Boolean isPreOrder);

    Observable<CouponListReaultBean> getCouponList(int pageNo);

    Observable<CouponListReaultBean> getMyCouponList(long buyerId, int pageNo);

    Observable<CouponListReaultBean> getCouponListByGoods(long goodsId, int pageNo);

    Observable<GetCouponResultBean> getCoupon(long userId, int couponId);

    Observable<HomePageAMPMarketResultEntity> getAMPMarket(Long userId);

    Observable<HomePageAMPMarketResultEntity> getAMPNewsProduct(Long userId, int activityId, int pageNo);

    /**
     * Looks up one goods entry by SKU id and goods id for the given user. All three ids are boxed
     * Longs.
     */
    Observable<GoodsListBean> getGoodsBySku(Long userId, Long skuId, Long goodsId);
}
