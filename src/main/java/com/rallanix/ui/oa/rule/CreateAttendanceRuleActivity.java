/*
 * Builds the attendance rule form on top of FormActivity for create, edit and detail modes;
 * FormActivity calls the path, config and param hooks here. getComponentConfigs lays out the
 * fields and sets index, the slot where two optional fields (lunch break and late grace minutes)
 * go. showadd then sets all, the item count with that pair present. Picking rule type "1" inserts
 * the pair at index into both componentItemViews and linearLayout, and any other type removes it,
 * so list and layout must keep the same order. The bottom buttons either open
 * AttendanceDateActivity with pid or post pid to the disable endpoint, whose success reply closes
 * the screen.
 */
package com.rallanix.ui.oa.rule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 创建 编辑 查看考勤规则 界面
 */


public class CreateAttendanceRuleActivity extends FormActivity   {
    /**
     * Start position of the optional pair in the config list, and so in componentItemViews; set in
     * getComponentConfigs just before the pair would be appended.
     */
    int index;
    /**
     * Item count the form has with both optional fields shown; the type listeners insert the pair
     * only below this count and remove it only at or above it.
     */
    int all;
    /**
     * Status string read from the intent extras, empty when absent; "0" hides the whole toolbar
     * menu and only "1" shows the conditional bottom button.
     */
    String data_status;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "考勤规则";
    }

    @Override
    protected String getCreatePath() {
        return "kaoqinrule/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "kaoqinrule/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return  "kaoqinrule/getByIdForPhone.json";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // In detail mode the save item is relabelled 编辑 (edit).
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        // Returning false stops the menu from being shown, so a status of "0" leaves no save or
        // edit item in the toolbar.
        if (data_status.equals("0"))return false;
        return true;
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Puts the status into the bundle the base class fills for editing, so the edit screen's
        // initParams reads the same value and applies the same button rules.
        bundle.putString("data_status", data_status);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The "" default keeps the later equals calls on data_status from meeting null when the
        // extra is missing; getExtras() itself must not be null here.
        data_status = intent.getExtras().getString("data_status", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Create mode has no bottom bar; edit and detail reuse the same two buttons with different
        // labels.
        if (tag == TAG_CREATE) findView(R.id.ll_bottom).setVisibility(View.GONE);
        else {
            findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
            RoundButton btnSave = (RoundButton) findView(R.id.btn_save);
            RoundButton btnCommit = (RoundButton) findView(R.id.btn_commit);
            // Edit mode shows only btn_save, relabelled to adjust the attendance dates and visible
            // only when status is "1"; btn_commit is hidden whatever the status.
            if (tag == TAG_UPDATE ) {
                if (!data_status.equals("1"))btnSave.setVisibility(View.GONE);
                btnSave.setText("调整考勤日期");
                btnCommit.setVisibility(View.GONE);
            }
            else {
                // Detail mode keeps btn_save for viewing the dates, and turns btn_commit into the
                // void action, shown only when status is "1".
                if (!data_status.equals("1"))btnCommit.setVisibility(View.GONE);
                btnSave.setText("查看考勤日期");
                btnCommit.setText("作废");
            }
        }
    }

    @OnClick({ R.id.btn_save, R.id.btn_commit })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both modes open AttendanceDateActivity for this rule's pid; only edit mode adds the
            // update flag, so detail mode opens it without that key.
            case R.id.btn_save:
                Bundle bundle = new Bundle();
                if (tag == TAG_UPDATE){
                    bundle.putBoolean("update",true);
                }
                bundle.putString("pid",pid);
                readyGo(AttendanceDateActivity.class,bundle);
                break;
            case R.id.btn_commit://作废

                // The void action sends its request at once, with no confirmation step.
                setEnable();
                break;
        }
    }
    /**
     * Posts pid to the disable endpoint under request code 1005, the code dataSuccess matches to
     * report success and close the screen.
     */
    private void setEnable(){
        Map<String, Object> paramsMap = MapConstants.getEmptyMap();
        paramsMap.put("pid",pid);
        presenter.fetchData(1005, "kaoqinrule/updateDisable.json", paramsMap);
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement obj) {
        // Base handling runs first for every request code; here only 1005, the disable call, is
        // handled: toast, post updateListEvent with no payload, then finish.
        super.dataSuccess(tag, msg, obj);
        switch (tag) {
    case 1005:
        ToastUtil.show("操作成功");
        EventBusUtil.post(updateListEvent, null);
        finish();
        break;
}
    }


    /**
     * 记录初始表单项数量
     */
    @Override
    protected void showadd() {
        super.showadd();
        // Taken after the base class has built the views, and counted as if the two optional
        // fields were present. The type listeners compare against it.
        all = componentItemViews.size();
        // Example: index is 14. If the pair was not built, item 14 is the half-day field, and with
        // 16 views all becomes 18. If it was built, item 14 is the lunch field and all stays at
        // 18.
        if (!componentItemViews.get(index).config.title.equals("午休时长(分钟)")) all += 2;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> paramsMap) {
        super.addOtherEditOrCreateParams(paramsMap);
        // Adds the company id stored in SPUtil under key_company_id, or "" if none is stored, to
        // the submitted params.
        paramsMap.put("company_id", SPUtil.get("key_company_id", ""));
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject detailResData) {
        // Delegates to getComponentConfigs, which also sets index as a side effect the later steps
        // depend on.
        return getComponentConfigs(detailResData);
    }
    /**
     * Returns the field configs in on-screen order, filled from the detail JSON, with defaults
     * where a key is blank. It also sets index, so it must run before showadd and before any type
     * listener fires.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();

        componentConfigs.add(new ComponentConfig()
                .setTitle("规则名称")
                .setKey("rule_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "rule_name"))
                .setValue(JsonUtil.get(jsonObject, "rule_name"))
        );
        // Both branches build the same rule_type picker with the same listener; only the test on
        // the stored rule_type chooses between them.
        if ("2".equals(JsonUtil.get(jsonObject, "rule_type"))){
            // The shown text falls back to 固定制 when the type map has no label for the stored
            // value, and the value falls back to "1", so a blank rule_type starts as type "1".
            componentConfigs.add(new ComponentConfig()
                    .setTitle("考勤类型")
                    .setKey("rule_type")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.MAP)
                    .setMap(MapConstants.getRuleType())
                    .setShowInfo(TextUtil.isNullOrEmply(MapConstants.getRuleType().get(JsonUtil.get(jsonObject, "rule_type"))) ? "固定制" : MapConstants.getRuleType().get(JsonUtil.get(jsonObject, "rule_type")))
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "rule_type")) ? "1" : JsonUtil.get(jsonObject, "rule_type"))
                    .setOnMapClickListener((key, value) -> {
                        // componentItemViews stays null until the base class builds the views; a
                        // pick before then changes nothing and posts no event.
                        if (componentItemViews == null) return;
                        if (key.equals("1")){
                            // The pair is inserted only when the count is below all, which means
                            // it was never built or was removed. Fresh configs are built from the
                            // same jsonObject, so values typed into removed fields are not
                            // restored.
                            if (componentItemViews.size() < all) {
                                List<AbsComponentItemView> componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfigs1(jsonObject), tag);
                                // The local list shadows the field, so this. is needed to reach
                                // the form's list; list and layout both receive the new items at
                                // index, index + 1.
                                this.componentItemViews.addAll(index, componentItemViews);
                                for (int i = 0; i < componentItemViews.size(); i++)
                                    linearLayout.addView(componentItemViews.get(i).getRootView(), index + i);
                            }
                        }else {
                            // Any other type removes the pair. Each removal checks the title at
                            // index, because once the lunch field is removed the late grace field
                            // moves down into that slot.
                            if (componentItemViews.size() >= all){
                                if (componentItemViews.get(index).config.title.equals("午休时长(分钟)")) {
                                    // Removing from list and layout at the same position keeps
                                    // their orders matched for later inserts.
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }
                                if (componentItemViews.get(index).config.title.equals("迟到缓和时长(分钟)")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }
                            }

                        }
                        // Posted on every pick, whether or not any views changed, carrying the
                        // chosen key.
                        EventBusUtil.post(EventConstants.SELECT_RULE_TYPE, key);
                    })
            );
        }else {
            componentConfigs.add(new ComponentConfig()
                    .setTitle("考勤类型")
                    .setKey("rule_type")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.MAP)
                    .setMap(MapConstants.getRuleType())
                    .setShowInfo(TextUtil.isNullOrEmply(MapConstants.getRuleType().get(JsonUtil.get(jsonObject, "rule_type"))) ? "固定制" : MapConstants.getRuleType().get(JsonUtil.get(jsonObject, "rule_type")))
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "rule_type")) ? "1" : JsonUtil.get(jsonObject, "rule_type"))

                    .setOnMapClickListener((key, value) -> {
                        // Same handling as the listener in the branch above.
                        if (componentItemViews == null) return;
                        if (key.equals("1")){
                            if (componentItemViews.size() < all) {
                                List<AbsComponentItemView> componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfigs1(jsonObject), tag);
                                this.componentItemViews.addAll(index, componentItemViews);
                                for (int i = 0; i < componentItemViews.size(); i++)
                                    linearLayout.addView(componentItemViews.get(i).getRootView(), index + i);
                            }
                        }else {
                            if (componentItemViews.size() >= all){
                                if (componentItemViews.get(index).config.title.equals("午休时长(分钟)")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }
                                if (componentItemViews.get(index).config.title.equals("迟到缓和时长(分钟)")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }
                            }

                        }
                        EventBusUtil.post(EventConstants.SELECT_RULE_TYPE, key);
                    })
            );
        }


        componentConfigs.add(new ComponentConfig()
                .setTitle("考勤人员")
                .setKey_user_name("user_names")
                .setKey_user_id("user_ids")
                .setType(ComponentType.COPIER_ABBREVIATION)
                .setCorrelationValue("人")
                .setUser_name(JsonUtil.get(jsonObject, "user_names"))
                .setUser_id(JsonUtil.get(jsonObject, "user_ids"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("工作日")
                .setKey("work_days")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MULTIPLE_WORKING_DAY)
                .setShowInfo(MapConstants.getWorkDay(JsonUtil.get(jsonObject, "work_days")))
                .setValue(JsonUtil.get(jsonObject, "work_days"))
        );
        // The clock count defaults to "1" when kaoqin_count is blank; workTimeList is passed as a
        // JSON array for both the shown and stored value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("打卡次数")
                .setKey("work_time_jsonstring")
                .setType(ComponentType.MULTIPLE_MAP_CLOCK_COUNT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getRuleCount())
                .setRegisterEventBus(true)
                .setCorrelationValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "kaoqin_count"))?"1":JsonUtil.get(jsonObject, "kaoqin_count"))
                .setShowInfo(JsonUtil.getJsonArray(jsonObject, "workTimeList"))
                .setValue(JsonUtil.getJsonArray(jsonObject, "workTimeList")));

        // Create mode always starts at 9 hours; other modes show the stored kaoqin_times.
        componentConfigs.add(new ComponentConfig()
                .setTitle("单日考勤时长(小时)")
                .setKey("kaoqin_times")
                .setType(ComponentType.TEXT)
                .setRegisterEventBus(true)
                .setShowInfo(tag == TAG_CREATE ? "9" : JsonUtil.get(jsonObject, "kaoqin_times"))
                .setValue(tag == TAG_CREATE ? "9" : JsonUtil.get(jsonObject, "kaoqin_times"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("办公WIFI")
                .setKey("wifi_jsonstring")
                .setType(ComponentType.MULTIPLE_WORKING_WIFI)
                .setShowInfo(JsonUtil.getJsonArray(jsonObject, "wifiList"))
                .setValue(JsonUtil.getJsonArray(jsonObject, "wifiList"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("考勤地点")
                .setKey("address_jsonstring")
                .setType(ComponentType.MULTIPLE_WORKING_ADDRESS)
                .setShowInfo(JsonUtil.getJsonArray(jsonObject, "addressList"))
                .setValue(JsonUtil.getJsonArray(jsonObject, "addressList"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("允许打卡范围(米)")
                .setKey("kaoqin_scope")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(jsonObject, "kaoqin_scope"))
                .setValue(JsonUtil.get(jsonObject, "kaoqin_scope")));

        // A blank stored value means "0", shown as 关闭; the album choice switch below defaults the
        // other way, to "1" and 开启.
        componentConfigs.add(new ComponentConfig()
                .setTitle("人员绑定手机考勤")
                .setKey("is_kaoqin_binding_phone")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setExplain("选择“开启”，则不能用其他员工的手机考勤打卡")
                .setMap(MapConstants.getSwitch())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.getSwitch().get(JsonUtil.get(jsonObject, "is_kaoqin_binding_phone"))) ? "关闭" : MapConstants.getSwitch().get(JsonUtil.get(jsonObject, "is_kaoqin_binding_phone")))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "is_kaoqin_binding_phone")) ? "0" : JsonUtil.get(jsonObject, "is_kaoqin_binding_phone"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("外勤必须上传照片")
                .setKey("is_waiqin_upload_phone")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getSwitch())
                .setExplain("选择“开启”，则外勤打卡时必须上传图片")
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.getSwitch().get(JsonUtil.get(jsonObject, "is_waiqin_upload_phone"))) ? "关闭" : MapConstants.getSwitch().get(JsonUtil.get(jsonObject, "is_waiqin_upload_phone")))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "is_waiqin_upload_phone")) ? "0" : JsonUtil.get(jsonObject, "is_waiqin_upload_phone"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("外勤打卡可选择相册")
                .setKey("is_close_waiqin_choose_phone")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getSwitch())
                .setExplain("选择“关闭”，则外勤打卡的图片上传功能不能从手机相册中选择图片")
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.getSwitch().get(JsonUtil.get(jsonObject, "is_close_waiqin_choose_phone"))) ? "开启" : MapConstants.getSwitch().get(JsonUtil.get(jsonObject, "is_close_waiqin_choose_phone")))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "is_close_waiqin_choose_phone")) ? "1" : JsonUtil.get(jsonObject, "is_close_waiqin_choose_phone"))
        );

        // The overtime window times are optional and picked as hour and minute.
        componentConfigs.add(new ComponentConfig()
                .setTitle("加班开始时间")
                .setKey("jiaban_start_time")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE_HM)
                .setShowInfo(JsonUtil.get(jsonObject, "jiaban_start_time"))
                .setValue(JsonUtil.get(jsonObject, "jiaban_start_time"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("加班截止时间")
                .setKey("jiaban_end_time")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE_HM)
                .setShowInfo(JsonUtil.get(jsonObject, "jiaban_end_time"))
                .setValue(JsonUtil.get(jsonObject, "jiaban_end_time"))
        );
        // Taken before the optional pair is appended, so index points at the pair's first slot,
        // which is 14 given the fields above.
        index = componentConfigs.size();
        // The two optional fields are built in only for tag 1000 or a stored rule_type of "1".
        // Otherwise they are added only when the type picker is set to "1".
        if (tag == TAG_CREATE || TextUtils.equals("1", JsonUtil.get(jsonObject, "rule_type")) ) {
            componentConfigs.addAll(getComponentConfigs1(jsonObject));
        }

        // The two absence range fields always follow the pair, so inserting or removing the pair
        // at index leaves every field before it in place.
        componentConfigs.add(new ComponentConfig()
                .setTitle("旷工半天时长范围(分钟)")
                .setKey("half_day_times")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(jsonObject, "half_day_times"))
                .setValue(JsonUtil.get(jsonObject, "half_day_times"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("旷工一天时长范围(分钟)")
                .setKey("one_day_times")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(jsonObject, "one_day_times"))
                .setValue(JsonUtil.get(jsonObject, "one_day_times"))
        );
        return componentConfigs;
    }
    /**
     * Builds the optional pair in a fixed order, lunch break then late grace; the removal code in
     * the listeners relies on that order to find both at index.
     */
    public List<ComponentConfig> getComponentConfigs1(JsonObject jsonObject) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig()
                .setTitle("午休时长(分钟)")
                .setKey("wuxiu_times")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(jsonObject, "wuxiu_times"))
                .setValue(JsonUtil.get(jsonObject, "wuxiu_times"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("迟到缓和时长(分钟)")
                .setKey("chidao_times")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(jsonObject, "chidao_times"))
                .setValue(JsonUtil.get(jsonObject, "chidao_times"))
        );
        return componentConfigs;
    }
}
