/*
 * Runs a field attendance screen that signs a user in to or out of a customer visit. A single AMap
 * location result fills the address text and the coordinate string, while selectNewOutside asks
 * the server whether a visit is open and sets type, parentId and which button is live. A button
 * click checks the fields, uploads the chosen pictures, then postData sends the record and calls
 * selectNewOutside again, so the screen flips between sign-in and sign-out. The type, parentId,
 * latLngStr, attaStr and picDatas fields are shared between these callbacks, and the MapView
 * receives each lifecycle call from the activity.
 */
package user.rallanix.com.activity.office.attendance;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.R;
import user.rallanix.com.activity.office.approve.retrofit.ApproveManageApi;
import user.rallanix.com.activity.office.attendance.bean.InsertWithAttachBean;
import user.rallanix.com.activity.office.attendance.bean.SelectNewOutsideBean;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.runtimepermissions.PermissionUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MapContainer;

/**
 * 外勤签到
 */

public class FieldSignActivity extends BaseActivity implements AMap.OnCameraChangeListener, LocationSource, AMapLocationListener {

    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_right_edit)
    TextView tv_record;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.map_container)
    MapContainer map_container;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.tv_customer_content)
    TextView tvCustomerContent;
    @BindView(R.id.et_customer_content)
    EditText etCustomerContent;
    @BindView(R.id.checkIn)
    TextView checkIn;
    @BindView(R.id.checkOut)
    TextView checkOut;
    /**
     * Looked up by id in initView rather than bound by ButterKnife; it must receive onCreate
     * before initAmapOpt reads getMap from it.
     */
    MapView map;
    /**
     * Set once by initAmapOpt; later calls skip the whole map setup while it is non-null.
     */
    AMap aMap;


    /**
     * Created in activate, then stopped, destroyed and nulled in deactivate after the first good
     * position, so at most one client runs at a time.
     */
    private AMapLocationClient mapLocationClient;
    private AMapLocationClientOption mapLocationClientOption;
    /**
     * Listener the map hands over in activate; cleared again in deactivate.
     */
    private OnLocationChangedListener mListener;
    /**
     * Coordinates of the last successful location result.
     */
    private LatLng latLng;
    /**
     * The single marker, created on the first good position; its position then follows the camera
     * target through onCameraChange.
     */
    private Marker locationMarker;

    @BindView(R.id.tv_address)
    TextView tvCustomerAddress;

    @BindView(R.id.gvp_pic)
    GridViewPicSelect gvp_pic;
    /**
     * Shared with gridViewPicSelectAdapter; whenever the list object is replaced it is handed to
     * the adapter again.
     */
    private ArrayList<String> picDatas; //待上传的图片
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Location, phone state and storage permissions passed to PermissionUtils when the map is
     * first set up.
     */
    protected String[] permissionList = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * Pending status query, kept so onDestroy can cancel it.
     */
    private Call<SelectNewOutsideBean> selectNewOutside;
    private Call<BaseBean> call;
    /**
     * Longitude first, then latitude, joined with a comma: longitude 120.15 and latitude 30.28
     * give "120.15,30.28". Sent as signInSite.
     */
    private String latLngStr;
    /**
     * Server state from selectNewOutside: 1 means the next action is sign-in, 2 means a visit is
     * open and awaits sign-out. It stays 0 until the first reply, and postData refuses any value
     * other than 1 or 2.
     */
    private int type;
    private Call<UploadImagesCallbackBean> requestUploadImage;
    /**
     * outsId of the current visit record; sent as parentId on sign-out, while sign-in sends 0
     * instead.
     */
    private int parentId;

    /**
     * Comma-joined names returned by the picture upload, null when nothing was uploaded; postData
     * sends it as atta.
     */
    String attaStr;


    /**
     * Both sign buttons run the same sequence: validate fields, check the network, upload
     * picDatas, then call postData when the upload succeeds. The action sent depends on type, not
     * on which button was pressed; selectNewOutside makes only the matching button clickable.
     */
    @OnClick({R.id.checkIn, R.id.checkOut, R.id.iv_appexa_back, R.id.tv_right_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkIn:
                //签到
                if (!allFieldsFilled()) {
                    return;
                }
                // Without a network nothing starts and no progress bar is shown.
                if (!NetUtils.isNet(mContext)) {
                    return;
                }
                // The progress bar stays up through upload and submit; each failure path dismisses
                // it.
                showProgressBar();
                OssManager ossManager = new OssManager(this);
                // The upload runs asynchronously, and the callback receives the names of the
                // uploaded files.
                ossManager.ossUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                    @Override
                    public void onSuccess(List<String> fileNameList) {
                        // Joins uploaded names with commas: ["a.jpg","b.jpg"] gives "a.jpg,b.jpg".
                        // With an empty list attaStr is null.
                        attaStr = null;
                        for (int i = 0; i < fileNameList.size(); i++) {
                            if (i == 0) {
                                attaStr = fileNameList.get(i);
                            } else {
                                attaStr = attaStr + "," + fileNameList.get(i);
                            }
                        }
                        LogPrint.FT("上传附件成功");
                        // The network is checked again because the upload takes time; if it
                        // dropped, the progress bar is hidden and nothing is sent.
                        if (NetUtils.isNet(mContext)) {
                            postData();
                        } else {
                            dismissProgressBar();
                        }
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressBar();
                        LogPrint.w("上传图片失败");
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }
                });
                break;
            case R.id.checkOut:
                //签退
                if (!allFieldsFilled()) {
                    return;
                }
                if (!NetUtils.isNet(mContext)) {
                    return;
                }
                showProgressBar();
                OssManager ossManager1 = new OssManager(this);
                // Same upload-then-post flow as check-in; postData chooses the sign type from
                // type.
                ossManager1.ossUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                    @Override
                    public void onSuccess(List<String> fileNameList) {
                        // Reset first so names from an earlier upload never carry into this
                        // record.
                        attaStr = null;
                        for (int i = 0; i < fileNameList.size(); i++) {
                            if (i == 0) {
                                attaStr = fileNameList.get(i);
                            } else {
                                attaStr = attaStr + "," + fileNameList.get(i);
                            }
                        }
                        LogPrint.FT("上传附件成功");
                        if (NetUtils.isNet(mContext)) {
                            postData();
                        } else {
                            dismissProgressBar();
                        }
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressBar();
                        LogPrint.w("上传图片失败");
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }
                });
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_right_edit:
                //外勤记录
                startActivity(new Intent(this, FieldRecordingActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_sign;
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        map_container.setScrollView(scroll_view);
        map = (MapView) findViewById(R.id.map);
        tv_record.setText("外勤记录");
        tv_record.setTextColor(ContextCompat.getColor(this, R.color.common_blue));
        tv_record.setVisibility(View.VISIBLE);
        //在activity执行onCreate时必须调用map.onCreate(savedInstanceState);
        map.onCreate(savedInstanceState);
        // Runs after map.onCreate because the map object is read from the created view.
        initAmapOpt();
    }


    @Override
    protected void initData() {
        tvProjectTitle.setText("外勤签到");
        /*type  1签到   2待签退*/
        initPictureChoose();
    }

    /**
     * Returns false at the first empty field and shows its message. The address stays empty until
     * a location result or reverse geocode sets it, and onLocationChanged empties it on an error,
     * so signing waits for a good position.
     */
    private boolean allFieldsFilled() {
        if (TextUtils.isEmpty(tvCustomerAddress.getText().toString().trim())) {
            toast("获取位置出错，请重新定位");
            return false;
        }
        if (TextUtils.isEmpty(etCustomerName.getText().toString().trim())) {
            toast("请输入客户名称");
            return false;
        }
        if (TextUtils.isEmpty(etCustomerContent.getText().toString().trim())) {
            toast("请输入外勤说明");
            return false;
        }
        return true;
    }

    /*签到/签退接口*/
    private void postData() {
        // Built from values filled by the location callback, the upload callback and
        // selectNewOutside; addDateTime comes from Utils.getTime at submit time.
        InsertWithAttachBean insertBean = new InsertWithAttachBean();
        insertBean.addDateTime = Utils.getTime();
        insertBean.signInSite = latLngStr;
        insertBean.customerName = etCustomerName.getText().toString().trim();
        String signType = "";
        // Type 1 sends signType on with parentId 0, and type 2 sends off with the open visit's
        // parentId. Any other value, such as 0 before the status reply arrives, stops here and
        // clears the progress bar.
        if (type == 1) {
            signType = "on";
            insertBean.parentId = 0;
        } else if (type == 2) {
            signType = "off";
            insertBean.parentId = parentId;
        } else {
            toast("获取签到状态失败");
            dismissProgressBar();
            return;
        }
        insertBean.signType = signType;
        insertBean.loginUserId = GlobalVariable.getUserId();
        insertBean.remark = etCustomerContent.getText().toString().trim();
        insertBean.atta = attaStr;
        insertBean.signInSiteName = tvCustomerAddress.getText().toString().trim();
        showProgressBar();
        // Kept in the call field so onDestroy can cancel it.
        call = NetUtils.getRetrofit().create(ApproveManageApi.class).insertWithAttach(GlobalVariable.getAccessToken(), insertBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only status code 0000 counts as success; other codes show the generic
                        // server error and log the status text.
                        if ("0000".equals(response.body().getStatusCode())) {
                            // On success the description is cleared, and sign-out also clears the
                            // name. selectNewOutside then reloads type so the buttons switch to
                            // the next action.
                            if (type == 1) {
                                toast("签到成功");
                                etCustomerContent.setText("");
                                //签到后再访问一次 接口
                                selectNewOutside();
                            } else if (type == 2) {
                                toast("签退成功");
                                etCustomerName.setText("");//清空输入框
                                etCustomerContent.setText("");
                                selectNewOutside();
                            }
                            // Pictures are cleared after either action so they are not sent with
                            // the next record.
                            clearAtta();
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT("失败:" + response.body().getStatusDesc());
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();

            }
        });
    }

    /**
     * Creates the list and adapter only once, so later calls keep the current selection. Tapping a
     * cell at or past picDatas.size(), where no picture sits, opens the picker with request code
     * 30, at most 3 images and the current list passed as origin; tapping a picture opens the
     * viewer with request code 40.
     */
    private void initPictureChoose() {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_pic.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(3)
                            .multi()
                            .origin(picDatas)
                            .start(FieldSignActivity.this, 30);
                } else {
                    Intent intent = new Intent(FieldSignActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });
    }

    /**
     * Runs only while aMap is null. All gestures and scrolling are off, so the camera moves only
     * through the zoom controls, the location button or code. Registering this activity as
     * LocationSource with my-location enabled makes the map call activate.
     */
    private void initAmapOpt() {
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setOnCameraChangeListener(this);
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);
            PermissionUtils.checkPermissions(this, 0, permissionList);
            aMap.getUiSettings().setAllGesturesEnabled(false);
            //放大缩小
            aMap.getUiSettings().setZoomControlsEnabled(true);
            // 显示定位按钮
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.getUiSettings().setScrollGesturesEnabled(false);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Keeps the single marker on the camera target while the camera moves; before the first
        // good position there is no marker and nothing happens.
        if (locationMarker != null) {
            final LatLng latLng = cameraPosition.target;
            locationMarker.setPosition(latLng);
        }
    }

    /**
     * Once the camera settles, its target is reverse geocoded within a 1000 metre radius and the
     * address text is replaced by the formatted address. latLngStr is not touched here, so the
     * coordinates sent remain those of the location result.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (locationMarker != null) {
            final LatLng latLng = cameraPosition.target;
            // getFromLocation blocks until the lookup returns, so it runs on a new thread and the
            // result is posted back to the UI thread with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //逆编码
                    GeocodeSearch geocodeSearch = new GeocodeSearch(getApplicationContext());
                    LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
                    RegeocodeQuery query = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);
                    RegeocodeAddress regeocodeAddress = null;
                    // On an AMapException the address text stays unchanged and only the stack
                    // trace is printed.
                    try {
                        regeocodeAddress = geocodeSearch.getFromLocation(query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    if (regeocodeAddress != null) {
                        final RegeocodeAddress finalRegeocodeAddress = regeocodeAddress;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                L.i("latLng :" + latLng.latitude + " : " + latLng.longitude);
                                // Checked for null before writing, since the lookup finishes at an
                                // unknown later time.
                                if (tvCustomerAddress != null) {
                                    tvCustomerAddress.setText(finalRegeocodeAddress.getFormatAddress());
                                }
                            }
                        });
                    }
                }
            }).start();

        }
    }

    /**
     * Called by the map while my-location is on. A client is created only if none exists, set to
     * high-accuracy mode and started; its results arrive in onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mapLocationClient == null) {
            //定位客户端
            mapLocationClient = new AMapLocationClient(getApplicationContext());
            //定位设置
            mapLocationClientOption = new AMapLocationClientOption();
            mapLocationClient.setLocationListener(this);
            mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mapLocationClient.setLocationOption(mapLocationClientOption);
            mapLocationClient.startLocation();
        }
    }

    /**
     * Called from onLocationChanged after the first good position, so location updates stop once a
     * position is known; a later activate builds a fresh client.
     */
    @Override
    public void deactivate() {
        //停止定位，并且销毁定位客户端
        mListener = null;
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }
        mapLocationClient = null;
    }


    @Override  //定位回调
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            // Error code 0 is a valid fix. On failure the address text is emptied and the error
            // shown as a hint, so allFieldsFilled blocks signing until a later fix succeeds.
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                // Adds the marker, zooms to level 17 on the position and takes the address from
                // the result; the camera move then drives onCameraChange and onCameraChangeFinish.
                latLng = new LatLng(latitude, longitude);
                addMarker(latLng);
                locationMarker.showInfoWindow();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                tvCustomerAddress.setText(aMapLocation.getAddress());
                latLngStr = longitude + "," + latitude;
                // Only the first successful result is used.
                deactivate();
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                L.e("AMAP LOCATION FAIL ", errText);
                tvCustomerAddress.setText("");
                tvCustomerAddress.setHint(errText);
            }
        }
    }


    //添加一个marker
    private void addMarker(LatLng myLocation) {
        // The marker's position is set by onCameraChange from the camera target; this method only
        // adds the icon marker once, so later positions reuse the same marker.
        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location_point)));
        //给点点图标
        if (locationMarker == null) {
            locationMarker = aMap.addMarker(otMarkerOptions);
            //添加一根标记
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result with request code 30 replaces the list contents in place with the
        // returned selection, keeping the list object the adapter already holds.
        if ((requestCode == 30) && (resultCode == RESULT_OK)) {
            //获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            picDatas.clear();
            for (int i = 0; i < path.size(); i++) {
                picDatas.add(path.get(i));
            }
            if (gridViewPicSelectAdapter != null && picDatas != null) {
                gridViewPicSelectAdapter.datas = picDatas;
                gridViewPicSelectAdapter.notifyDataSetChanged();
            }
        }
        // The viewer result is recognised by resultCode 40; when it carries a list, picDatas is
        // replaced by that list and handed to the adapter.
        if (resultCode == 40) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("list");
                if (list != null) {
                    picDatas = data.getStringArrayListExtra("list");
                    if (gridViewPicSelectAdapter != null && picDatas != null) {
                        gridViewPicSelectAdapter.datas = picDatas;
                        gridViewPicSelectAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Empties both the field list and the adapter; called after a successful submit.
     */
    private void clearAtta() {
        picDatas.clear();
        gridViewPicSelectAdapter.clear();
    }

    /**
     * Queries the open-visit state for the current user and reconfigures the form for it. Called
     * from onResume, after each successful submit and from the retry button of the error dialog.
     */
    private void selectNewOutside() {
        //先判断是否是签退还是签到
        showProgressBar();
        ApproveManageApi approveManageApi = NetUtils.getRetrofit().create(ApproveManageApi.class);
        selectNewOutside = approveManageApi.selectNewOutside(GlobalVariable.getAccessToken(), GlobalVariable.getUserId());
        selectNewOutside.enqueue(new Callback<SelectNewOutsideBean>() {
            @Override
            public void onResponse(Call<SelectNewOutsideBean> call, Response<SelectNewOutsideBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                SelectNewOutsideBean.ReturnDataBean data = response.body().returnData;
                                // type and parentId set here decide what the next postData sends.
                                type = data.type;
                                L.i("type : " + type);
                                // Type 1: both inputs are editable, check-in is blue and
                                // clickable, and check-out is grey and unclickable.
                                if (type == 1) {
                                    tvCustomerName.setVisibility(View.GONE);
                                    tvCustomerContent.setVisibility(View.GONE);
                                    etCustomerName.setVisibility(View.VISIBLE);
                                    etCustomerContent.setVisibility(View.VISIBLE);
                                    etCustomerContent.setHint("请输入签退到说明");
                                    checkOut.setText("签退");
                                    checkOut.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
                                    checkOut.setClickable(false);
                                    checkIn.setText("签到");
                                    checkIn.setBackgroundColor(getResources().getColor(R.color.common_blue));
                                    checkIn.setClickable(true);
                                    tvCustomerName.setText("");
                                    tvCustomerContent.setText("");
                                    parentId = data.outsId;
                                    L.i("outsId : " + data.outsId);
                                } else if (type == 2) {
                                    tvCustomerName.setVisibility(View.VISIBLE);
                                    tvCustomerContent.setVisibility(View.GONE);
                                    etCustomerName.setVisibility(View.GONE);
                                    etCustomerContent.setVisibility(View.VISIBLE);
                                    // The name field is hidden here but still filled, so allFieldsFilled
                                    // passes and postData sends the customer name of the open
                                    // sign-in record.
                                    etCustomerName.setText(data.customerName);
                                    etCustomerContent.setHint("请输入签退说明");
                                    tvCustomerName.setText(data.customerName);
                                    tvCustomerContent.setText(data.remark);
                                    checkIn.setText("签到");
                                    checkIn.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
                                    checkIn.setClickable(false);
                                    checkOut.setText("签退");
                                    checkOut.setBackgroundColor(getResources().getColor(R.color.common_yellow));
                                    checkOut.setClickable(true);
                                    parentId = data.outsId;
                                } else {
                                    // Any other type shows a dialog that back presses and outside
                                    // taps cannot dismiss; the user either closes the screen or
                                    // retries the query.
                                    new AlertDialog.Builder(FieldSignActivity.this).setCancelable(false).setTitle("提示框").setMessage("获取签到状态失败，重试？").setPositiveButton("关闭页面", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).setNegativeButton("重试", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            selectNewOutside();
                                        }
                                    }).show();

                                }
                            } else {
                                toast(getString(R.string.server_error));
                                LogPrint.FT("失败:" + response.body().getStatusDesc());
                            }

                        } else {
                            // A reply without a status code is reported as no data rather than as
                            // a server error.
                            toastNoData();
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toastNoData();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }

                // The progress bar is dismissed on every response branch, including the dialog
                // case.
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<SelectNewOutsideBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
                t.printStackTrace();
            }
        });
    }


    /**
     * Destroys the map view with the activity, then cancels any request this screen started;
     * isExecuted is true once enqueue has run, so calls never sent are left alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy
        if (map != null) {
            map.onDestroy();
        }
        if (call != null) {
            if (call.isExecuted()) {
                call.cancel();
            }
        }
        if (requestUploadImage != null) {
            if (requestUploadImage.isExecuted()) {
                requestUploadImage.cancel();
            }
        }
        if (selectNewOutside != null) {
            if (selectNewOutside.isExecuted()) {
                selectNewOutside.cancel();
            }
        }
    }

    /**
     * Status is reloaded on every resume, so returning from the record list or the picture screens
     * refreshes type and the buttons; without a network the query is skipped and type keeps its
     * last value.
     */
    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用map.onResume()
        if (map != null) {
            map.onResume();
        }
        if (NetUtils.isNet(mContext)) {
            selectNewOutside();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map != null) {
            //在activity执行onPause时必须调用map.onPause ()
            map.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行map.onSaveInstanceState (outState)，保存地图当前的状态
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

}
