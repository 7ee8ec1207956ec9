/*
 * Base presenter that keeps the view and lifecycle provider shared by subclasses and turns request
 * failures into user-facing messages. detach nulls both fields, which is why subclass callbacks
 * check the view for null before updating the UI.
 */
package com.rallanix.base;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.rallanix.R;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.NetUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V view;
    //LifecycleProvider<LifecycleEvent> 接口主要是用来提供Subscription（每次订阅比如onResume ~onPause）的生命周期绑定
    protected LifecycleProvider<LifecycleEvent> provider;

    protected RxPresenter(V view, LifecycleProvider<LifecycleEvent> provider) {
        this.provider = provider;
        attach(view);
    }

    @Override
    public void attach(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        this.view = null;
        this.provider = null;
    }

    /**
     * 数据处理异常的信息
     */
    public String dealException(Throwable t) {
        // Resolves message strings through the application context, so it works even after the
        // view is detached.
        return dealException(SampleApplicationLike.getContext(), t);
    }

    /**
     * Checks run in order and the first match wins; for example, a SocketTimeoutException gives
     * request_timeout. Types that match none of the checks return an empty string. A
     * NoNetException supplies its own message instead of a string resource.
     */
    String dealException(Context context, Throwable t) {
        LogUtil.f("Throwable:" + t.toString());
        String msg="";
        if (t instanceof ConnectException || t instanceof UnknownHostException){
            msg = context.getString(R.string.connect_error);
        } else if (t instanceof InterruptedException) {
            msg = context.getString(R.string.connect_timeout);
        } else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException) {
            msg = context.getString(R.string.parse_error);
        } else if (t instanceof SocketTimeoutException) {
            msg = context.getString(R.string.request_timeout);
        } else if (t instanceof UnknownError) {
            msg = context.getString(R.string.unknown_error);
        } else if (t instanceof NetUtils.NoNetException) {
            msg = t.getMessage();
        }
        return msg;
    }
}
