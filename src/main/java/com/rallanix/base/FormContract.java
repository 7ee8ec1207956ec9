/*
 * Contract between form screens and FormPresenter: the presenter runs detail, save and upload
 * requests and answers through the view callbacks, keyed by the int tag the caller passed.
 */
package com.rallanix.base;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AttachObject;

import java.util.List;
import java.util.Map;

public interface FormContract {
    interface View extends BaseView {
        void dataSuccess(int tag, String msg, JsonElement data);

        void onAttachSuccess(int tag, String msg, List<Attach> datas);

        void uploadDeleteFileSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchData(int tag, @NonNull String url, Map<String, Object> params);

        void uploadDeleteFile(AttachObject attachObject, Map<String, Object> otherParams);
    }
}
