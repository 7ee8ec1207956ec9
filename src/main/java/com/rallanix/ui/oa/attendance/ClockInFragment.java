/*
 * Drives the attendance clock-in screen by chaining location, rule and record requests before it
 * lets the user clock in. init starts location; each location callback sets isGetAddress and
 * requests the rule (tag 102), whose response records the rule, matches Wi-Fi and address, and
 * then requests the day's records (tag 100). The records response decides isSign and the button
 * state, sets isGetSignData, and calls setSignText. A button tap goes through the same two flags
 * and a 15-second gap stored under CLOCK_IN_TIME. It then either inserts an in-range record or
 * opens the field-work form, and every success path refreshes through getRule(false).
 */
package com.rallanix.ui.oa.attendance;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpFragment;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.DeviceUtils;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.GpsUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.CenterDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockInFragment extends BaseMvpFragment {
    /**
     * Request tag for the update call; dataSuccess and showError test it alongside the literal
     * tags 100, 101 and 102.
     */
    private static final int TAG_UPDATE_DATA = 19;

    @BindView(R.id.group)
    TextView group;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.clock)
    TextClock clock;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sign_title)
    TextView signTitle;
    @BindView(R.id.sign_info)
    TextView signInfo;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    /**
     * Daily clock-in count from the rule; the records handling doubles it to cap in-range records
     * when rule_type is 1.
     */
    int kaoqin_count;
    /**
     * The server's "today" from the rule; the records handling evaluates sign state only when the
     * selected date equals it, or when there is no rule.
     */
    String nowDate;
    double latitude;
    double longitude;
    /**
     * mMonth is zero-based, as Calendar and DatePickerDialog give it; getDate adds one when
     * formatting.
     */
    int mYear, mMonth, mDay;
    /**
     * isRule comes from the rule response, the two match flags from matchAddress and matchWifi,
     * and isSign from matchIsSign combining them.
     */
    boolean isRule;
    boolean isSign;
    boolean isAddressClockIn;
    boolean isWifiClockIn;
    AttendanceAdapter adapter;
    List<ClockInRuleBean.AddressListBean> addressListBeans;
    List<ClockInRuleBean.WifiListBean> wifiListBeans;
    int rule_type;
    String wifi_name;
    String kaoqin_address;
    String kaoqin_coord;
    /**
     * Radius in metres, parsed from the rule's kaoqin_scope, compared against
     * AMapUtils.calculateLineDistance.
     */
    float scope;
    /**
     * Rule flags that are only passed through to CreateFieldPersonnelActivity in its bundles.
     */
    int is_waiqin_upload_phone, is_close_waiqin_choose_phone;
    /**
     * Random id in 0..9999 sent to the field form as update_list_event; onMessage reacts only to
     * messages whose what equals it.
     */
    int updateListEvent = new Random().nextInt(10000);
    /**
     * Minimum gap in milliseconds between clock-ins, checked against the CLOCK_IN_TIME timestamp.
     */
    private static final int MIN_CLICK_DELAY_TIME = 15000;

    /**
     * Both flags must be true before the sign button or an update does anything;
     * initsignTitleContent resets them.
     */
    private boolean isGetAddress;
    private boolean isGetSignData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clock_in;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle bundle) {
        super.init(view, bundle);
        // Resets the gating flags and greys the button before location starts, so no tap is
        // accepted until data arrives.
        initsignTitleContent();
        initLocation();

        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Starts empty; the tag 100 response fills it with replaceData.
        adapter = new AttendanceAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, v, position) -> {
            AttendanceBean item = (AttendanceBean) adapter.getItem(position);
            // Only field-work records (kaoqin_type 2) open the detail form; taps on location or
            // Wi-Fi records do nothing.
            if (item.kaoqin_type == 2) {
                Bundle bundle1 = new Bundle();
                Gson gson = new Gson();
                bundle1.putString("json", gson.toJson(adapter.getItem(position)));
                bundle1.putInt("tag", FormActivity.TAG_DETAIL);
                bundle1.putInt("in_or_out", item.in_or_out);
                bundle1.putInt("is_waiqin_upload_phone", is_waiqin_upload_phone);
                bundle1.putInt("is_close_waiqin_choose_phone", is_close_waiqin_choose_phone);
                readyGo(CreateFieldPersonnelActivity.class, bundle1);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            int id = view1.getId();
            // The update button appears only on the record that setSignText flags with showUpdate;
            // it asks for confirmation, then calls update with that record's pid.
            if (id == R.id.update) {
                new CenterDialog().setTitle("更新打卡时间？")
                        .setOnAffirmListener(() -> {
                            AttendanceBean attendanceBean = (AttendanceBean) adapter.getItem(position);
                            update(attendanceBean.pid);
                        })
                        .show(activity.getSupportFragmentManager());
            }
        });
        date.setText(getDate());
        String name1 = SPUtil.get("KEY_USER_SHOW_NAME", "");
        name.setText(name1);
        // The head badge shows the first character of the display name; an empty or one-character
        // name is shown as is.
        if (name1.length() > 1) {
            name1 = name1.substring(0, 1);
        }
        head.setText(name1);
        // SSID captured at start; clockIn reads it again so each clock-in uses the current
        // network.
        wifi_name = CommonUtils.getWifiSSID(getActivity());
    }

    /**
     * 初始化打卡状态
     */
    private void initsignTitleContent() {
        isGetAddress = false;
        isGetSignData = false;
        signTitle.setText("定位中...");
        llSign.setBackgroundResource(R.drawable.shape_gray_sign_in);
        llSign.setClickable(false);
    }

    /**
     * in_or_out is 1 for start and 2 for end; the success response (tag 101) saves the clock-in
     * time and reloads the rule.
     */
    private void insert(int type, int kaoqin_type) {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("in_or_out", type);
        map.put("kaoqin_address", kaoqin_address);
        map.put("kaoqin_coord", kaoqin_coord);
        map.put("wifi_name", wifi_name);
        map.put("kaoqin_type", kaoqin_type);
        map.put("phone_code", DeviceUtils.getUniqueId(activity));
        map.put("company_id", SPUtil.get("key_company_id", ""));
        presenter.fetchData(101, "kaoqinrecord/insert.json", map);
    }

    /**
     * Loads records for the date from getDate, which follows the date picker and need not be
     * today.
     */
    private void getList() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("creator", SPUtil.get("KEY_USER_ID", ""));
        map.put("kaoqin_date", getDate());
        presenter.fetchData(100, "kaoqinrecord/list.json", map,
                new TypeToken<List<AttendanceBean>>() {
                }.getType());

    }

    /**
     * progress is true only when called from the location listener; refreshes after clock-ins and
     * date changes pass false.
     */
    private void getRule(boolean progress) {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("creator", SPUtil.get("KEY_USER_ID", ""));
        presenter.fetchData(102, "kaoqinrule/getByUserId.json", map, progress,
                new TypeToken<ClockInRuleBean>() {
                }.getType());
    }

    /**
     * Re-runs both matches against the latest fix and network, so isSign reflects the current
     * position rather than the one seen when the rule arrived.
     */
    private void matchIsSign() {
        matchAddress();
        matchWifi();
        if (isRule) {
            if (isWifiClockIn || isAddressClockIn) {
                isSign = true;
            } else {
                isSign = false;
            }
        } else {
            isSign = false;
        }

    }

    /**
     * Waits for both the location callback and the records response; whichever comes second
     * produces the text.
     */
    private void setSignText() {
        if (!isGetAddress || !isGetSignData) {
            return;
        }
        int type = 1;//上班
        if (isSign) {
            // 最近一条定位/wifi打卡记录为上班时，下一次为下班
            for (int j = adapter.getItemCount() - 1; j >= 0; j--) {
                AttendanceBean item = adapter.getItem(j);
                if (item.kaoqin_type != 1) {
                    continue;
                }
                if (item.in_or_out == 1) {
                    type = 2;//下班
                }
                break;
            }
            // When both matches hold, the address is shown rather than the SSID.
            if (isAddressClockIn) {
                signInfo.setText(kaoqin_address);
            } else if (isWifiClockIn) {
                signInfo.setText(wifi_name);
            }
            signTitle.setText(type == 1 ? "上班打卡" : "下班打卡");
            int position = -1;
            AttendanceBean attendanceBean = null;
            // Keeps the last location/Wi-Fi record, so only that one gets the update button.
            for (int i = 0; i < adapter.getData().size(); i++) {
                AttendanceBean attBean = adapter.getData().get(i);
                if (attBean.kaoqin_type == 1) {
                    //kaoqin_type(2：外勤，1:利用定位、wifi打卡)
                    position = i;
                    attendanceBean = attBean;
                }
            }
            if (position != -1 && attendanceBean != null && isSign) {
                attendanceBean.showUpdate = true;
                adapter.notifyItemChanged(position, attendanceBean);
            }
        } else {
            // Out of range, only the very last record counts: a field record with in_or_out 1
            // makes the next one a sign-out, and any location/Wi-Fi record leaves type 1.
            if (adapter.getItemCount() > 0) {
                AttendanceBean item = adapter.getItem(adapter.getItemCount() - 1);
                if (item.kaoqin_type != 1 && item.in_or_out == 1) {//外勤
                    type = 2;
                }
            }
            // An empty address means the last fix failed; this either restarts location or calls
            // GpsUtil.openGPS when GPS is off.
            if (TextUtil.isNullOrEmply(kaoqin_address)) {
                signTitle.setText("定位失败");
                signInfo.setText("获取定位失败，请重试...");
                if (GpsUtil.isOPen(activity)) {
                    getLocation();
                } else {
                    GpsUtil.openGPS(activity);
                }
            } else {
                signTitle.setText(type == 1 ? "外勤签到" : "外勤签退");
                signInfo.setText(kaoqin_address);
            }

        }
    }


    private void clockIn() {
        // The SSID is refreshed here, but isSign was computed when the records loaded and is not
        // recomputed here.
        wifi_name = CommonUtils.getWifiSSID(getActivity());
        if (!isRule) {
            ToastUtil.show(activity, "未配置考勤规则，请联系公司管理员");
            return;
        }
        // Needs either an address or an SSID before anything is sent.
        if (TextUtil.isNullOrEmply(kaoqin_address) && TextUtil.isNullOrEmply(wifi_name)) {
            ToastUtil.show(activity, "获取打卡信息失败");
            return;
        }
        // In range: the same backward scan as setSignText picks start or end, and the record is
        // inserted directly as kaoqin_type 1.
        if (isSign) {
            int type = 1;
            for (int j = adapter.getItemCount() - 1; j >= 0; j--) {
                AttendanceBean item = adapter.getItem(j);
                if (item.kaoqin_type != 1) {
                    continue;
                }
                if (item.in_or_out == 1) {
                    type = 2;
                }
                break;
            }
            insert(type, 1);
            return;
        }
        // Out of range: the choice comes from the last record only, and the user is sent to the
        // field-work form instead of inserting here.
        int type = 1;//1上班，2下班
        if (adapter.getItemCount() > 0) {
            AttendanceBean item = adapter.getItem(adapter.getItemCount() - 1);
            if (item.kaoqin_type != 1 && item.in_or_out == 1) {//外勤.
                type = 2;
            }
        }
        // The form needs a position, so at least one of address and coordinates must be set.
        if (TextUtil.isNullOrEmply(kaoqin_address) && TextUtil.isNullOrEmply(kaoqin_coord)) {
            ToastUtil.show("无法获取当前位置，请稍后重试");
            return;
        }
        //外勤跳制单
        JsonObject object = new JsonObject();
        object.addProperty("in_or_out", type);
        object.addProperty("kaoqin_address", kaoqin_address);
        object.addProperty("kaoqin_coord", kaoqin_coord);
        object.addProperty("wifi_name", wifi_name);
        object.addProperty("phone_code", DeviceUtils.getUniqueId(activity));
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("json", gson.toJson(object));
        bundle.putInt("update_list_event", updateListEvent);
        bundle.putInt("in_or_out", type);
        bundle.putInt("is_waiqin_upload_phone", is_waiqin_upload_phone);
        bundle.putInt("is_close_waiqin_choose_phone", is_close_waiqin_choose_phone);
        // Registers for EventBus before launching, so the form's update_list_event message reaches
        // onMessage.
        EventBusUtil.register(this);
        // Request code 1901 is the one onActivityResult checks.
        readyGoForResult(CreateFieldPersonnelActivity.class, 1901, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enables the button in the field-work (yellow) style whenever the form returns,
        // whatever the result code.
        if (requestCode == 1901) {
            llSign.setBackground(getResources().getDrawable(R.drawable.shape_yellow_sign_in));
            llSign.setClickable(true);
        }
    }


    /**
     * Uses the same gates as a sign tap: both load flags, the 15-second gap and ClickUtil; the
     * button is greyed until the tag 19 response or error.
     */
    public void update(String pid) {
        if (!isGetAddress || !isGetSignData) {
            return;
        }
        // The default of 0 lets a first clock-in pass the gap check.
        long dateStamp = SPUtil.get("CLOCK_IN_TIME", 0L);
        if (System.currentTimeMillis() - dateStamp < MIN_CLICK_DELAY_TIME) {
            ToastUtil.show(activity, "15秒内不能重复打卡");
            return;
        }
        if (ClickUtil.isNotFastClick()) {
            llSign.setBackgroundResource(R.drawable.shape_gray_sign_in);
            llSign.setClickable(false);
            Map<String, Object> map = MapConstants.getEmptyMap();
            map.put("pid", pid);
            map.put("kaoqin_address", kaoqin_address);
            map.put("kaoqin_coord", kaoqin_coord);
            map.put("wifi_name", wifi_name);
            map.put("phone_code", DeviceUtils.getUniqueId(activity));
            presenter.fetchData(TAG_UPDATE_DATA, "kaoqinrecord/update.json", map);
        }
    }

    /**
     * Runs on the main thread; a matching message records the clock-in time and reloads the rule,
     * and through it the records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        if (message.what == updateListEvent) {
            SPUtil.save("CLOCK_IN_TIME", System.currentTimeMillis());
            getRule(false);
        }
    }

    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> data) {
        super.dataSuccess(tag, message, data);
        if (tag == TAG_UPDATE_DATA) {
            ToastUtil.show(activity, data.message());//打卡成功
            SPUtil.save("CLOCK_IN_TIME", System.currentTimeMillis());
            getRule(false);
        }
        if (tag == 100) {//获取打卡记录
            List<AttendanceBean> list = (List<AttendanceBean>) data.getResult();
            adapter.replaceData(list);
            if (!isRule || getDate().equals(nowDate)) { //未配置规则或查看当天时才校验是否打卡
                matchIsSign();
                if (isSign) {
                    // With no records, the first in-range clock-in is always allowed.
                    if (list == null || list.size() == 0) {//-没有上班记录
                        rlAdd.setVisibility(View.VISIBLE);
                        llSign.setBackgroundResource(R.drawable.shape_blue_sign_in);
                        llSign.setClickable(true);
                    } else {
                        // For example, kaoqin_count 2 needs 4 location/Wi-Fi records; when
                        // rule_type is 1 and that many exist, the add area hides; otherwise the
                        // button turns blue and clickable.
                        int countTime = kaoqin_count * 2;
                        int number = 0;
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            AttendanceBean item = adapter.getItem(i);
                            if (item.kaoqin_type == 1) {
                                number++;
                            }
                        }
                        if (number >= countTime && rule_type == 1) {
                            rlAdd.setVisibility(View.GONE);
                        } else {
                            rlAdd.setVisibility(View.VISIBLE);
                            llSign.setBackgroundResource(R.drawable.shape_blue_sign_in);
                            llSign.setClickable(true);
                        }
                    }
                } else {
                    // Out of range, the button becomes the yellow field-work style if an address
                    // is known, otherwise it stays grey and disabled.
                    if (!TextUtil.isNullOrEmply(kaoqin_address)) {//有地址信息
                        llSign.setBackgroundResource(R.drawable.shape_yellow_sign_in);
                        llSign.setClickable(true);
                    } else {
                        llSign.setBackgroundResource(R.drawable.shape_gray_sign_in);
                        llSign.setClickable(false);
                    }
                    rlAdd.setVisibility(View.VISIBLE);
                }
                isGetSignData = true;
                setSignText();
            } else {
                // Viewing a different date with a rule hides the add area and leaves the button
                // and isGetSignData as they were.
                rlAdd.setVisibility(View.GONE);
            }
        }
        if (tag == 101) {
            SPUtil.save("CLOCK_IN_TIME", System.currentTimeMillis());
            getRule(false);
        }
        if (tag == 102) {
            // A response that is not ok is treated like having no rule, and isGetAddress is forced
            // true so the records handling can complete.
            if (data.getOk()) {
                isRule = true;
                ClockInRuleBean clockInRuleBean = (ClockInRuleBean) data.getResult();
                rule_type = clockInRuleBean.rule_type;
                kaoqin_count = clockInRuleBean.kaoqin_count;
                is_waiqin_upload_phone = clockInRuleBean.is_waiqin_upload_phone;
                is_close_waiqin_choose_phone = clockInRuleBean.is_close_waiqin_choose_phone;
                group.setText("考勤规则:" + clockInRuleBean.rule_name + "(查看考勤规则)");
                // Replaces the ButterKnife click on group, whose own case does nothing, with
                // opening the rule screen.
                group.setOnClickListener(view -> readyGo(ClockInRuleActivity.class));
                // Float.parseFloat throws if kaoqin_scope is null or not numeric.
                scope = Float.parseFloat(clockInRuleBean.kaoqin_scope);
                addressListBeans = clockInRuleBean.addressList;
                wifiListBeans = clockInRuleBean.wifiList;
                // These matches use the fix available now; matchIsSign repeats them once the
                // records arrive.
                matchWifi();
                matchAddress();
                nowDate = clockInRuleBean.today;
            } else {
                isRule = false;
                group.setText("未配置考勤规则");
                isGetAddress = true;//未配置规则时也能签到
            }
            // Records are requested after every rule response, ok or not, so the screen always
            // reaches the tag 100 handling.
            getList();//规则配置完成后,同步签到列表
        }
    }

    @Override
    public void showError(int tag, String code, boolean isShowToast, String error) {
        super.showError(tag, code, isShowToast, error);
        if (tag == 102) {
            isRule = false;
            group.setText("未配置考勤规则");
            getList();
        } else if (tag == 100 || tag == 101 || tag == TAG_UPDATE_DATA) {
            // A failed list load, insert or update re-enables the button that was greyed on tap.
            llSign.setBackgroundResource(R.drawable.shape_blue_sign_in);
            llSign.setClickable(true);
        }
    }

    /**
     * Compares the configured MAC with the connected BSSID, ignoring the last two characters. For
     * example, "AA:BB:CC:DD:EE:FF" and a BSSID of "aa:bb:cc:dd:ee:01" both reduce to
     * "AA:BB:CC:DD:EE:" and match. Only the device side is upper-cased, so a configured value with
     * lowercase letters never matches.
     */
    private void matchWifi() {
        isWifiClockIn = false;
        if (wifiListBeans == null) {
            return;
        }
        if (!CommonUtils.isWifiConnect(getActivity())) {
            return;
        }
        String mac;
        String ssid;
        for (int i = 0; i < wifiListBeans.size(); i++) {
            ClockInRuleBean.WifiListBean item = wifiListBeans.get(i);
            // A null MAC or BSSID, or one shorter than the configured length, throws here, and
            // that entry is skipped.
            try {
                mac = item.wifi_mac.substring(0, item.wifi_mac.length() - 2);
                ssid = CommonUtils.getWifiBSSID(getActivity()).substring(0, item.wifi_mac.length() - 2);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            ssid = ssid.toUpperCase();
            if (mac.equals(ssid)) {
                isWifiClockIn = true;
            }
        }
    }

    /**
     * Any configured address within scope metres of the last fix sets the flag. After a failed fix
     * the position is 0,0, which is usually far from every configured address.
     */
    private void matchAddress() {
        isAddressClockIn = false;
        if (addressListBeans == null) {
            return;
        }
        LatLng centerpoint = new LatLng(latitude, longitude);
        double v1;
        double v2;
        String[] split;
        for (int i = 0; i < addressListBeans.size(); i++) {
            ClockInRuleBean.AddressListBean item = addressListBeans.get(i);
            // Rule coordinates are "longitude,latitude", while the device's kaoqin_coord is built
            // as "latitude,longitude"; the order matters when constructing LatLng.
            split = item.kaoqin_coord.split(",");
            v1 = Double.parseDouble(split[0]);//经度
            v2 = Double.parseDouble(split[1]);//纬度
            float distance = AMapUtils.calculateLineDistance(centerpoint, new LatLng(v2, v1));
            if (distance <= scope) {
                isAddressClockIn = true;
            }
        }
    }


    /**
     * 定位
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * High-accuracy, sign-in purpose, 60-second interval; each fix delivered to
     * mapLocationListener requests the rule again.
     */
    private void initLocation() {
        mlocationClient = new AMapLocationClient(activity);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(mapLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setInterval(60000L);//设置定位间隔,单位毫秒
        mlocationClient.setLocationOption(mLocationOption);
        getLocation();
    }

    /**
     * Location starts only if both permissions are granted; on denial isGetAddress stays false, so
     * taps remain blocked.
     */
    private void getLocation() {
        new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        mlocationClient.startLocation();
                    } else {
                        ToastUtil.show(activity, "请开启定位权限");
                    }
                });

    }

    @OnClick({R.id.group, R.id.date, R.id.ll_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Nothing happens here; once the rule loads, the listener set in dataSuccess takes
            // over.
            case R.id.group:
                break;
            case R.id.date:
                // A picked date reloads the rule and then the records for that date.
                new DatePickerDialog(getContext(), (datePicker, year, monthOfYear, dayOfMonth) -> {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    date.setText(getDate());
                    getRule(false);
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.ll_sign:
                if (!isGetAddress || !isGetSignData) {//地址获取失败或者打卡数据获取失败不能点击
                    return;
                }
                // Shares the CLOCK_IN_TIME gap with update, so a clock-in and a time update cannot
                // follow within 15 seconds.
                long dateStamp = SPUtil.get("CLOCK_IN_TIME", 0L);
                if (System.currentTimeMillis() - dateStamp < MIN_CLICK_DELAY_TIME) {
                    ToastUtil.show(activity, "15秒内不能重复打卡");
                    return;
                }
                // The button is greyed before clockIn; success or an error response restores it.
                if (ClickUtil.isNotFastClick()) {
                    llSign.setBackgroundResource(R.drawable.shape_gray_sign_in);
                    llSign.setClickable(false);
                    clockIn();
                }
                break;
        }
    }

    //定位监听
    private AMapLocationListener mapLocationListener = location -> {
        // A null location skips both branches but still marks the address as fetched and requests
        // the rule.
        if (null != location) {
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Stored as "latitude,longitude" for the insert, update and form payloads.
                kaoqin_coord = latitude + "," + longitude;
                if (!location.getAddress().equals(kaoqin_address)) {
                    kaoqin_address = location.getAddress();
                }
            } else {
                LogUtil.f("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                // Clearing the address makes setSignText show the failure and retry location.
                kaoqin_address = "";
                kaoqin_coord = "";
                latitude = 0;
                longitude = 0;
            }
        }
        isGetAddress = true;
        getRule(true);
    };

    /**
     * Zero-pads month and day, so month index 8 and day 5 give "...-09-05", and month index 9
     * gives "10".
     */
    private String getDate() {
        String day = mDay > 9 ? "" + mDay : "0" + mDay;
        String month = mMonth > 8 ? (mMonth + 1) + "" : "0" + (mMonth + 1);
        return mYear + "-" + month + "-" + day;
    }

    @Override
    public void onDestroy() {
        // The client is stopped before it is destroyed, so no fix arrives after the fragment is
        // gone.
        mlocationClient.stopLocation();//停止和销毁client.
        mlocationClient.onDestroy();
        super.onDestroy();
    }
}
