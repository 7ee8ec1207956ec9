/*
 * Sends form-encoded POST requests through one shared ApiService and turns the JSON result into a
 * typed HttpResponse. A custom Converter takes precedence over a Gson Type. A missing network
 * short-circuits to NetUtils.netFail. An optional lifecycle provider stops the stream at DESTROY,
 * and RxUtil's schedulers are applied last.
 */
package com.rallanix.model.http.api;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.rallanix.bean.HttpResponse;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.NetUtils;
import com.rallanix.utils.RxUtil;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.Map;

public class Api {

    private static final String TAG = "CommonApi";

    /**
     * Created once when the class initialises, bound to the base URL that the default
     * RetrofitHelper uses at that moment.
     */
    private static ApiService service = RetrofitHelper
                                                .getInstance()
                                                .create(ApiService.class);

    public static <T> Flowable<HttpResponse<T>> fetchData(
            int requestCode,
            @NonNull String path,
            Map<String, Object> params,
            LifecycleProvider<LifecycleEvent> provider,
            Type responseType,
            Converter converter
    ) {
        // Without a network no request is made; the failure Flowable from NetUtils is returned
        // instead.
        if (!NetUtils.isAvailable()) {
            return NetUtils.netFail();
        }
        LogUtil.d(TAG, "fetchData:params--> " + params);
        Flowable observable = service.fetchData(path, params)
                .flatMap(response -> {
                    Object data = null;
                    // A failed response skips conversion and is cloned with null data, so callers
                    // still see its status.
                    if (response.success()) {
                        if (converter != null) {
                            // The converter gets requestCode, so one converter can decode several
                            // endpoints differently.
                            data = converter.convert(requestCode, response.getResult());
                        } else if (responseType != null) {
                            data = new Gson().fromJson(response.getResult(), responseType);
                        } else {
                            // Only a successful response with neither converter nor type becomes
                            // an error.
                            return Flowable.error(new Throwable("converter and type is null!!!"));
                        }
                    }
                    return Flowable.just(response.clone(data));
                });
        if (provider != null) {
            // Binding to DESTROY disposes the stream when the lifecycle owner is destroyed, so
            // late results are not delivered to it.
            observable = observable.compose(provider.bindUntilEvent(LifecycleEvent.DESTROY));
        }
        return observable.compose(RxUtil.rxSchedulerHelper());
    }

    public static <T> Flowable<HttpResponse<T>> fetchData(
            int requestCode,
            @NonNull String path,
            Map<String, Object> params,
            LifecycleProvider<LifecycleEvent> provider,
            Type responseType
    ) {
        // Type-based overload; passes a null converter, so Gson decoding is used.
        return fetchData(requestCode, path, params, provider, responseType, null);
    }

    public static <T> Flowable<HttpResponse<T>> fetchData(
            int requestCode,
            @NonNull String path,
            Map<String, Object> params,
            LifecycleProvider<LifecycleEvent> provider,
            Converter converter
    ) {
        // Converter-based overload; passes a null type.
        return fetchData(requestCode, path, params, provider, null, converter);
    }

    public interface Converter {
        Object convert(int requestCode, JsonElement data);
    }

}
