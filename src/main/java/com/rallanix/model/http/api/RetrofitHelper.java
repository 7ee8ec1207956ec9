/*
 * Builds and caches Retrofit setups per base URL, each with a 30-second connect, write and read
 * timeout. The client adds an encryption interceptor, a token interceptor and a pass-through
 * interceptor. getInstance() reads the app's current base URL, and getInstance(String) returns or
 * creates the cached helper for that URL. create() builds a Retrofit from the stored builder and
 * makes the service proxy. getFileRetrofit builds a separate, uncached client with encryption and
 * an optional caller interceptor, but without the token interceptor.
 */
package com.rallanix.model.http.api;

import com.rallanix.model.http.interceptor.EncryptionInterceptor;
import com.rallanix.model.http.interceptor.TokenInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static final long TIME_OUT = 30L;
    private static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Keyed by base URL; reads and writes happen only inside the synchronized getInstance(String).
     */
    private static Map<String, RetrofitHelper> INSTANCES = new HashMap<>();

    public static RetrofitHelper getInstance() {
        return getInstance(com.rallanix.app.Api.getBaseUrl());
    }

    public static synchronized RetrofitHelper getInstance(String baseUrl) {
        RetrofitHelper instance = INSTANCES.get(baseUrl);
        if (instance == null) {
            instance = new RetrofitHelper(baseUrl);
            INSTANCES.put(baseUrl, instance);
        }
        return instance;
    }

    private OkHttpClient.Builder okhttpClientbuilder;
    private Retrofit.Builder retrofitBuilder;

    private RetrofitHelper(String baseUrl) {
        initOkHttp(baseUrl);
    }

    private void initOkHttp(String baseUrl) {
        okhttpClientbuilder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so encryption runs
        // before the token is handled.
        okhttpClientbuilder.addInterceptor(new EncryptionInterceptor());//参数加密
        okhttpClientbuilder.addInterceptor(new TokenInterceptor());//token拦截器
        // Forwards the request unchanged.
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            return chain.proceed(request);
        };
        okhttpClientbuilder.addInterceptor(interceptor);
        okhttpClientbuilder
                .connectTimeout(TIME_OUT, TIME_UNIT)
                .writeTimeout(TIME_OUT, TIME_UNIT)
                .readTimeout(TIME_OUT, TIME_UNIT);
        // getClient() builds the OkHttpClient here, so later changes to the builder from
        // getClientBuilder do not reach this Retrofit builder's client.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }


    /**
     * Each call builds a fresh client and Retrofit; the extra interceptor, if any, runs after
     * encryption.
     */
    public static Retrofit getFileRetrofit(Interceptor interceptor) {
        OkHttpClient.Builder okhttpClientbuilder = new OkHttpClient.Builder();
        okhttpClientbuilder.addInterceptor(new EncryptionInterceptor());//参数加密
        if (interceptor != null) {
            okhttpClientbuilder.addInterceptor(interceptor);
        }
        okhttpClientbuilder.connectTimeout(TIME_OUT, TIME_UNIT)
                .writeTimeout(TIME_OUT, TIME_UNIT)
                .readTimeout(TIME_OUT, TIME_UNIT);
        return new Retrofit.Builder()
                .baseUrl(com.rallanix.app.Api.getBaseUrl())
                .client(okhttpClientbuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Exposes the mutable builder; changes to it affect only clients built from it afterwards.
     */
    public OkHttpClient.Builder getClientBuilder() {
        return okhttpClientbuilder;
    }

    private OkHttpClient getClient() {
        return okhttpClientbuilder.build();
    }

    public Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    private Retrofit getRetrofit() {
        return retrofitBuilder.build();
    }

    /**
     * getRetrofit builds a new Retrofit from the stored builder on every call.
     */
    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static final String TAG = "RetrofitHelper";
}
