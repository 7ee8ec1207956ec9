/*
 * Form for creating, viewing and editing a construction-company record through the targetcompany
 * endpoints. Outside detail mode it chains two lookups, first the area list and then the
 * company-nature dictionary, and calls showView only after both are stored, so the address and
 * nature selectors have options. getBusinessComponentConfigs builds the field list, varying the
 * legal-person field and the visit-status handling by mode and saved status, and records in index
 * where the termination-reason field belongs. showadd stores the resulting view count in all, and
 * the visit-status listeners compare the live count with all to insert or remove the reason view
 * at index.
 */
package com.rallanix.ui.oa.resource.business;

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
import com.rallanix.bean.DictBean;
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

public class CreateBusinessManagementActivity extends FormActivity {
    /**
     * Area tree parsed from the TAG_ADDRESS response; it feeds the 所属地区 selector and stays null in
     * detail mode, where the area fetch is skipped.
     */
    private List<Province> provinces;
    /**
     * Dictionary entries from the TAG_DICT response, turned into the 企业性质 option map; like
     * provinces, only loaded outside detail mode.
     */
    List<DictBean> dictBeans;
    /**
     * Position just after the 最后拜访日期 field, where the 拜访终止原因 view sits or is inserted; the
     * listeners use it both in componentItemViews and in linearLayout, so both must hold one entry
     * per config in the same order.
     */
    int index;
    /**
     * View count right after showadd, the baseline that tells the visit-status listeners whether
     * the reason view is currently present.
     */
    int all;

    @Override
    protected String getFormName() {
        return "施工企业";
    }

    @Override
    protected String getModuleName() {
        return "create_business_management";
    }


    protected String getDetailUrl() {
        return "targetcompany/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "targetcompany/insert.json";
    }

    protected String getUpdatePath() {
        return "targetcompany/update.json";
    }


    @Override
    protected void initParams(Intent params) {
        super.initParams(params);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getBusinessComponentConfigs(data);
    }


