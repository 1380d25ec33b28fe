/*
 * Builds POST requests for goods lists, SKU and cart details, AMP market and activity goods, cart
 * adds, coupons, promotion goods and flash sales. Most of them return Observables from
 * GoodsService with HttpErrorHandleTransformer applied. Each Observable method is synchronized and
 * calls begin, then its putBody calls (sometimes through putGoodsListQuery or putFlashSalesQuery),
 * then buildPostObjectData on the shared RetrofitCore. The last two methods use a separate
 * OkHttpCore builder and report through a RequestCallback instead. Several endpoints share a body
 * shape and differ only in path and result type.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.common.InterfaceConstants;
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
import com.ralsavan.country.data.service.GoodsService;
import com.ralsavan.country.framework.http.RetrofitCore;
import com.ralsavan.country.framework.rx.HttpErrorHandleTransformer;
import com.ralsavan.country.framework.util.UrlUtils;

import io.reactivex.Observable;

/**
 * 商品、抢购、购物车和优惠券的远程数据源，经GoodsService请求
 */
public class GoodsDataSourceImpl implements IGoodsDataSource {

    //促销商品所在的广告位编码
    private static final String AD_POSITION_PROMOTION = "promotion";

    // 各方法从 begin 到 buildPostObjectData 共用这一个请求构造器，所以都是 synchronized：
    // 不同线程 (如闪购在 io 线程接着取商品) 同时建的请求不会混在一起
    private RetrofitCore retrofitCore = RetrofitCore.obtainRetrofitClient();
    /**
     * The service is bound to the B2C base URL with a trailing slash, and begin gives each method
     * path a leading slash.
     */
    private GoodsService service = RetrofitCore.createService(GoodsService.class, UrlUtils.endWithSlash(InterfaceConstants.TOAFRICA_API_URL_B2C));

