/*
 * Static wrappers over the default EventBus instance that use android.os.Message as the event
 * type. register and unregister check isRegistered first, so repeated calls do nothing instead of
 * failing. The post overloads build a pooled Message from a what code and an optional obj, so
 * subscribers receive Message and tell events apart by message.what.
 */
package com.rallanix.utils;

import android.os.Message;
import android.support.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 工具类
 */

public final class EventBusUtil {

    /**
     * 注册EventBus
     *
     * @param o Object 需要注册EventBus的类
     */
    public static void register(@NonNull final Object o) {
        if (!EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().register(o);
        }
    }

    /**
     * 取消注册EventBus
     *
     * @param o Object 需要取消注册的类
     */
    public static void unregister(@NonNull final Object o) {
        if (EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        }
    }

    /**
     * 发布消息
     *
     * @param message 需要发布的消息
     */
    public static void post(@NonNull final Message message) {
        EventBus.getDefault().post(message);
    }

    /**
     * 发布消息
     *
     * @param what 需要发布的消息类型
     */
    public static void post(final int what) {
        // Message.obtain takes an instance from Android's message pool instead of allocating a new
        // one.
        Message message = Message.obtain();
        message.what = what;
        EventBus.getDefault().post(message);
    }

    /**
     * 发布消息
     *
     * @param what 需要发布的消息类型
     * @param obj  需要发布的消息
     */
    public static void post(final int what, final Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        EventBus.getDefault().post(message);
    }

    /**
     * 发布粘性事件
     *
     * @param message 需要发布的消息
     */
    public static void postSticky(@NonNull final Message message) {
        // EventBus keeps a sticky event and also delivers it to subscribers that register later,
        // until it is removed with removeStickyEvent.
        EventBus.getDefault().postSticky(message);
    }

    /**
     * 移除指定粘性事件
     */
    public static void removeStickyEvent(@NonNull final Message message) {
        EventBus.getDefault().removeStickyEvent(message);
    }

    /**
     * 移除所有粘性事件
     */
    public static void removeStickyEvent() {
        // Clears sticky events of every type, not only Message.
        EventBus.getDefault().removeAllStickyEvents();
    }

}
