/*
 * Builds the create, edit and detail form for an owner company record and posts it to the insert
 * or update path named below. getComponentConfig turns the loaded or preset JSON into an ordered
 * list of field configs. Outside detail mode, loadOther first fetches the area tree; dataSuccess
 * stores it as provinces and then calls showView, so the region selector has its options. The
 * fields all and index, set in showadd and while the configs are built, let the visit-status
 * listeners insert or remove a termination-reason field at a fixed position when the status
 * changes.
 */
package com.rallanix.ui.oa.resource.business.construction;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import java.util.ArrayList;
import java.util.List;

public class CreateConstructionActivity extends FormActivity {
  private List<Province> provinces;
  /**
   * Read from the isMy extra and false when that extra is absent.
   */
  boolean isMy;

  @Override
  protected void initParams(Intent intent) {
    super.initParams(intent);
    isMy = intent.getBooleanExtra("isMy",false);
  }

  @NonNull
  @Override
  protected List<ComponentConfig> getComponentConfig(JsonObject data) {
    // For my own records on create, any passed data is replaced by a new object holding only the
    // stored user id and name. Those two values become the preset of the 跟进人 field.
    if(isMy&&tag==TAG_CREATE){
      data=new JsonObject();
      data.addProperty("user_id",SPUtil.get("KEY_USER_ID",""));
      data.addProperty("user_name",SPUtil.get("KEY_USER_REAL_NAME",""));
    }
    return getBusinessConstructionComponentConfigs(data, provinces);
  }


  @Override
  protected void loadOther() {
    // Detail mode skips the area request; otherwise showView waits for the TAG_ADDRESS reply in
    // dataSuccess.
    if (tag != TAG_DETAIL) {
      presenter.fetchData(TAG_ADDRESS, "area/listAllByParentId.json", MapConstants.getEmptyMap());
    } else {
      super.loadOther();
    }
  }

  @Override
  public void dataSuccess(int tag, String msg, JsonElement bean) {
    super.dataSuccess(tag, msg, bean);
    if (tag == TAG_ADDRESS) {
      this.provinces = new Gson().fromJson(bean, new TypeToken<List<Province>>() {
      }.getType());
      showView();
    }
  }


  @Override
  protected void showadd() {
    super.showadd();
    // Saves how many field views exist once the form is shown. The status listeners compare the
    // live count with this number to tell whether the reason field is currently inserted.
    all = componentItemViews.size();
  }

  int all;
  /**
   * Position just after the 最后拜访日期 config: 13 on create because 法人电话 is added, otherwise 12. The
   * listeners insert or remove the reason field at this position in both componentItemViews and
   * linearLayout.
   */
  int index;

