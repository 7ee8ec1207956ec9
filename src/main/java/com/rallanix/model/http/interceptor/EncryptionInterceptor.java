/*
 * Runs each outgoing request through encrypt before passing it down the OkHttp chain, and hands
 * back the downstream response as is.
 */
package com.rallanix.model.http.interceptor;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EncryptionInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The request is rewritten before proceed, so later interceptors and the network see only
        // what encrypt returns.
        return chain.proceed(encrypt(chain.request()));
    }

    // 目前原样返回请求
    private Request encrypt(Request request) {
        return request;
    }




}
