/*
 * Serves the store screen's goods requests by forwarding them to a remote goods data source. It
 * implements the goods data-source interface itself, so it can stand wherever that interface is
 * expected. Each forwarded call returns the source's Observable unchanged, with no mapping and no
 * scheduler set here, so threading is left to whoever subscribes. The only state is the single
 * goods source, created when the object is built.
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

import io.reactivex.Observable;

/**
 * Only the goods interface is implemented here; the market repository implements the same
 * interface and forwards the same goods calls.
 */
public class MyAMPStoreReposityImpl implements IGoodsDataSource {

    /**
     * Each instance makes its own goods source, which it does not share with the market
     * repository.
     */
    private IGoodsDataSource goodsDataSource = new GoodsDataSourceImpl();


    @Override
    public Observable<HomePageAMPMarketResultEntity> getAMPMarket(Long userId) {
        // Returns the same market data as the market repository's version of this call.
        return goodsDataSource.getAMPMarket(userId);
    }

    @Override
    public Observable<HomePageAMPMarketResultEntity> getAMPNewsProduct(Long userId, int activityId, int pageNo) {
        return null;
    }

    @Override
    public Observable<GoodsListResultModel3> getPromotionGoods(Long userId, int pageNo, int pageSize) {
        // userId and the paging values are forwarded unchanged.
        return goodsDataSource.getPromotionGoods(userId,pageNo,pageSize);
    }

    @Override
    public Observable<RushBuyListResultBean> getFlashSales(int pageNo, int pageSize, String type) {
        // getFlashSales and getHomeFlashSales take the same arguments but call different source
        // methods and return different result types.
        return goodsDataSource.getFlashSales(pageNo, pageSize, type);
    }

    @Override
    public Observable<RushBuyHomeResultBean> getHomeFlashSales(int pageNo, int pageSize, String type) {
        return goodsDataSource.getHomeFlashSales(pageNo, pageSize, type);
    }

    @Override
    public Observable<RushBuyProductListResultBean> getFlashSalesList(Long rushBuyId, int pageNo, int pageSize) {
        // rushBuyId picks the flash sale whose products are listed.
        return goodsDataSource.getFlashSalesList(rushBuyId, pageNo,pageSize);
    }

    @Override
    public Observable<GoodsListResultModel> getGoodsList(GoodsListType goodsListType, int pageNo, int pageSize) {
        // The three getGoodsList variants share one GoodsListType and paging and differ only in
        // the result model they return.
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
        // Fetches the details of one product by goodsId, with the result type used by the cart.
        return goodsDataSource.getProductDetailsForCart(goodsId);
    }

    @Override
    public Observable<ShopCartSuccessBeen> addToCart(Long userId, String datas, Boolean isPreOrder) {
        // The cart payload is forwarded as one string and isPreOrder as a boxed Boolean, null
        // included.
        return goodsDataSource.addToCart(userId, datas, isPreOrder);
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
