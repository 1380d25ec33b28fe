/*
 * Fetches one page of the group-deal product list through the goods-list repository, parses it
 * with Gson and reports it through the use-case callback. The option is read from the static
 * RequestValue.option, not from the request object passed in, so it must be set before execution.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.domain.repository.IGoodlistReposity;
import com.ralsavan.country.domain.repository.impl.GoodlistReposityImpl;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 商品列表用例。option是RequestValue上的静态字段，最近一次设置的值对所有实例和读取它的页面都可见。
 */
public class GoodlistUseCase extends UseCase<GoodlistUseCase.RequestValue, GoodlistUseCase.ResponseValue> {

    public static final int OPTION_GROUP_DEAL_LIST = 10;//团购商品列表

    private IGoodlistReposity reposity = new GoodlistReposityImpl();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        // This reads the static field, so a value written through a reference typed as
        // UseCase.RequestValue lands in the inherited instance field and is not seen here; any
        // value other than 10 does nothing.
        switch (RequestValue.option) {
            case OPTION_GROUP_DEAL_LIST:
                getGroupDeal(requestValue.page);
                break;
            default:
                break;
        }
    }

    public void getGroupDeal(int page) {
        // The repository builds and sends the request; only page comes from RequestValue.
        reposity.getGroupDeal(page, new RequestCallback<GroupDealListBean>(new SingleResultParser<GroupDealListBean>() {
            @Override
            public GroupDealListBean parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, GroupDealListBean.class);
            }
        }) {
            @Override
            public void onUISuccess(GroupDealListBean groupDealListBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.groupDealListBean = groupDealListBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // Only the IOException is forwarded; the error string is dropped.
                getUseCaseCallback().onError(e);
            }
        });
    }

    public static class RequestValue extends UseCase.RequestValue {
        //隐藏基类的实例字段option：页面按类名读取最近一次的选项
        public static int option;
        public int page;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public GroupDealListBean groupDealListBean;
    }
}
