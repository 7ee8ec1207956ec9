package com.rallanix.utils;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.rallanix.app.SampleApplicationLike;

/**
 * Keeps the latest AMap fix of the device for the request headers. Locating starts with the first
 * getInstance; until a fix arrives both values are "".
 */
public class LocationUtils implements AMapLocationListener {

    private static LocationUtils instance;
    private volatile AMapLocation location;

    private LocationUtils() {
        // getInstance is called from request threads; the client is made on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            AMapLocationClient client = new AMapLocationClient(SampleApplicationLike.getContext());
            client.setLocationListener(this);
            client.startLocation();
        });
    }

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            location = aMapLocation;
        }
    }

    /**
     * "longitude,latitude" of the latest fix.
     */
    public String getLocations() {
        return location == null ? "" : location.getLongitude() + "," + location.getLatitude();
    }

    public String getAddress() {
        return location == null ? "" : location.getAddress();
    }
}