    /**
     * Every Observable request starts here: the shared builder is cleared, then the base URL and
     * method path are set. Callers must hold this object's lock, as every synchronized caller
     * does, and must add body fields only after this returns.
     */
    private void begin(String method) {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash(method));
    }

    /**
     * Sends page (a String) and pageNum (an int) as separate fields, along with storeId,
     * categoryId, the sort field and the publish flag. Null Long ids are handed to putBody as they
     * are.
     */
    @Override
    public synchronized Observable<ProductsListResultBean> getGoodsList(Long storeId, Long categoryId, String page, int pageNum, String pageSize, String orderField, int isPublished) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.GOOD_LIST);
        retrofitCore.putBody("storeId", storeId);
        retrofitCore.putBody("categoryId", categoryId);
        retrofitCore.putBody("page", page);
        retrofitCore.putBody("pageNum", pageNum);
        retrofitCore.putBody("pageSize", pageSize);
        retrofitCore.putBody("orderField", orderField);
        retrofitCore.putBody("isPublished", isPublished);
        return service.getAmpGoodsList(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<ProductsListResultBean>());
    }

    @Override
    public synchronized Observable<GoodsListBean> getGoodsBySku(Long id, Long userId, Long amp) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.GOOD_BY_SKUID);
        retrofitCore.putBody("id", id);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("amp", amp);
        return service.getGoodsBySku(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<GoodsListBean>());
    }

    @Override
    public synchronized Observable<GoodsListViewResultBean> getProductDetailsForCart(Long goodsId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.GOODS_LIST_VIEW);
        retrofitCore.putBody("goodsId", goodsId);
        return service.getProductDetailsForCart(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<GoodsListViewResultBean>());
    }

    @Override
    public synchronized Observable<HomePageAMPMarketResultEntity> getAMPMarket(Long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_MARKET);
        retrofitCore.putBody("userId", userId);
        return service.getAMPMarket(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<HomePageAMPMarketResultEntity>());
    }

    /**
     * 某条资讯（活动）关联的商品，按页查询
     */
    @Override
    public synchronized Observable<HomePageAMPMarketResultEntity> getAMPNewsProduct(Long userId, int activityId, int pageNo) {
        // Both ids are paged by an int, so page 1 of activity 7 posts userId, activityId 7 and
        // pageNo 1.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_NEWS_DETAIL);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("activityId", activityId);
        retrofitCore.putBody("pageNo", pageNo);
        return service.getAMPNewsProduct(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<HomePageAMPMarketResultEntity>());
    }

    /**
     * datas是购物车条目的JSON串；isPreOrder为null时不放入body
     */
    @Override
    public synchronized Observable<ShopCartSuccessBeen> addToCart(Long userId, String datas, Boolean isPreOrder) {
        // The path comes from ToAfricaApiNames rather than the B2C names, though the base URL is
        // still the B2C one.
        begin(InterfaceConstants.ToAfricaApiNames.CART_ADD_2);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("datas", datas);
        // For example, addToCart(5L, json, null) posts only userId and datas, while Boolean.FALSE
        // sends isPreOrder as false.
        if (isPreOrder != null) {
            retrofitCore.putBody("isPreOrder", isPreOrder);
        }
        return service.addToCart(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<ShopCartSuccessBeen>());
    }

    /**
     * Uses the same endpoint and body as getGoodsList2. The two differ only in the service call
     * and in the model the response is parsed into.
     */
    @Override
    public synchronized Observable<GoodsListResultModel> getGoodsList(GoodsListType type, int pageNum, int pageSize) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.GOODS_PRODUCT_LIST);
        putGoodsListQuery(type, pageNum, pageSize);
        return service.getGoodsList(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<GoodsListResultModel>());
    }

    @Override
    public synchronized Observable<GoodsListResultModel2> getGoodsList2(GoodsListType type, int pageNum, int pageSize) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.GOODS_PRODUCT_LIST);
        putGoodsListQuery(type, pageNum, pageSize);
        return service.getGoodsList2(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<GoodsListResultModel2>());
    }

    /**
     * 按广告位查询商品，广告位编码即商品列表类型的接口值
     */
    @Override
    public synchronized Observable<GoodsListResultModel3> getGoodsList3(GoodsListType type, int pageNum, int pageSize) {
        // Unlike putGoodsListQuery, this puts the list type's value under adPositionCode and posts
        // to a different endpoint.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.GOODS_PRODUCT_LIST_2);
        retrofitCore.putBody("adPositionCode", type.getType());
        retrofitCore.putBody("pageNo", pageNum);
        retrofitCore.putBody("pageSize", pageSize);
        return service.getGoodsList3(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<GoodsListResultModel3>());
    }

    /**
     * Writes type, pageNo and pageSize to the shared builder, so it is only valid between begin
     * and buildPostObjectData inside a synchronized caller. pageNum is sent under the key pageNo.
     */
    private void putGoodsListQuery(GoodsListType type, int pageNum, int pageSize) {
        // type must not be null, because getType is called on it.
        retrofitCore.putBody("type", type.getType());
        retrofitCore.putBody("pageNo", pageNum);
        retrofitCore.putBody("pageSize", pageSize);
    }

    @Override
    public synchronized Observable<CouponListReaultBean> getCouponList(int pageNo) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.COUPON_LIST);
        retrofitCore.putBody("pageNo", pageNo);
        return service.getCouponList(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<CouponListReaultBean>());
    }

    @Override
    public synchronized Observable<CouponListReaultBean> getCouponListByGoods(long goodsId, int pageNo) {
        // goodsId is a primitive long, so it is always sent, and pageNo selects the page of that
        // goods' coupons.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.GET_COUPON_BY_GOODS);
        retrofitCore.putBody("goodsId", goodsId);
        retrofitCore.putBody("pageNo", pageNo);
        return service.getCouponByGoods(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<CouponListReaultBean>());
    }

    /**
     * 用户领取一张优惠券
     */
    @Override
    public synchronized Observable<GetCouponResultBean> getCoupon(long userId, int couponId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.GET_COUPON);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("couponId", couponId);
        return service.getCoupon(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<GetCouponResultBean>());
    }

    @Override
    public synchronized Observable<CouponListReaultBean> getMyCouponList(long userId, int pageNo) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.MY_COUPON_LIST);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("pageNo", pageNo);
        return service.getMyCouponList(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<CouponListReaultBean>());
    }

    @Override
    public synchronized Observable<GoodsListResultModel3> getPromotionGoods(Long userId, int pageNum, int pageSize) {
        // Uses the same adPositionCode key as getGoodsList3, but with the value fixed to the
        // promotion code, a userId added, and its own path.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.PROMOTION_GOODS_LIST_3);
        retrofitCore.putBody("adPositionCode", AD_POSITION_PROMOTION);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("pageNo", pageNum);
        retrofitCore.putBody("pageSize", pageSize);
        return service.getPromotionGoods(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<GoodsListResultModel3>());
    }

    /**
     * type为闪购类型（进行中/即将开始）的接口值，为null时不放入body
     */
    @Override
    public synchronized Observable<RushBuyHomeResultBean> getHomeFlashSales(int pageIndex, int pageSize, String type) {
        // Shares putFlashSalesQuery with getFlashSales, and the two differ only in path and result
        // model.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.RUSH_BUY_HOME_LIST);
        putFlashSalesQuery(pageIndex, pageSize, type);
        return service.getHomeFlashSales(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<RushBuyHomeResultBean>());
    }

    @Override
    public synchronized Observable<RushBuyListResultBean> getFlashSales(int pageIndex, int pageSize, String type) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.RUSH_BUY_LIST_2);
        putFlashSalesQuery(pageIndex, pageSize, type);
        return service.getFlashSales(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<RushBuyListResultBean>());
    }

    /**
     * pageIndex is sent under the key pageNo. For example, (1, 10, null) posts pageNo 1 and
     * pageSize 10 with no type field.
     */
    private void putFlashSalesQuery(int pageIndex, int pageSize, String type) {
        retrofitCore.putBody("pageNo", pageIndex);
        retrofitCore.putBody("pageSize", pageSize);
        if (type != null) {
            retrofitCore.putBody("type", type);
        }
    }

    @Override
    public synchronized Observable<RushBuyProductListResultBean> getFlashSalesList(Long rushId, int pageIndex, int pageSize) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.RUSH_BUY_LIST_PRODUCT_2);
        // rushId is sent under the key rushBuyId, and paging goes under pageNo and pageSize.
        retrofitCore.putBody("rushBuyId", rushId);
        retrofitCore.putBody("pageNo", pageIndex);
        retrofitCore.putBody("pageSize", pageSize);
        return service.getFlashSalesList(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<RushBuyProductListResultBean>());
    }

    /**
     * A separate builder for the two callback-based methods below. They do not touch retrofitCore
     * and do not take this object's lock.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * 商品详情（原始JSON），userId可为null
     */
    public void getProductDetail(String goodsId, Long userId, RequestCallback<?> callback) {
        // Follows the same order as begin, but the method path is set as given, without
        // startWithSlash, and the response goes to the callback instead of an Observable.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.GOODS_VIEW);
        httpCore.putBody("goodsId", goodsId);
        // For example, a call with a null userId posts only goodsId.
        if (userId != null) {
            httpCore.putBody("userId", userId);
        }
        // doPost hands the response to whatever parser the callback was built with, since this
        // method adds none.
        httpCore.doPost(callback);
    }

    /**
     * 网店设置（如送货上门的最低订单金额）
     */
    public void getEshopSetting(String userId, RequestCallback<?> callback) {
        // userId is a String here, unlike the Long ids elsewhere in this class.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.ESHOP_SETTING);
        httpCore.putBody("userId", userId);
        httpCore.doPost(callback);
    }
}
