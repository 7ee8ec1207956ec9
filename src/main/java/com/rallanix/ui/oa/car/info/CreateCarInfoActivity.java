/*
 * Drives one vehicle form in create, edit or detail mode, with the mode taken from the inherited
 * tag. Outside detail mode it fetches three dictionary lists and calls showView only after all
 * three have arrived. In detail mode a bottom bar offers applying for the car, returning it or
 * dispatching it, depending on isMy and the vehicle_status passed in by the list. Every server
 * call goes through presenter.fetchData with a request code, and dataSuccess branches on that code
 * to parse results or open the next screen. getComponentConfig builds the form fields and caches
 * brand and license for those later bundles.
 */
package com.rallanix.ui.oa.car.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.CarApplyBean;
import com.rallanix.bean.DictBean;
import com.rallanix.ui.oa.car.apply.CreateCarApplyActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;
import com.rallanix.widget.auditor.SelectCarApplyActivity;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateCarInfoActivity extends FormActivity {

    /**
     * car_name and license are filled only in getComponentConfig, so the apply and dispatch
     * bundles carry whatever the form was last built from. vehicle_status comes from the launching
     * intent.
     */
    String car_name, license, vehicle_status;
    boolean isMy;

    /**
     * Request codes used to route presenter results in dataSuccess, next to the literal codes 1005
     * and 1, 2, 3.
     */
    private static final int TAG_REVERT = 198989;
    private static final int TAG_APPLY_LIST = 100288, TAG_APPLY = 100289;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Expects the intent to carry extras. Missing keys fall back to an empty status and isMy
        // false.
        vehicle_status = intent.getExtras().getString("vehicle_status", "");
        isMy = intent.getExtras().getBoolean("isMy", false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (tag == TAG_DETAIL) {
            findView(R.id.ll_bottom).setVisibility(View.VISIBLE);

            // Only the owner's own view reuses the save button as “申请用车”. For others the save
            // button is hidden.
            if (isMy) {
                findView(R.id.btn_save).setVisibility(View.VISIBLE);
                RoundButton btnSave = findView(R.id.btn_save);
                btnSave.setText("申请用车");
                btnSave.setOnClickListener(v -> apply());
            } else {
                findView(R.id.btn_save).setVisibility(View.GONE);
            }

            RoundButton btnCommit = findView(R.id.btn_commit);
            // Status "1" wires the commit button to revert and "2" to lend. Any other status,
            // including empty, hides the whole bottom bar.
            if (TextUtils.equals(vehicle_status, "1")) {
                btnCommit.setText("归还");
                btnCommit.setOnClickListener(v -> revert());
            } else if (TextUtils.equals(vehicle_status, "2")) {
                btnCommit.setText("出车");
                btnCommit.setOnClickListener(v -> lend());
            } else {
                findView(R.id.ll_bottom).setVisibility(View.GONE);
            }
        } else {
            findView(R.id.ll_bottom).setVisibility(View.GONE);
        }

    }


    /**
     * 申请用车
     */
    private void apply() {
        loadMultiType();
    }

    /**
     * Looks up approval flows for the vehicle business code. The TAG_APPLY branch of dataSuccess
     * picks the next screen from how many flows come back.
     */
    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("busi_code", "saas_oa_vehicle_sp");
        presenter.fetchData(TAG_APPLY, "flowinfo/listByBusiCodeAndUserId.json", params, true);
    }

    /**
     * 归还
     */
    private void revert() {
        loadUseCar();
    }


    /**
     * 出车
     */
    private void lend() {
        loadApplyList();
    }

    /**
     * Fetches the applications for this vehicle by pid. The TAG_APPLY_LIST branch decides whether
     * dispatch can proceed.
     */
    private void loadApplyList() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("vehicle_id", pid);
        presenter.fetchData(TAG_APPLY_LIST, "vehicleapply/queryApplysByVehicleId.json", params);
    }

    /**
     * Fetches this vehicle's current use record. Request code 1005 is handled in dataSuccess,
     * either by reverting directly or by opening the return form.
     */
    private void loadUseCar() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("vehicle_id", pid);
        presenter.fetchData(1005, "vehicleuse/getByVehicleId.json", params);

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        super.onMessage(message);
        // Child screens started with update_list_event post this event when they finish, which
        // also closes this detail screen.
        if (message.what == updateListEvent) {
            finish();
        }
    }


    @Override
    protected String getCreatePath() {
        return "vehiclebasic/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "vehiclebasic/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "vehiclebasic/getByID.json";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "车辆信息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }


    /**
     * Dictionary lists given to FormUtil when building the form. They are loaded only outside
     * detail mode.
     */
    List<DictBean> mCarType, mFuelType, mDrivingType;

    /**
     * One flag per dictionary request. showView waits until all three are true.
     */
    boolean isLoadCarType, isLoadFuelType, isLoadDrivingType;

    private final int loadCarType = 1;

    protected void loadCarType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("dict_type_id", "8249576f4486494d8d3a165ff4729076");
        presenter.fetchData(loadCarType, "dict/list.json", params, false);
    }

    private final int loadFuelType = 2;

    protected void loadFuelType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("dict_type_id", "ab36084d77034cb0ad695a0072bb6f11");
        presenter.fetchData(loadFuelType, "dict/list.json", params, false);
    }

    private final int loadDrivingType = 3;

    protected void loadDrivingType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("dict_type_id", "43a4e682135c4ead92bd7825f7a32138");
        presenter.fetchData(loadDrivingType, "dict/list.json", params, false);
    }


    /**
     * Outside detail mode the three dictionaries replace the base loading. Detail mode keeps the
     * base behaviour.
     */
    @Override
    protected void loadOther() {
        if (tag != TAG_DETAIL) {

            loadCarType();
            loadFuelType();
            loadDrivingType();

        } else {
            super.loadOther();
        }

    }

    @Override
    public void dataSuccess(int requestCode, String path, JsonElement jsonElement) {
        // The base class handles the response first. The separate if blocks below then act only on
        // the request codes owned here.
        super.dataSuccess(requestCode, path, jsonElement);

        // Each dictionary branch parses its list, sets its flag and checks all three flags, so
        // showView runs on whichever response arrives last. For example, if driving type answers
        // last, only its branch calls showView.
        if (requestCode == loadCarType) {
            mCarType = new Gson().fromJson(jsonElement, new TypeToken<List<DictBean>>() {
            }.getType());
            isLoadCarType = true;
            if (isLoadCarType && isLoadFuelType && isLoadDrivingType) {
                showView();
            }
        }

        if (requestCode == loadFuelType) {

            mFuelType = new Gson().fromJson(jsonElement, new TypeToken<List<DictBean>>() {
            }.getType());
            isLoadFuelType = true;
            if (isLoadCarType && isLoadFuelType && isLoadDrivingType) {
                showView();
            }
        }

        if (requestCode == loadDrivingType) {
            mDrivingType = new Gson().fromJson(jsonElement, new TypeToken<List<DictBean>>() {
            }.getType());
            isLoadDrivingType = true;
            if (isLoadCarType && isLoadFuelType && isLoadDrivingType) {
                showView();
            }
        }


        if (requestCode == 1005) {
            // With no active use record, the vehicle is updated straight to vehicle_status 2 under
            // TAG_REVERT. Otherwise the record JSON, pid and update_list_event go to
            // CreateCarRevertActivity.
            if (jsonElement == null || jsonElement.isJsonNull()) {
                Map<String, Object> params = MapConstants.getEmptyMap();
                params.put("pid", pid);
                params.put("vehicle_status", 2);
                presenter.fetchData(TAG_REVERT, getUpdatePath(), params);

            } else {
                JsonObject obj = jsonElement.getAsJsonObject();
                String applyId = JsonUtil.get(obj, "apply_id");
                String carApplyId = JsonUtil.get(obj, "pid");

                Bundle bundle = new Bundle();
                bundle.putString("json", new Gson().toJson(jsonElement));
                bundle.putInt("update_list_event", updateListEvent);
                bundle.putString("pid", pid);
                bundle.putString("title", "还车");
                create(CreateCarRevertActivity.class, bundle);
            }
        }

        // The successful direct revert notifies listeners through updateListEvent so the list
        // reloads, then closes the screen.
        if (requestCode == TAG_REVERT) {
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateListEvent, null);
            finish();
        }

        // The bundle always carries the car identity and isMy. A null or empty flow list opens the
        // apply form with no flow. Exactly one flow adds its pid, flow_name, org_id and isMulti
        // true. Two or more send the same base bundle to SelectAuditorTypeActivity.
        if (requestCode == TAG_APPLY) {
            Bundle bundle = new Bundle();
            bundle.putString("car_id", pid);
            bundle.putString("car_name", car_name);
            bundle.putString("license", license);
            bundle.putBoolean("isMy", isMy);

            if (jsonElement == null || jsonElement.isJsonNull()) {
                create(CreateCarApplyActivity.class, bundle);
            } else {
                List<JsonObject> list = new Gson().fromJson(jsonElement, new TypeToken<List<JsonObject>>() {
                }.getType());
                if (TextUtil.isNullOrEmply(list)) {
                    create(CreateCarApplyActivity.class, bundle);
                } else if (list.size() == 1) {
                    JsonObject obj = list.get(0);
                    String flow_id = JsonUtil.get(obj, "pid");
                    String flow_name = JsonUtil.get(obj, "flow_name");
                    String orgId = JsonUtil.get(obj, "org_id");

                    bundle.putString("flow_id", flow_id);
                    bundle.putString("flow_name", flow_name);
                    bundle.putString("org_id", orgId);
                    bundle.putBoolean("isMulti", true);

                    create(CreateCarApplyActivity.class, bundle);

                } else {
                    readyGo(SelectAuditorTypeActivity.class, bundle);
                }
            }
        }

        // Dispatch needs at least one application, and a null or empty result only shows a toast.
        // A single application goes straight to CreateCarLendActivity as JSON under "data".
        // Several open SelectCarApplyActivity for a result with request code 10088.
        if (requestCode == TAG_APPLY_LIST) {
            if (jsonElement == null || jsonElement.isJsonNull()) {
                ToastUtil.show(activity, "无申请，不可出车");
            } else {
                List<JsonObject> list = new Gson().fromJson(jsonElement, new TypeToken<List<JsonObject>>() {
                }.getType());
                if (TextUtil.isNullOrEmply(list)) {
                    ToastUtil.show(activity, "无申请，不可出车");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMy", isMy);
                    bundle.putString("license", license);
                    bundle.putString("car_name", car_name);
                    bundle.putString("car_id", pid);
                    bundle.putInt("update_list_event", updateListEvent);

                    if (list.size() == 1) {
                        JsonObject obj = list.get(0);
                        bundle.putString("data", new Gson().toJson(obj));
                        create(CreateCarLendActivity.class, bundle);
                    } else {
                        bundle.putString("pid", pid);
                        readyGoForResult(SelectCarApplyActivity.class, 10088, bundle);
                    }
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the application picked in SelectCarApplyActivity. It accepts only a
        // CarApplyBean, serializes it under "data", and sends the same keys as the
        // single-application branch to CreateCarLendActivity.
        if (requestCode == 10088 && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable parcelableExtra = data.getParcelableExtra("data");
            if (parcelableExtra instanceof CarApplyBean) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMy", isMy);
                bundle.putInt("update_list_event", updateListEvent);
                bundle.putString("data", new Gson().toJson(parcelableExtra));
                bundle.putString("license", license);
                bundle.putString("car_name", car_name);
                bundle.putString("car_id", pid);
                create(CreateCarLendActivity.class, bundle);
            }
        }
    }


    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {

        // When creating the user's own vehicle, the form is prefilled with the saved user and
        // department values and is_bus "2". If no JSON exists yet, a new object is created to hold
        // them.
        if (tag == TAG_CREATE && isMy) {
            if (json == null) {
                json = new JsonObject();
            }
            json.addProperty("user_id", SPUtil.get("KEY_USER_ID", ""));
            json.addProperty("user_name", SPUtil.get("KEY_USER_REAL_NAME", ""));
            json.addProperty("dept_id", SPUtil.get("key_org_id", ""));
            json.addProperty("dept_name", SPUtil.get("key_org_name", ""));
            json.addProperty("is_bus", "2");
        }
        // Cached here so later apply and dispatch bundles reuse the brand and license shown in the
        // form.
        car_name = JsonUtil.get(json, "brand");
        license = JsonUtil.get(json, "license");

        return FormUtil.getCarInfoContactConfigs(json, attaches, mCarType, mFuelType, mDrivingType);
    }
}
