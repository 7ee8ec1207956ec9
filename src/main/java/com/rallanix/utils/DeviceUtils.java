package com.rallanix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.rallanix.app.SampleApplicationLike;

/**
 * 设备编号
 */
public class DeviceUtils {

    /** 本机的设备编号 */
    public static String getDeviceId() {
        return getUniqueId(SampleApplicationLike.getContext());
    }

    /**
     * The ANDROID_ID of the device, which stays the same for this app on this device.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
