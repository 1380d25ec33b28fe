/*
 * Asks the B2C API for a user's unread system message count and delivers the reply to the caller's
 * RequestCallback.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;

/**
 * 未读系统消息数远程数据源
 */
public class ZyUnreadMsgDataSourceImpl {

    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    public void getUnreadMessage(long userId, RequestCallback<?> requestCallback) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.UNREADMESSAGE);
        // The user id is sent under the key userId here, not "id".
        httpCore.putBody("userId", userId);
        httpCore.doPost(requestCallback);
    }
}
