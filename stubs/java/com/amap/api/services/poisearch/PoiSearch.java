// Stand-in for the map search SDK's PoiSearch: searches the places that the server stand-in holds, by keyword
// (in a place's name or address) and, with a bound, within a radius of a point, nearest first. The answer reaches
// the listener on the main thread, as from the SDK. The query's types and city are not searched: the places have none.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceServer;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearch {
    /** The code a listener gets for a search that failed. */
    private static final int CODE_FAILED = 1900;

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = null;
            try {
                result = search();
            } catch (AMapException e) {
                e.printStackTrace();
            }
            final PoiResult found = result;
            main.post(() -> {
                if (listener != null) listener.onPoiSearched(found, found == null ? CODE_FAILED : AMapException.CODE_AMAP_SUCCESS);
            });
        }).start();
    }

    private PoiResult search() throws AMapException {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("keyword", query.keyword);
        if (bound != null) {
            params.put("latitude", bound.center.getLatitude());
            params.put("longitude", bound.center.getLongitude());
            params.put("radius", bound.radius);
        }
        params.put("size", query.pageSize);
        params.put("page", query.pageNum);
        ArrayList<PoiItem> items = new ArrayList<>();
        for (JsonElement e : PlaceServer.ask("places/search.json", params).getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            items.add(new PoiItem(p.get("name").getAsString(), p.get("address").getAsString(),
                    new LatLonPoint(p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble())));
        }
        return new PoiResult(query, items);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /** The keyword, the types ("|" between them) and the city; only the keyword is searched. */
        public Query(String keyword, String types, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean limit) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** A circle of the radius (in metres) around the centre; the places found in it come nearest first. */
        public SearchBound(LatLonPoint center, int radius, boolean nearestFirst) {
            this.center = center;
            this.radius = radius;
        }
    }
}
