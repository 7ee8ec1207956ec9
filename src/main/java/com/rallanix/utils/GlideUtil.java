/*
 * Loads images into ImageViews through Glide, caching every version on disk. The overloads differ
 * in what they show while loading, on error and on null input. The Object overload also sets the
 * app logo first, and the CircleImageView overloads fall back to a default head picture.
 * loadHeadImage builds a download URL from the API base URL and an attachment id. Each request is
 * tied to the view's lifecycle through GlideApp.with(view).
 */
package com.rallanix.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rallanix.R;
import com.rallanix.app.Api;
import com.rallanix.app.GlideApp;
import com.rallanix.widget.CircleImageView;

/**
 * Glide加载图片工具类
 */
public final class GlideUtil {

    /**
     * 加载网络图片
     *
     * @param url       图片地址、文件地址、Uri等
     * @param imageView ImageView
     */
    public static void loadImage(Object url, @NonNull ImageView imageView) {
        // Set directly on the view before the request starts; Glide then replaces it with the
        // placeholder and, later, the loaded image.
        imageView.setImageResource(R.mipmap.ic_logo);
        // DiskCacheStrategy.ALL stores both the source data and the transformed result. The
        // placeholder shows while loading, and the fallback shows when url is null.
        GlideApp.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(Color.GRAY))
                .fallback(new ColorDrawable(Color.GRAY))
                .into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url       图片Uri
     * @param imageView ImageView
     */
    public static void loadImage(Uri url, @NonNull ImageView imageView) {
        // Same settings as the Object overload but without the logo; a Uri argument selects this
        // overload at compile time.
        GlideApp.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(Color.GRAY))
                .fallback(new ColorDrawable(Color.GRAY))
                .into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url             图片地址
     * @param imageView       ImageView
     * @param defaultImageRes 默认图
     */
    public static void loadImage(String url, @NonNull ImageView imageView, int defaultImageRes) {
        // defaultImageRes is shown only when the load fails; a null url shows the gray fallback
        // instead.
        GlideApp.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(Color.GRAY))
                .error(defaultImageRes)
                .fallback(new ColorDrawable(Color.GRAY))
                .into(imageView);
    }

    /**
     * 加载网络图片 (后台返回http路径的头像)
     *
     * @param url             图片地址
     * @param circleImageView ImageView
     */
    public static void loadImage(String url, @NonNull CircleImageView circleImageView) {
        // Shows user_head_default on error, and gray while loading or for a null url.
        GlideApp.with(circleImageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(Color.GRAY))
                .error(R.mipmap.user_head_default)
                .fallback(new ColorDrawable(Color.GRAY))
                .into(circleImageView);
    }

    /**
     * 加载网络图片 (后台返回相对id的头像)
     *
     * @param attach_id       头像id
     * @param circleImageView ImageView
     */
    public static void loadHeadImage(Object attach_id, @NonNull CircleImageView circleImageView) {
        // Appends the path "attach/downloadFile.json" and the id as a query parameter to
        // Api.getBaseUrl(), so the base URL must end with a separator. A null attach_id becomes
        // the text "null", which is loaded as a URL instead of triggering the fallback.
        String url = String.format("%s%s?attach_id=%s", Api.getBaseUrl(), "attach/downloadFile.json", attach_id);
        GlideApp.with(circleImageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.user_head_default)
                .error(R.mipmap.user_head_default)
                .fallback(R.mipmap.user_head_default)
                .into(circleImageView);
    }

    /**
     * 加载本地图片
     *
     * @param o               File对象
     * @param circleImageView ImageView
     */
    public static void loadLocalImage(Object o, @NonNull CircleImageView circleImageView) {
        // Uses the default head picture for placeholder, error and null input alike.
        GlideApp.with(circleImageView)
                .load(o)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.user_head_default)
                .error(R.mipmap.user_head_default)
                .fallback(R.mipmap.user_head_default)
                .into(circleImageView);
    }
}
