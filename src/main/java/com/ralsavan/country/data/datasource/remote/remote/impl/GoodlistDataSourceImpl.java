/*
 * Sends product, shop, brand and group-buying searches to the B2C API through one OkHttpCore held
 * by the instance. Most methods only reset the core, set the base URL and an endpoint path, put
 * paging and filter fields, and post with the caller's RequestCallback. Parsing and result
 * handling are therefore left to the caller. getPromotionGoodsList differs: it builds its own
 * callback, which parses the response with Gson and relays it to an OnGetPromotionGoodsList
 * listener. Several filter fields are sent only for meaningful values, and the key for the page
 * number differs by endpoint (page, pageNo, pageNum).
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.PromotionGoodsListResultBean;
import com.ralsavan.country.data.datasource.IGoodlistDataSource;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 商品列表远程数据源
 */

public class GoodlistDataSourceImpl implements IGoodlistDataSource {

    /**
     * Shared HTTP core; each method resets it before configuring its own request.
     */
    private OkHttpCore httpCore;

    public GoodlistDataSourceImpl(){
        this.httpCore = OkHttpCore.obtainHttpCore();
    }

    @Override
    public void getGoodlistInfoBaseKeyword(String keyWord, int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/goodsWholesalePrice/search");
        httpCore.putBody("keywords", keyWord);
        httpCore.putBody("page", page);
        // categoryId is always sent with the keyword, as an empty string.
        httpCore.putBody("categoryId", "");
        httpCore.doPost(requestCallback);
    }

    @Override
    public void getWholesaleGoodlistBaseKeyword(String keyWord, Integer eshopType, Integer topCategoryId, Long supplierId, Long userId, int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/wholesale/goodsList");
        // The keyword is omitted when StringUtils reports it empty.
        if (StringUtils.isNotEmpty(keyWord)){
            httpCore.putBody("keyWord", keyWord);
        }
        httpCore.putBody("pageNo", page);
        // Page size is fixed at 10 for this endpoint.
        httpCore.putBody("pageSize", 10);
        // eshopType is shifted down by one: 2 is sent as 1 and 1 as 0, while null or 0 puts an
        // explicit null under the key.
        if (eshopType != null && eshopType != 0) {
            httpCore.putBody("eshopType", (eshopType-1));
        }else{
            httpCore.putBody("eshopType", null);
        }
        // The category is added only for a positive id and is otherwise left out.
        if (topCategoryId != null && topCategoryId > 0) {
            httpCore.putBody("categoryId", topCategoryId);
        }
        // A missing or non-positive supplier id is sent as 0 rather than omitted.
        if (supplierId != null && supplierId > 0) {
            httpCore.putBody("supplierId", supplierId);
        } else {
            httpCore.putBody("supplierId", 0);
        }

        // userId is a primitive long, so only a positive value is added; 0 or -1 leave it out.
        if(userId > 0){
            httpCore.putBody("userId", userId);
        }

        httpCore.doPost(requestCallback);
    }

    @Override
    public void getShopsInfoBaseKeyword(String keyWord,String propertyName,Integer eshopType, int page,RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/eshop/search");
        httpCore.putBody("searchContent", keyWord);
        httpCore.putBody("categoryName",propertyName);
        // Shop search passes eshopType through unchanged, unlike the wholesale list, which shifts
        // it.
        httpCore.putBody("eshopType",eshopType);
        httpCore.putBody("pageNo", page);
        httpCore.doPost(requestCallback);
    }

    @Override
    public void getBrandsInfoBaseKeyword(String keyWord,String propertyName, int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/brand/search");
        httpCore.putBody("searchContent", keyWord);
        httpCore.putBody("categoryName",propertyName);
        httpCore.putBody("pageNo", page);
        httpCore.doPost(requestCallback);
    }

