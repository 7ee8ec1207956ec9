/*
 * Adapts Glide to ImageWatcher's image-loading interface. load() asks GlideApp for the uri, caps
 * the decoded size at the device's screen width and height, and hands the result to a
 * SimpleTarget. That target passes its started, ready and failed events, with their drawables, to
 * the watcher's LoadCallback.
 */
package com.rallanix.module.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import byc.imagewatcher.ImageWatcher;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rallanix.app.GlideApp;
import com.rallanix.utils.ScreenUtil;

/**
 * <p>描述：使用Glide加载图片的加载器</p>
 */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    /**
     * The target is anonymous and captures lc, so every load call gets its own callback bridge.
     */
    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        //使用Glide加载图片
        GlideApp.with(context)
                .load(uri)
                //按屏幕宽高限制加载尺寸
                .override(ScreenUtil.getDeviceWidth(context),
                        ScreenUtil.getDeviceHeight(context))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Drawable resource,
                            @Nullable Transition<? super Drawable> transition) {
                        // The Glide transition argument is dropped; only the drawable goes to the
                        // watcher.
                        lc.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        lc.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        lc.onLoadStarted(placeholder);
                    }


                });
    }
}
