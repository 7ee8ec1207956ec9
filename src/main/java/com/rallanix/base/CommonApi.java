/*
 * Builds the app's network calls as RxJava Flowables on one shared ApiService. Each request first
 * checks NetUtils.isAvailable and returns NetUtils.netFail() when offline, without calling the
 * service. Replies are parsed by a Converter when one is given, otherwise by Gson with a Type. The
 * stream is then bound to the caller's lifecycle so it stops at DESTROY, and
 * RxUtil.rxSchedulerHelper is applied after that. uploadFile adds its own pipeline: it resolves
 * picked images to paths, compresses them with Luban, and sends one multipart request per file, in
 * order.
 */
package com.rallanix.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.bean.BaseBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.model.http.api.ApiService;
import com.rallanix.model.http.api.RetrofitHelper;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.FileUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.NetUtils;
import com.rallanix.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public final class CommonApi {
    private static final String TAG = "CommonApi";
    /**
     * Created once when the class loads and shared by every request method, so all calls go
     * through this single ApiService instance.
     */
    private static ApiService service = RetrofitHelper.getInstance().create(ApiService.class);

    /**
     * 请求数据，并按converter或type解析结果
     */
    public static <T> Flowable<HttpResponse<T>> fetchData (int requestCode, @NonNull String url, Map<String, Object> params,
                 LifecycleProvider<LifecycleEvent> provider, final Type type, final Converter converter) {
        // The offline check comes first, so no request is built and the caller gets whatever
        // NetUtils.netFail() emits instead of a service call.
        if (!NetUtils.isAvailable()) {
            return NetUtils.netFail();
        }
        LogUtil.d(TAG, "fetchData params: " + params);
        //网络请求数据获取
        Flowable<HttpResponse<T>> flowable = service.fetchData(url, params)
                //服务器结果解析，并且处理
                .flatMap((Function<HttpResponse<JsonElement>, Flowable<HttpResponse<T>>>) response -> {
                            // The converter takes priority over type, which takes priority over
                            // the raw JSON: with both a converter and a type given, only
                            // converter.convert(requestCode, result) runs. With neither, the raw
                            // JsonElement is cast to T unchecked, so a caller expecting some other
                            // T fails later, where the value is used.
                            final T data;
                            if (response.success()) {
                                if (converter != null) {
                                    data = (T) converter.convert(requestCode, response.getResult());
                                } else if (type != null) {
                                    // Gson parses only the result element into the given Type, so
                                    // Type must describe the shape of that field, not the whole
                                    // reply.
                                    data = new Gson().fromJson(response.getResult(), type);
                                } else {
                                    data = (T) response.getResult();
                                }
                            } else {
                                if (response != null) {
                                    LogUtil.f("CommonApi.class", "数据不为空,却success=false，请考虑是否解析格式错误？");
                                }
                                // A reply with success false is not turned into an error: it still
                                // reaches onNext with null data, so subscribers must check
                                // success() themselves.
                                data = null;
                            }
                            // Both branches hand their value to response.clone to build the
                            // emitted HttpResponse<T>, so exactly one item follows each server
                            // reply.
                            return Flowable.just(response.clone(data));
                        }
                );
        //自动绑定请求的声明周期
        if (provider != null) {
            // Lifecycle binding is optional. With a provider, the stream completes once the
            // provider signals DESTROY, so no result is delivered after that event.
            flowable = flowable.compose(provider.bindUntilEvent(LifecycleEvent.DESTROY));
        }
        // rxSchedulerHelper is composed last, after the lifecycle bind.
        return flowable.compose(RxUtil.rxSchedulerHelper());
    }

    public static Flowable<JsonElement> fetchData3 (int requestCode, @NonNull String url, Map<String, Object> params,
                                                   LifecycleProvider<LifecycleEvent> provider) {
        // Same offline check and lifecycle bind as fetchData, but the raw JsonElement is passed on
        // with no envelope check and no parsing.
        if (!NetUtils.isAvailable()) {
            return NetUtils.netFail();
        }
        LogUtil.f(TAG, "fetchData params: " + params);
        //网络请求数据获取
        Flowable<JsonElement> flowable = service.fetchData2(url, params);
        //自动绑定请求的声明周期
        if (provider != null) {
            flowable = flowable.compose(provider.bindUntilEvent(LifecycleEvent.DESTROY));
        }
        return flowable.compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 以RequestBody请求数据，并按converter或type解析结果
     */
    public static <T> Flowable<HttpResponse<T>> fetchDataList (int requestCode, @NonNull String url, RequestBody body,
                    LifecycleProvider<LifecycleEvent> provider, final Type type, final Converter converter) {
        // Mirrors fetchData, except that the request carries a caller-built RequestBody through
        // service.fetchDataList instead of a parameter map. Parsing order and null-data handling
        // are the same.
        if (!NetUtils.isAvailable()) {
            return NetUtils.netFail();
        }
        LogUtil.f(TAG, "fetchData params: " + body);
        //网络请求数据获取
        Flowable<HttpResponse<T>> flowable = service.fetchDataList(url, body)
                //服务器结果解析，并且处理
                .flatMap((Function<HttpResponse<JsonElement>, Flowable<HttpResponse<T>>>) response -> {
                            final T data;
                            if (response.success()) {
                                if (converter != null) {
                                    data = (T) converter.convert(requestCode, response.getResult());
                                } else if (type != null) {
                                    data = new Gson().fromJson(response.getResult(), type);
                                } else {
                                    data = (T) response.getResult();
                                }
                            } else {
                                if (response != null) {
                                    LogUtil.f("CommonApi.class", "数据不为空,却success=false，请考虑是否解析格式错误？");
                                }
                                data = null;
                            }
                            return Flowable.just(response.clone(data));
                        }
                );
        //自动绑定请求的声明周期
        if (provider != null) {
            flowable = flowable.compose(provider.bindUntilEvent(LifecycleEvent.DESTROY));
        }
        return flowable.compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 请求原始JSON，并按converter或type解析；两者都为空时返回错误
     */
    public static <T> Flowable<T> fetchData2 (int requestCode, @NonNull String url, Map<String, Object> params,
                    LifecycleProvider<LifecycleEvent> provider, final Type type, final Converter converter) {
        // Unlike fetchData, there is no success envelope here: the whole JsonElement goes to the
        // converter or to Gson.
        if (!NetUtils.isAvailable()) {
            return NetUtils.netFail();
        }
        LogUtil.d(TAG, "fetchData params: " + params);
        //网络请求数据获取
        Flowable<T> flowable = service.fetchData2(url, params)
                //服务器结果解析，并且处理
                .flatMap((Function<JsonElement, Flowable<T>>) result -> {
                            final T data;
                            if (converter != null) {
                                data = (T) converter.convert(requestCode, result);
                            } else if (type != null) {
                                data = new Gson().fromJson(result, type);
                            } else {
                                // With neither converter nor type, the stream fails with a
                                // Throwable instead of passing raw JSON on, so callers of this
                                // method must supply one of them.
                                return Flowable.error(new Throwable("converter and type is null!!!"));
                            }
                            return Flowable.just(data);
                        }
                );
        //自动绑定请求的声明周期
        if (provider != null) {
            flowable = flowable.compose(provider.bindUntilEvent(LifecycleEvent.DESTROY));
        }
        return flowable.compose(RxUtil.rxSchedulerHelper());
    }

    public static <T extends BaseBean> Flowable<HttpResponse<T>> fetchData (int requestCode, @NonNull String url, Map<String, Object> params,
                  LifecycleProvider<LifecycleEvent> provider, final Type type) {
        // Type-only shortcut: T is limited to BaseBean subclasses and the converter slot is null,
        // so Gson does the parsing.
        return fetchData(requestCode, url, params, provider, type, null);
    }

    public static <T extends BaseBean> Flowable<HttpResponse<T>> fetchData (int requestCode, @NonNull String url, Map<String, Object> params,
                    LifecycleProvider<LifecycleEvent> provider, final Converter converter) {
        // Converter-only shortcut: type is null, so the converter alone builds T.
        return fetchData(requestCode, url, params, provider, null, converter);
    }

    /**
     * 数据转换接口
     */
    public interface Converter {
        /**
         * Receives the requestCode, so one converter can serve several endpoints, along with the
         * raw result element. The returned Object is cast unchecked to the caller's T.
         */
        Object convert(int requestCode, JsonElement result);
    }

    /**
     * 上传多张本地图片
     */
    public static <T> Flowable<HttpResponse<T>> uploadFile(int requestCode, Map<String, Object> params, List<Item> selects,
                               LifecycleProvider<LifecycleEvent> provider, final Type type, final Converter converter) {
        // The network check runs once, before any path lookup or compression, so nothing is
        // resolved or compressed when offline.
        if (!NetUtils.isAvailable()) {
            return NetUtils.netFail();
        }
        // The whole selection becomes a single emission, so the list is resolved, compressed and
        // uploaded as one pipeline.
        return Flowable.just(selects)
                .flatMap((Function<List<Item>, Flowable<List<String>>>) items -> {
                    List<String> paths = new ArrayList<>();
                    for (Item item : items) {
                        // Each picked Item's uri is resolved to a file path through PathUtils,
                        // using the application context.
                        paths.add(PathUtils.getPath(SampleApplicationLike.app, item.uri));
                    }
                    LogUtil.w("--- 上传图片1 :" + paths.toString());
                    return Flowable.just(paths);
                })
                .observeOn(Schedulers.io())//在IO线程进行压缩操作
                .map((Function<List<String>, List<File>>) paths -> Luban.with(SampleApplicationLike.app)
                        .load(paths)
                        .ignoreBy(1024)
                        .setTargetDir(FileUtil.getCachePath(SampleApplicationLike.app))
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Compression is allowed only for non-empty paths that do not end
                                // in .gif. The check is done in lower case, so photo.GIF is also
                                // left out.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .get())
                .flatMap((Function<List<File>, Flowable<HttpResponse<T>>>) files -> {
                    // Starts empty, so a zero-length file list completes with no responses.
                    Flowable<HttpResponse<T>> flowable = Flowable.empty();
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        // Each file gets its own multipart body under the form field "files", so
                        // the server receives one request per image rather than one batch.
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        LogUtil.w("--- 上传图片2 :" + file.getName() + "  --:" + file.getAbsolutePath());
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("files", file.getName(), fileBody);
                        builder.setType(MultipartBody.FORM);
                        MultipartBody multipartBody = builder.build();
                        LogUtil.w("----上传图片3:" + multipartBody.contentLength() + " ---boundary:" + multipartBody.boundary());
                        // The same params map is sent with every file's request.
                        Flowable<HttpResponse<T>> upFlow = service.upload(params, multipartBody)
                                .flatMap((Function<HttpResponse<JsonElement>, Flowable<HttpResponse<T>>>) response -> {
                                    T data = null;
                                    // A failed reply keeps data null and still emits. A successful
                                    // reply with neither converter nor type becomes an error,
                                    // unlike fetchData, which would pass the raw JSON on.
                                    if (response.success()) {
                                        if (converter != null) {
                                            data = (T) converter.convert(requestCode, response.getResult());
                                        } else if (type != null) {
                                            data = new Gson().fromJson(response.getResult(), type);
                                        } else {
                                            return Flowable.error(new Throwable("converter and type is null!!!"));
                                        }
                                    }
                                    HttpResponse<T> resp = response.clone(data);
                                    LogUtil.w("--- 上传图片4 :" + resp.message());
                                    return Flowable.just(resp);
                                })
                                .compose(CommonApi.<HttpResponse<T>>bindDestroy(provider))
                                .compose(RxUtil.rxSchedulerHelper());
                        //逐个串联上传请求
                        if (i == 0) {
                            LogUtil.w("--- 上传图片5 :" + upFlow.count());
                            flowable = upFlow;
                        } else {
                            flowable = flowable.concatWith(upFlow);
                            LogUtil.w("--- 上传图片6 :" + flowable.count());
                        }
                    }
                    return flowable;
                }).compose(CommonApi.<HttpResponse<T>>bindDestroy(provider))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null provider returns the upstream unchanged, which lets uploadFile compose the bind
     * without checking.
     */
    private static <R> FlowableTransformer<R, R> bindDestroy(LifecycleProvider<LifecycleEvent> provider) {
        return upstream -> provider == null ? upstream
                : upstream.compose(provider.<R>bindUntilEvent(LifecycleEvent.DESTROY));
    }
}
