/*
 * Declares paged product queries for keyword searches, shops, brands, categories, industries,
 * supplier goods and group deals, plus the checks tied to group deals. All methods except
 * getPromotionGoodsList answer through a RequestCallback. getPromotionGoodsList uses its own
 * data-source callback.
 */
package com.ralsavan.country.domain.repository;

import com.ralsavan.country.data.datasource.IGoodlistDataSource;
import com.ralsavan.country.framework.http.listener.RequestCallback;

/**
 * 商品列表（搜索、供应商商品、团购）仓库
 */
public interface IGoodlistReposity {

    void getGoodlistInfoBaseKeyword(String keywords, int page, RequestCallback<?> cb);

    /**
     * The boxed eshopType, categoryId, supplierId and userId parameters can be passed as null,
     * which primitive parameters would not allow.
     */
    void getWholesaleGoodlistBaseKeyword(String keywords, Integer eshopType, Integer categoryId, Long supplierId, Long userId, int page, RequestCallback<?> cb);

    void getShopsInfoBaseKeyword(String keywords, String categoryName, Integer eshopType, int page, RequestCallback<?> cb);

    void getBrandsInfoBaseKeyword(String keywords, String categoryName, int page, RequestCallback<?> cb);

    void getGroupDeal(int page, RequestCallback<?> cb);

    void getGroupDealView(long goodsId, int activityId, RequestCallback<?> requestCallback);

    void getGoodlistSupplierByProductInfo(String supplierId, int page, RequestCallback<?> cb);

    void checkCreateEnable(long goodsId, int activityId, long userId, RequestCallback<?> requestCallback);

    void checkJoinEnable(long joinId, long buyUserId, RequestCallback<?> requestCallback);

    void getGoodlistInfoBaseId(String cateId, int page, RequestCallback<?> cb);

    void getSupplierGoodsInfo(String supplierId, String categoryId, int page, RequestCallback<?> cb);

    void getGetGoodsListByIndustryId(String industryId, int page, RequestCallback<?> cb);

    void getGoodlistInfoBaseBrandId(String brandId, int page, RequestCallback<?> cb);

    /**
     * Paged by both pageNo and pageSize, unlike the other paged methods here, which take only a
     * page number.
     */
    void getPromotionGoodsList(long userId, int pageNo, int pageSize, IGoodlistDataSource.OnGetPromotionGoodsList callback);
}
