/*
 * Declares goods, coupon, cart and flash sale calls, each returning an RxJava Observable. Goods
 * lists come in several shapes: a store and category query, and three GoodsListType-based versions
 * that take the same arguments but yield GoodsListResultModel, GoodsListResultModel2 or
 * GoodsListResultModel3.
 */
package com.ralsavan.country.data.datasource;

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

public interface IGoodsDataSource {

    /**
     * Overloads getGoodsList with the GoodsListType form below. Here page is a String while
     * pageNum is an int, and isPublished is a primitive int.
     */
    Observable<ProductsListResultBean> getGoodsList(Long storeId, Long categoryId,
                                                          String page, int pageNum, String pageSize, String orderField, int isPublished);

    Observable<GoodsListBean> getGoodsBySku(Long id, Long userId, Long amp);

    Observable<GoodsListViewResultBean> getProductDetailsForCart(Long goodsId);

    /**
     * getAMPNewsProduct adds paging to the same Long argument that getAMPMarket takes. Both yield
     * HomePageAMPMarketResultEntity, the type that IAMPStoreDataSource.getAMPProduct also returns.
     */
    Observable<HomePageAMPMarketResultEntity> getAMPMarket(Long accessToken);

    Observable<HomePageAMPMarketResultEntity> getAMPNewsProduct(Long accessToken, int pageNum, int pageSize);

    /**
     * wholesalePrice is a boxed Boolean, so the signature accepts null as well as true and false.
     */
    Observable<ShopCartSuccessBeen> addToCart(Long id, String accessToken, Boolean wholesalePrice);

    /**
     * 获取商品列表
     * @param type
     * @param pageNum
     * @param pageSize
     * @return
     */
    Observable<GoodsListResultModel> getGoodsList(GoodsListType type, int pageNum, int pageSize);

    /**
     * 获取商品列表(V2)
     * @param type
     * @param pageNum
     * @param pageSize
     * @return
     */
    Observable<GoodsListResultModel2> getGoodsList2(GoodsListType type, int pageNum, int pageSize);

    /**
     * 获取商品列表(V3)
     * @param type
     * @param pageNum
     * @param pageSize
     * @return
     */
    Observable<GoodsListResultModel3> getGoodsList3(GoodsListType type, int pageNum, int pageSize);

    /**
     * 获取优惠券列表
     * @param type
     * @return
     */
    Observable<CouponListReaultBean> getCouponList(int type);

    /**
     * 获取商品优惠券列表
     * @param goodsId
     * @return
     */
    Observable<CouponListReaultBean> getCouponListByGoods(long goodsId, int type);

    /**
     * 领取优惠券
     * @return
     * @param couponId
     */
    Observable<GetCouponResultBean> getCoupon(long couponId, int type);

    /**
     * 获取用户优惠券列表
     * @param type
     * @return
     */
    Observable<CouponListReaultBean> getMyCouponList(long userId, int type);

    /**
     * Returns the same GoodsListResultModel3 as getGoodsList3, but is keyed by a Long and paged by
     * pageNum and pageSize.
     */
    Observable<GoodsListResultModel3> getPromotionGoods(Long accessToken, int pageNum, int pageSize );

    /**
     * getHomeFlashSales and getFlashSales take identical arguments but yield RushBuyHomeResultBean
     * and RushBuyListResultBean respectively.
     */
    Observable<RushBuyHomeResultBean> getHomeFlashSales(int pageIndex, int pageSize, String keyword);

    Observable<RushBuyListResultBean> getFlashSales(int pageIndex, int pageSize, String keyword);

    /**
     * Pages the products for one rushId. Its RushBuyProductListResultBean is the type whose
     * RushBuyRulesBean MessageMarketGoods can carry.
     */
    Observable<RushBuyProductListResultBean> getFlashSalesList(Long rushId, int pageIndex, int pageSize);
}
