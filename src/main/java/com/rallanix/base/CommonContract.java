/*
 * Declares how the common presenter and its views talk. The view receives parsed responses,
 * attachment lists and an upload-delete callback, keyed by request type and key. The presenter
 * offers fetchData overloads.
 */
package com.rallanix.base;

import android.support.annotation.NonNull;

import com.rallanix.bean.Attach;
import com.rallanix.bean.HttpResponse;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public interface CommonContract {

    interface View extends BaseView {
        <D> void dataSuccess(int type, String key, HttpResponse<D> response);
        void uploadDeleteFileSuccess();
        void onAttachSuccess(int type, String key, List<Attach> list);
    }

    interface Presenter extends BasePresenter<View> {
        <D> void fetchData(int type, @NonNull String key, Map<String, Object> params);
        <D> void fetchData(int type, @NonNull String key, Map<String, Object> params, boolean loading, final Type dataType);
        <D> void fetchData(int type, @NonNull String key, Map<String, Object> params, Type dataType);
    }
}
