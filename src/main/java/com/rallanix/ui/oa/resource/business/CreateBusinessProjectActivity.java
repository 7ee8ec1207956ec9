/*
 * Builds the create, edit and detail form for a business project under one company, as a list of
 * component configs that the FormActivity base turns into item views and saves through the
 * targetproject endpoints. The company name and id arrive as intent extras. They are shown and
 * sent with each save, and putEditExtras passes them on. Outside detail mode the province list is
 * fetched first, and showView is called only after it is parsed. A visit-status selector inserts
 * or removes a termination-reason row at a stored index, checked against the item count taken in
 * showadd.
 */
package com.rallanix.ui.oa.resource.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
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

public class CreateBusinessProjectActivity extends FormActivity {

    /**
     * Shown read-only in the company row. It is read with an empty-string default, so a missing
     * extra gives an empty label.
     */
    String company_name;
    /**
     * Sent as company_pid on every create or update and handed on by putEditExtras, so the next
     * screen keeps the same company.
     */
    String company_pid;
    /**
     * Both listeners use this one position for componentItemViews and linearLayout. It matches the
     * reason row only while item views follow the config order one to one.
     */
    int index; //添加拜访终止原因的位置，为了和删除拜访终止原因的位置保持统一
    /**
     * Holds the baseline count from before any reason row is toggled. It includes the reason row
     * only when the record was loaded with visit_status 2.
     */
    int all; //组件总数
    /**
     * Filled from the area response and passed to the address selector. It stays null until that
     * response arrives, and nothing here fetches it in detail mode.
     */
    private List<Province> provinces;

    @Override
    protected String getModuleName() {
        return "create_business_project";
    }

    @Override
    protected String getCreatePath() {
        return "targetproject/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "targetproject/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetproject/update.json";
    }

    @Override
    protected String getFormName() {
        return "项目";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // In detail mode no options menu is shown at all.
        if (tag == TAG_DETAIL)
            return false;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // An intent with no extras makes getExtras() return null and this line throw; the defaults
        // only cover a missing key.
        company_name = intent.getExtras().getString("company_name", "");
        company_pid = intent.getExtras().getString("company_pid", "");
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("company_name", company_name);
        bundle.putString("company_pid", company_pid);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        // pid is added only when non-empty, so a create without an id leaves the key out.
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        // data_status is always sent as 0, and company_pid is sent even when the extra was empty.
        map.put("data_status", 0);
        map.put("company_pid", company_pid);
    }

    @Override
    protected void loadOther() {
        // Outside detail mode the area list is requested first, and its response in dataSuccess
        // triggers showView; super.loadOther runs only for detail.
        if (tag != TAG_DETAIL)
            presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", MapConstants.getEmptyMap());
        else
            super.loadOther();
    }

    @Override
    public void dataSuccess(int requestCode, String remind, JsonElement data) {
        // The base handler runs for every request code; only the area response gets extra handling
        // here.
        super.dataSuccess(requestCode, remind, data);
        if (requestCode == TAG_ADDRESS) {
            Gson gson = new Gson();
            // The TypeToken lets Gson turn the JSON array into a typed List<Province>.
            provinces = gson.fromJson(data, new TypeToken<List<Province>>() {
            }.getType());
            // showView runs after provinces is assigned, so the address row built during config
            // building gets the loaded list.
            showView();
        }
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessProjectComponentConfigs(jsonObject);
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Recorded after the base has built the views for the initial configs, before any user
        // change.
        all = componentItemViews.size();
    }

    /**
     * Row order matters. index is read from the list size at a fixed point, so adding or removing
     * a row above the last visit date moves where the reason row goes.
     */
    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> totalList = new ArrayList<>();

