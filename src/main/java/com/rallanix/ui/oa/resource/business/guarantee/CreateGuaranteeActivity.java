/*
 * Builds the create, edit and detail form for a guarantee company. Outside detail mode, loadOther
 * first fetches the area list. dataSuccess stores it in provinces and then fetches a dictionary,
 * and only when the dictionary arrives does showView build the form, so both lists are set before
 * getComponentConfig reads them. getBusinessFinancialComponentConfigs turns the record JSON into
 * field configs and stores in index the position of an optional termination-reason field. showadd
 * stores in all how many item views the form started with, and the visit-status listeners compare
 * the live view count with all to add or remove the reason field at index.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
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

public class CreateGuaranteeActivity extends FormActivity {
    /**
     * Area tree for the region picker, filled from the area response before the form is built.
     */
    private List<Province> provinces;
    /**
     * Entries for the company-type picker, turned into a map by MapConstants.getWeatherMap.
     */
    private List<ProjectType> dict;
    /**
     * Position of the termination-reason field in both componentItemViews and linearLayout, equal
     * to the number of configs placed before it; reset on every config build.
     */
    int index;
    /**
     * Item-view count taken right after the form is shown, with or without the initial reason
     * field. The listeners compare against it to tell whether the reason field has since been
     * added or removed.
     */
    int all;


    @Override
    public void savePublic() {
        saveNotAttach();
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessFinancialComponentConfigs(jsonObject, provinces);
    }

    //先考虑地址列表
    @Override
    protected void loadOther() {
        // Detail mode skips both fetches and uses the base loading. The other modes start the
        // chain of area list, then dictionary, then showView.
        if (tag != TAG_DETAIL) {
            presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", MapConstants.getEmptyMap());
        } else {
            super.loadOther();
        }
    }

    @Override
    public void dataSuccess(int requestCode, String url, JsonElement array) {
        // Base handling runs first, then the two branches continue the chain by request code.
        super.dataSuccess(requestCode, url, array);
        if (requestCode == TAG_ADDRESS) {
            provinces = new Gson().fromJson(array, new TypeToken<List<Province>>() {
            }.getType());
            // The dictionary is requested only after the areas arrive, so on this path showView
            // never runs with provinces unset.
            loadType();
        }

        if (requestCode == TAG_DICT) {
            dict = new Gson().fromJson(array, new TypeToken<List<ProjectType>>() {
            }.getType());
            // Both lists are loaded at this point, so the form can be built.
            showView();
        }
    }

    private void loadType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // Fixed dictionary type id; its entries supply the company-type options.
        params.put("dict_type_id", "3b6c67c4c775440f9e3fdebd9c7c567e");
        presenter.fetchData(TAG_DICT, "dict/list.json", params);
    }

    public List<ComponentConfig> getBusinessFinancialComponentConfigs(JsonObject jsonObject, List<Province> provinces) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();

        componentConfigs.add(new ComponentConfig().setTitle("担保公司名称").setKey("guarantee_name")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "guarantee_name")).
                        setValue(JsonUtil.get(jsonObject, "guarantee_name")));

        componentConfigs.add(new ComponentConfig().setTitle("担保公司类型").
                setKey("finance_org_type").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getWeatherMap(dict)).setShowInfo(JsonUtil.get(jsonObject, "finance_org_type_name"))
                .setValue(JsonUtil.get(jsonObject, "finance_org_type")));

        // The region field shows the names from JsonUtil.getAddressName, submits the ids from
        // getAddressIds, and picks among provinces.
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address")
                .setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces(provinces)
                .setShowInfo(JsonUtil.getAddressName(jsonObject)).setValue(JsonUtil.getAddressIds(jsonObject)));

        componentConfigs.add(new ComponentConfig().setTitle("办公地址").setKey("office_address")
                .setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "office_address"))
                .setValue(JsonUtil.get(jsonObject, "office_address")));

        componentConfigs.add(new ComponentConfig().setTitle("注册资本(万元)").
                setKey("capital").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "capital")).
                setValue(JsonUtil.get(jsonObject, "capital")));

        // Key and type depend on the mode. On create the field is free text under
        // legal_person_name; otherwise it is a legal-person picker under legal_person, tied to the
        // intent's pid. The displayed name always comes from legal_person_name.
        componentConfigs.add(
                new ComponentConfig()
                        .setTitle("法人姓名")
                        .setMust(false)
                        .setKey( tag== TAG_CREATE ?"legal_person_name":"legal_person")
                        .setType( tag== TAG_CREATE ? ComponentType.INPUT:ComponentType.SELECT)
                        .setSelectType(SelectType.LEGAL_PERSON)
                        .setCorrelationValue(getIntent().getStringExtra("pid"))
                        .setCounty("4")
                        .setShowInfo(JsonUtil.get(jsonObject, "legal_person_name"))
                        .setValue(JsonUtil.get(jsonObject, tag== TAG_CREATE ?"legal_person_name":"legal_person")));

        // The legal-person phone field exists only on create.
        if (tag== TAG_CREATE){
            componentConfigs.add(new ComponentConfig().setTitle("法人电话").
                    setKey("legal_person_phonenumber").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "legal_person_phonenumber")).
                    setValue(JsonUtil.get(jsonObject, "legal_person_phonenumber")));
        }
        componentConfigs.add(new ComponentConfig().setTitle("股权关系").
                setKey("stock_right").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "stock_right")).
                setValue(JsonUtil.get(jsonObject, "stock_right")));

        componentConfigs.add(new ComponentConfig().setTitle("跟进人")
                .setKey("user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "user_name"))
                .setValue(JsonUtil.get(jsonObject, "user_id")));

        // Exactly one of the two status fields below is added. This one is added when visit_status
        // is anything but "2", including missing, and the next one when it is "2". They differ in
        // whether the reason field starts out present, and so in how the view count is compared
        // with all.
        String visit_status = JsonUtil.get(jsonObject, "visit_status");
        if (!"2".equals(visit_status)) {
            // Shows 未拜访 when the status maps to no text, and submits "0" when the stored status is
            // empty.
            componentConfigs.add(new ComponentConfig().setTitle("拜访状态").
                    setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false)
                    .setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")) ?
                            "未拜访" : MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status"))
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "visit_status")) ? "0" : JsonUtil.get(jsonObject, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                        @Override
                        public void onMapClick(String desc, String value) {
                            // In this branch the form starts without the reason field, so a count
                            // at or below all means the field is absent. Choosing 终止 inserts it at
                            // index in both the view list and the layout, so their positions stay
                            // equal; for example, if all is 11, the reason view becomes item 11
                            // and the count rises to 12.
                            if (value.equals("终止")) {
                                // With no view list yet there is nothing to change.
                                if (componentItemViews == null) {
                                    return;
                                } else if (componentItemViews.size() <= all) {
                                    ComponentConfig componentConfig = new ComponentConfig()
                                            .setTitle("拜访终止原因").
                                                    setKey("reason").
                                                    setType(ComponentType.MULTI_INPUT).
                                                    setShowInfo
                                                            (JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject,
                                                    "reason"));

                                    AbsComponentItemView absComponentItemView = ComponentFactory.getItemView(activity,
                                            componentConfig, tag);
                                    componentItemViews.add(index, absComponentItemView);
                                    linearLayout.addView(absComponentItemView.getRootView(), index);

                                }
                            } else {
                                if (componentItemViews == null) {
                                    return;
                                }
                                // Any other pick removes the view at index, but only when the
                                // count is above all and that view carries the reason title, so a
                                // repeated pick that isn't 终止 does nothing.
                                if (componentItemViews.size() > all) {
                                    if (componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                        componentItemViews.remove(index);
                                        linearLayout.removeViewAt(index);
                                    }
                                }
                            }
                        }
                    }));
        }
        if ("2".equals(JsonUtil.get(jsonObject, "visit_status"))) {
            componentConfigs.add(new ComponentConfig().setTitle("拜访状态").
                    setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false)
                    .setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")) ?
                            "未拜访" : MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status"))
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "visit_status")) ? "0" : JsonUtil.get(jsonObject, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                        @Override
                        public void onMapClick(String desc, String value) {
                            // In this branch the form started with the reason field, so all counts
                            // it. A count below all means the field was removed, and choosing 终止
                            // puts it back at index.
                            if (value.equals("终止")) {
                                if (componentItemViews == null) {
                                    return;
                                } else if (componentItemViews.size() < all) {
                                    ComponentConfig componentConfig = new ComponentConfig()
                                            .setTitle("拜访终止原因").
                                                    setKey("reason").
                                                    setType(ComponentType.MULTI_INPUT).
                                                    setShowInfo
                                                            (JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject,
                                                    "reason"));

                                    AbsComponentItemView absComponentItemView = ComponentFactory.getItemView(activity,
                                            componentConfig, tag);
                                    componentItemViews.add(index, absComponentItemView);
                                    linearLayout.addView(absComponentItemView.getRootView(), index);

                                }
                            } else {
                                if (componentItemViews == null) {
                                    return;
                                }
                                // At or above all the reason field is still present, so any other
                                // pick removes it, after first checking the title at index.
                                if (componentItemViews.size() >= all) {
                                    if (componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                        componentItemViews.remove(index);
                                        linearLayout.removeViewAt(index);
                                    }
                                }
                            }

                        }
                    }));
        }

        componentConfigs.add(new ComponentConfig().setTitle("最后拜访日期")
                .setKey("last_visit_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "last_visit_time"))
                .setValue(JsonUtil.get(jsonObject, "last_visit_time")));


        // index is the count of configs so far, so the reason field, when present, is the next
        // item. On create, eleven configs come before it, so index is 11; on edit the phone field
        // is absent, so index is 10.
        index = componentConfigs.size();
        // Uses the status read before the fields were built, so a record stored with status "2"
        // opens with the reason field already shown.
        if ("2".equals(visit_status)) {
            componentConfigs.add(new ComponentConfig().setTitle("拜访终止原因").
                    setKey("reason").
                    setType(ComponentType.MULTI_INPUT).
                    setShowInfo
                            (JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject,
                    "reason")));
        }


        return componentConfigs;
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Taken after the base class shows the form, so it counts the initial views, including the
        // reason view when the status was "2".
        all = componentItemViews.size();
    }

    @Override
    protected String getCreatePath() {
        return "guaranteecompany/insertTarget.json";
    }

    @Override
    protected String getDetailUrl() {
        return "guaranteecompany/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "担保公司";
    }

    @Override
    protected String getModuleName() {
        return "create_business_financial";
    }

    @Override
    protected String getUpdatePath() {
        return "guaranteecompany/updateTarget.json";
    }
}
