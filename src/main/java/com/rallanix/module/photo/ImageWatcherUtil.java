/*
 * Builds the ImageWatcherHelper used for full-screen image viewing. It wires in GlideSimpleLoader,
 * an error placeholder and a state listener that only logs.
 */
package com.rallanix.module.photo;

import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.rallanix.R;
import com.rallanix.utils.LogUtil;

/**
 * <p>描述：ImageWatcherHelper构造工具</p>
 */
public class ImageWatcherUtil {

    public static ImageWatcherHelper getImageWatcherHelper(AppCompatActivity activity){
        return  ImageWatcherHelper.with(activity,new GlideSimpleLoader()) //Activity，加载器使用Glide实例
                .setErrorImageRes(R.mipmap.error_picture)  //错误的占位图
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state) {
                        // Called for every animation frame of a state change, so this logs at
                        // error level under tag "IW" many times per transition.
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + animatedValue + "][" + state + "]");
                    }

                    @Override
                    public void onStateChanged(ImageWatcher watcher, int position, Uri uri, int state) {
                        // Only states 3 and 4 produce a log line; every other state value is
                        // ignored here.
                        if (state == 3) {
                            LogUtil.w("点击了图片 [" + position + "]"+uri);
                        } else if (state == 4) {
                            LogUtil.w("退出了查看大图");
                        }
                    }
                }) //图片状态改变回调
              ;
    }
}
