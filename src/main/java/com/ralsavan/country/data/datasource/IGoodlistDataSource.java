/*
 * Declares goods list, brand, shop, group deal and activity-check lookups. Most calls report
 * through a RequestCallback<?>, whose wildcard leaves the response type out of the signature.
 * getPromotionGoodsList alone uses the nested OnGetPromotionGoodsList listener instead.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.PromotionGoodsListResultBean;
import com.ralsavan.country.framework.base.IBaseDataSource;
import com.ralsavan.country.framework.http.listener.RequestCallback;

public interface IGoodlistDataSource extends IBaseDataSource {

    /**
     * A RequestCallback<?> argument accepts a callback with any type parameter, so the compiler
     * does not match it to the result this call produces.
     */
    void getGoodlistInfoBaseKeyword(String keyword, int pageIndex, RequestCallback<?> goodlistInfoBaseKeywordCallBack);

    void getSupplierGoodsInfo(String goodsInfo, String supplierId, int pageIndex, RequestCallback<?> getSupplierGoodsInfoCallBack);

    void getGoodlistInfoBaseId(String id, int pageIndex, RequestCallback<?> getGoodlistInfoBaseIdCallBack);


    void getGoodlistSupplierByProductInfo(String goodsInfo, int pageIndex, RequestCallback<?> requestCallback);

    void getGoodlistInfoBaseBrandId(String id, int pageIndex, RequestCallback<?> requestCallback);

    void getBrandsInfoBaseKeyword(String keyword, String id, int pageIndex, RequestCallback<?> requestCallback);

    /**
     * sourceType is a boxed Integer here and in getWholesaleGoodlistBaseKeyword, so the signature
     * admits null, while pageIndex stays a primitive int.
     */
    void getShopsInfoBaseKeyword(String keyword, String id, Integer sourceType, int pageIndex, RequestCallback<?> requestCallback);

    void getGetGoodsListByIndustryId(String keyword, int pageIndex, RequestCallback<?> requestCallback);

    /**
     * categoryId and the startDate and endDate bounds are boxed as well, so any of them can be
     * passed as null.
     */
    void getWholesaleGoodlistBaseKeyword(String keyword, Integer categoryId, Integer sourceType, Long startDate, Long endDate, int pageIndex, RequestCallback<?> requestCallback);

    /**
     * 获取特价促销商品
     */
    interface OnGetPromotionGoodsList{
        void onDataLoad(PromotionGoodsListResultBean promotionGoodsListResultBean);
        void noDataAvailable(Exception error);
    }
    /**
     * Unlike its neighbours, this call takes a userId and an explicit pageSize.
     */
    void getPromotionGoodsList(long userId, int pageIndex, int pageSize, OnGetPromotionGoodsList onGetPromotionGoodsList);

    void getGroupDeal(int pageIndex, RequestCallback<?> requestCallback);

    void getGroupDealView(long dealId, int pageIndex, RequestCallback<?> requestCallback);

    /**
     * 检查活动可否创建
     * @param userId
     * @param type
     * @param activityId
     * @param requestCallback
     */
    void checkCreateEnable(long userId, int type, long activityId, RequestCallback<?> requestCallback);

    /**
     * 检查活动可否加入
     * @param userId
     * @param activityId
     * @param requestCallback
     */
    void checkJoinEnable(long userId, long activityId, RequestCallback<?> requestCallback);
}