  public List<ComponentConfig> getBusinessConstructionComponentConfigs(final JsonObject bean,
                                                                       List<Province> province) {
    List<ComponentConfig> list = new ArrayList<>();
    list.add(new ComponentConfig().setTitle("公司名称").setKey("invest_company_name")
        .setType(ComponentType.INPUT)
        .setShowInfo(JsonUtil.get(bean, "invest_company_name"))
        .setValue(JsonUtil.get(bean, "invest_company_name")));
    list.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address")
        .setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS)
        .setProvinces(province)
        .setShowInfo(JsonUtil.getAddressName(bean))
        .setValue(JsonUtil.getAddressIds(bean)));
    list.add(new ComponentConfig().setTitle("统一社会信用代码").setKey("code")
        .setType(ComponentType.INPUT)
        .setMust(false)
        .setShowInfo(JsonUtil.get(bean, "code"))
        .setValue(JsonUtil.get(bean, "code")));
    // On create the legal person is typed in and saved as legal_person_name. Otherwise it is a
    // selector saved as legal_person and looked up with the pid extra. The shown text always comes
    // from legal_person_name.
    list.add(new ComponentConfig().setTitle("法人姓名").setMust(false)
        .setKey(tag == TAG_CREATE ? "legal_person_name" : "legal_person")
        .setType(tag == TAG_CREATE ? ComponentType.INPUT : ComponentType.SELECT)
        .setSelectType(SelectType.LEGAL_PERSON)
        .setCorrelationValue(getIntent().getStringExtra("pid"))
        .setCounty("2")
        .setShowInfo(JsonUtil.get(bean, "legal_person_name"))
        .setValue(JsonUtil.get(bean, tag == TAG_CREATE ? "legal_person_name" : "legal_person")));
    // The phone field exists only on create, which also moves index one place later.
    if (tag == TAG_CREATE) {
      list.add(new ComponentConfig().setTitle("法人电话").setKey("legal_person_phonenumber").setMust(false)
          .setType(ComponentType.INPUT)
          .setShowInfo(JsonUtil.get(bean, "legal_person_phonenumber"))
          .setValue(JsonUtil.get(bean, "legal_person_phonenumber")));
    }
    list.add(new ComponentConfig().setTitle("办公地址").setKey("office_address")
        .setMust(false)
        .setType(ComponentType.INPUT)
        .setShowInfo(JsonUtil.get(bean, "office_address"))
        .setValue(JsonUtil.get(bean, "office_address")));
    list.add(new ComponentConfig().setTitle("股权关系").setKey("stock_right")
        .setMust(false)
        .setType(ComponentType.INPUT)
        .setShowInfo(JsonUtil.get(bean, "stock_right"))
        .setValue(JsonUtil.get(bean, "stock_right")));
    list.add(new ComponentConfig().setTitle("主体评级").setMust(false)
        .setKey("qualifications")
        .setType(ComponentType.INPUT)
        .setShowInfo(JsonUtil.get(bean, "qualifications"))
        .setValue(JsonUtil.get(bean, "qualifications")));
    list.add(new ComponentConfig().setTitle("拍板人").setKey("clapper")
        .setType(ComponentType.INPUT).setMust(false)
        .setShowInfo(JsonUtil.get(bean, "clapper"))
        .setValue(JsonUtil.get(bean, "clapper")));
    list.add(new ComponentConfig().setTitle("跟进人").setKey("user_id")
        .setType(ComponentType.SELECT)
        .setSelectType(SelectType.SINGLE_PERSONAL)
        .setMust(false)
        .setShowInfo(JsonUtil.get(bean, "user_name"))
        .setValue(JsonUtil.get(bean, "user_id")));

    list.add(new ComponentConfig().setTitle("商机所属部门").setKey("dept_id")
        .setType(ComponentType.SELECT)
        .setSelectType(SelectType.SINGLE_DARPMENT)
        .setMust(false)
        .setShowInfo(JsonUtil.get(bean, "dept_name"))
        .setValue(JsonUtil.get(bean, "dept_id")));


    // Status 2 decides which of the two status configs below is used, and whether the reason field
    // is part of the form from the start.
    String visit_status = JsonUtil.get(bean, "visit_status");
    if (!"2".equals(visit_status)) {
      // An unmatched or empty status shows 未拜访 and submits 0.
      list.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status")
          .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
          .setMust(false)
          .setMap(MapConstants.getVisitStatus())
          .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(bean, "visit_status"))?"未拜访":MapConstants.matchVisitStatusFromKey(bean, "visit_status"))
          .setValue(TextUtil.isNullOrEmply(JsonUtil.get(bean, "visit_status")) ? "0" : JsonUtil.get(bean, "visit_status"))
          .setOnMapClickListener(new SelectComponent.OnMapClickListener() {
            @Override
            public void onMapClick(String key, String end) {
              if (end.equals("终止")) {
                if(componentItemViews == null){
                  return;
                }
                // Here all was counted without the reason field, so size <= all means the field is
                // not shown yet. For example, with 14 views, all is 14: picking 终止 inserts the
                // reason field at index and the size becomes 15.
                if (componentItemViews.size() <= all) {
                  ComponentConfig termination_cause = new ComponentConfig().setTitle("拜访终止原因").setKey("reason")
                      .setType(ComponentType.MULTI_INPUT)
                      .setShowInfo(JsonUtil.get(bean, "reason"))
                      .setValue(JsonUtil.get(bean, "reason"));
                  AbsComponentItemView item = ComponentFactory.getItemView(activity, termination_cause, tag);
                  componentItemViews.add(index, item);
                  linearLayout.addView(item.getRootView(), index);
                }
              } else {
                if(componentItemViews == null){
                  return;
                }
                // Removes the view only when the one at index really is the reason field, so
                // another field at that position is never removed.
                if (componentItemViews.size() > all) {
                  AbsComponentItemView remove = componentItemViews.get(index);
                  if (remove.config.title.equals("拜访终止原因")) {
                    componentItemViews.remove(index);
                    linearLayout.removeViewAt(index);
                  }
                }
              }
            }
          }));
    }
    // When the saved status is already 2, the reason field is built into the form, so all includes
    // it and both checks move down by one.
    if ("2".equals(JsonUtil.get(bean, "visit_status"))) {
      list.add(new ComponentConfig().setTitle("拜访状态").setKey("visit_status")
          .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
          .setMust(false)
          .setMap(MapConstants.getVisitStatus())
          .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchVisitStatusFromKey(bean, "visit_status"))?"未拜访":MapConstants.matchVisitStatusFromKey(bean, "visit_status"))
          .setValue(TextUtil.isNullOrEmply(JsonUtil.get(bean, "visit_status")) ? "0" : JsonUtil.get(bean, "visit_status"))
          .setOnMapClickListener(new SelectComponent.OnMapClickListener() {
            @Override
            public void onMapClick(String key, String end) {

              if (end.equals("终止")) {
                if(componentItemViews == null){
                  return;
                }
                // The reason view is re-added only after it was removed, when size has dropped
                // below all. For example, with all at 15, removing it gives 14, and picking 终止
                // again restores 15.
                if (componentItemViews.size() < all) {
                  ComponentConfig termination_cause = new ComponentConfig().setTitle("拜访终止原因").setKey("reason")
                      .setType(ComponentType.MULTI_INPUT)
                      .setShowInfo(JsonUtil.get(bean, "reason"))
                      .setValue(JsonUtil.get(bean, "reason"));
                  AbsComponentItemView item = ComponentFactory.getItemView(activity, termination_cause, tag);
                  componentItemViews.add(index, item);
                  linearLayout.addView(item.getRootView(), index);
                }

              } else {
                if(componentItemViews == null){
                  return;
                }
                // At size all the reason view sits at index, so picking another status removes it;
                // the title check keeps any other field at index in place.
                if (componentItemViews.size() >= all) {
                  AbsComponentItemView remove = componentItemViews.get(index);
                  if (remove.config.title.equals("拜访终止原因")) {
                    componentItemViews.remove(index);
                    linearLayout.removeViewAt(index);
                  }
                }
              }
            }
          }));
    }
    list.add(new ComponentConfig().setTitle("最后拜访日期").setKey("last_visit_time")
        .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false)
        .setShowInfo(JsonUtil.get(bean, "last_visit_time"))
        .setValue(JsonUtil.get(bean, "last_visit_time")));
    index = list.size();

    // For status 2 the reason field sits at index, directly after the last visit date, which is
    // the same place the listeners insert it.
    if ("2".equals(visit_status)) {
      list.add(new ComponentConfig().setTitle("拜访终止原因").setKey("reason")
          .setType(ComponentType.MULTI_INPUT)
          .setShowInfo(JsonUtil.get(bean, "reason"))
          .setValue(JsonUtil.get(bean, "reason")));
    }

    list.add(new ComponentConfig().setTitle("备注").setKey("remark")
        .setMust(false).setType(ComponentType.MULTI_INPUT)
        .setShowInfo(JsonUtil.get(bean, "remark"))
        .setValue(JsonUtil.get(bean, "remark")));

    return list;

  }

  @Override
  protected String getFormName() {
    return "业主单位";
  }

  @Override
  protected String getCreatePath() {
    return "investmentcompany/insertInfo.json";
  }

  @Override
  protected String getUpdatePath() {
    return "investmentcompany/updateInfo.json";
  }

  @Override
  protected String getModuleName() {
    return "create_business_construction";
  }

  @Override
  protected String getDetailUrl() {
    return "investmentcompany/get.json";
  }
}
