/*
 * On each start it posts a MessageToUpdateOrderCartCount event on the default event bus and then
 * stops itself. It does no work of its own beyond that.
 */
package com.ralsavan.country.presentation.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralsavan.country.data.bean.model.message.MessageToUpdateOrderCartCount;
import com.ralsavan.country.framework.util.EventBusUtils;

/**
 * 轮询服务：由闹钟定时启动，每次启动通知打开的页面重新获取订单和购物车数量，然后结束
 * （MainActivity退出时由UIUtils.stopPollingService停止轮询）
 */
public class PostTaskService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EventBusUtils.getDefaultBus().post(new MessageToUpdateOrderCartCount());
        // Stopping with this startId only ends the service if no newer start request has arrived.
        // START_NOT_STICKY means the system will not restart it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
