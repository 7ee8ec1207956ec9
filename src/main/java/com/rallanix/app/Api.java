package com.rallanix.app;

public class Api implements ApiConstant {
    private static String BASE_URL = "http://192.168.3.7/";
    private static boolean baseUrlSet = false;
    private static String BASE_URL_RELEASE = "https://app.example/";

    /**
     * Expects a bare host or host:port; the scheme and trailing slash are added here.
     */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = "http://" + baseUrl + "/";
        baseUrlSet = true;
    }

    public static String getBaseUrl() {
        if (baseUrlSet) {
            return BASE_URL;
        }
        return System.getProperty("api.base_url", BASE_URL_RELEASE);
    }
}
