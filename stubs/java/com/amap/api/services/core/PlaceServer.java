// Part of the map search SDK's stand-in (no class of the SDK): asks the server stand-in's places (its paths
// places/search.json and places/address.json) at the address of the system property api.base_url, the setting that
// points the app at the server stand-in.
package com.amap.api.services.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class PlaceServer {
    /** GETs the path with the parameters and returns the JSON answer; a failure or an "error" in it is thrown. */
    public static JsonObject ask(String path, Map<String, Object> params) throws AMapException {
        String base = System.getProperty("api.base_url");
        if (base == null) throw new AMapException("未设置地点服务的地址");
        StringBuilder url = new StringBuilder(base).append(path);
        char sep = '?';
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                url.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                sep = '&';
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            try (Reader r = new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = JsonParser.parseReader(r).getAsJsonObject();
                if (answer.has("error")) throw new AMapException(answer.get("error").getAsString());
                return answer;
            } finally {
                c.disconnect();
            }
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            throw new AMapException(String.valueOf(e));
        }
    }
}
