/*
 * Shows and submits an off-site check-in or check-out as a form. The record arrives as JSON in the
 * "json" intent extra: create mode parses it in initParams, and detail mode parses it in getDetail
 * and loads any attachments. getComponentConfigs builds the form rows and also captures in_or_out,
 * kaoqin_coord and wifi_name from the record. addOtherEditOrCreateParams sends those captured
 * values when saving, so the form has to be built before a submit. Create and update both post to
 * the same insert path.
 */
package com.rallanix.ui.oa.attendance;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.DeviceUtils;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateFieldPersonnelActivity extends FormActivity {

  /**
   * These two flags come from the intent extras and default to 0. They control whether the album
   * can be used and whether attachments are required.
   */
  int is_close_waiqin_choose_phone;
  int is_waiqin_upload_phone;
  /**
   * in_or_out String	签到/签退	1签到 2签退
   * wifi_name String	wifi名称
   * kaoqin_coord String	经纬度
   */
  String in_or_out;
  String wifi_name;
  String kaoqin_coord;

  /**
   * The values sent here are the ones captured when the form was built, together with the device
   * id and a fixed kaoqin_type of 2.
   */
  @Override protected void addOtherEditOrCreateParams(Map<String, Object> params) {
    super.addOtherEditOrCreateParams(params);
    params.put("company_id", SPUtil.get("key_company_id", ""));
    params.put("in_or_out", in_or_out);
    params.put("kaoqin_coord", kaoqin_coord);
    params.put("wifi_name", wifi_name);
    params.put("phone_code", DeviceUtils.getUniqueId(activity));
    params.put("kaoqin_type", 2);
  }

  @Override protected void initParams(Intent intent) {
    super.initParams(intent);
    // Only create mode parses the record here, so a create intent has to carry the "json" extra.
    if (tag == TAG_CREATE) {
      String json = getIntent().getStringExtra("json");
      jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
    }
    is_close_waiqin_choose_phone = intent.getExtras().getInt("is_close_waiqin_choose_phone", 0);
    is_waiqin_upload_phone = intent.getExtras().getInt("is_waiqin_upload_phone", 0);
  }

  @Override public void getDetail() {
    // Detail mode takes the record from the intent instead of fetching it, which is why
    // getDetailUrl returns an empty string.
    if (tag == TAG_DETAIL) {
      String json = getIntent().getStringExtra("json");
      jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
      if(jsonElement != null && !jsonElement.isJsonNull()) {
        attach_id = JsonUtil.get(jsonElement.getAsJsonObject(), "attach_id");
      }
      // With no attach_id the other loading step runs directly. Otherwise the attachments are
      // fetched first.
      if (TextUtils.isEmpty(attach_id)) {
        loadOther();
      } else {
        getAttaches(attach_id);
      }
    } else {
      super.getDetail();
    }
  }

  @NonNull @Override protected List<ComponentConfig> getComponentConfig(JsonObject result) {
    return getComponentConfigs(result);
  }

  public List<ComponentConfig> getComponentConfigs(JsonObject result) {
    List<ComponentConfig> componentConfigs = new ArrayList<>();
    componentConfigs.add(new ComponentConfig().setTitle("当前企业")
        .setType(ComponentType.TEXT)
        .setCanChange(false).setShowInfo(SPUtil.get("KEY_COMPANY_NAME", ""))
    );

    // These three values are kept in fields so they can be sent with the save request.
    in_or_out = JsonUtil.get(result, "in_or_out");
    kaoqin_coord = JsonUtil.get(result, "kaoqin_coord");
    wifi_name = JsonUtil.get(result, "wifi_name");
    componentConfigs.add(new ComponentConfig().setTitle("签到地点")
        .setKey("kaoqin_address")
        .setCanChange(false)
        .setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(result, "kaoqin_address"))
        .setValue(JsonUtil.get(result, "kaoqin_address"))
    );

    componentConfigs.add(new ComponentConfig().setTitle("备注").setKey("remark")
        .setMust(false)
        .setType(ComponentType.INPUT)
        .setShowInfo(JsonUtil.get(result, "remark"))
        .setValue(JsonUtil.get(result, "remark")));

    // Up to 9 attachments are allowed. The album is closed when the choose flag is 0, and an
    // attachment is required when the upload flag is 1.
    componentConfigs.add(new ComponentConfig().setTitle("附件").setAttachmentSize(9)
        .setCloseAlbum(is_close_waiqin_choose_phone == 0)
        .setMust(is_waiqin_upload_phone == 1)
        .setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
    return componentConfigs;
  }

  @Override protected String getFormName() {
    return "外勤";
  }

  @Override protected String getDetailUrl() {
    return "";
  }

  @Override protected String getToolbarTitle() {
    // An in_or_out extra of 1, or a missing one, gives the check-in title, and any other value
    // gives the check-out title.
    if (getIntent().getExtras().getInt("in_or_out", 1) == 1) {
      return "外勤签到";
    } else {
      return "外勤签退";
    }
  }


  /**
   * Update uses the same insert endpoint as create, so saving always inserts a new record.
   */
  @Override protected String getUpdatePath() {
    return "kaoqinrecord/insert.json";
  }

  @Override protected String getCreatePath() {
    return "kaoqinrecord/insert.json";
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_save, menu);
    // Detail mode is read-only, so the save action is hidden.
    if (tag == TAG_DETAIL) {
      menu.findItem(R.id.save).setVisible(false);
    }
    return true;
  }

  @Override protected String getModuleName() {
    return "oa_sign";
  }
}
