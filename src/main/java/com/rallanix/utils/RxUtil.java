/*
 * Holds one transformer that runs a Flowable's work on the io scheduler and delivers its results
 * on the Android main thread.
 */
package com.rallanix.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * 请求在io线程执行，结果回到主线程
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // Applied with compose(); subscribeOn picks where upstream work runs, observeOn where
        // downstream callbacks run.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
