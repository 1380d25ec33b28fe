/*
 * Loads one page of community stories as a use case. executeUsecase picks the action from
 * requestValue.option. getStoryList fills the OkHttpCore with the viewer id and paging fields,
 * posts, and has Gson parse the reply into SocialMainBeen. Success and failure both arrive through
 * the RequestCallback's UI-side methods and are passed on to the use-case callback.
 */
package com.ralsavan.country.domain;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 社区动态（story）用例
 */
public class SocialMainUseCase extends UseCase<SocialMainUseCase.RequestValue, SocialMainUseCase.ResponseValue> {

    public static final int OPTION_STORY_LIST = 1;//分页查询动态列表

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        switch (requestValue.option) {
            case OPTION_STORY_LIST:
                getStoryList(requestValue);
                break;
            // Any other option is ignored, so the use-case callback is never called for it.
            default:
                break;
        }
    }

    /**
     * currentUserId为当前用户id的文本，游客为"0"，服务器据此标出已点赞、已关注
     */
    public void getStoryList(RequestValue requestValue) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.STORY_LIST);
        httpCore.putBody("currentUserId", requestValue.currentUserId);
        httpCore.putBody("pageNo", requestValue.pageNo);
        httpCore.putBody("pageSize", requestValue.pageSize);
        // The parser turns the raw result text into SocialMainBeen, and onUISuccess then receives
        // that object.
        httpCore.doPost(new RequestCallback<SocialMainBeen>(new SingleResultParser<SocialMainBeen>() {
            @Override
            public SocialMainBeen parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, SocialMainBeen.class);
            }
        }) {
            @Override
            public void onUISuccess(SocialMainBeen socialMainBeen) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.socialMainBeen = socialMainBeen;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Filled in by the caller before execution. pageNo and pageSize go to the server unchanged,
     * and the two ints default to 0 if left unset.
     */
    public static class RequestValue extends UseCase.RequestValue {
        public String currentUserId;
        public int pageNo;
        public int pageSize;
    }

    /**
     * socialMainBeen is the only result field and is set on success.
     */
    public static class ResponseValue extends UseCase.ResponseValue {
        public SocialMainBeen socialMainBeen;
    }
}
