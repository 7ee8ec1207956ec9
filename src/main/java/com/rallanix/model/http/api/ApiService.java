/*
 * Declares the Retrofit endpoints: form posts to a path given at call time, a raw JSON-body post,
 * and file upload and download under attach/. Most calls return RxJava Flowables of HttpResponse
 * wrapping a JsonElement. The download returns a plain Call, so the caller runs it.
 */
package com.rallanix.model.http.api;

import com.google.gson.JsonElement;
import com.rallanix.bean.HttpResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface ApiService {

    /**
     * @param path   请求路径
     * @param params 表单参数
     * @return 请求返回值
     */
    @FormUrlEncoded
    @POST("{path}")
    Flowable<HttpResponse<JsonElement>> fetchData(
            @Path(value = "path", encoded = true) String path,
            @FieldMap Map<String, Object> params
    );

    /**
     * Same form post as fetchData, but returns the raw JSON with no HttpResponse wrapper.
     */
    @FormUrlEncoded
    @POST("{path}")
    Flowable<JsonElement> fetchData2(
            @Path(value = "path", encoded = true) String path,
            @FieldMap Map<String, Object> params
    );

    /**
     * The caller builds the RequestBody and its content type; nothing is form-encoded here.
     */
    @POST("{path}")
    Flowable<HttpResponse<JsonElement>> fetchDataList(
            @Path(value = "path", encoded = true) String path,
            @Body RequestBody body
    );

    /**
     * 上传文件
     *
     * @param params   查询参数
     * @param fileBody MultipartBody
     * @return 请求结果
     */
    @POST("attach/uploadFile.json")
    Flowable<HttpResponse<JsonElement>> upload(
            @QueryMap Map<String, Object> params,
            @Body MultipartBody fileBody
    );

    /**
     * 上传文件
     *
     * @param params   查询参数
     * @param fileBody MultipartBody.Part
     * @return 请求结果
     */
    @Multipart
    @POST("attach/uploadFile.json")
    Flowable<HttpResponse<JsonElement>> upload(
            @QueryMap Map<String, Object> params,
            @Part MultipartBody.Part fileBody
    );


    // 文件下载
    @Streaming
    @POST("attach/downloadFile.json")
    Call<ResponseBody> downFile(@Query("attach_id") String attach_id);
}
