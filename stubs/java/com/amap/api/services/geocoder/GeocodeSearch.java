// Stand-in for the map search SDK's GeocodeSearch: the address of a point is that of the nearest place that the
// server stand-in holds within the query's radius; with none there, AMapException.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceServer;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeocodeSearch {
    /** The coordinate system of the map's own points (the only one the places use). */
    public static final String AMAP = "amap";

    public GeocodeSearch(Context context) {
    }

    /** Asks the server stand-in, on the caller's thread. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("latitude", query.point.getLatitude());
        params.put("longitude", query.point.getLongitude());
        params.put("radius", query.radius);
        return new RegeocodeAddress(PlaceServer.ask("places/address.json", params).get("address").getAsString());
    }
}
