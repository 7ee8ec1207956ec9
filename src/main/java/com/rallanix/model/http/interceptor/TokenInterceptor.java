/*
 * Adds a saved session token, company key and device, app and location headers to every request,
 * then inspects the response before returning it. The body is buffered and a copy is parsed, so
 * the caller can still read the original body. Known session-expiry return codes trigger a logout.
 * The power_uuid header is compared with its saved value to decide when to reload the menu list
 * through fetchData. A new token in the response header replaces the saved one. fetchData runs
 * asynchronously, so the current response is returned without waiting for the menu reload.
 */
package com.rallanix.model.http.interceptor;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.Api;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.base.CommonApi;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MenuListBean;
import com.rallanix.model.db.DBManager;
import com.rallanix.ui.main.DialogActivity;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.DeviceUtils;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.LocationUtils;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.MenuDataSave;
import com.rallanix.utils.NetworkUtils;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.SystemUtil;
import com.rallanix.utils.TextUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = TokenInterceptor.class.getSimpleName();

    String phoneInfo = "BOARD: " + Build.BOARD;

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        // The token and company headers are sent only when their saved values are non-empty; a
        // missing value leaves the header off rather than sending an empty one.
        String token = SPUtil.get("token", null);
        Request.Builder newBuilder = request.newBuilder();
        if (!TextUtils.isEmpty(token)) {
            newBuilder.header("token", token);
        }
        String company = SPUtil.get("key_company_id", null);
        if (!TextUtils.isEmpty(company)) {
            newBuilder.header("company_key", company);
        }

        // OkHttp's header() throws on a null value, so a getter returning null or throwing skips
        // every header after it. The request is still sent with the headers set so far.
        try {
            newBuilder.header("terminal_type", "android");
            newBuilder.header("phone_sys_version", SystemUtil.getSystemVersion());
            newBuilder.header("phone_brand", SystemUtil.getDeviceBrand() + " -- " + SystemUtil.getSystemModel());
            newBuilder.header("phone_imei", DeviceUtils.getDeviceId());//设备编号
            newBuilder.header("phone_network", NetworkUtils.getNetType());
            newBuilder.header("app_version", CommonUtils.getAppVersionName());
            newBuilder.header("gps", LocationUtils.getInstance().getLocations());
            newBuilder.header("gps_address", CommonUtils.cnToUnicode(LocationUtils.getInstance().getAddress()));
            newBuilder.header("page_eng_name", GlobalVariable.getInstance().getPageEngName());
        } catch (Exception e) {
        }


        Response response = chain.proceed(newBuilder.build());
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Asks for the whole body to be loaded into the source's buffer; reading a clone at the
        // next steps leaves that buffer intact for whoever consumes the response later.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        // Defaults to UTF-8 and switches only when the Content-Type names a charset; for example
        // "application/json; charset=GBK" decodes as GBK.
        Charset charset = Charset.forName("UTF8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        String bodyString = buffer.clone().readString(charset);
        // An empty body makes Gson return null, so no retCode is checked. A body that is not a JSON
        // object is treated the same way.
        HttpResponse result = null;
        try {
            result = new Gson().fromJson(bodyString, HttpResponse.class);
        } catch (JsonParseException e) {
        }
        // Any of the seven codes 0-056001 through 0-056007 sends the user back to login, but the
        // response is still returned to the caller unchanged.
        if (result != null &&
                (TextUtils.equals("0-056007", result.getRetCode()) ||
                        TextUtils.equals("0-056006", result.getRetCode()) ||
                        TextUtils.equals("0-056005", result.getRetCode()) ||
                        TextUtils.equals("0-056004", result.getRetCode()) ||
                        TextUtils.equals("0-056003", result.getRetCode()) ||
                        TextUtils.equals("0-056002", result.getRetCode()) ||
                        TextUtils.equals("0-056001", result.getRetCode()))
                ) {
            //重新登录
            CommonUtils.logoutToLogin(SampleApplicationLike.getContext());
        }
        // Compares only the part of the URL after the base URL. A menu-list response just records
        // power_uuid and never calls fetchData. Any other response refetches only when its
        // non-empty power_uuid differs from the saved one: saved "a" and received "b" saves "b"
        // and reloads, while a missing header changes nothing.
        String powerUuid = response.header("power_uuid");
        String powerUuidLocal = SPUtil.get("power_uuid", "");
        String url = response.request().url().toString();
        if (TextUtils.equals(url.substring(Api.getBaseUrl().length()), "org/getMenuListByUserIdAndCompanyId.json")) {
            SPUtil.save("power_uuid", powerUuid);
        } else if (!TextUtils.equals(powerUuid, powerUuidLocal) && !TextUtil.isNullOrEmply(powerUuid)) {
            SPUtil.save("power_uuid", powerUuid);
            fetchData();
        }
        // The response token is saved unless it is empty or the literal "200", which is never
        // stored as a token.
        String responseToken = response.header("token");
        if (!TextUtils.isEmpty(responseToken) && !TextUtils.equals("200", responseToken))
            SPUtil.save("token", responseToken);
        return response;
    }

    /**
     * Requests the menu list with no parameters. On success with a non-empty list it clears the
     * database, saves the list under KEY_MENU, then opens DialogActivity with the list under
     * "data". Failures and errors are only logged. The cast to ArrayList is needed because
     * putParcelableArrayList takes an ArrayList.
     */
    public <D> void fetchData() {
        CommonApi.fetchData(1, "org/getMenuListByUserIdAndCompanyId.json", new HashMap<String, Object>(), null, new TypeToken<List<MenuListBean>>() {
                }.getType(), null)
                .subscribe(commonResponse -> {
                    if (commonResponse.success()) {
                        ArrayList<MenuListBean> datas = (ArrayList<MenuListBean>) commonResponse.getResult();
                        if (!TextUtil.isNullOrEmply(datas)) {
                            DBManager.getInstance(SampleApplicationLike.getContext()).clear();
                            MenuDataSave.setDataList("KEY_MENU", datas);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("data", datas);
                            SampleApplicationLike.startActivity(DialogActivity.class, bundle);
                        }
                    } else {
                        LogUtil.f(commonResponse.message());
                    }
                }, throwable -> LogUtil.f(throwable.toString()));
    }
}
