/*
 * Posts user content with attached images as multipart requests to the B2C API and reports the
 * outcome through the use case callback. executeUsecase picks postStory or postBuyQuote by option.
 * Each one resets the shared OkHttpCore, sets the URL and API method, and fills the body with put
 * calls. It then sends the files built by files() through doPostFiles. Both use the same inner
 * Callback, which parses the reply into a BaseResultBean, so the success and failure rules hold
 * alike for both options. Option values other than 1 and 7 fall to default, which sends nothing
 * and calls back nothing.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BuyDemandQuoteBuyerDataBean;
import com.ralsavan.country.data.bean.model.BuyingDemandPostBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带图片的提交用例：发布社区动态（option 1），发布/修改采购需求报价（option 7）。
 * 服务器返回的code不为1时走onError。
 */
public class SocialCommitUseCase extends UseCase<SocialCommitUseCase.RequestValue, SocialCommitUseCase.ResponseValue> {

    public static final int OPTION_POST_STORY = 1;
    public static final int OPTION_POST_BUY_QUOTE = 7;

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        switch (requestValue.option) {
            case OPTION_POST_STORY:
                postStory(requestValue);
                break;
            case OPTION_POST_BUY_QUOTE:
                postBuyQuote(requestValue);
                break;
            default:
                break;
        }
    }

    /**
     * 动态内容、关联商品id、发布者类型和用户id放入body，图片以mapFilePaths的key为表单项名上传
     */
    public void postStory(RequestValue requestValue) {
        // Resetting first keeps earlier body items and settings from leaking into this request.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.ORDER_TO_ADD);
        httpCore.putBody("userId", requestValue.userId);
        httpCore.putBody("content", requestValue.content);
        // strList is sent under the body key "goodsIds".
        httpCore.putBody("goodsIds", requestValue.strList);
        httpCore.putBody("creatorType", requestValue.creatorType);
        // A null mapFilePaths still posts, with an empty file map.
        httpCore.doPostFiles(files(requestValue.mapFilePaths), new Callback());
    }

    /**
     * 新增报价发到/quote/add，修改发到/quote/edit；报价的各字段作为body的各项，
     * 同一表单填写的采购需求放在"buyDemand"项中
     */
    public void postBuyQuote(RequestValue requestValue) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(requestValue.isEdit ? InterfaceConstants.ToAfricaApiNames.QUOTE_EDIT : InterfaceConstants.ToAfricaApiNames.QUOTE_ADD);
        // Serializing the quote bean to a string and back gives its fields as separate JSON
        // entries, so each becomes its own body item.
        JsonObject json = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(requestValue.quoteBuyerDataBean), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            httpCore.putBody(entry.getKey(), entry.getValue());
        }
        httpCore.putBody("userId", requestValue.userId);
        // The demand bean is added as one nested item, unlike the quote, whose fields are spread
        // across the body.
        httpCore.putBody("buyDemand", requestValue.buyingDemandPostBean);
        httpCore.doPostFiles(files(requestValue.mapFilePaths), new Callback());
    }

    /**
     * mapFilePaths的值是路径列表
     */
    @SuppressWarnings("unchecked")
    private static Map<String, List<String>> files(Map<String, Object> mapFilePaths) {
        // Example: {"images": ["a.jpg"], "count": 3} gives {"images": ["a.jpg"]}; values that are
        // not lists are dropped without error.
        Map<String, List<String>> files = new HashMap<>();
        if (mapFilePaths != null) {
            for (Map.Entry<String, Object> entry : mapFilePaths.entrySet()) {
                if (entry.getValue() instanceof List) {
                    files.put(entry.getKey(), (List<String>) entry.getValue());
                }
            }
        }
        return files;
    }

    private class Callback extends RequestCallback<BaseResultBean> {

        Callback() {
            super(new SingleResultParser<BaseResultBean>() {
                @Override
                public BaseResultBean parseResult(String resultData) {
                    return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
                }
            });
        }

        @Override
        public void onUISuccess(BaseResultBean resultBean) {
            // Example: code 1 gives onSuccess; code 0 with message "x" gives onError with an
            // Exception whose message is "x"; a null bean gives "Commit failed.".
            if (resultBean != null && resultBean.getCode() == 1) {
                ResponseValue responseValue = new ResponseValue();
                // The success response carries only the inherited base result bean, since
                // ResponseValue declares no fields of its own.
                responseValue.setBaseResultBean(resultBean);
                getUseCaseCallback().onSuccess(responseValue);
            } else {
                getUseCaseCallback().onError(new Exception(resultBean == null ? "Commit failed." : resultBean.getMessage()));
            }
        }

        @Override
        public void onUIFailure(String error, IOException e) {
            // Network failures forward only the IOException; the error string is dropped.
            getUseCaseCallback().onError(e);
        }
    }

    /**
     * OPTION_POST_STORY读content、strList、creatorType、mapFilePaths、userId；
     * OPTION_POST_BUY_QUOTE读isEdit、quoteBuyerDataBean、buyingDemandPostBean、mapFilePaths、userId
     */
    public static class RequestValue extends UseCase.RequestValue {
        public long userId;
        public String content;
        public List<String> strList;
        public int creatorType;
        public Map<String, Object> mapFilePaths;
        public boolean isEdit;
        public BuyDemandQuoteBuyerDataBean quoteBuyerDataBean;
        public BuyingDemandPostBean buyingDemandPostBean;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
    }
}
