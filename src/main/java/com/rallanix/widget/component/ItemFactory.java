/*
 * Static helpers that pass a host callback on to each entry in list order. Each entry decides for
 * itself whether a result or message concerns it, and the base entry ignores both.
 */
package com.rallanix.widget.component;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * 用于管理表单中各条目的集中调用
 *
 */
public class ItemFactory {
    /**
     * activity的回调
     */
    public static void onActivityResult(@NonNull List<AbsComponentItemView> views, int requestCode, int resultCode, Intent data) {
        // Every entry gets every result, so each entry must compare requestCode with its own
        // requestCode field.
        for (AbsComponentItemView view : views) {
            onActivityResult(view, requestCode, resultCode, data);
        }
    }

    public static void onActivityResult(@NonNull AbsComponentItemView view, int requestCode, int resultCode, Intent data) {
        view.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * eventbus的回调
     */
    public static void onMessage(@NonNull List<AbsComponentItemView> views, @NonNull Message message) {
        // Every message goes to every entry; an empty list does nothing.
        for (AbsComponentItemView view : views) {
            onMessage(view, message);
        }
    }

    public static void onMessage(@NonNull AbsComponentItemView view, @NonNull Message message) {
        view.onMessage(message);
    }
}
