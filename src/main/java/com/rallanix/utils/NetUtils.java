/*
 * Checks network availability, turns request failures into short user messages, and lists nearby
 * Wi-Fi networks. Each no-argument method fetches the application context from
 * SampleApplicationLike and forwards to its Context overload. netFail wraps a NoNetException
 * carrying the localized no_network text in an error Flowable, dealException maps exception types
 * to string resources, and getWifiList filters the WifiManager scan results.
 */
package com.rallanix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.JsonParseException;
import com.rallanix.R;
import com.rallanix.app.SampleApplicationLike;

import io.reactivex.Flowable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * 判断网络工具类。
 */

public class NetUtils {


    /**
     * Checked exception that netFail places into the error stream.
     */
    public static class NoNetException extends Exception {

        public NoNetException(String message) {
            super(message);
        }

        public NoNetException(String message, Throwable throwable) {
            super(message, throwable);
        }
    }

    /**
     * 代理全局的网络断网错误。
     * 从context上下文获取含义。默认是 Application.
     */
    public static Flowable netFail() {
        Context context = SampleApplicationLike.getContext();
        return netFail(context);
    }

    public static Flowable netFail(@NotNull Context context) {
        // The Flowable emits no items and signals the error to each subscriber at once.
        return Flowable.error(new NoNetException(context.getString(R.string.no_network)));
    }

    /**
     * 代理全局的网络断网判断。
     * 从context上下文获取含义。默认是 Application.
     */
    public static boolean isAvailable() {
        Context context = SampleApplicationLike.getContext();
        return isAvailable(context);
    }

    public static boolean isAvailable(@NotNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, which reports false.
        return networkinfo != null && networkinfo.isAvailable();
    }

    /**
     * 处理网络得到的异常。
     * 并且提供友好的提示。
     */
    public static String dealException(Throwable throwable) {
        Context context = SampleApplicationLike.getContext();
        return dealException(context, throwable);
    }


    public static String dealException(Context context, @NotNull Throwable throwable) {
        LogUtil.f("Throwable:" + throwable.getMessage());

        //连接错误，遇到这个错误，基本设置为断网
        if (throwable instanceof ConnectException
                || throwable instanceof UnknownHostException) {
            return context.getString(R.string.connect_error);

        } else if (throwable instanceof InterruptedException) {
            return context.getString(R.string.connect_timeout);

        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            return context.getString(R.string.parse_error);

        } else if (throwable instanceof SocketTimeoutException) {
            return context.getString(R.string.request_timeout);

        } else if (throwable instanceof UnknownError) {
            return context.getString(R.string.unknown_error);

        }
        // Unmatched types return the raw message, which can be null.
        return throwable.getMessage();
    }

    /**
     * 获取周围所有的wifi列表
     */
    public static List<ScanResult> getWifiList(AppCompatActivity context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Reads the latest results held by WifiManager; no new scan is started here.
        List<ScanResult> scanResults = manager.getScanResults();
        List<ScanResult> datas = new ArrayList<>();
        if (null != scanResults && scanResults.size() > 0) {
            Map<String, Integer> map = new HashMap<>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = scanResults.get(i);
                // Networks with an empty SSID are skipped.
                if (scanResult.SSID.isEmpty()) {
                    continue;
                }
                // Entries are deduplicated by SSID plus capabilities, keeping the first in scan
                // order; two access points named Office with the same security flags yield one
                // entry, while an open Office network is kept separately.
                String key = scanResult.SSID + " " + scanResult.capabilities;
                if (!map.containsKey(key)) {
                    map.put(key, i);
                    datas.add(scanResult);
                }
            }
        }
        return datas;
    }
}
