/*
 * Supplies plain ImageView cells to a nine-grid image layout and loads each grid item into its
 * cell with Glide.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.easeui.R;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

/**
 * @描述 依靠NineGridImageView实现的图片展示
 */
public class MyNineGridImageViewAdapter<T> extends NineGridImageViewAdapter<T> {
    @Override
    protected void onDisplayImage(Context context, ImageView imageView, T t) {
        // The item is decoded as a bitmap, center-cropped to the cell, and cached on disk in both
        // source and transformed form. If loading fails, the default head portrait drawable is
        // shown instead.
        Glide.with(context).asBitmap().load(t).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.default_head_portrait).into(imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        return new ImageView(context);
    }
}