    @Override
    public void getGroupDeal(int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/groupBuying/goodsList");
        // This endpoint takes the page under pageNum.
        httpCore.putBody("pageNum", page);
        httpCore.doPost(requestCallback);
    }
    @Override
    public void getGroupDealView(long goodsId, int activityId, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/groupBuying/goodsDetail");
        httpCore.putBody("goodsId", goodsId);
        httpCore.putBody("activityId",activityId);
        httpCore.doPost(requestCallback);
    }
    @Override
    public void checkCreateEnable(long goodsId, int activityId, long userId, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/groupBuying/isAllowInitiatorInfo");
        // Checking whether a group can be created needs the goods, the activity and the user;
        // joining needs only the join id and the user.
        httpCore.putBody("goodsId", goodsId);
        httpCore.putBody("activityId",activityId);
        httpCore.putBody("userId",userId);
        httpCore.doPost(requestCallback);
    }
    @Override
    public void checkJoinEnable(long joinId, long userId, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/groupBuying/isAllowJoinInfo");
        httpCore.putBody("joinId", joinId);
        httpCore.putBody("userId", userId);
        httpCore.doPost(requestCallback);
    }
    @Override
    public void getGoodlistSupplierByProductInfo(String supplierId, int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/eshop/list");
        httpCore.putBody("supplierId", supplierId);
        // target is fixed to product for this listing.
        httpCore.putBody("target", "product");
        httpCore.putBody("page", page);
        httpCore.doPost(requestCallback);
    }

    @Override
    public void getGoodlistInfoBaseId(String categoryId, int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/goodsWholesalePrice/search");

        httpCore.putBody("categoryId", categoryId);
        httpCore.putBody("page", page);

        httpCore.doPost(requestCallback);
    }

    @Override
    public void getSupplierGoodsInfo(String supplierId, String categoryId, int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/eshop/list");

        httpCore.putBody("supplierId", supplierId);
        httpCore.putBody("target", "product");
        httpCore.putBody("categoryId",categoryId);
        httpCore.putBody("page", page);

        httpCore.doPost(requestCallback);
    }

    @Override
    public void getGoodlistInfoBaseBrandId(String brandId, int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/goodsWholesalePrice/search");

        httpCore.putBody("brandId", brandId);
        // The brand search also sends an empty categoryId, like the keyword search.
        httpCore.putBody("categoryId", "");
        httpCore.putBody("page", page);

        httpCore.doPost(requestCallback);
    }

    @Override
    public void getGetGoodsListByIndustryId(String industryId, int page, RequestCallback<?> requestCallback) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // The industry id is part of the path, e.g. industryId 7 gives /industryRecommend/view/7;
        // only the page goes in the body.
        httpCore.setMethod("/industryRecommend/view/"+industryId);

        httpCore.putBody("page", page);

        httpCore.doPost(requestCallback);
    }

    @Override
    public void getPromotionGoodsList(long userId, int pageNo, int pageSize, final OnGetPromotionGoodsList onGetPromotionGoodsList) {

        httpCore.reset();

        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/promotion/getPromotionGoods");

        // A userId of -1 means no user and omits the field; any other value, 0 included, is sent.
        if (userId != -1)
            httpCore.putBody("userId", userId);

        httpCore.putBody("pageNo", pageNo);
        httpCore.putBody("pageSize", pageSize);

        httpCore.doPost(new RequestCallback<PromotionGoodsListResultBean>(new SingleResultParser<PromotionGoodsListResultBean>() {
            @Override
            public PromotionGoodsListResultBean parseResult(String resultData) throws Exception {
                return  GsonUtils.fromJsonStringToJsonObject(resultData,PromotionGoodsListResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(PromotionGoodsListResultBean promotionGoodsListResultBean) {
                // Success maps to onDataLoad, and failure maps to noDataAvailable with only the
                // exception.
                onGetPromotionGoodsList.onDataLoad(promotionGoodsListResultBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onGetPromotionGoodsList.noDataAvailable(e);
            }
        });
    }
}
