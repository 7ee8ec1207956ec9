/*
 * Shows a bottom popup offering to open a stored location in an installed map app, then hands the
 * latitude and longitude to that app by URI. showChooseMap builds the popup and shows only the
 * buttons whose package ThridMapUtil reports. It wires each button to toBaidu, toGaodeNavi or
 * toTencent, followed by a dismiss. The popup is kept in a field so those click handlers can close
 * it. HisLocationBean carries the coordinates as strings: toBaidu parses and converts them, while
 * the other two put them into the URI unchanged.
 */
package com.rallanix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.rallanix.R;
import com.rallanix.widget.pop.CommonPopupWindow;

import java.util.List;

public class MapToast {
    /**
     * Set by each showChooseMap call; the button handlers dismiss whichever popup is current.
     */
    CommonPopupWindow popupWindow;
    public void showChooseMap(final Context context, View view, final HisLocationBean bean){
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.map_toast)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener((view1, layoutId) -> {
                    View view_cancel_toast=view1.findViewById(R.id.map_toast_cancelbt);
                    View view_gaode_toast=view1.findViewById(R.id.map_toast_gaodebt);
                    View view_baidu_toast=view1.findViewById(R.id.map_toast_baidubt);
                    View view_tencent_toast=view1.findViewById(R.id.map_toast_tencentbt);
                    View view_nomap_toast=view1.findViewById(R.id.map_toast_hinttv);
                    // Each listed package that contains one of the three names turns on its
                    // button; buttons for apps not found keep the visibility the layout gives
                    // them.
                    List<String> hasMap = new ThridMapUtil().hasMap(context);
                    for (int i = 0; i < hasMap.size(); i++) {
                        if (hasMap.get(i).contains("com.autonavi.minimap")){
                            view_gaode_toast.setVisibility(View.VISIBLE);
                        }
                        else if (hasMap.get(i).contains("com.baidu.BaiduMap")){
                            view_baidu_toast.setVisibility(View.VISIBLE);
                        }
                        else if (hasMap.get(i).contains("com.tencent.map")){
                            view_tencent_toast.setVisibility(View.VISIBLE);
                        }
                    }
                    // An empty list shows the hint text instead, and no app button is switched on.
                    if(hasMap.size()==0){
                        view_nomap_toast.setVisibility(View.VISIBLE);
                    }

                    // Cancel only closes the popup; each app button below launches its app and
                    // then dismisses.
                    view_cancel_toast.setOnClickListener(v -> {
                        popupWindow.dismiss();
                    });

                    view_gaode_toast.setOnClickListener(v -> {
                        toGaodeNavi(context,bean);
                        popupWindow.dismiss();
                    });

                    view_baidu_toast.setOnClickListener(v -> {
                        toBaidu(context,bean);
                        popupWindow.dismiss();
                    });

                    view_tencent_toast.setOnClickListener(v -> {
                        toTencent(context,bean);
                        popupWindow.dismiss();
                    });
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 高德坐标转百度坐标
     * @param gg_lon
     * @param gg_lat
     */
    private double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
        // Index 0 holds the converted longitude and index 1 the latitude, since x is the input
        // longitude.
        double[] bd_lon_lat = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg_lon, y = gg_lat;
        // The transform works in polar form: it nudges the radius and angle of the input point by
        // small sine and cosine terms, then converts back and adds fixed offsets.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lon_lat[0] = z * Math.cos(theta) + 0.0065;
        bd_lon_lat[1] = z * Math.sin(theta) + 0.006;
        return bd_lon_lat;
    }

    /**
     * 跳转到百度地图位置搜索，传入经纬度（转换为百度坐标）
     * @param context
     * @param bean
     */
    public void toBaidu(Context context,HisLocationBean bean) {

        double latitude;
        try {
            // Both strings are parsed before any launch, so a null or non-numeric coordinate lands
            // in the catch block and no app opens.
            double lat = Double.valueOf(bean.getLat());// 纬度
            double lon = Double.valueOf(bean.getLon());// 经度

            latitude = lat;
            // Longitude goes first, matching the converter's parameter order.
            double[] bd_lon_lat = gaoDeToBaidu(lon,latitude);
            // The URI wants latitude before longitude, so index 1 is written first.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("baidumap://map/geocoder?location=" +bd_lon_lat[1] + "," + bd_lon_lat[0]));
            context.startActivity(intent);

        } catch (Exception e) {
            // Parse failures, and a launch with no app able to handle the URI, are only logged
            // here.
            LogUtil.f(e.toString());
        }

    }

    /**
     * 跳转高德APP，传入参数为串的经度，纬度
     *
     * @param mContext
     *            上下文
     */
    public void toGaodeNavi(Context mContext,HisLocationBean bean) {
        // Start coordinates are left empty, and the destination strings go in unparsed, so this
        // path does no conversion or checking.
        Intent intent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse("androidamap://route?sourceApplication="
                        + "appName" + "&slat=" + "&slon=" + "&sname=我的位置&dlat="
                        + bean.getLat() + "&dlon=" + bean.getLon() + "&dname=目的地&dev=0&t=" + 2));

        mContext.startActivity(intent);
    }

    /**
     * 跳转到腾讯地图路线规划，传入目的地经纬度
     * @param context
     * @param bean
     */
    public void toTencent(Context context,HisLocationBean bean) {
        // The destination is given as latitude then longitude, taken straight from the bean
        // without conversion.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?" +
                        "type=drive&from=&fromcoord=&to=" +
                        "目的地" +
                        "&tocoord=" +
                        bean.getLat() + "," + bean.getLon()+
                        "&policy=0&referer=" + "appName"));
        context.startActivity(intent);

    }

    /**
     * Plain holder for the two coordinate strings; nothing here checks that they are numeric.
     */
    public static class HisLocationBean {
        private String lon;
        private String lat;

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }
}
