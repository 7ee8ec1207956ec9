/*
 * Builds the supplier create, update and detail form as an ordered list of ComponentConfig rows
 * for FormActivity, and names the endpoints it calls. Outside detail mode, loadOther first
 * requests the full area list, and dataSuccess parses it into provinces and then calls showView,
 * so the address row can offer it. The visit-status picker adds or removes a termination-reason
 * row at runtime. It relies on two fields: index, the reason row's position, fixed while the rows
 * are built, and all, the item-view count taken in showadd once the form exists.
 */
package com.rallanix.ui.oa.resource.centralized;

import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Supplier new | modify
 */
public class CreateSupplierActivity extends FormActivity {

    /**
     * Area list for the address picker, filled from the TAG_ADDRESS response; in detail mode this
     * class requests no area list, so here it stays null.
     */
    private List<Province> provinces;

    /**
     * Hands the inherited attaches and the fetched provinces to the row builder; json supplies the
     * values that prefill each row.
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        return getBusinessComponentConfigs(json, attaches, provinces);
    }

    /**
     * Every mode other than detail requests the area list with empty params under TAG_ADDRESS;
     * detail mode defers to the base class's loading instead.
     */
    @Override
    protected void loadOther() {
        if (tag != TAG_DETAIL) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", params);
        } else {
            super.loadOther();
        }
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement result) {
        // The base handler runs first for every tag; only the area response is parsed here, and
        // showView is called only after provinces is set.
        super.dataSuccess(tag, msg, result);
        if (tag == TAG_ADDRESS) {
            Type type = new TypeToken<List<Province>>() {
            }.getType();
            provinces = new Gson().fromJson(result, type);
            showView();
        }
    }


    /**
     * One menu item serves both actions: its title is 保存 in create and update modes and 编辑 in any
     * other mode; returning true lets the menu show.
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

    /**
     * Rows are added in display order, and most take both their show text and their value from the
     * same json key through JsonUtil.get. The provinces parameter, not the field, feeds the
     * address row. The row set depends on the mode and on the stored visit_status, and the method
     * also sets index for the visit-status listeners.
     */
    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject json, List<Attach> attaches, List<Province> provinces) {
        List<ComponentConfig> components = new ArrayList<>();
        components.add(new ComponentConfig().setTitle("企业名称").setKey("company_name").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "company_name"))
                .setValue(JsonUtil.get(json, "company_name"))
        );
        components.add(new ComponentConfig().setTitle("企业电话").setKey("telephone").setType(ComponentType.INPUT).setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(json, "telephone"))
                .setValue(JsonUtil.get(json, "telephone"))
        );
        // The business-category row keeps ids and names under two separate keys, type_ids and
        // type_names, instead of one key/value pair.
        components.add(new ComponentConfig().setTitle("经营类别").setKey_user_id("type_ids").setKey_user_name("type_names").setMust(false)
                .setType(ComponentType.MULTIPLE_BUSINESS_CATEGORY)
                .setUser_name(JsonUtil.get(json, "type_names"))//多选商户类型 name
                .setUser_id(JsonUtil.get(json, "type_ids"))//多选商户类型 id
        );
        // The address row shows a name and submits ids, both built from json by JsonUtil.
        components.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT)
                .setSelectType(SelectType.ADDRESS).setProvinces(provinces)
                .setShowInfo(JsonUtil.getAddressName(json)).setValue(JsonUtil.getAddressIds(json)));//地址
        components.add(new ComponentConfig().setTitle("企业地址").setKey("company_address").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "company_address"))
                .setValue(JsonUtil.get(json, "company_address")));

        // On create the legal person is free text keyed legal_person_name; otherwise it is a
        // LEGAL_PERSON picker keyed legal_person and linked to json's pid as its correlation
        // value. Its show text always comes from legal_person_name, while its value is read from
        // whichever key was chosen.
        String key = "";
        ComponentType componentType = null;
        if (tag == TAG_CREATE) {//新建的时候
            key = "legal_person_name";
            componentType = ComponentType.INPUT;
        } else {
            key = "legal_person";
            componentType = ComponentType.SELECT;
        }

        components.add(new ComponentConfig().setTitle("法人姓名").setMust(false).setKey(key)
                .setType(componentType)
                .setSelectType(SelectType.LEGAL_PERSON)
                .setCorrelationValue(JsonUtil.get(json, "pid"))//联动值
                .setShowInfo(JsonUtil.get(json, "legal_person_name"))
                .setValue(JsonUtil.get(json, key)));

        // The legal-person phone row exists only when creating.
        if (tag == TAG_CREATE) {
            components.add(new ComponentConfig().setTitle("法人电话").setKey("legal_person_phone").setMust(false).setType(ComponentType.INPUT)
                    .setShowInfo(JsonUtil.get(json, "legal_person_phone"))
                    .setValue(JsonUtil.get(json, "legal_person_phone")));
        }

        components.add(new ComponentConfig().setTitle("信用代码").setKey("credit_code").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "credit_code"))
                .setValue(JsonUtil.get(json, "credit_code")));
        components.add(new ComponentConfig().setTitle("股权关系").setKey("stock_right").setType(ComponentType.INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(json, "stock_right"))
                .setValue(JsonUtil.get(json, "stock_right")));
        components.add(new ComponentConfig().setTitle("注册时间").setKey("capital_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(json, "capital_time"))
                .setValue(JsonUtil.get(json, "capital_time")));
        components.add(new ComponentConfig().setTitle("注册资本(万元)").setKey("capital").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "capital"))
                .setValue(JsonUtil.get(json, "capital")));
        components.add(new ComponentConfig().setTitle("跟进人").setKey("user_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL).setMust(false)
                .setShowInfo(JsonUtil.get(json, "user_name"))
                .setValue(JsonUtil.get(json, "user_id")));

        // Exactly one of the two visit-status rows below is added, because their conditions on
        // visit_status are opposite. When the stored status is empty, the row shows 未拜访 and
        // submits "0".
        String visit_status = JsonUtil.get(json, "visit_status");
        // Here the reason row is not among the initial rows, so all counts the form without it.
        // Example with all = 15: picking 终止 finds 15 <= 15 and inserts at index, giving 16.
        // Picking it again finds 16 <= 15 false and adds nothing. Picking any other value finds 16
        // > 15 with the reason row at index and removes it.
        if (!"2".equals(visit_status)) {
            components.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT)
                    .setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus())
                    .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(json, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(json, "visit_status"))
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(json, "visit_status")) ? "0" : JsonUtil.get(json, "visit_status"))
                    .setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                        @Override
                        public void onMapClick(String key, String value) {
                            //终止选择框
                            if (value.equals("终止")) {
                                // With no item views yet there is nothing to insert into or remove
                                // from, so the pick is ignored.
                                if (componentItemViews == null) {
                                    return;
                                }

                                if (componentItemViews.size() <= all) {

                                    ComponentConfig config = new ComponentConfig().setTitle("拜访终止原因").setKey("reason")
                                            .setType(ComponentType.MULTI_INPUT)
                                            .setShowInfo(JsonUtil.get(json, "reason"))
                                            .setValue(JsonUtil.get(json, "reason"));
                                    // The reason row goes in at the same index in
                                    // componentItemViews and in linearLayout, which keeps the view
                                    // list and the visible layout in the same order; its text is
                                    // prefilled from json's reason.
                                    AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, tag);
                                    componentItemViews.add(index, itemView);
                                    linearLayout.addView(itemView.getRootView(), index);
                                }
                            } else {
                                if (componentItemViews == null) {
                                    return;
                                }
                                // The title check limits removal to the reason row, so the row
                                // that sits at index when no reason row is present is left alone.
                                if (componentItemViews.size() > all && componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }

                            }
                        }
                    }));
        }
        // Here the reason row is already among the initial rows, so all includes it and both
        // thresholds shift by one. With all = 16: picking another value finds 16 >= 16 with the
        // reason row at index and removes it, leaving 15. Picking 终止 then finds 15 < 16 and puts
        // it back. Picking 终止 at 16 adds nothing.
        if ("2".equals(JsonUtil.get(json, "visit_status"))) {
            components.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status").setType(ComponentType.SELECT)
                    .setSelectType(SelectType.MAP).setMust(false).setMap(MapConstants.getVisitStatus())
                    .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(json, "visit_status")) ? "未拜访" : MapConstants.matchVisitStatusFromKey(json, "visit_status"))
                    .setValue(TextUtil.isNullOrEmply(JsonUtil.get(json, "visit_status")) ? "0" : JsonUtil.get(json, "visit_status"))
                    .setOnMapClickListener(new SelectComponent.OnMapClickListener() {
                        @Override
                        public void onMapClick(String key, String value) {
                            //终止选择框
                            if (value.equals("终止")) {
                                if (componentItemViews == null) {
                                    return;
                                }
                                if (componentItemViews.size() < all) {
                                    ComponentConfig config = new ComponentConfig().setTitle("拜访终止原因").setKey("reason")
                                            .setType(ComponentType.MULTI_INPUT)
                                            .setShowInfo(JsonUtil.get(json, "reason"))
                                            .setValue(JsonUtil.get(json, "reason"));
                                    AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, tag);
                                    componentItemViews.add(index, itemView);
                                    linearLayout.addView(itemView.getRootView(), index);
                                }
                            } else {
                                if (componentItemViews == null) {
                                    return;
                                }
                                if (componentItemViews.size() >= all && componentItemViews.get(index).config.title.equals("拜访终止原因")) {
                                    componentItemViews.remove(index);
                                    linearLayout.removeViewAt(index);
                                }

                            }
                        }
                    })
            );
        }
        components.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time").setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(json, "last_visit_time"))
                .setValue(JsonUtil.get(json, "last_visit_time")));

        // index is taken right after the last-visit-date row is added, so it is the position where
        // the reason row sits from the start or is later inserted by the listeners.
        index = components.size();//是否显示拜访终止原因需要
        // A stored status of "2" shows the reason row from the start, which is why the listener
        // above for that case uses shifted thresholds.
        if ("2".equals(visit_status)) {
            components.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason").setType(ComponentType.MULTI_INPUT)
                    .setShowInfo(JsonUtil.get(json, "reason"))
                    .setValue(JsonUtil.get(json, "reason")));
        }

        components.add(new ComponentConfig().setTitle("企业概况").setKey("company_survey").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(json, "company_survey"))
                .setValue(JsonUtil.get(json, "company_survey")));
        components.add(new ComponentConfig().setTitle("对示例平台认知度").setKey("awareness").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(json, "awareness"))
                .setValue(JsonUtil.get(json, "awareness")));
        components.add(new ComponentConfig().setTitle("合作需求点").setKey("demand_point").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(json, "demand_point"))
                .setValue(JsonUtil.get(json, "demand_point")));
        components.add(new ComponentConfig().setTitle("业务推进注意事项").setKey("matters_needing_attention").setMust(false)
                .setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(json, "matters_needing_attention"))
                .setValue(JsonUtil.get(json, "matters_needing_attention")));
        components.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(json, "remark"))
                .setValue(JsonUtil.get(json, "remark")));
        // The attachment row takes the inherited attaches list instead of json fields.
        components.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return components;

    }

    /**
     * Item-view count right after the base showadd. The visit-status listeners compare the live
     * count against it to tell whether a reason row has been added. It is 0 until showadd runs.
     */
    int all;

    @Override
    protected void showadd() {
        super.showadd();
        all = componentItemViews.size();
    }

    /**
     * Position of the reason row among the rows, set by getBusinessComponentConfigs; 0 until then.
     */
    int index;


    @Override
    protected String getFormName() {
        return "供应商";
    }

    @Override
    protected String getDetailUrl() {
        // Relative endpoint for loading one supplier; the update and insert paths below follow the
        // same targetsupplier prefix.
        return "targetsupplier/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetsupplier/update.json";
    }

    @Override
    protected String getModuleName() {
        return "create_businessgement";
    }

    @Override
    protected String getCreatePath() {
        return "targetsupplier/insert.json";
    }

}
