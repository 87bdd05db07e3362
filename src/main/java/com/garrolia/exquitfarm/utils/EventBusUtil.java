/*
 * Thin wrappers over EventBus.getDefault(). register skips a subscriber that is already
 * registered, and postEvent sends an EventBean to that bus's subscribers.
 */
package com.garrolia.exquitfarm.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one EventBus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice; this check avoids that.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(EventBean event) {
        EventBus.getDefault().post(event);
    }
}
