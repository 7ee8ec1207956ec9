/*
 * Draws a user's field check-ins for one day on an AMap 2D map. initParams parses the "data"
 * extra, a JSON array of attendance records, into kaoqin_coords. init then adds a marker for each
 * record with a usable coordinate, joins those points with a red polyline in list order, and zooms
 * the camera to fit them all. The activity forwards its onResume, onPause, onSaveInstanceState and
 * onDestroy calls to the MapView.
 */
package com.rallanix.ui.oa.statistics.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.utils.Arith;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class AttendanceMapActivity extends BaseMvpActivity {

    @BindView(R.id.map)
    MapView mMapView;

    List<JsonObject> kaoqin_coords;

    String user_name;
    String kaoqin_date;



    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        user_name = getIntent().getExtras().getString("user_name", "");
        kaoqin_date = getIntent().getExtras().getString("kaoqin_date", "");
        String  str = intent.getExtras().getString("data", "");
        // Gson returns null for an empty or missing "data" string, and init checks for that before
        // drawing anything.
        kaoqin_coords=  new Gson().fromJson(str, new TypeToken<ArrayList<JsonObject>>() {}.getType());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_map;
    }

    @Override
    protected String getToolbarTitle() {
        return user_name+kaoqin_date+"的外勤地图";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The MapView receives the saved state before getMap is called; the matching lifecycle
        // calls are in the overrides below.
        mMapView.onCreate(savedInstanceState);

        AMap aMap = mMapView.getMap();

        if (!TextUtil.isNullOrEmply(kaoqin_coords)) {
        PolylineOptions options = new PolylineOptions();

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < kaoqin_coords.size(); i++) {
                JsonObject jsonObject = kaoqin_coords.get(i);

                String kaoqin_coord = JsonUtil.get(jsonObject, "kaoqin_coord");
                String kaoqin_time = JsonUtil.get(jsonObject, "kaoqin_time");
                int in_or_out = JsonUtil.getInt(jsonObject, "in_or_out");
                String kaoqin_address = JsonUtil.get(jsonObject, "kaoqin_address");

                // An address longer than 20 characters gets a line break after its ninth
                // character; for example, a 25-character address becomes 9 characters, a newline,
                // then 16 characters.
                if(kaoqin_address.length()>20){
                    kaoqin_address = new StringBuffer(kaoqin_address).insert(9, "\n").toString();
                }

                String[] split = kaoqin_coord.split(",");
                // A coordinate without a comma skips the point.
                if(split==null||split.length<2){
                    continue;
                }
                // 坐标顺序不固定，较大的值作为经度
                LatLng latLng  = null;
                // Both "30.2,120.1" and "120.1,30.2" become latitude 30.2 and longitude 120.1; a
                // zero in either part skips the record.
                if(Arith.parseDouble(split[0])==0||0==Arith.parseDouble(split[1])){
                    continue;
                }else if(Arith.parseDouble(split[0])>Arith.parseDouble(split[1])){
                    latLng = new LatLng(Arith.parseDouble(split[1]),Arith.parseDouble(split[0]));
                }else{
                    latLng = new LatLng(Arith.parseDouble(split[0]),Arith.parseDouble(split[1]));
                }
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .title(kaoqin_time+(in_or_out==1 ? " 签到":" 签退"))
                        .snippet(kaoqin_address)
                        .position(latLng));
                // Only points that are drawn join the polyline, so skipped records add no vertex.
                options.add(latLng);
                // The check uses list index 0 rather than the first drawn point: the camera
                // centers there and that marker's info window opens.
                if(i==0){
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    marker.showInfoWindow();
                }
                builder.include(latLng);

            }
            // With geodesic set, segments follow great circles.
            options.geodesic(true).color(Color.RED);
            aMap.addPolyline(options);

            // After the instant move to the first point, the animated camera fits every drawn
            // point with 50 pixels of padding.
            LatLngBounds bounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * Renders a record's time, check-in or check-out label and address into the info_window layout
     * and returns it as a bitmap descriptor.
     */
    private BitmapDescriptor getBitmap(JsonObject jsonObject){
        View infoWindowLayout = LayoutInflater.from(activity).inflate(R.layout.info_window, null);
        TextView title = infoWindowLayout.findViewById(R.id.title);
        TextView snippetUi = infoWindowLayout.findViewById(R.id.content);


        String kaoqin_time = JsonUtil.get(jsonObject, "kaoqin_time");
        String kaoqin_address = JsonUtil.get(jsonObject, "kaoqin_address");
        int in_or_out = JsonUtil.getInt(jsonObject, "in_or_out");

        title.setText(kaoqin_time+(in_or_out==1 ? " 签到":" 签退"));
        snippetUi.setText(kaoqin_address);

        return BitmapDescriptorFactory.fromView(infoWindowLayout);
    }

    @Override
    protected void onDestroy() {
        // The null checks skip the map calls when the view was not bound.
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }
    }

}
