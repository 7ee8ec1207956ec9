/*
 * Turns one call into up to two requests: deleting the given attachments by their joined ids, and
 * uploading the selected files with the given params. When both are present, they are merged, and
 * the view is told of success only after both streams complete. Any error is reported through
 * showError instead of success.
 */
package com.rallanix.module.saas.projectmanage.datainfo;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.zhihu.matisse.internal.entity.Item;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonApi;
import com.rallanix.base.RxPresenter;
import com.rallanix.bean.Attach;
import com.rallanix.bean.HttpResponse;
import com.rallanix.model.http.api.Api;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class UploadDeleteFilePresenter extends RxPresenter<UploadDeleteFileContract.View> implements UploadDeleteFileContract.Presenter {
    private static final String TAG = "DepartContactsPresenter";

    public UploadDeleteFilePresenter(UploadDeleteFileContract.View view, LifecycleProvider<LifecycleEvent> provider) {
        super(view, provider);
    }

    @Override
    public void uploadDeleteFile(List<Attach> deleteFiles, List<Item> uploadFiles, Map<String, Object> params) {
        Flowable delete = null;
        Flowable delete_file = null;
        // Attachment ids are joined with commas, and the trailing comma is cut off. Ids 7 and 9
        // build "7,9," and send "7,9". An empty list skips the delete request completely.
        if (deleteFiles != null && !deleteFiles.isEmpty()) {
            StringBuilder strs = new StringBuilder();
            for (Attach attach : deleteFiles) {
                strs.append(attach.getAttach_id());
                strs.append(",");
            }
            String param = strs.substring(0, strs.length() - 1);
            Map<String, Object> finalParams = MapConstants.getEmptyMap();
            finalParams.put("attach_id", param);
            delete_file = Api.fetchData(0, "attach/deleteByPhone.json", finalParams, provider, new TypeToken<Attach>() {
            }.getType());
        }
        if (uploadFiles != null && !uploadFiles.isEmpty()) {
            delete = CommonApi.uploadFile(0, params, uploadFiles, provider, new TypeToken<Attach>() {
            }.getType(), null);
        }
        if (delete_file != null && delete != null) {
            // mergeDelayError runs both requests, so an error from one does not stop the other.
            // The error is delivered only after both end, and then the completion action never
            // runs.
            delete = Flowable.mergeDelayError(delete_file, delete);
        } else {
            // When only one request exists, it is used on its own. If only the upload exists,
            // delete already holds it.
            if (delete_file != null) {
                delete = delete_file;
            }
        }
        if (delete != null) {
            // Each response is only logged. The view hears about the outcome only from the error
            // or completion callbacks.
            delete.subscribe(new Consumer<HttpResponse<Object>>() {
                @Override
                public void accept(HttpResponse<Object> objectHttpResponse) throws Exception {
                    LogUtil.d(TAG, "accept: " + objectHttpResponse.getResult());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.d(TAG, "accept: " + throwable.getMessage());
                    view.showError(-1, "错误代码未知", true, dealException(throwable));
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    LogUtil.d(TAG, "run: ");
                    view.uploadDeleteFileSuccess();
                }
            });
        } else {
            // With no files to delete or upload, success is reported at once, so callers always
            // get exactly one outcome.
            view.uploadDeleteFileSuccess();
        }
    }
}
