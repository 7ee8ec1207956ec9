/*
 * Splits a route URL at its first "?" into a bare path and a map of query parameters, without any
 * URL decoding.
 */
package com.rallanix.flutter;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

  public static Map parseParams(String url) {
    Map params = new HashMap();

    if (url.contains("?")) {
      String paramStr = url.substring(url.indexOf("?") + 1);
      String[] arr = paramStr.split("&");
      for (int i = 0; i < arr.length; i++) {
        int idx = arr[i].indexOf('=');
        // skip pieces that are not key=value pairs
        if (idx < 0) {
          continue;
        }
        // Only the first "=" splits the pair, so "a=b=c" maps a to "b=c". A repeated key keeps its
        // last value.
        params.put(arr[i].substring(0, idx), arr[i].substring(idx + 1));
      }
    }

    return params;
  }

  public static String parseUrl(String url) {
    String newUrl = url;
    if (newUrl.contains("?")) {
        newUrl = newUrl.substring(0, newUrl.indexOf("?"));
    }

    return newUrl;
  }

}
