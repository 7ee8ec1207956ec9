/*
 * Drives views through CommonApi. Each request may show loading, subscribes to the Flowable,
 * dismisses loading, then sends parsed data to dataSuccess or an error to showError with the
 * request code. The fetchData overloads funnel into one seven-argument method, filling in a raw
 * HttpResponse type, the loading flag and a null converter. getAttaches fetches raw JSON for an
 * attachment id and parses the list itself. Every callback returns early when view is null.
 */
package com.rallanix.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.rallanix.app.MapConstants;
import com.rallanix.bean.Attach;
import com.rallanix.bean.Code;
import com.rallanix.bean.HttpResponse;
import com.rallanix.model.http.lifecycle.LifecycleEvent;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommonPresenter extends RxPresenter<CommonContract.View> implements CommonContract.Presenter {
    private static final String TAG = "CommonPresenter";

    public CommonPresenter(CommonContract.View view, LifecycleProvider<LifecycleEvent> provider) {
        super(view, provider);
    }

    @Override
    public <D> void fetchData(int type, @NonNull String key, Map<String, Object> params) {
        // With no type given, Gson parses the result field as a raw HttpResponse, so D is
        // effectively that class.
        final Type dataType = new TypeToken<HttpResponse>() {}.getType();
        fetchData(type, key, params, dataType);
    }
    public <D> void fetchData(int type, @NonNull String key, Map<String, Object> params, boolean loading) {
        final Type dataType = new TypeToken<HttpResponse>() {}.getType();
        fetchData(type, key, params, loading, dataType);
    }

    @Override
    public <D> void fetchData(int requestCode, @NonNull String url, Map<String, Object> params, Type dataType) {
        // Loading defaults to true for this overload.
        fetchData(requestCode, url, params, true, dataType);
    }

    @Override
    public <D> void fetchData(int requestCode, @NonNull String url, Map<String, Object> params, boolean loading, Type dataType) {
        fetchData(requestCode, url, params, loading, dataType, null);
    }

    public <D> void fetchData(int requestCode, @NonNull String url, Map<String, Object> params, boolean loading, Type dataType,
                              CommonApi.Converter converter) {
        // The single loading flag is passed as both isErr and loading, so a request without
        // loading also reports its errors with isErr false.
        fetchData(requestCode, url, params, loading, loading, dataType, converter);
    }

    public <D> void fetchDataNull(int requestCode, @NonNull String url, Map<String, Object> params, boolean loading) {
        // Null type and converter make CommonApi hand back the raw JsonElement result as D.
        fetchData(requestCode, url, params, loading, loading, null, null);
    }

    public <D> void fetchData(int requestCode, @NonNull String url, Map<String, Object> params, boolean isErr, boolean loading, Type dataType,
                              CommonApi.Converter converter) {
        // Loading decides only whether showLoading is called here; dismissLoading always runs in
        // both callbacks, and isErr is only forwarded to showError.
        if (loading && view != null) {//是否显示loading
            view.showLoading();
        }

        Flowable<HttpResponse<D>> flowable = CommonApi.fetchData(requestCode, url, params, provider, dataType, converter);
        flowable.subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    // A reply with success false arrives as a normal item, not as an error, so it
                    // is reported here with the server's retCode and message.
                    if (response.success()) {
                        view.dataSuccess(requestCode, url, response);
                    } else {
                        view.showError(requestCode, response.getRetCode(), isErr, response.message());
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    // Transport or parsing failures carry no server code, so a fixed unknown-code
                    // label and the text from dealException are shown instead.
                    view.showError(requestCode, "错误代码未知", isErr, dealException(throwable));
                });
    }

    public <D> void fetchDataList(int requestCode, @NonNull String url, RequestBody body) {
        fetchDataList(requestCode, url, true, body);
    }

    public <D> void fetchDataList(int requestCode, @NonNull String url, boolean loading, RequestBody body) {
        final Type dataType = new TypeToken<HttpResponse>() {}.getType();
        // Same defaults as the map-based fetchData: raw HttpResponse type, one flag for both isErr
        // and loading, and no converter.
        fetchDataList(requestCode, url, body, loading, loading, dataType, null);
    }

    public <D> void fetchDataListNull(int requestCode, @NonNull String url, boolean loading, RequestBody body) {
        fetchDataList(requestCode, url, body, loading, loading, null, null);
    }

    public <D> void fetchDataList(int requestCode, @NonNull String url, RequestBody body, boolean isErr, boolean loading,
                                  Type dataType, CommonApi.Converter converter) {
        if (loading && view != null) {//是否显示loading
            view.showLoading();
        }
        // The callbacks match fetchData exactly; only the request body differs.
        Flowable<HttpResponse<D>> flowable = CommonApi.fetchDataList(requestCode, url, body, provider, dataType, converter);
        flowable.subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    if (response.success()) {
                        view.dataSuccess(requestCode, url, response);
                    } else {
                        view.showError(requestCode, response.getRetCode(), isErr, response.message());
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    view.showError(requestCode, "错误代码未知", isErr, dealException(throwable));
                });
    }

    public <D> void fetchData2(int requestCode, @NonNull String url, Map<String, Object> params, boolean isErr, final Type dataType) {
        fetchData2(requestCode, url, params, isErr, dataType, null);
    }

    public <D> void fetchData2(int requestCode, @NonNull String url, Map<String, Object> params, boolean isErr,
                         final Type dataType, CommonApi.Converter converter) {
        // fetchData2 has no loading flag and always shows loading when a view exists.
        if (view != null) {//是否显示loading
            view.showLoading();
        }
        Flowable<D> flowable = CommonApi.fetchData2(requestCode, url, params, provider, dataType, converter);
        flowable.subscribe(s -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    // CommonApi.fetchData2 emits bare parsed data, so it is wrapped in a new
                    // HttpResponse so that dataSuccess can be reused.
                    HttpResponse<D> response = new HttpResponse<>();
                    response.setResult(s);
                    view.dataSuccess(requestCode, url, response);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    // This path also receives the error raised when both type and converter are
                    // null.
                    view.showError(requestCode, "错误代码未知", isErr, dealException(throwable));
                });
    }

    public void getAttaches(String bdAttachId) {
        // These overloads supply the default request code and endpoint; loading defaults to true.
        this.getAttaches(2020, bdAttachId);
    }

    public void getAttaches(String bdAttachId, boolean loading) {
        this.getAttaches(2020, "attach/listByBdAttachId.json", bdAttachId, loading);
    }

    public void getAttaches(int requestCode, String bdAttachId) {
        this.getAttaches(requestCode, "attach/listByBdAttachId.json", bdAttachId, true);
    }

    public void getAttaches(int requestCode, @NonNull String key, String bdAttachId) {
        this.getAttaches(requestCode, key, bdAttachId, true);
    }

    public void getAttaches(int requestCode, @NonNull String key, String bdAttachId, boolean loading) {
        if (loading && view != null) {
            view.showLoading();
        }
        Map<String, Object> params = MapConstants.getEmptyMap();
        // The attachment id is sent under the bd_attach_id parameter.
        params.put("bd_attach_id", bdAttachId);
        Flowable<JsonElement> flowable = CommonApi.fetchData3(requestCode, key, params, provider);
        flowable.subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    List<Attach> attaches = null;
                    // Attachments are parsed only when the reply is a JSON object whose code.code
                    // equals the string "0". Any other reply, such as {"code":{"code":"1"}},
                    // leaves attaches null.
                    if (result instanceof JsonObject) {
                        JsonObject jsonObject = result.getAsJsonObject();
                        JsonObject objectCode = jsonObject.getAsJsonObject("code");
                        Code code = new Gson().fromJson(objectCode, Code.class);
                        if (code != null && TextUtils.equals("0",
                                code.getCode())) {
                            // The result field is read as a List<Attach>; if result is missing,
                            // Gson returns null.
                            JsonElement objectResult = ((JsonObject) result).get("result");
                            attaches = new Gson().fromJson(objectResult, new TypeToken<List<Attach>>() {
                            }.getType());
                        }
                    }
                    // Success and failure both end in onAttachSuccess, with null meaning no list,
                    // so views handle both outcomes in one callback.
                    view.onAttachSuccess(requestCode, key, attaches);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.dismissLoading();
                    // Exceptions thrown while parsing in the success callback are routed here by
                    // RxJava as well, so they also yield a null list.
                    view.onAttachSuccess(requestCode, key, null);
                });
    }
}
