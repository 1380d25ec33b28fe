/*
 * Returns the EventBus library's process-wide default bus.
 */
package com.ralsavan.country.framework.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus工具
 */
public class EventBusUtils {

    public static EventBus getDefaultBus() {
        return EventBus.getDefault();
    }
}
