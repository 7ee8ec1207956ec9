/*
 * Edits a business project in one of two shapes, chosen by the fromMarket extra: a market form
 * with visit tracking, contractor and owner rows, or a finance form with bank, credit and
 * guarantee rows. Before the form is shown, loadOther and dataSuccess run four requests in a chain
 * (province, then three dictionaries), and only the last reply calls showView, so every list is
 * set before the rows use it. Building the configs also records the link ids and display names
 * that dataSuccess sends later. In the finance shape, a TAG_UPDATE reply starts a second request
 * that writes the finance-link record, and that reply is handed to the base class as TAG_UPDATE.
 */
package com.rallanix.ui.oa.resource.business.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.bean.Province;
import com.rallanix.model.http.ApiUtil;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateProjectManagementActivity extends FormActivity {

    /**
     * Provinces for the company's saved province, parsed from the TAG_ADDRESS reply and passed to
     * the market configs.
     */
    private List<Province> provinces;
    /**
     * Option lists for the bank credit, guarantee and service node selects, filled by the replies
     * to codes 1, 2 and TAG_DICT in that order. Only the finance shape reads them.
     */
    private List<ProjectType> dict1;
    private List<ProjectType> dict2;
    private List<ProjectType> dict3;

    /**
     * Position in the config list just after the last-visit-date row, where the termination-reason
     * row sits or is inserted. The visit-status listeners use it as the same position in
     * componentItemViews and linearLayout.
     */
    int index;
    /**
     * Row count taken right after showadd, used as the baseline for deciding whether the reason
     * row is currently shown.
     */
    int all;
    /**
     * Read from the extras in initParams, defaulting to true, and passed to the second market
     * config group.
     */
    boolean canEditUser;
    /**
     * Read from the extras, defaulting to false. It picks the form shape and decides whether a
     * TAG_UPDATE reply goes straight to the base class.
     */
    boolean fromMarket;
    /**
     * Sent with the finance-link request. It is set from the loaded JSON when the configs are
     * built and refreshed from the rows just before sending.
     */
    String user_name;
    /**
     * pid of the loaded project, sent as project_id in the finance-link request.
     */
    String project_id;
    String finance_org_name;
    /**
     * Id of the existing finance-link record. When it is empty the link request inserts; otherwise
     * it updates.
     */
    String finance_link_project_pid;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getExtras();
        fromMarket = bundle.getBoolean("fromMarket", false);
        canEditUser = bundle.getBoolean("canEditUser", true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Submitting happens only in tags 1000 and 1001 and is skipped on a fast repeat tap; the
            // item is consumed either way, so the base class never sees it.
            if ((tag == 1000 || tag == TAG_UPDATE) && ClickUtil.isNotFastClick()) {//提交
                saveNotAttach();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Tags 1000 and TAG_UPDATE are the states in which the item saves, matching the check in
        // onOptionsItemSelected; any other tag labels it as edit.
        if (tag == 1000 || tag == TAG_UPDATE)
            menu.findItem(R.id.save).setTitle("保存");
        else
            menu.findItem(R.id.save).setTitle("编辑");
        return true;
    }

    @Override
    protected String getCreatePath() {
        // Create and update share one endpoint, so a save posts to the same path in either mode.
        return "targetproject/update.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetproject/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "项目";
    }

    @Override
    protected String getModuleName() {
        return "create_business_management";
    }

    //初始化提交接口参数
    @SuppressWarnings("ALL")
    @Override
    protected void saveNotAttach() {
        LogUtil.f("新增和编辑 提交");
        // Builds the request map from the form rows; when this returns null, nothing is sent.
        params = ApiUtil.toParams(componentItemViews);
        if (params == null)
            return;
        // Base-class extras are added to the same map before commitForm sends it.
        addOtherEditOrCreateParams(params);
        commitForm();
    }

    //请求省信息
    @Override
    protected void loadOther() {
        // Outside detail mode the province is fetched first, which starts the request chain that
        // ends in showView. Detail mode leaves loading to the base class.
        if (tag != TAG_DETAIL) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            // The province comes from the company province saved in preferences, or is empty if
            // none was saved; city and county are sent empty.
            params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
            params.put("city", "");
            params.put("county", "");
            //获取 省 对象
            presenter.fetchData(TAG_ADDRESS, "area/queryAreaById.json", params);
        } else super.loadOther();
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // In the finance shape the builder also reads dict1 to dict3, which the request chain has
        // set before showView runs.
        return getBusinessProjectComponentConfigs(jsonObject,provinces);
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Taken after the base class adds the rows, so it includes the reason row when the loaded
        // visit status is 2.
        all = componentItemViews.size();
    }

    //按字典类型请求字典列表
    private void loadType(int code, String type) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // The dictionary id picks which list comes back. The reply arrives in dataSuccess under
        // the given code, and that code decides the next step of the chain.
        params.put("dict_type_id", type);
        presenter.fetchData(code, "dict/list.json", params);
    }

    @SuppressWarnings("ALL")
    @Override
    public void dataSuccess(int code, String msg, JsonElement data) {
        // A reply under code 1000 is the finance-link result sent below. It is passed to the base
        // class as TAG_UPDATE so the base class finishes the save.
        switch (code) {
            case 1000:
                super.dataSuccess(TAG_UPDATE, msg, data);
                break;
        }
        if(code ==TAG_UPDATE) {
            // In the market shape the update reply goes straight to the base class. In the finance
            // shape the link record is written first, and its 1000 reply completes the save.
            if(fromMarket) super.dataSuccess(code, msg,data);
            else {
                // Example: a project never linked to a bank has an empty finance_link_project_pid,
                // so the insert path is used; once a link pid exists, update is used.
                String url = TextUtil.isNullOrEmply(finance_link_project_pid) ? "targetfinancelinkproject/insert.json" : "targetfinancelinkproject/update.json";
                // The row values are read again and sent with the two ids. A null map stops here,
                // and the base class then never receives this update reply.
                params = ApiUtil.toParams(componentItemViews);
                if (params == null) return;
                params.put("pid",finance_link_project_pid);
                params.put("project_id",project_id);
                // finance_org_name and user_name are the names the bank and follower rows show now:
                // the loaded ones, or those of a bank or follower picked since.
                for (AbsComponentItemView itemView : componentItemViews) {
                    if ("finance_id".equals(itemView.getKey())) finance_org_name = (String) itemView.config.getShowInfo();
                    if ("user_id".equals(itemView.getKey())) user_name = (String) itemView.config.getShowInfo();
                }
                params.put("finance_org_name",finance_org_name);
                params.put("user_name",user_name);
                presenter.fetchData(1000, url, params);
            }
        }
        // Load chain: TAG_ADDRESS, then 1, 2 and TAG_DICT. Each reply stores its list and requests
        // the next, so showView runs once, after all four lists are set.
        switch (code) {
            case TAG_ADDRESS:
                //解析 获取省数据
                provinces = new Gson().fromJson(data, new TypeToken<List<Province>>() {
                }.getType());
                loadType(1, "f5f21fe432744510a6feb1fe86024af4");
                break;
            case 1:
                dict1 = new Gson().fromJson(data, new TypeToken<List<ProjectType>>() {
                }.getType());
                loadType(2, "165b6ee151174882b5b5707ba499720d");
                break;
            case 2:
                dict2 = new Gson().fromJson(data, new TypeToken<List<ProjectType>>() {
                }.getType());
                loadType(TAG_DICT, "1cc4614e4e844fd68f0cab439efc41fd");
                break;
            case TAG_DICT:
                dict3 = new Gson().fromJson(data, new TypeToken<List<ProjectType>>() {
                }.getType());
                showView();
                break;
        }
    }

    /**
     * Builds the row configs for the loaded project. It also stores finance_link_project_pid and
     * project_id, plus index in the market shape or finance_org_name and user_name in the finance
     * shape, which the listeners and dataSuccess read later. Row order matters, because index is
     * taken from the list size partway through.
     */
    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject json,List<Province> provinces) {
        //重要 获取 finance_link_project_pid
        finance_link_project_pid = JsonUtil.get(json,"finance_link_project_pid");
        //重要 获取 目标项目ID
        project_id = JsonUtil.get(json,"pid");
        List<ComponentConfig> list = new ArrayList<>();

        if (fromMarket) {
            list.addAll(FormUtil.getBusinessProject1Configs(json, provinces, fromMarket));
            //项目经理
            ComponentType type = ComponentType.SELECT;
            String key = "project_manager";
            if (tag == 1000) {
                type = ComponentType.INPUT;
                key = "project_manager_name";
            }
            list.add(new ComponentConfig().setTitle("项目经理").setKey(key).setMust(false).setType(type)
                    .setSelectType(SelectType.LEGAL_PERSON).setCorrelationValue(JsonUtil.get(json,"pid"))
                    .setCounty("1").setShowInfo(JsonUtil.get(json, "project_manager_name")).setValue(JsonUtil.get(json, key)));


            // The phone row exists only in tag 1000, alongside the free-text manager row.
            if(tag ==1000)
            list.add(new ComponentConfig().setTitle("项目经理联系电话").setKey("project_manager_phone").
                    setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(json, "project_manager_phone")).setValue(JsonUtil.get(json, "project_manager_phone")));

            list.addAll(FormUtil.getBusinessProject2Configs(json, canEditUser));

            // The listener depends on the loaded status. When it is not 2, all counts the rows
            // without a reason row; when it is 2, all already includes that row, so the size
            // checks differ.
            if(!("2".equals(JsonUtil.get(json,"visit_status")))) {
                list.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).
                        setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(
                        (TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(json, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(json, "visit_status"))).
                        setValue(TextUtil.isNullOrEmply(JsonUtil.get(json, "visit_status")) ? "0" : JsonUtil.get(json, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                    @Override
                    public void onMapClick(String key, String value) {
                        // Example with all = 20: picking 终止 adds the reason row, giving a size of
                        // 21. Picking it again sees 21 > 20 and adds nothing. Any other value
                        // removes the row at index if it is the reason row, giving 20 again.
                        if (value.equals("终止")) {
                            if (componentItemViews == null) return;
                            if (componentItemViews.size() > all) {
                                //已经显示了 不需要在显示
                                return;
                            } else {
                                //在index下标添加一个
                                ComponentConfig componentConfig = new ComponentConfig().setTitle("拜访终止原因").
                                        setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(json, "reason")).setValue(JsonUtil.get(json, "reason"));
                                // The new row is prefilled with the loaded reason and inserted at
                                // the same index in both the row list and the layout, so the two
                                // stay aligned.
                                AbsComponentItemView absComponentItemView = ComponentFactory.getItemView(
                                        UpdateProjectManagementActivity.this.activity, componentConfig, tag);
                                componentItemViews.add(index, absComponentItemView);
                                linearLayout.addView(absComponentItemView.getRootView(), index);
                            }
                        } else {
                            if (componentItemViews == null) return;
                            if (componentItemViews.size() > all) {
                                //已显示终止原因 则移除
                                if (componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }
                            }
                        }
                    }
                }));
            }else{
                list.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).
                        setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(
                        (TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(json, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(json, "visit_status"))).
                        setValue(TextUtil.isNullOrEmply(JsonUtil.get(json, "visit_status")) ? "0" : JsonUtil.get(json, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                    @Override
                    public void onMapClick(String key, String value) {
                        if (value.equals("终止")) {
                            if (componentItemViews == null) return;
                            // Example with all = 21, reason row included: another value sees 21 >=
                            // 21 and removes it, giving 20. Picking 終止 then sees 20 < 21 and
                            // inserts it again.
                            if (componentItemViews.size() < all) {
                                //在index下标添加一个
                                ComponentConfig componentConfig = new ComponentConfig().setTitle("拜访终止原因").
                                        setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(json, "reason")).setValue(JsonUtil.get(json, "reason"));
                                AbsComponentItemView absComponentItemView = ComponentFactory.getItemView(
                                        UpdateProjectManagementActivity.this.activity, componentConfig, tag);
                                componentItemViews.add(index, absComponentItemView);
                                linearLayout.addView(absComponentItemView.getRootView(), index);
                            }
                        } else {
                            if (componentItemViews == null) return;
                            if (componentItemViews.size() >= all) {
                                //已显示终止原因 则移除
                                if (componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }
                            }
                        }
                    }
                }));
            }

            list.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT).
                    setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(json, "last_visit_time")).setValue(JsonUtil.get(json, "last_visit_time")));

            // Taken after the last-visit-date row, so a reason row present from the start and one
            // inserted by a listener land at the same position.
            index = list.size();
            // Status 2 is treated as terminated: the reason row is present from the start, which
            // is the case the second listener expects.
            if(("2".equals(JsonUtil.get(json,"visit_status"))))
            //拜访终止状态 显示终止原因
                list.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(json, "reason")).setValue(JsonUtil.get(json, "reason")));

            list.add(new ComponentConfig().setTitle("合作需求点").setKey("demand_situation").
                    setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(json, "demand_situation")).setValue(JsonUtil.get(json, "demand_situation")));

        } else {
            list.add(new ComponentConfig().setTitle("项目基本信息").setType(ComponentType.TITLE).setMust(false));
            // The finance shape shows only the project name, carrying the pid as the value under
            // key project_id.
            list.add(new ComponentConfig().setTitle("项目名称").setKey("project_id").setType(ComponentType.INPUT)
                    .setShowInfo(JsonUtil.get(json, "project_name")).setValue(JsonUtil.get(json, "pid")));
        }

        if (fromMarket) {
            list.add(new ComponentConfig().setTitle("施工单位信息").setType(ComponentType.TITLE).setMust(false));
            list.add(new ComponentConfig().setTitle("施工单位").setKey("company_pid").setType(ComponentType.SELECT).
                    setSelectType(SelectType.BUSINESS_COMPANY).setCanChange(fromMarket).setShowInfo(JsonUtil.get(json, "construction_name")).setValue(JsonUtil.get(json, "company_pid")));


            list.add(new ComponentConfig().setTitle("业主单位信息").setType(ComponentType.TITLE).setMust(false));
            // Both owner rows register for the event bus and carry a correlation value: the
            // project's address ids for the owner, and the loaded owner id for the owner's
            // manager.
            list.add(new ComponentConfig().setTitle("业主单位").setKey("construction_unit_id").setMust(false).setCanChange(fromMarket).setType(ComponentType.SELECT)
                    .setRegisterEventBus(true).setCorrelationValue(JsonUtil.getAddressIds(json)).setSelectType(SelectType.CONSTRUCTION_UNIT_BUSINESS).setShowInfo(
                    JsonUtil.get(json, "owner_name")).setValue(JsonUtil.get(json, "construction_unit_id")));
            list.add(new ComponentConfig().setTitle("业主单位项目经理").setKey("unit_project_manager").setMust(false).setCanChange(fromMarket).setType(ComponentType.SELECT).
                    setSelectType(SelectType.LEGAL_PERSON).setCounty("2").setRegisterEventBus(true).setCorrelationValue(JsonUtil.get(json, "construction_unit_id"))
                    .setShowInfo(JsonUtil.get(json, "unit_project_manager_name")).setValue(JsonUtil.get(json, "unit_project_manager")));

        } else {
            list.add(new ComponentConfig().setTitle("授信银行信息").setType(ComponentType.TITLE).setMust(false));
            list.add(new ComponentConfig().setTitle("授信银行").setKey("finance_id").setType(ComponentType.SELECT).
                    setMust(false).setCanChange(!fromMarket).setSelectType(SelectType.BUSINESS_FINANCE).setShowInfo(JsonUtil.get(json, "bank_name")).
                    setValue(JsonUtil.get(json, "finance_id")));

            // Kept for the finance-link request, which sends the bank row's name as it then shows.
            finance_org_name = JsonUtil.get(json,"bank_name");

            list.add(new ComponentConfig().setTitle("提报授信金额(元)").setKey("apply_sx_money").setType(ComponentType.INPUT).setMust(false).
                    setShowInfo(JsonUtil.get(json, "apply_sx_money")).setValue(JsonUtil.get(json, "apply_sx_money")));
            list.add(new ComponentConfig().setTitle("实际授信金额(元)").setKey("real_sx_money").setMust(false).setType(ComponentType.INPUT).
                    setShowInfo(JsonUtil.get(json, "real_sx_money")).setValue(JsonUtil.get(json, "real_sx_money")));
            // The three node selects take their choices from dict1, dict2 and dict3 in turn. An
            // empty or missing list depends on getWeatherMap for its handling.
            list.add(new ComponentConfig().setTitle("银行授信节点").setKey("credit_granting_state").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getWeatherMap(dict1)).
                    setShowInfo(JsonUtil.get(json, "credit_granting_state_name")).setValue(JsonUtil.get(json, "credit_granting_state")));
            list.add(new ComponentConfig().setTitle("担保审批节点").setKey("guarantee_state").setMust(false).setType(ComponentType.SELECT).
                    setSelectType(SelectType.MAP).setMap(MapConstants.getWeatherMap(dict2)).setShowInfo(JsonUtil.get(json, "guarantee_state_name")).setValue(JsonUtil.get(json, "guarantee_state")));
            list.add(new ComponentConfig().setTitle("企业服务节点").setKey("service_state").setType(ComponentType.SELECT).
                    setSelectType(SelectType.MAP).setMap(MapConstants.getWeatherMap(dict3)).setMust(false).setShowInfo(JsonUtil.get(json, "service_state_name")).setValue(JsonUtil.get(json, "service_state")));
            list.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT).
                    setSelectType(SelectType.SINGLE_PERSONAL).setMust(false).setShowInfo(JsonUtil.get(json, "bank_user_name")).setValue(JsonUtil.get(json, "user_id")));

            // Kept like finance_org_name for the link request, where it is replaced by the
            // follower row's shown name.
            user_name = JsonUtil.get(json,"bank_user_name");

            list.add(new ComponentConfig().setTitle("担保公司信息").setType(ComponentType.TITLE).setMust(false));
            list.add(new ComponentConfig().setTitle("担保公司").setKey("guarantee_id").setType(ComponentType.SELECT).
                    setMust(false).setCanChange(!fromMarket).setSelectType(SelectType.BUSINESS_GUARANTEE).setShowInfo(JsonUtil.get(json, "guarantee_name")).setValue(JsonUtil.get(json, "guarantee_id")));
        }

        // The date and attachment rows close both shapes, built from the same JSON and the base
        // class's attaches.
        list.addAll(FormUtil.getBusinessDateConfigs(json, attaches));
        return list;
    }


}
