// Stand-in for the map search SDK's AMapException: a search that the server stand-in could not answer.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The code a listener gets for a search that was answered. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
