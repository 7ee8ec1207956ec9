/*
 * Gets a single position fix from the AMap location client. Constructing a subclass creates a
 * client set to locate once, attaches a listener and starts locating. When the fix arrives, the
 * listener passes it to the subclass's onLocationChanged, then stops and destroys the client.
 */
package com.rallanix.module.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One AMap location fix: made, it starts locating once and hands the fix to onLocationChanged.
 */
public abstract class Location implements AMapLocationListener {

    public Location(Context context) {
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        // A separate listener, not this object, so the client cleanup can wrap the subclass
        // callback.
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // finally stops and destroys the client even when the subclass handler throws, so
                // the one-shot client is released after its first callback.
                try {
                    Location.this.onLocationChanged(aMapLocation);
                } finally {
                    client.stopLocation();
                    client.onDestroy();
                }
            }
        });
        client.startLocation();
    }
}
