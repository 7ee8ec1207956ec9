/*
 * Builds the bank form for create, edit and detail modes and shows or hides a visit-termination
 * reason row as the visit status changes. Outside detail mode loading is chained: loadOther
 * requests the area tree, dataSuccess stores it and calls loadType, and the dictionary response
 * fills dict and only then calls showView, so both lists exist when rows are built. The config
 * builder records in index the slot after the last-visit-date row, and showadd stores the initial
 * view count in all. Status listeners compare the live count with all and insert or remove the
 * reason row at index in componentItemViews and linearLayout.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

/**
 * 功能：金融
 */
public class CreateFinancialActivity extends FormActivity {

    /**
     * Bank-type dictionary entries parsed from the TAG_DICT response; they become the option map
     * of the bank-type select row.
     */
    private List<ProjectType> dict;


    /**
     * Saving goes through the base form's saveNotAttach path.
     */
    @Override
    public void savePublic() {
        saveNotAttach();
    }


    // position where the termination reason field is inserted
    int index;
    /**
     * Number of item views right after the form is first laid out, set in showadd. The status
     * listeners treat a count above this baseline as meaning the reason row is present. When the
     * form opened with status 2, a count equal to it means the same.
     */
    int all;

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // Passes the area list loaded earlier so the region select row can offer provinces.
        return getBusinessFinancialComponentConfigs(jsonObject, provinces);
    }

    @Override
    protected void loadOther() {
        // In detail mode this class requests nothing itself and leaves loading to the base form;
        // otherwise it starts the area-then-dictionary chain that ends in showView.
        if (tag == TAG_DETAIL) {
            super.loadOther();
        }else {
            presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", MapConstants.getEmptyMap());
        }
    }

    /**
     * Area tree parsed from the TAG_ADDRESS response and handed to the region select row.
     */
    private List<Province> provinces;

    @Override
    public void dataSuccess(int key, String data, JsonElement element) {
        // The base handler runs first for every key; this override only adds handling for the two
        // requests this class issues.
        super.dataSuccess(key, data, element);
        if (key == TAG_ADDRESS) {
            // The dictionary request is sent only after the areas arrive, so showView, called on
            // the dictionary response, runs with both lists filled.
            provinces = new Gson().fromJson(element, new TypeToken<List<Province>>() {
            }.getType());
            loadType();
        }
        if (key == TAG_DICT) {
            dict = new Gson().fromJson(element, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();
        }
    }

    private void loadType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // The fixed dictionary type id picks which dictionary list the server returns for the
        // bank-type options.
        params.put("dict_type_id", "3259c03f1cf044fdbf7ecb9e37c3a29f");
        presenter.fetchData(TAG_DICT, "dict/list.json", params);
    }


    public List<ComponentConfig> getBusinessFinancialComponentConfigs(JsonObject jsonObject, List<Province> provinces) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("银行名称").setKey("finance_org_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "finance_org_name")).setValue(JsonUtil.get(jsonObject, "finance_org_name")));
        // Options come from the loaded dict list; the row shows the stored type name but submits
        // the type code.
        componentConfigs.add(new ComponentConfig().setTitle("银行类型").setKey("finance_org_type").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getWeatherMap(dict)).setShowInfo(JsonUtil.get(jsonObject, "finance_org_type_name")).setValue(JsonUtil.get(jsonObject, "finance_org_type")));
        // Region select built from the province tree; it displays the joined address names and
        // submits the address ids, both read from the record by JsonUtil.
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setProvinces(provinces).setShowInfo(JsonUtil.getAddressName(jsonObject)).setValue(JsonUtil.getAddressIds(jsonObject)));
        componentConfigs.add(new ComponentConfig().setTitle("办公地址").setKey("office_address").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "office_address")).setValue(JsonUtil.get(jsonObject, "office_address")));
        componentConfigs.add(new ComponentConfig().setTitle("注册资本(万元)").setKey("capital").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "capital")).setValue(JsonUtil.get(jsonObject, "capital")));
        String key;
        ComponentType componentType;
        // Create mode takes the legal person as free text under legal_person_name; other modes use
        // a legal-person picker under legal_person, scoped by the pid intent extra and county "3".
        // The displayed text is legal_person_name in both cases.
        if (tag == TAG_CREATE) {
            key = "legal_person_name";
            componentType = ComponentType.INPUT;
        } else {
            key = "legal_person";
            componentType = ComponentType.SELECT;
        }
        componentConfigs.add(new ComponentConfig().setTitle("法人姓名").setMust(false).setKey(key).setType(componentType).setSelectType(SelectType.LEGAL_PERSON).setCorrelationValue(getIntent().getStringExtra("pid")).setCounty("3").setShowInfo(JsonUtil.get(jsonObject, "legal_person_name")).setValue(JsonUtil.get(jsonObject, key)));
        // The legal-person phone row exists only in create mode, which shifts every later row one
        // place down.
        if (tag == TAG_CREATE) componentConfigs.add(new ComponentConfig().setTitle("法人电话").setKey("legal_person_phonenumber").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "legal_person_phonenumber")).setValue(JsonUtil.get(jsonObject, "legal_person_phonenumber")));
        componentConfigs.add(new ComponentConfig().setTitle("股权关系").setKey("stock_right").setType(ComponentType.INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "stock_right")).setValue(JsonUtil.get(jsonObject, "stock_right")));
        componentConfigs.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "user_name")).setValue(JsonUtil.get(jsonObject, "user_id")));
        componentConfigs.add(new ComponentConfig().setTitle("商机所属部门").setKey("dept_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "dept_name")).setValue(JsonUtil.get(jsonObject, "dept_id")));

        // Exactly one of the two visit-status rows below is added: this one when the stored status
        // is anything but "2" (empty included), the next one when it is "2". An empty status shows
        // "未拜访" and submits "0".
        String visit_status = JsonUtil.get(jsonObject, "visit_status");
        if (!"2".equals(visit_status))
            componentConfigs.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "visit_status")) ? "0" : JsonUtil.get(jsonObject, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                @Override
                public void onMapClick(String key, String value) {
                    // Picking the option labelled 终止 inserts the reason row; any other choice
                    // removes it.
                    if (value.equals("终止")) {
                        if (componentItemViews == null) return;
                        // With status not "2" the form opened without the reason row, so a count
                        // no larger than all means it is absent; the guard keeps repeated 终止 picks
                        // from inserting it twice.
                        if (componentItemViews.size() <= all) {
                            ComponentConfig config = new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject, "reason"));
                            AbsComponentItemView componentItemView = ComponentFactory.getItemView(activity, config, tag);
                            // The item list and the layout are changed at the same position so the
                            // view list stays aligned with the layout children.
                            componentItemViews.add(index, componentItemView);
                            linearLayout.addView(componentItemView.getRootView(), index);
                        }
                    } else {
                        if (componentItemViews == null) return;
                        if (componentItemViews.size() > all) {
                            AbsComponentItemView absComponentItemView = componentItemViews.get(index);
                            // The title check makes sure only the reason row is taken out, never
                            // whatever other row sits at index.
                            if (absComponentItemView.config.title.equals("拜访终止原因")) {
                                componentItemViews.remove(index);
                                linearLayout.removeViewAt(index);
                            }
                        }
                    }
                }
            }));
        // Status "2" means the form opened with the reason row already shown, so all counts it and
        // the thresholds shift by one: insert only when the count has dropped below all, remove
        // when it is at least all.
        if ("2".equals(JsonUtil.get(jsonObject, "visit_status")))
            componentConfigs.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(jsonObject, "visit_status")).setValue(TextUtil.isNullOrEmply(JsonUtil.get(jsonObject, "visit_status")) ? "0" : JsonUtil.get(jsonObject, "visit_status")).setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                @Override
                public void onMapClick(String key, String value) {
                    if (value.equals("终止")) {
                        if (componentItemViews == null) return;
                        if (componentItemViews.size() < all) {
                            ComponentConfig config = new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject, "reason"));
                            AbsComponentItemView componentItemView = ComponentFactory.getItemView(activity, config, tag);
                            componentItemViews.add(index, componentItemView);
                            linearLayout.addView(componentItemView.getRootView(), index);
                        }
                    } else {
                        if (componentItemViews == null) return;
                        if (componentItemViews.size() >= all) {
                            AbsComponentItemView absComponentItemView = componentItemViews.get(index);
                            if (absComponentItemView.config.title.equals("拜访终止原因")) {
                                componentItemViews.remove(index);
                                linearLayout.removeViewAt(index);
                            }
                        }
                    }
                    AbsComponentItemView absComponentItemView = componentItemViews.get(index);
                }
            }));
        componentConfigs.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "last_visit_time")).setValue(JsonUtil.get(jsonObject, "last_visit_time")));
        // Records the reason row's slot, right after the last-visit-date row. In create mode the
        // rows before it are name, type, region, office, capital, legal person, phone, stock,
        // follower, department, status and last visit date, giving index 12; without the phone row
        // it is 11.
        index = componentConfigs.size();
        // Only a stored status of "2" shows the reason row from the start; otherwise it appears
        // only when 终止 is picked.
        if ("2".equals(visit_status))
            componentConfigs.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "reason")).setValue(JsonUtil.get(jsonObject, "reason")));
        // Attachments stay last, so an inserted reason row always lands before them.
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return componentConfigs;
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Counted after the base has built the views, so all includes a reason row that was
        // present at load.
        all = componentItemViews.size();
    }

    /**
     * Create, detail and update requests use the financeorg endpoints; the form and module names
     * below label this screen.
     */
    @Override
    protected String getCreatePath() {
        return "financeorg/insertTarget.json";
    }

    @Override
    protected String getDetailUrl() {
        return "financeorg/get.json";
    }

    @Override
    protected String getUpdatePath() {
        return "financeorg/updateTarget.json";
    }

    @Override
    protected String getFormName() {
        return "银行";
    }

    @Override
    protected String getModuleName() {
        return "create_business_financial";
    }
}
