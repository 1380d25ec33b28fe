/*
 * Requests the home page's selected products and a paged batch of recommended products from the
 * B2C server; each reply is parsed with Gson and delivered through the use-case callback. Selected
 * products are backed by a cache in SharedPreferences: the parser writes the raw reply there and
 * the failure handler reads it back. After one good load, later network failures still end in
 * onSuccess, with isCache telling the caller the data is not fresh. Recommended products have no
 * cache and fail straight to onError.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.RecommendProductsResultBean;
import com.ralsavan.country.data.bean.model.SelectProductsResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 首页商品用例：精选商品（option 1）、为你推荐（option 2）。
 * 精选商品每次请求成功都缓存原始JSON，请求失败时用缓存答复并标出isCache。
 */
public class GetProductUseCase extends UseCase<GetProductUseCase.RequestValue, GetProductUseCase.ResponseValue> {

    public static final int OPTION_SELECTED_PRODUCTS = 1;
    public static final int OPTION_RECOMMEND_PRODUCTS = 2;

    /**
     * SharedPreferences key for the raw JSON of the last selected-products reply that held a
     * product list.
     */
    private static final String KEY_CACHE_SELECTED_PRODUCTS = "cache_selected_products";

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        // Other options do nothing and call no callback.
        switch (requestValue.option) {
            case OPTION_SELECTED_PRODUCTS:
                getSelectedProducts();
                break;
            case OPTION_RECOMMEND_PRODUCTS:
                getRecommendProducts(requestValue.index);
                break;
            default:
                break;
        }
    }

    public void getSelectedProducts() {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.SELECTED_PRODUCTS);
        httpCore.doPost(new RequestCallback<SelectProductsResultBean>(new SingleResultParser<SelectProductsResultBean>() {
            @Override
            public SelectProductsResultBean parseResult(String resultData) {
                SelectProductsResultBean resultBean = GsonUtils.fromJsonStringToJsonObject(resultData, SelectProductsResultBean.class);
                // The cache is overwritten only when the reply parses and has a selectedProducts
                // list, so a reply without one leaves the earlier good copy in place.
                if (resultBean != null && resultBean.getSelectedProducts() != null) {
                    // apply() writes asynchronously, so parsing does not wait on storage.
                    SharedPreferencesUtils.getSharedPreferences().edit().putString(KEY_CACHE_SELECTED_PRODUCTS, resultData).apply();
                }
                return resultBean;
            }
        }) {
            @Override
            public void onUISuccess(SelectProductsResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.selectProductsResultBean = resultBean;
                // Set explicitly to false: this data came from the network just now.
                responseValue.isCache = false;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // A null result means no reply has been cached yet, and only in that case is the
                // failure reported as an error.
                String cache = SharedPreferencesUtils.getSharedPreferences().getString(KEY_CACHE_SELECTED_PRODUCTS, null);
                if (cache == null) {
                    getUseCaseCallback().onError(e);
                    return;
                }
                ResponseValue responseValue = new ResponseValue();
                // The stored string is parsed again on each failure, into the same class the live
                // path uses.
                responseValue.selectProductsResultBean = GsonUtils.fromJsonStringToJsonObject(cache, SelectProductsResultBean.class);
                responseValue.isCache = true;
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * index是已加载的推荐商品数，服务器从这里往后返回一批，并用end标出是否已到末尾
     */
    public void getRecommendProducts(int index) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.RECOMMEND_PRODUCTS);
        // Sent as the "index" body entry; the caller keeps track of the position, not this class.
        httpCore.putBody("index", index);
        httpCore.doPost(new RequestCallback<RecommendProductsResultBean>(new SingleResultParser<RecommendProductsResultBean>() {
            @Override
            public RecommendProductsResultBean parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, RecommendProductsResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(RecommendProductsResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.recommendProductsResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // No cache fallback here; the IOException goes straight to onError.
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * OPTION_RECOMMEND_PRODUCTS读index
     */
    public static class RequestValue extends UseCase.RequestValue {
        public int index;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public SelectProductsResultBean selectProductsResultBean;
        /**
         * True only when the failure handler answered from the cache.
         */
        public boolean isCache;
        public RecommendProductsResultBean recommendProductsResultBean;
    }
}
