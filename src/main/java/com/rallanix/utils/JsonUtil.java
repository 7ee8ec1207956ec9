/*
 * Reads typed values out of Gson JsonObject trees and formats address and coordinate objects into
 * strings. Each getter looks up one key and falls back to a default (null, an empty list, "", 0,
 * 0.0 or false) when the object is null, the key is absent or the value is JSON null. The address
 * and coordinate helpers use the two-argument get, which trims, and join only non-empty parts.
 */
package com.rallanix.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    /**
     * Returns null, not an empty array, when the object is null or JSON null, the key is missing,
     * or the value is not an array, so callers must null-check the result.
     */
    public static JsonArray getJsonArray(JsonObject obj, String key)
    {
        if (obj == null || obj.isJsonNull()) {
            return null;
        }

        JsonArray array = null;
        JsonElement element = obj.get(key);

        if (TextUtil.isNullOrEmply(element)||element.isJsonNull()||!element.isJsonArray()) {
            return null;
        }

        array = obj.getAsJsonArray(key);
        if (array == null || array.isJsonNull()) {
            return null;
        }

        return array;
    }


    public static List getList(JsonObject obj, final String key, final Type type) {
        List<?> result = new ArrayList();
        if (obj != null) {
            JsonElement element = obj.get(key);
            if (element == null || element.isJsonNull()) {
                return result;
            }
            Gson gson = new Gson();
            // Unlike getJsonArray, nothing checks for an array here, so a string or object value
            // makes getAsJsonArray throw.
            result = gson.fromJson(obj.getAsJsonArray(key), type);
            return result;
        }
        return result;
    }

    public static String get(JsonObject obj, String key) {
        String value = "";
        if (obj != null) {
            JsonElement element = obj.get(key);
            if (element == null || element.isJsonNull()) {
                return value;
            }
            // Numbers and booleans come back as text, e.g. 12 gives "12", and trimming turns "  a
            // " into "a".
            value = element.getAsString();
            value = value.trim();
        }
        return value;
    }


    /**
     * Unlike get(obj, key), this does not trim, and it also returns emptyMsg for text that
     * TextUtil.isNullOrEmply rejects.
     */
    public static String get(JsonObject obj, String key, String emptyMsg) {
        String value = emptyMsg;
        if (obj != null) {
            JsonElement element = obj.get(key);
            if (element == null || element.isJsonNull()) {
                return value;
            }
            if (TextUtil.isNullOrEmply(element.getAsString())) {
                return value;
            } else {
                value = element.getAsString();
            }
        }
        return value;
    }

    public static double getDouble(JsonObject obj, String key) {
        double value = 0.0;
        if (obj != null) {
            JsonElement element = obj.get(key);
            if (element == null || element.isJsonNull()) {
                return value;
            }
            // Conversion failures, such as the string "abc", are printed and leave the result at
            // 0.0.
            try {
                value = element.getAsDouble();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static int getInt(JsonObject obj, String key) {
        int value = 0;
        if (obj != null) {
            JsonElement element = obj.get(key);
            if (element == null || element.isJsonNull()) {
                return value;
            }
            // Not caught here: a number 3.5 gives 3, but the string "3.5" or "abc" throws
            // NumberFormatException.
            value = element.getAsInt();
        }
        return value;
    }

    public static boolean getBoolean(JsonObject obj, String key) {
        boolean value = false;
        if (obj != null) {
            JsonElement element = obj.get(key);
            if (element == null || element.isJsonNull()) {
                return value;
            }
            // String values go through Boolean.parseBoolean, so "TRUE" gives true while 1 or "yes"
            // gives false.
            value = element.getAsBoolean();
        }
        return value;
    }


    public static String getAddressIds(JsonObject address) {
        if (address == null) {
            return "";
        }
        // E.g. "11", "1101" and "110101" give "11,1101,110101"; if any part is empty the result is
        // "" rather than a partial list.
        String provinceId = get(address, "province");
        String cityId = get(address, "city");
        String countyId = get(address, "county");
        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty
                (cityId) || TextUtils.isEmpty(countyId)) {
            return "";
        }
        return provinceId + "," + cityId + "," + countyId;
    }

    public static String getAddressName(JsonObject address) {
        if (address == null) {
            return "";
        }
        return getAddressName(address, "province_name", "city_name", "county_name");
    }

    public static String getAddressName(JsonObject address, String provicneNameKey, String cityNameKey, String countyNameKey) {
        if (address == null) {
            return "";
        }
        String provinceName = get(address, provicneNameKey);
        String cityName = get(address, cityNameKey);
        String countyName = get(address, countyNameKey);
        return getAddressName(provinceName, cityName, countyName);
    }

    /**
     * All three parts give "A-B-C", province and city give "A-B", and province alone gives "A"; an
     * empty province gives "" even if city is set, and a county without a city is dropped.
     */
    public static String getAddressName(String provinceName, String cityName, String countyName) {
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(countyName)) {
            return provinceName + "-" + cityName + "-" + countyName;
        } else if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            return provinceName + "-" + cityName;
        } else if (!TextUtils.isEmpty(provinceName)) {
            return provinceName;
        } else {
            return "";
        }

    }


    public static String getCoord(JsonObject coord) {
        if (coord == null) {
            return "";
        }
        // E.g. "116.4" and "39.9" give "116.4,39.9"; an empty or missing coordinate gives "".
        String xCoord = get(coord, "x_coord");
        String yCoord = get(coord, "y_coord");
        if (TextUtils.isEmpty(xCoord) || TextUtils.isEmpty
                (yCoord)) {
            return "";
        }

        return xCoord + "," + yCoord;
    }


}
