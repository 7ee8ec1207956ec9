/*
 * Lets the user pick an address from a map and a list of nearby points of interest, then returns
 * the chosen Poi. Once permissions are granted, init starts location(). Each fix first takes the
 * map and adds a touch listener if mAMap is still null, then moves the camera and runs
 * doSearchQuery, either around the Poi passed in or around the fix. Releasing a touch on the map
 * searches around the map centre, and a result from the search screen searches around the chosen
 * item. Each search fills the adapter, and Save sends the adapter's selected Poi back in the
 * result Intent and as a SELECT_POI event.
 */
package com.rallanix.module.location;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.base.BaseActivity;
import com.rallanix.bean.Poi;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {


    RecyclerView lvLocationPosition;
    /**
     * Holds the rows shown in the list; getPoiBean() gives the row Save returns and is null when
     * nothing is selected.
     */
    private PoiListAdapter adapter;

    /**
     * Null until the first location fix, which is why setMapPoiBean and onActivityResult check it
     * before moving the camera.
     */
    private AMap mAMap;
    MapView mMapView;

    /**
     * Matched in onActivityResult together with result code 6 from the search screen.
     */
    private static final int REQUEST_SEARCH_CODE = 0x01;
    /**
     * Stays true until the back-to-origin button is pressed; while true and poiBean_form is set, a
     * fix searches around poiBean_form instead of the device position.
     */
    boolean isDontMove = true;
    ImageView imgLocationBackOrigin;
    /**
     * Comes from the "data" extra in initParams and may be null, in which case a fix always
     * searches around the device position.
     */
    Poi poiBean_form;
    ImageView imgLocationPoint;

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            // Nothing is selected, so Save shows a toast, returns true to consume the click and
            // leaves the screen open.
            if (adapter.getPoiBean() == null) {
                ToastUtil.show(SelectAddressActivity.this.activity, "请选择地址");
                return true;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The same Poi goes out two ways, as the "data" parcelable in the result and as a
            // SELECT_POI event, so callers using either path get it.
            bundle.putParcelable("data", adapter.getPoiBean());
            intent.putExtras(bundle);
            EventBusUtil.post(EventConstants.SELECT_POI, adapter.getPoiBean());
            setResult(RESULT_OK, intent);

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);


        lvLocationPosition = (RecyclerView) findView(R.id.lv_location_position);
        mMapView = (MapView) findView(R.id.map);
        imgLocationBackOrigin = (ImageView) findView(R.id.img_location_back_origin);

        imgLocationBackOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag makes this and later fixes centre on the device position
                // rather than the Poi passed in.
                isDontMove = false;
                location();
            }
        });
        findView(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(SearchAddressActivity.class, REQUEST_SEARCH_CODE);
            }
        });

        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits true only when every requested permission is granted; if either is
        // refused, location() is never started.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            location();
                        } else {
                            ToastUtil.show(activity, "请开启定位");
                        }
                    }
                });

        //初始化地点列表
        adapter = new PoiListAdapter(activity) {

            @Override
            public void setMapPoiBean(Poi poi) {

                // Only moves the camera. This does not pass through the touch listener, so no new
                // search is run. A search result can list rows before the first fix sets mAMap.
                if (mAMap != null)
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poi.getPoint().getLatitude(), poi.getPoint().getLongitude()), 14));
            }

            // Picking a row sets the normal icon, as map touches and search-screen results also
            // do; only a location fix sets the selected icon.
            @Override
            protected void onClick() {
                imgLocationBackOrigin.setImageResource(R.mipmap.back_origin_normal);
            }
        };
        lvLocationPosition.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration stops the default cross-fade when a row's selected state changes.
        lvLocationPosition.getItemAnimator().setChangeDuration(0);
        lvLocationPosition.setAdapter(adapter);


    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Uses the same "data" key that onOptionsItemSelected uses for the result, so a Poi
        // returned earlier can be passed back in.
        poiBean_form = intent.getParcelableExtra("data");
    }

    private void location() {
        new Location(activity) {


            @Override
            public void onLocationChanged(final AMapLocation location) {
                //初始化地图
                if (mAMap == null) {
                    // The map is fetched and the touch listener installed only once, on the first
                    // fix that finds mAMap null.
                    mAMap = mMapView.getMap();
                    //设置缩放控件是否显示
                    mAMap.getUiSettings().setZoomControlsEnabled(false);

                    mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                        @Override
                        public void onTouch(MotionEvent motionEvent) {
                            // Only the finger-up event searches, so one drag or tap gives a single
                            // search instead of one per move event.
                            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                                return;
                            }
                            imgLocationBackOrigin.setImageResource(R.mipmap.back_origin_normal);

                            LatLng point = getMapCenterPoint();

                            doSearchQuery(point.latitude, point.longitude);


                        }
                    });

                }

                imgLocationBackOrigin.setImageResource(R.mipmap.back_origin_select);


                // This branch passes no AMapLocation, so its list has no leading current-location
                // row; the else branch passes the fix, so its list starts with that row, selected.
                if (isDontMove && poiBean_form != null) {
                    doSearchQuery(poiBean_form.getPoint().getLatitude(), poiBean_form.getPoint().getLongitude());

                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiBean_form.getPoint().getLatitude(), poiBean_form.getPoint().getLongitude()), 14));
                } else {
                    doSearchQuery(location, location.getLatitude(), location.getLongitude());
                    //显示地图定位
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));

                }


            }
        };

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code skips this block but is still forwarded to super below.
        if (requestCode == REQUEST_SEARCH_CODE && resultCode == 6) {
            imgLocationBackOrigin.setImageResource(R.mipmap.back_origin_normal);
            // With result code 6, data is read directly, so the search screen must supply a
            // "poiItem" extra.
            PoiItem poiItem = data.getParcelableExtra("poiItem");

            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            if (mAMap != null) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 14));
            }

            // Passing the PoiItem makes it the selected first row of the new list, above the
            // nearby results.
            doSearchQuery(poiItem, latLonPoint.getLatitude(), latLonPoint.getLongitude());

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获得地图中心坐标(屏幕坐标)
     */
    public LatLng getMapCenterPoint() {
        // Example: a 1080x1200 view with x=0 and y=200 gives w=540, h=600, so the centre is (540,
        // 600) in the view's own coordinates.
        int left = mMapView.getLeft();
        int top = mMapView.getTop();
        int right = mMapView.getRight();
        int bottom = mMapView.getBottom();
        // 获得地图的中心点位置
        int w = (right - left) / 2;
        int h = (bottom - top) / 2;
        float x = mMapView.getX();
        float y = mMapView.getY();
        // The half-width and half-height point is what goes to the projection, so the LatLng
        // returned is the middle of the map view, where the camera target sits.
        int centerX = w;
        int centerY = h;

        // 把坐标转化为LatLng
        LatLng centerLocation = mAMap.getProjection().fromScreenLocation(
                new Point(centerX, centerY));
        return centerLocation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }


    protected void doSearchQuery(double latitude, double longitude) {
        // Each overload passes null for the header source it does not take, so at most one kind of
        // header row can be built.
        doSearchQuery(null, null, latitude, longitude);
    }

    protected void doSearchQuery(AMapLocation location, double latitude, double longitude) {
        doSearchQuery(location, null, latitude, longitude);
    }

    protected void doSearchQuery(PoiItem searchPonItem, double latitude, double longitude) {
        doSearchQuery(null, searchPonItem, latitude, longitude);
    }


    /**
     * @param mLoc         定位信息
     * @param searchPonItem 选中的位置
     */
    protected void doSearchQuery(final AMapLocation mLoc, final PoiItem searchPonItem, double latitude, double longitude) {

        // The keyword and city are empty, so only the '|'-separated category list and the bound
        // set below restrict the search. Only page 0 is requested, holding up to 100 items.
        final PoiSearch.Query query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        final PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // Results are used only when their query equals the one built in this
                        // call; otherwise a failure toast is shown.
                        if (poiResult.getQuery().equals(query)) {// 是否是同一条
                            final List<Poi> pois = new ArrayList<>();
                            // mLoc wins over searchPonItem, so a header row comes from one or
                            // neither. For example, a fix plus 3 results gives 4 rows, with the
                            // fix row first and selected.
                            if (mLoc != null) {
                                Poi poi = new Poi();
                                poi.setLoc(true);
                                poi.setSelected(true);
                                poi.setTitleName(mLoc.getPoiName());
                                poi.setPoint(new LatLonPoint(mLoc.getLatitude(), mLoc.getLongitude()));
                                poi.setLocAddress(mLoc.getAddress());
                                pois.add(poi);
                            } else if (searchPonItem != null) {
                                Poi poi = new Poi();
                                poi.setTitleName(searchPonItem.getTitle());
                                poi.setCityName(searchPonItem.getCityName());
                                poi.setAd(searchPonItem.getAdName());
                                poi.setSnippet(searchPonItem.getSnippet());
                                poi.setPoint(searchPonItem.getLatLonPoint());
                                // City, district and snippet are joined with no separator to make
                                // the row's address text.
                                poi.setLocAddress(searchPonItem.getCityName()+searchPonItem.getAdName()+searchPonItem.getSnippet());

                                poi.setSelected(true);
                                pois.add(poi);
                            }


                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                            // A null or empty page still reaches setPoiBeans, so the list then
                            // holds only the header row or is empty.
                            if (poiItems != null && poiItems.size() > 0) {
                                for (int ii = 0; ii < poiItems.size(); ii++) {
                                    PoiItem item = poiItems.get(ii);
                                    Poi poi = new Poi();
                                    poi.setTitleName(item.getTitle());
                                    poi.setCityName(item.getCityName());
                                    poi.setAd(item.getAdName());
                                    poi.setSnippet(item.getSnippet());
                                    poi.setPoint(item.getLatLonPoint());
                                    poi.setLocAddress(item.getCityName()+item.getAdName()+item.getSnippet());
                                    pois.add(poi);
                                }

                            }

                            // Replaces the whole list. A non-success result code skips everything
                            // above and leaves the previous list in place.
                            adapter.setPoiBeans(pois);

                        } else {
                            ToastUtil.show(activity, "搜索失败");
                        }
                    } else {
                        ToastUtil.show(activity, "搜索失败");
                    }

                }


            }

            // Left empty; this listener only handles results from searchPOIAsyn.
            @Override
            public void onPoiItemSearched(final PoiItem poiItem, int i) {


            }
        });
        // 设置搜索区域为以该点为圆心，其周围1000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000, true));
        // The listener runs later. Several searches can overlap, and each replaces the list when
        // it finishes, so the list shows whichever completes last.
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    @Override
    protected String getToolbarTitle() {
        return "选择地址";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }
}