    @Override
    protected void loadOther() {
        // Outside detail mode this starts the lookup chain with the area list instead of calling
        // super; detail mode skips both lookups.
        if (tag != TAG_DETAIL) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", params);
        } else {
            super.loadOther();
        }
    }

    protected void loadCompanyNature() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // The fixed dict_type_id selects which dictionary is returned; its entries become the
        // company-nature options.
        params.put("dict_type_id", "b24660c6270a40e68394e29b4cc4374c");
        presenter.fetchData(TAG_DICT, "dict/list.json", params, false);
    }


    @Override
    public void dataSuccess(int what, String message, JsonElement data) {
        // super handles every response first; then the area result triggers the dictionary fetch
        // and the dictionary result triggers showView, so the form appears only after provinces
        // and then dictBeans are set.
        super.dataSuccess(what, message, data);
        if (what == TAG_ADDRESS) {
            // The anonymous TypeToken keeps the generic List<Province> type so Gson can build
            // Province elements.
            provinces = new Gson().fromJson(data, new TypeToken<List<Province>>() {
            }.getType());
            loadCompanyNature();
        }
        if (what == TAG_DICT) {
            dictBeans = new Gson().fromJson(data, new TypeToken<List<DictBean>>() {
            }.getType());
            showView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The menu is inflated here without calling super; create and update show 保存, any other
        // mode shows 编辑, and returning true keeps the menu visible in every mode.
        if (tag == TAG_CREATE || tag == TAG_UPDATE) {
            menu.findItem(R.id.save).setTitle("保存");
        } else menu.findItem(R.id.save).setTitle("编辑");
        return true;
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data) {
        List<ComponentConfig> components = new ArrayList<>();
        //基本信息
        components.add(new ComponentConfig().setTitle("企业基本信息").setType(ComponentType.TITLE).setMust(false));
        components.add(new ComponentConfig().setTitle("企业名称").setKey("company_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "company_name")).setValue(JsonUtil.get(data, "company_name")));
        components.add(new ComponentConfig().setTitle("企业资质").setKey("qualifications").setType(ComponentType.SELECT).setSelectType(SelectType.QUALIFICATIONS).setMust(false).setShowInfo(JsonUtil.get(data, "qualifications_name")).setValue(JsonUtil.get(data, "qualifications")));
        // Options come from dictBeans, so this must run after the TAG_DICT response has been
        // parsed.
        components.add(new ComponentConfig().setTitle("企业性质").setKey("nature").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getDictMap(dictBeans)).setShowInfo(JsonUtil.get(data, "nature_name")).setValue(JsonUtil.get(data, "nature")));
        components.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces(provinces).setShowInfo(JsonUtil.getAddressName(data)).setValue(JsonUtil.getAddressIds(data)));
        components.add(new ComponentConfig().setTitle("企业地址").setKey("company_address").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "company_address")).setValue(JsonUtil.get(data, "company_address")));
        components.add(new ComponentConfig().setTitle("注册资本(万元)").setKey("capital").setMust(false).setInputType(InputType.NUMBER_DECIMAL).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "capital")).setValue(JsonUtil.get(data, "capital")));
        components.add(new ComponentConfig().setTitle("股权关系").setKey("stock_right").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "stock_right")).setValue(JsonUtil.get(data, "stock_right")));
        // In create mode the legal person is typed text stored under legal_person_name; in other
        // modes it is a LEGAL_PERSON selector stored under legal_person, with this record's pid
        // passed as the correlation value, while the display text still reads legal_person_name.
        components.add(new ComponentConfig().setTitle("法人姓名").setMust(false).setKey(tag == TAG_CREATE ? "legal_person_name" : "legal_person").setType(tag == TAG_CREATE ? ComponentType.INPUT : ComponentType.SELECT).setSelectType(SelectType.LEGAL_PERSON).setCorrelationValue(JsonUtil.get(data, "pid")).setShowInfo(JsonUtil.get(data, "legal_person_name")).setValue(JsonUtil.get(data, tag == TAG_CREATE ? "legal_person_name" : "legal_person")));
        // A phone field is only offered when creating, next to the free-text legal person name.
        if (tag == TAG_CREATE)
            components.add(new ComponentConfig().setTitle("法人电话").setKey("legal_person_phone").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "legal_person_phone")).setValue(JsonUtil.get(data, "legal_person_phone")));
        components.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setMust(false).setShowInfo(JsonUtil.get(data, "user_name")).setValue(JsonUtil.get(data, "user_id")));
        components.add(new ComponentConfig().setTitle("商机所属部门").setKey("dept_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setMust(false).setShowInfo(JsonUtil.get(data, "dept_name")).setValue(JsonUtil.get(data, "dept_id")));
        // The two visit-status branches below test the same saved value with opposite conditions,
        // so exactly one status field is added; they differ only in the listener thresholds,
        // because status 2 starts with the reason field already on screen.
        String visit_status = JsonUtil.get(data, "visit_status");
        // An empty status shows 未拜访 and submits 0, so a record without a status starts as not
        // visited.
        if (!"2".equals(visit_status))
            components.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(data, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(data, "visit_status")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(data, "visit_status")) ? "0" : JsonUtil.get(data, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                @Override
                public void onMapClick(String mapKey, String mapValue) {
                    // Here the reason view is not in the baseline; e.g. with all = 20, a first
                    // pick of 终止 sees 20 views and inserts at index (21), and a repeat pick sees
                    // 21 and adds nothing.
                    if (mapValue.equals("终止")) {
                        if (componentItemViews == null) return;
                        if (componentItemViews.size() <= all) {
                            ComponentConfig componentConfig = new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "reason")).setValue(JsonUtil.get(data, "reason"));
                            AbsComponentItemView componentItemView = ComponentFactory.getItemView(activity, componentConfig, tag);
                            componentItemViews.add(index, componentItemView);
                            linearLayout.addView(componentItemView.getRootView(), index);
                        }
                    } else {
                        if (componentItemViews == null) return;
                        // Removal needs an extra view and the view at index to be the reason
                        // field, so picking another status when nothing was inserted leaves the
                        // form alone.
                        if (componentItemViews.size() > all) {
                            if (componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                componentItemViews.remove(index);
                                linearLayout.removeViewAt(index);
                            }
                        }
                    }
                }
            }));

        // For a saved status of 2 the reason view is part of the baseline, so the checks shift by
        // one: with all = 21, picking another status sees 21 and removes it (20), and picking 终止
        // again sees 20 < 21 and reinserts it.
        if ("2".equals(JsonUtil.get(data, "visit_status")))
            components.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(data, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(data, "visit_status")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(data, "visit_status")) ? "0" : JsonUtil.get(data, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                @Override
                public void onMapClick(String mapKey, String mapValue) {
                    if (mapValue.equals("终止")) {
                        if (componentItemViews == null) return;
                        if (componentItemViews.size() < all) {
                            ComponentConfig componentConfig = new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "reason")).setValue(JsonUtil.get(data, "reason"));
                            AbsComponentItemView componentItemView = ComponentFactory.getItemView(activity, componentConfig, tag);
                            componentItemViews.add(index, componentItemView);
                            linearLayout.addView(componentItemView.getRootView(), index);
                        }
                    } else {
                        if (componentItemViews == null) return;
                        if (componentItemViews.size() >= all) {
                            if (componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                componentItemViews.remove(index);
                                linearLayout.removeViewAt(index);
                            }
                        }
                    }
                }
            }));
        components.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(data, "last_visit_time")).setValue(JsonUtil.get(data, "last_visit_time")));
        // Taken before the optional reason field is added, so index points at the slot right after
        // 最后拜访日期 whether or not that field exists yet.
        index = components.size();
        // Status 2 shows the termination reason from the start, stored under reason.
        if ("2".equals(visit_status))
            components.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "reason")).setValue(JsonUtil.get(data, "reason")));
        components.add(new ComponentConfig().setTitle("企业概况").setKey("company_survey").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "company_survey")).setValue(JsonUtil.get(data, "company_survey")));

        components.add(new ComponentConfig().setTitle("企业信息挖掘").setType(ComponentType.TITLE).setMust(false));
        // An empty is_manage displays 否 and submits 0.
        components.add(new ComponentConfig().setTitle("是否使用项目管理软件").setKey("is_manage").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getYesOrNo()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(data, "is_manage")) ? "否" : MapConstants.matchYesOrNoFromKey(data, "is_manage")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(data, "is_manage")) ? "0" : JsonUtil.get(data, "is_manage")));
        components.add(new ComponentConfig().setTitle("项目管理软件使用情况").setKey("usage_situation").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "usage_situation")).setValue(JsonUtil.get(data, "usage_situation")));
        components.add(new ComponentConfig().setTitle("企业员工数").setKey("manage_number").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setMust(false).setShowInfo(JsonUtil.get(data, "manage_number")).setValue(JsonUtil.get(data, "manage_number")));
        components.add(new ComponentConfig().setTitle("企业年产值(万元)").setKey("company_output").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setMust(false).setShowInfo(JsonUtil.get(data, "company_output")).setValue(JsonUtil.get(data, "company_output")));
        components.add(new ComponentConfig().setTitle("企业年项目数").setMust(false).setKey("company_project_number").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "company_project_number")).setValue(JsonUtil.get(data, "company_project_number")));
        components.add(new ComponentConfig().setTitle("对恒远认知度").setKey("awareness").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "awareness")).setValue(JsonUtil.get(data, "awareness")));
        components.add(new ComponentConfig().setTitle("合作需求点").setKey("demand_point").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "demand_point")).setValue(JsonUtil.get(data, "demand_point")));
        components.add(new ComponentConfig().setTitle("业务推进注意事项").setMust(false).setKey("matters_needing_attention").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data, "matters_needing_attention")).setValue(JsonUtil.get(data, "matters_needing_attention")));
        return components;

    }

    @Override
    protected void showadd() {
        // all is read after super.showadd(), so it counts the views that exist once that call
        // returns; the listeners compare against it, and componentItemViews must be non-null here.
        super.showadd();
        all = componentItemViews.size();
    }
}
