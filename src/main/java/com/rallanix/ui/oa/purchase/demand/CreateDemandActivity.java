/*
 * Builds a material purchase order form from a record loaded from
 * projectpurchaseorders/getByID.json. Both create and update paths are null, so the screen only
 * loads and shows data. The form waits for the payment-way list that arrives under tag 1005: that
 * reply fills payWays and calls showView. The base class then asks getComponentConfig for the
 * field list, which reads those options.
 */
package com.rallanix.ui.oa.purchase.demand;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 采购单
 */
public class CreateDemandActivity extends FormActivity {
  /**
   * Payment-way options from the tag 1005 reply. They stay null until it arrives, and
   * getComponentConfigs builds its map from them.
   */
  private List<ProjectType> payWays;

  @Override
  protected String getCreatePath() {
    return null;
  }

  @Override
  protected String getUpdatePath() {
    return null;
  }

  @Override
  protected String getDetailUrl() {
    return "projectpurchaseorders/getByID.json";
  }

  @NonNull
  @Override
  protected List<ComponentConfig> getComponentConfig(JsonObject json) {
    return getComponentConfigs(json, payWays, attaches);
  }

  @Override
  protected String getFormName() {
    return "物资采购单";
  }

  @Override
  protected String getModuleName() {
    return "create_demand_activity";
  }

  @Override
  public void dataSuccess(int tag, String actionName, JsonElement jsonElement) {
    super.dataSuccess(tag, actionName, jsonElement);
    if (tag == 1005) {
      // Parses the reply into ProjectType entries, then rebuilds the view so the payment-way field
      // gets its options.
      payWays = new Gson().fromJson(jsonElement, new TypeToken<List<ProjectType>>() {
      }
          .getType());
      showView();
    }
  }

  /**
   * 初始化物资采购单组件
   */
  public List<ComponentConfig> getComponentConfigs(JsonObject json, List<ProjectType> payWaysType,
                                                   List<Attach> attaches) {
    // Builds the fields in display order. Most fields put the same JSON value in showInfo (the
    // text shown) and value (the data kept). Select fields instead show a display name or a map
    // label and keep the raw code.
    List<ComponentConfig> array = new ArrayList<>();
    array.add(new ComponentConfig().setTitle("项目名称").setKey("contract_code").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(json, "contract_code"))
        .setValue(JsonUtil.get(json, "contract_code")));
    array.add(new ComponentConfig().setTitle("物资申请编号").setKey("contract_name").setType(ComponentType.INPUT).setInputType(InputType.DEFAULT).setShowInfo(JsonUtil.get(json,
        "contract_name")).setValue(JsonUtil.get(json, "contract_name")));
    // Shows duty_group_name but keeps duty_group as the value, so the name shown and the code
    // saved come from separate fields.
    array.add(new ComponentConfig().setTitle("收货地址").setKey("duty_group").setType(ComponentType.SELECT).setSelectType(SelectType.SUB_PACKAGE_UNIT).setShowInfo(JsonUtil.get(
        json, "duty_group_name")).setValue(JsonUtil.get(json, "duty_group")));
    array.add(new ComponentConfig().setTitle("分包负责人").setKey("duty_group_manager").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(json,
        "duty_group_manager")).setValue(JsonUtil.get(json, "duty_group_manager")));
    array.add(new ComponentConfig().setTitle("联系电话").setMust(false).setKey("linkman_phonenum").setType(ComponentType.INPUT).setInputType(InputType.PHONE).setShowInfo(JsonUtil.get(
        json, "linkman_phonenum")).setValue(JsonUtil.get(json, "linkman_phonenum")));
    array.add(new ComponentConfig().setTitle("合同金额(元)").setKey("contract_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(
        json, "contract_money")).setValue(JsonUtil.get(json, "contract_money")));
    array.add(new ComponentConfig().setTitle("合同签订日期").setMust(false).setKey("contract_date")
        .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(json, "contract_date")).setValue(JsonUtil.get(json, "contract_date")));

    // Options map built from the fetched ProjectType list. The label is found by looking up the
    // stored pay_type, so an unknown code shows the map's lookup result while the raw code is kept
    // as the value.
    Map<String, String> payWays = MapConstants.getWeatherMap(payWaysType);
    array.add(new ComponentConfig().setTitle("付款方式").setMust(false).setKey("pay_type")
        .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
        .setMap(payWays).setShowInfo(payWays.get(JsonUtil.get(json, "pay_type"))).setValue(JsonUtil.get(json, "pay_type")));

    // The same lookup pattern, using the fixed payment-status map from
    // MapConstants.getPayStates(false).
    Map<String, String> payStatus = MapConstants.getPayStates(false);
    array.add(new ComponentConfig().setTitle("付款状态").setMust(false).setKey("pay_status")
        .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
        .setMap(payStatus).setShowInfo(payStatus.get(JsonUtil.get(json, "pay_status"))).setValue(JsonUtil.get(json, "pay_status")));

    array.add(new ComponentConfig().setTitle("付款条件").setMust(false).setKey("remark").setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(json,
        "remark")).setValue(JsonUtil.get(json, "remark")));

    array.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS)
        .setAttaches(attaches));

    return array;
  }
}
