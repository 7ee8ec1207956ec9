/*
 * Finds which of three known map apps are installed by checking every installed package against a
 * fixed list of package names.
 */
package com.rallanix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已安装的地图应用
 */
public class ThridMapUtil {

    private static final List<String> MAPS = Arrays.asList("com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map");

    /**
     * The package names of the installed map apps among Gaode, Baidu and Tencent.
     */
    public List<String> hasMap(Context context) {
        List<String> hasMap = new ArrayList<>();
        // getInstalledPackages(0) asks for no extra package details; only each packageName is
        // read.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (MAPS.contains(info.packageName)) {
                hasMap.add(info.packageName);
            }
        }
        // Order follows the package manager's listing, not MAPS; an empty list means none of the
        // three is installed.
        return hasMap;
    }
}
