/*
 * Fetches the full brand list from the B2C server (option 1), and separately turns a
 * BrandListResultBean into a flat row list for an adapter (option 2). Option 2 takes its bean,
 * such as the one option 1 delivers, from RequestValue.brandListResultBean. The transform makes no
 * network call and calls the callback before transformData returns. Unknown options call no
 * callback.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AdapterBaseRow;
import com.ralsavan.country.data.bean.model.BrandListResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌用例：获取全部品牌（option 1），把品牌按广告位分组转成列表行（option 2）
 */
public class BrandUseCase extends UseCase<BrandUseCase.RequestValue, BrandUseCase.ResponseValue> {

    public static final int OPTION_BRAND_ALL = 1;
    public static final int OPTION_TRANSFORM_DATA = 2;

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        switch (requestValue.option) {
            case OPTION_BRAND_ALL:
                getBrandAll();
                break;
            case OPTION_TRANSFORM_DATA:
                transformData(requestValue.brandListResultBean);
                break;
            default:
                break;
        }
    }

    public void getBrandAll() {
        // httpCore is reused by this instance, so it is reset before the URL and method are set.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.BRAND_ALL);
        httpCore.doPost(new RequestCallback<BrandListResultBean>(new SingleResultParser<BrandListResultBean>() {
            @Override
            public BrandListResultBean parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BrandListResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BrandListResultBean brandListResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.brandListResultBean = brandListResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * 每个广告位先出一行标题（广告位名称），后跟该广告位的品牌行；广告位按首次出现的顺序排列
     */
    public void transformData(BrandListResultBean brandListResultBean) {
        // A null bean is reported as an error instead of producing an empty list.
        if (brandListResultBean == null) {
            getUseCaseCallback().onError(new Exception("No brand data."));
            return;
        }
        // LinkedHashMap keeps groups in first-seen order: brands A at "X", B at "Y" and C at "X"
        // give the rows title X, A, C, title Y, B.
        Map<String, List<BrandListResultBean.BrandsAdBean>> groups = new LinkedHashMap<>();
        // A null brand list is not an error; it yields no groups, and onSuccess gets an empty row
        // list.
        if (brandListResultBean.getBrandsAd() != null) {
            for (BrandListResultBean.BrandsAdBean brand : brandListResultBean.getBrandsAd()) {
                // Brands with no position name go under an empty key, so they share one title row.
                String positionName = brand.getPositionName() == null ? "" : brand.getPositionName();
                List<BrandListResultBean.BrandsAdBean> group = groups.get(positionName);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(positionName, group);
                }
                group.add(brand);
            }
        }
        ArrayList<AdapterBaseRow> rows = new ArrayList<>();
        for (Map.Entry<String, List<BrandListResultBean.BrandsAdBean>> entry : groups.entrySet()) {
            // Title row: the position name and no brand.
            rows.add(new AdapterBaseRow(entry.getKey(), null));
            for (BrandListResultBean.BrandsAdBean brand : entry.getValue()) {
                // Brand row: no title, just the brand.
                rows.add(new AdapterBaseRow(null, brand));
            }
        }
        ResponseValue responseValue = new ResponseValue();
        // Only transformData is set; brandListResultBean stays null in this response.
        responseValue.transformData = rows;
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * OPTION_TRANSFORM_DATA读brandListResultBean
     */
    public static class RequestValue extends UseCase.RequestValue {
        public BrandListResultBean brandListResultBean;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public BrandListResultBean brandListResultBean;
        public ArrayList<AdapterBaseRow> transformData;
    }
}
