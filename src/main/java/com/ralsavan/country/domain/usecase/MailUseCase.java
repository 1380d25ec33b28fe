/*
 * Sends a reply to an internal mail through the mail data source, with optional attached images,
 * and reports the server's BaseResultBean through the use-case callback. Only option 4 is handled;
 * other values do nothing and call no callback.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.data.bean.model.MailContactBoxListItemBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.MailDataSourceImpl;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.List;

/**
 * 站内信用例
 */
public class MailUseCase extends UseCase<MailUseCase.RequestValue, MailUseCase.ResponseValue> {

    public static final int OPTION_REPLY_MAIL = 4;//回复站内信

    /**
     * The data source is used directly, with no repository in between, and it builds and sends the
     * reply request.
     */
    private MailDataSourceImpl mailDataSource = new MailDataSourceImpl();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        switch (requestValue.option) {
            case OPTION_REPLY_MAIL:
                // The whole RequestValue is passed so replyMail can read both the mail bean and
                // the file list.
                replyMail(requestValue);
                break;
            default:
                break;
        }
    }

    public void replyMail(RequestValue requestValue) {
        mailDataSource.replyMail(requestValue.mailContactBoxListItemBean, requestValue.files,
                new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
                    @Override
                    public BaseResultBean parseResult(String resultData) {
                        // The reply is parsed as a plain BaseResultBean, so no reply-specific data
                        // comes back.
                        return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
                    }
                }) {
                    @Override
                    public void onUISuccess(BaseResultBean baseResultBean) {
                        ResponseValue responseValue = new ResponseValue();
                        responseValue.baseResultBean = baseResultBean;
                        getUseCaseCallback().onSuccess(responseValue);
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        // Only the IOException is forwarded; the error string is dropped.
                        getUseCaseCallback().onError(e);
                    }
                });
    }

    /**
     * mailContactBoxListItemBean是被回复的信件（content为回复内容），files是附图的本地路径
     */
    public static class RequestValue extends UseCase.RequestValue {
        public MailContactBoxListItemBean mailContactBoxListItemBean;
        /**
         * Passed to the data source as given; this class neither checks the paths nor reads the
         * files.
         */
        public List<String> files;
    }

    public static class ResponseValue extends UseCase.ResponseValue {
        public BaseResultBean baseResultBean;
    }
}
