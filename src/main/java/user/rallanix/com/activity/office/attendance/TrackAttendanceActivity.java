/*
 * Shows an attendance track on an AMap map placed inside a scrollable screen. initView passes the
 * ScrollView to the map container, starts the MapView, then calls initAmapOpt, which draws a red
 * polyline through a hard-coded list of points, centres the camera on the first point at zoom 12
 * and puts an icon marker on every point. The activity is its own camera listener: while
 * locationMarker is set, the marker follows the camera target, and when a move ends that target is
 * reverse-geocoded on a worker thread and logged on the UI thread. The lifecycle overrides pass
 * onResume, onPause, onSaveInstanceState and onDestroy on to the MapView.
 */
package user.rallanix.com.activity.office.attendance;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CalendarView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.runtimepermissions.PermissionUtils;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.MapContainer;

public class TrackAttendanceActivity extends BaseActivity implements AMap.OnCameraChangeListener {
    @BindView(R.id.map_container)
    MapContainer map_container;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.map)
    MapView map;
    /**
     * Taken from the MapView in initAmapOpt, and its null check there is what makes the map setup
     * run only once.
     */
    AMap aMap;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.title)
     TextView title;
    /**
     * Track points in drawing order; the first one also becomes the camera centre.
     */
    private List<LatLng> latLngList;
    /**
     * Both camera callbacks do their work only while this is non-null.
     */
    private Marker locationMarker; // 选中点

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_attendance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("考勤轨迹");
        map_container.setScrollView(scroll_view);
        // MapView.onCreate must get the saved state before initAmapOpt calls getMap, so this order
        // has to stay.
        map.onCreate(savedInstanceState);
        initAmapOpt();
    }

    /**
     * Passed to PermissionUtils with request code 0 right after the my-location layer is switched
     * on.
     */
    protected String[] permissionList = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, //位置信息
            Manifest.permission.READ_PHONE_STATE,               //读取设备信息
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 初始化地图设置
     */
    private void initAmapOpt() {
        // A null map means setup has not run yet; a second call leaves the existing map, lines and
        // markers alone.
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setOnCameraChangeListener(this);
            aMap.setMyLocationEnabled(true);
            // Turning on the my-location layer needs location permission, so the check follows it
            // directly.
            PermissionUtils.checkPermissions(TrackAttendanceActivity.this, 0, permissionList);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            latLngList = new ArrayList();
            // Hard-coded coordinates; the polyline, the camera centre and the markers are all
            // built from whatever this list holds.
            latLngList.add(new LatLng(33.638845484865854, 119.03173952708907));
            latLngList.add(new LatLng(33.63024888370202, 119.05904709706833));
            latLngList.add(new LatLng(33.60394123864982, 119.06312539587529));
            latLngList.add(new LatLng(33.590448141073736, 119.04515325437188));
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(20);
            polylineOptions.color(Color.RED);
            polylineOptions.visible(true);
            // Points are added in list order, so the line joins item 0 to 1, then 1 to 2, then 2
            // to 3.
            for (int i = 0; i < latLngList.size(); i++) {
                polylineOptions.add(latLngList.get(i));
            }
            aMap.addPolyline(polylineOptions);
            // The guard keeps an empty list from reaching get(0); centre and zoom are two separate
            // moves, so the map ends on the first point at zoom 12.
            if (latLngList.size() > 0) {
                //改变地图中心点
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLngList.get(0)));
                //修改缩放级别
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            }
            // Markers are added after the polyline, using the same list.
            addMarkers(latLngList);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (locationMarker != null) {
            LatLng latLng = cameraPosition.target;
            locationMarker.setPosition(latLng);
            L.i("latLng : " + latLng);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (locationMarker != null) {
            // Made final so the anonymous Runnables can capture the settled target.
            final LatLng latLng = cameraPosition.target;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GeocodeSearch geocodeSearch = new GeocodeSearch(getApplicationContext());
                    LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
                    RegeocodeQuery query = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);
                    RegeocodeAddress reGeocodeAddress = null;
                    try {
                        reGeocodeAddress = geocodeSearch.getFromLocation(query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    if (reGeocodeAddress != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogPrint.FT("latLng :" + latLng.latitude + " : " + latLng.longitude);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    private void addMarkers(List<LatLng> latLngList) {
        // One MarkerOptions is used for every point; position and icon are set again on each pass
        // before addMarker.
        MarkerOptions markerOptions = new MarkerOptions();
        for (int i = 0; i < latLngList.size(); i++) {
            markerOptions.position(latLngList.get(i));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location_point)));
            aMap.addMarker(markerOptions);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks keep these forwards from failing if the view was never bound.
        if (map != null)
            map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (map != null)
            map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (map != null)
            map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null)
            map.onSaveInstanceState(outState);
    }
}
