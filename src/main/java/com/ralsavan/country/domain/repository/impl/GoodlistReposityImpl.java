/*
 * Passes goods, shop, brand, group-deal and supplier listing queries straight to one remote goods
 * list data source, adding nothing and changing no argument. Most calls take a page number and an
 * untyped RequestCallback that receives the outcome. The promotion list instead takes a page
 * number and size with its own callback type.
 */
package com.ralsavan.country.domain.repository.impl;

import com.ralsavan.country.data.datasource.IGoodlistDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodlistDataSourceImpl;
import com.ralsavan.country.domain.repository.IGoodlistReposity;
import com.ralsavan.country.framework.http.listener.RequestCallback;

public class GoodlistReposityImpl implements IGoodlistReposity {

    /**
     * One instance created at field initialisation and shared by every method.
     */
    private IGoodlistDataSource mRemoteImpl = new GoodlistDataSourceImpl();

    @Override
    public void getGoodlistInfoBaseKeyword(String keywords, int page, RequestCallback<?> cb) {
        mRemoteImpl.getGoodlistInfoBaseKeyword(keywords, page, cb);
    }

    /**
     * The boxed Integer and Long filters are handed on as given, null included; what null means is
     * up to the data source.
     */
    @Override
    public void getWholesaleGoodlistBaseKeyword(String keywords, Integer eshopType, Integer categoryId, Long supplierId, Long userId, int page, RequestCallback<?> cb) {
        mRemoteImpl.getWholesaleGoodlistBaseKeyword(keywords, eshopType, categoryId, supplierId, userId, page, cb);
    }

    @Override
    public void getShopsInfoBaseKeyword(String keywords, String categoryName, Integer eshopType, int page, RequestCallback<?> cb) {
        mRemoteImpl.getShopsInfoBaseKeyword(keywords, categoryName, eshopType, page, cb);
    }

    @Override
    public void getBrandsInfoBaseKeyword(String keywords, String categoryName, int page, RequestCallback<?> cb) {
        mRemoteImpl.getBrandsInfoBaseKeyword(keywords, categoryName, page, cb);
    }

    @Override
    public void getGroupDeal(int page, RequestCallback<?> cb) {
        mRemoteImpl.getGroupDeal(page, cb);
    }

    /**
     * Group-deal detail needs both the goods id and the activity id.
     */
    @Override
    public void getGroupDealView(long goodsId,int activityId, RequestCallback<?> requestCallback) {
        mRemoteImpl.getGroupDealView(goodsId,activityId, requestCallback);
    }

    /**
     * Several ids here are Strings, not numbers, and pass through without parsing.
     */
    @Override
    public void getGoodlistSupplierByProductInfo(String supplierId, int page, RequestCallback<?> cb) {
        mRemoteImpl.getGoodlistSupplierByProductInfo(supplierId, page, cb);
    }

    /**
     * Order is goods id, activity id, then user id, forwarded in the same order.
     */
    @Override
    public void checkCreateEnable(long goodsId,int activityId,  long userId, RequestCallback<?> requestCallback) {
        mRemoteImpl.checkCreateEnable(goodsId,activityId,userId, requestCallback);
    }

    /**
     * Takes the join id and the buying user's id, both forwarded unchanged.
     */
    @Override
    public void checkJoinEnable(long joinId, long buyUserId, RequestCallback<?> requestCallback) {
        mRemoteImpl.checkJoinEnable(joinId, buyUserId, requestCallback);
    }

    @Override
    public void getGoodlistInfoBaseId(String cateId, int page, RequestCallback<?> cb) {
        mRemoteImpl.getGoodlistInfoBaseId(cateId, page, cb);
    }

    @Override
    public void getSupplierGoodsInfo(String supplierId, String categoryId, int page, RequestCallback<?> cb) {
        mRemoteImpl.getSupplierGoodsInfo(supplierId, categoryId, page, cb);
    }


    @Override
    public void getGetGoodsListByIndustryId(String industryId, int page, RequestCallback<?> cb) {
        mRemoteImpl.getGetGoodsListByIndustryId(industryId, page, cb);
    }

    @Override
    public void getGoodlistInfoBaseBrandId(String brandId, int page, RequestCallback<?> cb) {
        mRemoteImpl.getGoodlistInfoBaseBrandId(brandId, page, cb);
    }

    /**
     * Uses pageNo and pageSize rather than a single page, and reports through a typed callback.
     */
    @Override
    public void getPromotionGoodsList(long userId, int pageNo, int pageSize, IGoodlistDataSource.OnGetPromotionGoodsList callback) {
        mRemoteImpl.getPromotionGoodsList(userId, pageNo, pageSize,  callback);
    }
}
