/*
 * Builds the data-driven project form that a FormActivity base drives for creating, editing or
 * viewing a project record, and names the server paths it uses. Outside the detail mode, loadOther
 * first requests the area list for the province saved in preferences; dataSuccess parses the reply
 * into provinces and then calls showView. getBusinessProjectComponentConfigs turns the dataSource
 * JSON into an ordered list of field configs, prefilled with stored values. The visit-status
 * selector adds or removes a termination-reason row at runtime. It does this with two shared
 * fields: index, set while the configs are built, and all, the baseline row count recorded in
 * showadd.
 */
package com.rallanix.ui.oa.resource.business.project;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateProjectManagementActivity extends FormActivity {
    /**
     * Read from the launching intent. When true, the follower field is prefilled with the
     * logged-in user from preferences instead of the record's own user_id and user_name.
     */
    boolean isFollow;

    /**
     * The super call runs first so the base class can read its own extras. isFollow keeps its
     * default of false when the intent is null or has no "isFollow" extra.
     */
    @Override protected void initParams( final Intent selfIntent) {
        super.initParams(selfIntent);
        if(selfIntent != null) {
            isFollow = selfIntent.getBooleanExtra("isFollow", false);
        }
    }

    /**
     * The form layout is the same list for every mode. Only the project-manager fields change with
     * tag, and the reason row changes with the stored visit status.
     */
    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject dataSource) {
        return getBusinessProjectComponentConfigs(dataSource);
    }

    @Override protected String getModuleName() {
        return "create_business_management";
    }

    /**
     * Relative server paths: this one for saving edits, and the next two for inserting a new
     * record and loading one by id.
     */
    @Override protected String getUpdatePath() {
        return "targetproject/update.json";
    }

    @Override protected String getCreatePath() {
        return "targetproject/insert.json";
    }

    @Override protected String getDetailUrl() {
        return "targetproject/getByID.json";
    }

    /**
     * Display name of the record kind ("项目", project), handed to the base class.
     */
    @Override protected String getFormName() {
        return "项目";
    }

    /**
     * The one menu item, R.id.save, is relabelled by mode: "保存" (save) while creating or updating,
     * and "编辑" (edit) in any other mode, such as the detail view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        if (tag == TAG_CREATE || tag == TAG_UPDATE) {
            menu.findItem(R.id.save).setTitle("保存");
        } else {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        return true;
    }

    @Override
    protected void loadOther() {
        // Only the editable modes need the area list, because the address picker is fed from it.
        // The detail mode skips the request and keeps the base behaviour.
        if (tag != TAG_DETAIL) {
            // The province comes from the saved company province, or "" if none is saved. The
            // empty city asks for the province-level list. The reply comes back in dataSuccess
            // under TAG_ADDRESS.
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
            params.put("city", "");
            presenter.fetchData(TAG_ADDRESS, "area/queryAreaById.json", params);
        } else {
            super.loadOther();
        }
    }

    /**
     * Filled only from the TAG_ADDRESS reply and passed to the address field through setProvinces.
     * It stays null in the detail mode and until that reply arrives.
     */
    private List<Province> provinces;

    /**
     * The tag parameter here is the request tag and shadows the activity's mode field of the same
     * name.
     */
    @Override
    public void dataSuccess(int tag, String msg, JsonElement ret) {
        // The base class handles every reply first. This override only adds the TAG_ADDRESS case.
        super.dataSuccess(tag, msg, ret);
        if (tag == TAG_ADDRESS) {
            // Gson needs the TypeToken subclass to keep the generic List<Province> type at
            // runtime. A plain List.class would give untyped maps instead of Province objects.
            provinces = new Gson().fromJson(ret, new TypeToken<List<Province>>() {
            }.getType());
            // provinces is assigned before showView is called, so any configs built afterwards
            // hand the loaded list to the address picker.
            showView();
        }
    }

    /**
     * Returns the configs in display order. Each entry usually carries key (the field sent on
     * save), showInfo (the text shown) and value (the stored id or raw value), each read from
     * dataSource. TITLE entries are section headers with no key. Fields without setMust(false) are
     * the company, project name and address, plus the termination reason when present.
     */
    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject dataSource) {

        List<ComponentConfig> componentConfigs = new ArrayList<>();

        componentConfigs.add(new ComponentConfig()
                .setTitle("项目基本信息")
                .setType(ComponentType.TITLE)
                .setMust(false));

        // The company is shown by company_name but stored by company_pid, so the picker keeps the
        // id and the label apart.
        componentConfigs.add(new ComponentConfig()
                .setTitle("企业名称")
                .setKey("company_pid")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.BUSINESS_COMPANY)
                .setShowInfo(JsonUtil.get(dataSource, "company_name"))
                .setValue(JsonUtil.get(dataSource, "company_pid")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目名称")
                .setKey("project_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(dataSource, "project_name"))
                .setValue(JsonUtil.get(dataSource, "project_name")));
        // Address name and ids are both derived from dataSource by JsonUtil helpers. The provinces
        // list, possibly still null, supplies the picker's choices.
        componentConfigs.add(new ComponentConfig()
                .setTitle("所属地区")
                .setKey("custom_address")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.ADDRESS)
                .setProvinces(provinces)
                .setShowInfo(JsonUtil.getAddressName(dataSource))
                .setValue(JsonUtil.getAddressIds(dataSource)));
        // The same coordinate text serves as both the shown text and the stored value.
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目位置坐标")
                .setKey("custom_poi")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.COORD)
                .setMust(false)
                .setShowInfo(JsonUtil.getCoord(dataSource))
                .setValue(JsonUtil.getCoord(dataSource)));
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目详细地址")
                .setKey("project_address")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(dataSource, "project_address"))
                .setValue(JsonUtil.get(dataSource, "project_address")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目类型")
                .setKey("project_nature")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.PRO_INFORMATION_TYPE)
                .setShowInfo(JsonUtil.get(dataSource, "project_nature_name"))
                .setValue(JsonUtil.get(dataSource, "project_nature")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("中标时间")
                .setKey("winning_bid_time")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(dataSource, "winning_bid_time"))
                .setValue(JsonUtil.get(dataSource, "winning_bid_time")));
        // Money fields (in 万元) use decimal input, while the day and percentage counts further down
        // use whole-number input.
        componentConfigs.add(new ComponentConfig()
                .setTitle("中标金额(万元)")
                .setMust(false)
                .setKey("winning_bid_money")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(dataSource, "winning_bid_money"))
                .setValue(JsonUtil.get(dataSource, "winning_bid_money")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("中标工期(天)")
                .setKey("winning_bid_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setMust(false)
                .setShowInfo(JsonUtil.get(dataSource, "winning_bid_days"))
                .setValue(JsonUtil.get(dataSource, "winning_bid_days")));

        // On create, the manager is typed in as a plain name under project_manager_name. In other
        // modes it is a person picker keyed by project_manager, with the shown name still read
        // from project_manager_name.
        String componentKey = tag == TAG_CREATE ? "project_manager_name" : "project_manager";
        ComponentType inputType = tag == TAG_CREATE ? ComponentType.INPUT : ComponentType.SELECT;
        // The LEGAL_PERSON picker is tied to this record's pid through the correlation value, with
        // county "1". The unit project manager below uses county "2" and the construction unit id
        // instead.
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目经理")
                .setKey(componentKey)
                .setMust(false)
                .setType(inputType)
                .setSelectType(SelectType.LEGAL_PERSON)
                .setCorrelationValue(JsonUtil.get(dataSource, "pid"))
                .setCounty("1")
                .setShowInfo(JsonUtil.get(dataSource, "project_manager_name"))
                .setValue(JsonUtil.get(dataSource, componentKey)));

        // The phone field exists only on create, together with the free-text manager name. In
        // other modes the list is one entry shorter from here on.
        if (tag == TAG_CREATE) {
            componentConfigs.add(new ComponentConfig()
                    .setTitle("项目经理联系电话")
                    .setKey("project_manager_phone")
                    .setType(ComponentType.INPUT)
                    .setMust(false)
                    .setShowInfo(JsonUtil.get(dataSource, "project_manager_phone"))
                    .setValue(JsonUtil.get(dataSource, "project_manager_phone")));
        }
        componentConfigs.add(new ComponentConfig()
                .setTitle("应收账款金额(万元)")
                .setMust(false)
                .setKey("accounts_receivable")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(dataSource, "accounts_receivable"))
                .setValue(JsonUtil.get(dataSource, "accounts_receivable")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("意向用信金额(万元)")
                .setMust(false)
                .setKey("use_letter")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(dataSource, "use_letter"))
                .setValue(JsonUtil.get(dataSource, "use_letter")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("合作需求点")
                .setKey("demand_situation")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(dataSource, "demand_situation"))
                .setValue(JsonUtil.get(dataSource, "demand_situation")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("计划开工时间")
                .setKey("project_start_date")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(dataSource, "project_start_date"))
                .setValue(JsonUtil.get(dataSource, "project_start_date")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("计划竣工时间")
                .setKey("project_end_date")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(dataSource, "project_end_date"))
                .setValue(JsonUtil.get(dataSource, "project_end_date")));

        componentConfigs.add(new ComponentConfig()
                .setTitle("实际开工时间")
                .setKey("project_start_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(dataSource, "project_start_time"))
                .setValue(JsonUtil.get(dataSource, "project_start_time")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("实际竣工时间")
                .setKey("project_end_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(dataSource, "project_end_time"))
                .setValue(JsonUtil.get(dataSource, "project_end_time")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("预计项目当前进度(%)")
                .setKey("project_progress")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setMust(false)
                .setShowInfo(JsonUtil.get(dataSource, "project_progress"))
                .setValue(JsonUtil.get(dataSource, "project_progress")));
        String userkey;
        String userValue;
        // In follow mode, the follower defaults to the current user: the id and real name are
        // taken from preferences, or "" if missing.
        if (isFollow) {
            userkey = SPUtil.get("KEY_USER_ID", "");
            userValue = SPUtil.get("KEY_USER_REAL_NAME", "");
        } else {
            userkey = JsonUtil.get(dataSource, "user_id");
            userValue = JsonUtil.get(dataSource, "user_name");
        }
        componentConfigs.add(new ComponentConfig()
                .setTitle("跟进人")
                .setKey("user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setMust(false)
                .setShowInfo(userValue)
                .setValue(userkey));
        // Department picker; shown by dept_name and stored by dept_id.
        componentConfigs.add(new ComponentConfig()
                .setTitle("商机所属部门")
                .setKey("dept_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_DARPMENT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(dataSource, "dept_name"))
                .setValue(JsonUtil.get(dataSource, "dept_id")));

        //拜访状态
        int order = componentConfigs.size();
        // Only the exact stored value "2" builds the reason row up front, both here and at the end
        // of this section. Any other value, including a missing one, leaves it out until the user
        // picks "终止".
        boolean status = "2".equals(JsonUtil.get(dataSource, "visit_status"));
        if (status) {
            // order is the list size before the visit-status entry. The visit-status entry takes
            // slot order and last-visit-date takes order + 1, so order + 2 is the slot the reason
            // row takes in config order. Example: 20 entries before gives visit status at 20, date
            // at 21 and reason at 22.
            index = order + 2;
            // An empty matched label falls back to "未拜访" and an empty stored value falls back to
            // "0". The inline comment notes that the label comes from mapping the backend field.
            componentConfigs.add(new ComponentConfig()
                    .setTitle("拜访状态")
                    .setKey("visit_status")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.MAP)
                    .setMust(false)
                    .setMap(MapConstants.getVisitStatus())
                    .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(dataSource, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(dataSource, "visit_status")) //此处根据后台字段获取中文
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(dataSource, "visit_status")) ? "0" : JsonUtil.get(dataSource, "visit_status"))
                    .setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                        // Runs against the live row list. It compares the current count with all,
                        // the count taken in showadd, which here already includes the reason row
                        // because status is true.
                        @Override
                        public void onMapClick(String key, String value) {
                            // Matches on the shown label, not the map key, so the label text must
                            // stay in step with MapConstants.getVisitStatus.
                            if (value.equals("终止")) {
                                if (componentItemViews == null) {
                                    return;
                                }
                                // A count at or above the baseline means the reason row is already
                                // present, so nothing is added twice.
                                if (componentItemViews.size() >= all) {
                                    return;
                                }
                                // Each re-add builds a fresh row from dataSource's reason, not
                                // from text typed into a row removed earlier.
                                ComponentConfig config = new ComponentConfig()
                                        .setTitle("拜访终止原因")
                                        .setKey("reason")
                                        .setType(ComponentType.MULTI_INPUT)
                                        .setShowInfo(JsonUtil.get(dataSource, "reason"))
                                        .setValue(JsonUtil.get(dataSource, "reason"));
                                // The view is created with the activity's current mode tag. It is
                                // then inserted into both the row list and the layout at the same
                                // index so that the two stay aligned.
                                AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, tag);
                                componentItemViews.add(index, itemView);
                                linearLayout.addView(itemView.getRootView(), index);
                            } else {
                                if (componentItemViews == null) {
                                    return;
                                }
                                // A count below the baseline means the reason row was already
                                // removed. The title check that follows makes sure only that row
                                // is removed at index.
                                if (componentItemViews.size() < all) {
                                    return;
                                }
                                if (componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }
                            }
                        }
                    }));
        } else {
            // Same slot calculation as the other branch. This branch differs only in its count
            // checks, because here all is recorded without the reason row.
            index = order + 2;
            componentConfigs.add(new ComponentConfig()
                    .setTitle("拜访状态")
                    .setKey("visit_status")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.MAP)
                    .setMust(false)
                    .setMap(MapConstants.getVisitStatus())
                    .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(dataSource, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(dataSource, "visit_status")) //此处根据后台字段获取中文
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(dataSource, "visit_status")) ? "0" : JsonUtil.get(dataSource, "visit_status"))
                    .setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                        @Override
                        public void onMapClick(String key, String value) {
                            if (value.equals("终止")) {
                                if (componentItemViews == null) {
                                    return;
                                }
                                // The baseline excludes the reason row, so a count above it means
                                // the row is already shown. Example: all = 30 gives 31 after the
                                // first "终止", and a second "终止" then returns.
                                if (componentItemViews.size() > all) {
                                    return;
                                }
                                ComponentConfig config = new ComponentConfig()
                                        .setTitle("拜访终止原因")
                                        .setKey("reason")
                                        .setType(ComponentType.MULTI_INPUT)
                                        .setShowInfo(JsonUtil.get(dataSource, "reason"))
                                        .setValue(JsonUtil.get(dataSource, "reason"));
                                AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, tag);
                                componentItemViews.add(index, itemView);
                                linearLayout.addView(itemView.getRootView(), index);
                            } else {
                                if (componentItemViews == null) {
                                    return;
                                }
                                // At or below the baseline means there is no extra row to remove.
                                // Above it, the row at index is removed only if its title is the
                                // reason title.
                                if (componentItemViews.size() <= all) {
                                    return;
                                }
                                if (componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }
                            }
                        }
                    }));
        }

        // This entry must stay right after visit status, because index assumes exactly one entry
        // between visit status and the reason slot.
        componentConfigs.add(new ComponentConfig()
                .setTitle("最后拜访日期")
                .setKey("last_visit_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(dataSource, "last_visit_time"))
                .setValue(JsonUtil.get(dataSource, "last_visit_time")));
        // Prefills the reason row in the "2" case, at the slot index points to, so the first
        // branch's checks find it within the baseline count.
        if (status) {
            componentConfigs.add(new ComponentConfig()
                    .setTitle("拜访终止原因")
                    .setKey("reason")
                    .setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(dataSource, "reason"))
                    .setValue(JsonUtil.get(dataSource, "reason")));
        }

        componentConfigs.add(new ComponentConfig()
                .setTitle("业主单位信息")
                .setType(ComponentType.TITLE)
                .setMust(false));

        // The owner-unit picker is narrowed by the record's address ids and registers for
        // event-bus events, as does the unit project manager picker below.
        componentConfigs.add(new ComponentConfig()
                .setTitle("业主单位")
                .setKey("construction_unit_id")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setCorrelationValue(JsonUtil.getAddressIds(dataSource))
                .setSelectType(SelectType.CONSTRUCTION_UNIT_BUSINESS)
                .setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(dataSource, "owner_name"))
                .setValue(JsonUtil.get(dataSource, "construction_unit_id")));

        componentConfigs.add(new ComponentConfig()
                .setTitle("业主单位项目经理")
                .setKey("unit_project_manager")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.LEGAL_PERSON)
                .setRegisterEventBus(true)
                .setCounty("2")
                .setCorrelationValue(JsonUtil.get(dataSource, "construction_unit_id"))
                .setShowInfo(JsonUtil.get(dataSource, "unit_project_manager_name"))
                .setValue(JsonUtil.get(dataSource, "unit_project_manager")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目信息挖掘")
                .setType(ComponentType.TITLE)
                .setMust(false));
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目现场管理人数")
                .setMust(false)
                .setKey("manage_number")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(dataSource, "manage_number"))
                .setValue(JsonUtil.get(dataSource, "manage_number")));
        // A yes/no map picker. An empty match shows "否" and an empty stored value saves "0", as
        // with the visit-status defaults.
        componentConfigs.add(new ComponentConfig()
                .setTitle("是否已使用项目管理软件")
                .setKey("is_manage")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMust(false)
                .setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(dataSource, "is_manage")) ? "否" : MapConstants.matchYesOrNoFromKey(dataSource, "is_manage")) //此处根据后台字段获取中文
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(dataSource, "is_manage")) ? "0" : JsonUtil.get(dataSource, "is_manage")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目管理软件使用情况")
                .setKey("usage_situation")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(dataSource, "usage_situation"))
                .setValue(JsonUtil.get(dataSource, "usage_situation")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("备注")
                .setKey("remark")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(dataSource, "remark"))
                .setValue(JsonUtil.get(dataSource, "remark")));
        // Attachments come from the inherited attaches field, not from dataSource.
        componentConfigs.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return componentConfigs;
    }
    /**
     * The reason row's slot, set each time the configs are built and read by the visit-status
     * listeners.
     */
    int index;
    /**
     * The row count right after the base form is shown. Until showadd runs it stays 0, and the
     * listeners compare against that.
     */
    int all;

    /**
     * Runs the base display first, so componentItemViews holds every initial row before it is
     * counted.
     */
    @Override
    protected void showadd() {
        super.showadd();
        // This count is taken before any visit-status click, so the listeners use it to tell
        // whether the reason row has been added or removed since.
        all = componentItemViews.size();
    }
}