        totalList.add(new ComponentConfig().setTitle("项目基本信息").setType(ComponentType.TITLE).setMust(false));
        totalList.add(new ComponentConfig().setTitle("企业名称").setType(ComponentType.TEXT).setShowInfo(company_name));
        totalList.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "project_name")).setValue(JsonUtil.get(jsonObject, "project_name")));
        // Shows the resolved area names but submits the id string. The same ids scope the owner
        // unit selector further down.
        totalList.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces(provinces).setShowInfo(JsonUtil.getAddressName(jsonObject)).setValue(JsonUtil.getAddressIds(jsonObject)));
        totalList.add(new ComponentConfig().setTitle("项目位置坐标").setKey("custom_poi").setType(ComponentType.SELECT).setSelectType(SelectType.COORD).setMust(false).setShowInfo(JsonUtil.getCoord(jsonObject)).setValue(JsonUtil.getCoord(jsonObject)));
        totalList.add(new ComponentConfig().setTitle("项目地址").setKey("project_address").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "project_address")).setValue(JsonUtil.get(jsonObject, "project_address")));
        totalList.add(new ComponentConfig().setTitle("项目类型").setKey("project_nature").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.PRO_INFORMATION_TYPE).setShowInfo(JsonUtil.get(jsonObject, "project_nature_name")).setValue(JsonUtil.get(jsonObject, "project_nature")));
        totalList.add(new ComponentConfig().setTitle("中标时间").setKey("winning_bid_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(jsonObject, "winning_bid_time")).setValue(JsonUtil.get(jsonObject, "winning_bid_time")));
        totalList.add(new ComponentConfig().setTitle("中标金额(万元)").setMust(false).setKey("winning_bid_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(jsonObject, "winning_bid_money")).setValue(JsonUtil.get(jsonObject, "winning_bid_money")));
        totalList.add(new ComponentConfig().setTitle("中标工期(天)").setKey("winning_bid_days").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "winning_bid_days")).setValue(JsonUtil.get(jsonObject, "winning_bid_days")));

        // On create the project manager is free text keyed project_manager_name; otherwise it is a
        // person selector keyed project_manager. The value is read from whichever key is in use.
        ComponentType compType = tag == TAG_CREATE ? ComponentType.INPUT : ComponentType.SELECT;
        String sugId = tag == TAG_CREATE ? "project_manager_name" : "project_manager";
        totalList.add(new ComponentConfig().setTitle("项目经理").setKey(sugId).setMust(false).setType(compType)
                .setSelectType(SelectType.LEGAL_PERSON).setCorrelationValue(JsonUtil.get(jsonObject, "pid"))
                .setCounty("1").setShowInfo(JsonUtil.get(jsonObject, "project_manager_name")).setValue(JsonUtil.get(jsonObject, sugId)));

        // The phone row exists only on create, which makes index one higher there.
        if (tag == TAG_CREATE) {
            totalList.add(new ComponentConfig().setTitle("项目经理联系电话").setKey("project_manager_phone").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "project_manager_phone")).setValue(JsonUtil.get(jsonObject, "project_manager_phone")));
        }
        totalList.add(new ComponentConfig().setTitle("计划开工时间").setKey("project_start_date").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(jsonObject, "project_start_date")).setValue(JsonUtil.get(jsonObject, "project_start_date")));
        totalList.add(new ComponentConfig().setTitle("计划竣工时间").setKey("project_end_date").setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(jsonObject, "project_end_date")).setValue(JsonUtil.get(jsonObject, "project_end_date")));
        totalList.add(new ComponentConfig().setTitle("实际开工时间").setKey("project_start_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "project_start_time")).setValue(JsonUtil.get(jsonObject, "project_start_time")));
        totalList.add(new ComponentConfig().setTitle("实际竣工时间").setKey("project_end_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "project_end_time")).setValue(JsonUtil.get(jsonObject, "project_end_time")));
        totalList.add(new ComponentConfig().setTitle("预计项目当前进度(%)").setKey("project_progress").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "project_progress")).setValue(JsonUtil.get(jsonObject, "project_progress")));
        totalList.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "user_name")).setValue(JsonUtil.get(jsonObject, "user_id")));
        totalList.add(new ComponentConfig().setTitle("商机所属部门").setKey("dept_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "dept_name")).setValue(JsonUtil.get(jsonObject, "dept_id")));

        // Read once to pick the selector variant and to decide whether the reason row is
        // pre-added.
        String visit_status = JsonUtil.get(jsonObject, "visit_status");
        // Used when the record is not in status 2. The reason row is absent at start, so all
        // equals the view count. Example: with all = 30, choosing 终止 at size 30 inserts the row,
        // giving 31. Choosing another status then sees 31 > 30 with a reason title at index and
        // removes it, back to 30.
        if(!"2".equals(visit_status)) {
            // An empty visit_status shows 未拜访 and submits 0.
            totalList.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "visit_status")) ? "0" : JsonUtil.get(jsonObject, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                @Override
                public void onMapClick(String key, String value) {
                    // The choice is matched by its display text, not by its key.
                    if (value.equals("终止")) {
                        // Returns quietly if the selector fires before the base has built its view
                        // list.
                        if (componentItemViews == null)
                            return;
                        if (componentItemViews.size() <= all) {
                            // The new reason row is pre-filled from the loaded record, so toggling
                            // away and back restores the saved text, not what the user typed.
                            AbsComponentItemView component = ComponentFactory.getItemView(activity, new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject, "reason")), tag);
                            componentItemViews.add(index, component);
                            linearLayout.addView(component.getRootView(), index);
                        }
                    } else {
                        if (componentItemViews == null)
                            return;
                        // The title check stops a different row at that position from being
                        // removed.
                        if (componentItemViews.size() > all && componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                            componentItemViews.remove(index);
                            linearLayout.removeViewAt(index);
                        }
                    }
                }
            }));
        }

        // Used when the record was loaded with status 2. The reason row is already in the list and
        // counted in all, so the limits shift by one. Example: with all = 31, choosing another
        // status removes it (31 >= 31), leaving 30. Choosing 终止 again re-inserts it because 30 <
        // 31.
        if("2".equals(JsonUtil.get(jsonObject, "visit_status"))){
            totalList.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "visit_status")) ? "0" : JsonUtil.get(jsonObject, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                @Override
                public void onMapClick(String key, String value) {
                    if (value.equals("终止")) {
                        if (componentItemViews == null)
                            return;
                        if (componentItemViews.size() < all) {
                            // Same rebuilt reason config as the other variant, inserted at the
                            // shared index.
                            AbsComponentItemView component = ComponentFactory.getItemView(activity, new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject, "reason")), tag);
                            componentItemViews.add(index, component);
                            linearLayout.addView(component.getRootView(), index);
                        }
                    } else {
                        if (componentItemViews == null)
                            return;
                        if (componentItemViews.size() >= all && componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                            componentItemViews.remove(index);
                            linearLayout.removeViewAt(index);
                        }
                    }
                }
            }));
        }

        // The last row before the reason slot; index is taken right after it.
        totalList.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "last_visit_time")).setValue(JsonUtil.get(jsonObject, "last_visit_time")));

        // With the rows above, this gives 20 on edit or detail and 21 on create, where the phone
        // row adds one. The reason row then sits directly after the last visit date.
        index = totalList.size();

        //如果拜访状态为终止时多显示一项“拜访终止原因”
        if ("2".equals(visit_status)) {
            // Pre-filled from the record's saved reason, matching the config the listeners rebuild
            // when the row is re-added.
            totalList.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject, "reason")));
        }

        totalList.add(new ComponentConfig().setTitle("业主单位信息").setType(ComponentType.TITLE).setMust(false));
        // The owner unit is scoped by the record's address ids, and the manager row below by
        // construction_unit_id, both read from the loaded record.
        totalList.add(new ComponentConfig().setTitle("业主单位").setKey("construction_unit_id").setMust(false).setType(ComponentType.SELECT).setCorrelationValue(JsonUtil.getAddressIds(jsonObject)).setSelectType(SelectType.CONSTRUCTION_UNIT_BUSINESS).setRegisterEventBus(true).setShowInfo(JsonUtil.get(jsonObject, "construction_unit")).setValue(JsonUtil.get(jsonObject, "construction_unit_id")));
        totalList.add(new ComponentConfig().setTitle("业主单位项目经理").setKey("unit_project_manager").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.LEGAL_PERSON).setRegisterEventBus(true).setCounty("2").setCorrelationValue(JsonUtil.get(jsonObject, "construction_unit_id")).setShowInfo(JsonUtil.get(jsonObject, "unit_project_manager_name")).setValue(JsonUtil.get(jsonObject, "unit_project_manager")));
        totalList.add(new ComponentConfig().setTitle("项目信息挖掘").setType(ComponentType.TITLE).setMust(false));
        totalList.add(new ComponentConfig().setTitle("应收账款金额(万元)").setMust(false).setKey("accounts_receivable").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(jsonObject, "accounts_receivable")).setValue(JsonUtil.get(jsonObject, "accounts_receivable")));
        totalList.add(new ComponentConfig().setTitle("意向用信金额(万元)").setMust(false).setKey("use_letter").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(jsonObject, "use_letter")).setValue(JsonUtil.get(jsonObject, "use_letter")));
        totalList.add(new ComponentConfig().setTitle("项目现场管理人数").setMust(false).setKey("manage_number").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setShowInfo(JsonUtil.get(jsonObject, "manage_number")).setValue(JsonUtil.get(jsonObject, "manage_number")));
        // An empty is_manage shows 否 and submits 0, like the visit status default.
        totalList.add(new ComponentConfig().setTitle("是否已使用项目管理软件").setKey("is_manage").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getYesOrNo()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(jsonObject, "is_manage")) ? "否" : MapConstants.matchYesOrNoFromKey(jsonObject, "is_manage")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "is_manage")) ? "0" : JsonUtil.get(jsonObject, "is_manage")));
        totalList.add(new ComponentConfig().setTitle("项目管理软件使用情况").setKey("usage_situation").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "usage_situation")).setValue(JsonUtil.get(jsonObject, "usage_situation")));
        totalList.add(new ComponentConfig().setTitle("合作需求点").setKey("demand_situation").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "demand_situation")).setValue(JsonUtil.get(jsonObject, "demand_situation")));

        totalList.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "remark")).setValue(JsonUtil.get(jsonObject, "remark")));
        // attaches comes from the base class. This is the last row in the form.
        totalList.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return totalList;
    }
}
