/*
 * Sends form requests through CommonApi and Api and hands each outcome to the attached
 * FormContract.View. Each request method works the same way: it may show loading, subscribes to
 * the returned Flowable, and in each callback first checks that the view is still attached. It
 * then dismisses loading and calls dataSuccess, onAttachSuccess, uploadDeleteFileSuccess or
 * showError. The view and the lifecycle provider are inherited from RxPresenter. Because detach
 * nulls the view, results that arrive after detaching are dropped. Shorter overloads fill in
 * default flags and delegate to the fullest signature.
 */
package com.rallanix.base;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.zhihu.matisse.internal.entity.Item;
import com.rallanix.app.MapConstants;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AttachObject;
import com.rallanix.bean.Code;
import com.rallanix.bean.HttpResponse;
import com.rallanix.model.http.api.Api;
import com.rallanix.model.http.lifecycle.LifecycleEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class FormPresenter extends RxPresenter<FormContract.View> implements FormContract.Presenter {
    private static final String TAG = "FormPresenter";

    public FormPresenter(FormContract.View view, LifecycleProvider<LifecycleEvent> provider) {
        super(view, provider);
    }

    /**
     * Defaults to showing both the loading dialog and error messages by delegating to the
     * four-argument overload with true.
     */
    @Override
    public void fetchData(final int tag, @NonNull String path, final Map<String, Object> params) {
        boolean showError = true;
        fetchData(tag, path, params, showError);
    }

    /**
     * One flag drives both loading and error display, so passing false silences the dialog and the
     * error toast together.
     */
    public void fetchData(final int tag, @NonNull final String path, final Map<String, Object> params, final boolean showError) {
        fetchData(tag, path, params, showError, showError);
    }

    /**
     * @param showViewLoading param [ view loading dialog ] control  if no need load dialog showViewLoading param must be "false"
     * @param showErrorMessage param [ network error message toast] control  if no need show error message showErrorMessage param must be "false"
     */
    public void fetchData(final int tag, @NonNull final String path, final Map<String, Object> params, final boolean showViewLoading, final boolean showErrorMessage) {
        // Loading is shown only on request, but both callbacks call dismissLoading
        // unconditionally, so a dismiss happens even when no dialog was shown.
        if (view != null && showViewLoading) {
            view.showLoading();
        }
        CommonApi.fetchData3(tag, path, params, provider)
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                        // A null view means the presenter was detached before the response
                        // arrived, so the result is discarded without touching the UI.
                        if (view == null) {
                            return;
                        }
                        // view loading dissmiss
                        view.dismissLoading();
                        // Object responses are treated as an envelope with a "code" object and a
                        // "result" field. Any other element, such as an array, is forwarded whole
                        // as the result.
                        if (jsonElement instanceof JsonObject) {
                            JsonObject element = jsonElement.getAsJsonObject();
                            JsonObject obj = element.getAsJsonObject("code");
                            // Gson returns null for a null element, so a missing "code" member
                            // yields a null Code and takes the "-1" branch below.
                            Code code = new Gson().fromJson(obj, Code.class);
                            if (code != null) {
                                // Only the code string "0" counts as success. For example,
                                // {"code":{"code":"0"},"result":[...]} forwards the array, while
                                // {"code":{"code":"5","msg":"x"}} calls showError(tag, "5", flag,
                                // "x").
                                if (TextUtils.equals("0", code.getCode())) { //code 0 为成功
                                    JsonElement result = ((JsonObject) jsonElement).get("result");
                                    view.dataSuccess(tag, path, result);
                                } else {
                                    view.showError(tag, code.getCode(), showErrorMessage, code.getMsg());
                                }
                            } else {
                                // No code object in the envelope is reported as a synthetic "-1"
                                // error.
                                view.showError(tag, "-1", showErrorMessage, "code is null");
                            }
                        } else {
                            if (view != null) {
                                view.dataSuccess(tag, path, jsonElement);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.dismissLoading();
                        // Transport and parse failures carry a fixed unknown-code string. The
                        // message comes from dealException and is empty for exception types it
                        // does not recognise.
                        view.showError(tag, "错误代码未知", showErrorMessage, dealException(throwable));
                    }
                });
    }

    // 自定义接口回调 提供自定义数据类型
    public <D> void fetchData2(final int tag, @NonNull final String path, final Map<String, Object> params, final boolean showErrorMessage, final Type type, final CommonApi.Converter converter) {
        // The loading dialog is always shown here because there is no flag to suppress it.
        if (view != null) {
            view.showLoading();
        }
        // The caller-supplied Type and converter decide how the raw response becomes a D, and
        // CommonApi does that decoding.
        CommonApi.<D>fetchData2(tag, path, params, provider, type, converter)
                .subscribe(new Consumer<D>() {
                    @Override
                    public void accept(D data) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // view loading dissmiss
                        view.dismissLoading();
                        // The decoded value is wrapped in an HttpResponse and then turned back
                        // into a JSON tree. The view therefore always receives JSON, whatever D
                        // is.
                        HttpResponse<D> response = new HttpResponse<>();
                        response.setResult(data);
                        view.dataSuccess(tag, path, new Gson().toJsonTree(response.getResult()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // view loading dissmiss
                        view.dismissLoading();
                        view.showError(tag, "错误代码未知", showErrorMessage, dealException(throwable));
                    }
                });
    }

    /**
     * Defaults to showing loading, and through the next overload also error messages.
     */
    public void fetchData3(int tag, @NonNull String path, Map<String, Object> params) {
        fetchData3(tag, path, params, true);
    }

    public void fetchData3(int tag, @NonNull String path, Map<String, Object> params, boolean showViewLoading) {
        // Reuses the loading flag for error display, just as fetchData does.
        fetchData3(tag, path, params, showViewLoading, showViewLoading);
    }

    /**
     * Unlike fetchData, this never inspects the code envelope. The whole response is passed to
     * dataSuccess, so a non-zero code still arrives as success.
     */
    public void fetchData3(final int tag, @NonNull final String path, final Map<String, Object> params, final boolean showViewLoading, final boolean showErrorMessage) {
        if (view != null && showViewLoading) {
            view.showLoading();
        }

        CommonApi.fetchData3(tag, path, params, provider)
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // view loading dissmiss
                        view.dismissLoading();
                        // The element is re-serialised through Gson before reaching the view.
                        view.dataSuccess(tag, path, new Gson().toJsonTree(jsonElement));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // view loading dissmiss
                        view.dismissLoading();
                        view.showError(tag, "错误代码未知", showErrorMessage, dealException(throwable));
                    }
                });
    }

    /**
     * Defaults to showing the loading dialog.
     */
    public void getAttaches(final int tag, @NonNull final String pathAttach, final String attachId) {
        getAttaches(tag, pathAttach, attachId, true);
    }

    /**
     * Loads the attachment list for one attachment id, sent under the key "bd_attach_id". The list
     * is delivered through onAttachSuccess.
     */
    public void getAttaches(final int tag, @NonNull final String pathAttach, final String attachId, final boolean showViewLoading) {
        /* Get attach infos by attachId */
        if (showViewLoading && view != null) {
            view.showLoading();
        }
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("bd_attach_id", attachId);

        CommonApi.fetchData3(tag, pathAttach, map, provider)
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // view loading dissmiss
                        view.dismissLoading();
                        // Stays null unless the response is an object whose code is "0". A
                        // non-object response, a missing code or a failing code all end with a
                        // null list.
                        List<Attach> attaches = null;
                        if (jsonElement instanceof JsonObject) {
                            JsonObject element = jsonElement.getAsJsonObject();
                            JsonObject obj = element.getAsJsonObject("code");
                            Code code = new Gson().fromJson(obj, Code.class);
                            if (code != null) {
                                if (TextUtils.equals("0", code.getCode())) { //code 0 为成功
                                    JsonElement result = ((JsonObject) jsonElement).get("result");
                                    // The success payload is decoded as a list of Attach through a
                                    // TypeToken, because a plain Class cannot carry the generic
                                    // element type.
                                    attaches = new Gson().fromJson(result, new TypeToken<List<Attach>>() {
                                    }.getType());
                                }
                            }
                        }
                        // onAttachSuccess is called on both success and failure. The view can tell
                        // a failure only by the null list.
                        view.onAttachSuccess(tag, pathAttach, attaches);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // view loading dissmiss
                        view.dismissLoading();
                        // A request error also ends in onAttachSuccess with null instead of
                        // showError, so no error message is shown.
                        view.onAttachSuccess(tag, pathAttach, null);
                    }
                });
    }

    /**
     * Removes the attachments listed in the AttachObject and uploads its new items. Either list
     * may be null or empty, and the view is told of success once all requested work has completed.
     */
    @Override
    public void uploadDeleteFile(AttachObject attachObject, Map<String, Object> params) {
        List<Attach> deleteAttaches = null;
        List<Item> uploadItems = null;
        if (attachObject != null) {
            deleteAttaches = attachObject.getAttaches();
            uploadItems = attachObject.getItems();
        }
        Flowable<?> flowable = null;/*state:
        * 1. Delete attaches from old attachId
        * 2. Upload images/videos/audios
        * */
        if (deleteAttaches != null && !deleteAttaches.isEmpty()) {
            // Joins the ids with commas and then cuts the trailing comma. For example, ids 12 and
            // 15 give "12,15,", which becomes "12,15". The earlier isEmpty check guarantees at
            // least one character to cut.
            StringBuilder sb = new StringBuilder();
            for (Attach attach : deleteAttaches) {
                sb.append(attach.getAttach_id()).append(",");
            }
            String ids = sb.substring(0, sb.length() - 1);
            Map<String, Object> deleteMap = MapConstants.getEmptyMap();
            deleteMap.put("attach_id", ids);

            // Deletion uses tag 0 and is sent through Api rather than CommonApi.
            flowable = Api.fetchData(0, "attach/deleteByPhone.json", deleteMap, provider, new TypeToken<Attach>() {}.getType());
        }
        if (uploadItems != null && !uploadItems.isEmpty()) {
            // The upload sends the caller's params along with the selected items.
            Flowable<?> uploadFlowable = CommonApi.uploadFile(0, params, uploadItems, provider, new TypeToken<Attach>() {}.getType(), null);
            if (flowable != null) {
                // mergeDelayError subscribes to both streams together. It holds an error from
                // either one until the other has finished, so both get a chance to run.
                flowable = Flowable.mergeDelayError(flowable, uploadFlowable);
            } else {
                flowable = uploadFlowable;
            }
        }
        // With nothing to delete or upload, success is reported at once, without any request.
        if (flowable == null) { //没有附件需要操作
            if (view != null) {
                view.uploadDeleteFileSuccess();
            }
            return;
        }

        // Individual emissions are ignored. Only the terminal error or completion is reported to
        // the view.
        flowable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                // Errors use tag -1 and always show the message. The raw throwable message is used
                // here, not dealException's mapping.
                view.showError(-1, "上传附件", true, throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                if (view == null) {
                    return;
                }
                // Completion fires once, after every merged source has finished, and is what
                // signals overall success.
                view.uploadDeleteFileSuccess();
            }
        });
    }
}
