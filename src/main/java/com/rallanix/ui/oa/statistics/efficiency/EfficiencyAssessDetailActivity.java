/*
 * Shows a single efficiency-assessment record that arrives as JSON in the launching intent, and
 * lets the user add a score and a written evaluation. getDetail parses the record and calls
 * showView. getComponentConfig keeps the parsed object and turns it into read-only rows. showadd
 * uses that same object to prefill the two editable inputs. The save menu item calls evaluate,
 * which switches the form to update mode and saves it; getUpdatePath returns
 * achievementsStatistics/update.json.
 */
package com.rallanix.ui.oa.statistics.efficiency;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class EfficiencyAssessDetailActivity extends FormActivity {

  /**
   * Holds the record last passed to getComponentConfig. showadd reads its score and evaluate
   * values, so those inputs are prefilled only after that call has run.
   */
  JsonObject jsonObject;

  @Override protected String getFormName() {
    return "效能评估";
  }

  @Override protected String getDetailUrl() {
    return "";
  }

  @Override protected void initParams(Intent data) {
    super.initParams(data);
  }

  @Override protected String getModuleName() {
    return "";
  }

  @Override protected String getCreatePath() {
    return "";
  }

  @Override protected String getUpdatePath() {
    return "achievementsStatistics/update.json";
  }

  @Override public void getDetail() {
    // The record comes from the "json" extra, which EfficiencyAssessFragment fills with the tapped
    // list row, so no detail request is made. The extra must be present because StringReader
    // rejects null.
    String json = getIntent().getStringExtra("json");
    jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
    showView();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_save, menu);
    // The save menu is always inflated, but returning false in detail mode keeps it from being
    // shown, so a read-only screen offers no save.
    return tag != TAG_DETAIL;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.save) {
      evaluate();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * After the base form is laid out, this appends a score input and a multi-line evaluation input,
   * both built with the current tag and prefilled from the stored record.
   */
  @Override protected void showadd() {
    super.showadd();
    final ComponentConfig evaluate = new ComponentConfig().setTitle("效能评分")
        .setKey("score")
        .setType(ComponentType.INPUT)
        .setValue(JsonUtil.get(jsonObject, "score"))
        .setShowInfo(JsonUtil.get(jsonObject, "score"));
    final ComponentConfig evaluate2 = new ComponentConfig().setTitle("效能评价")
        .setKey("evaluate")
        .setType(ComponentType.MULTI_INPUT)
        .setValue(JsonUtil.get(jsonObject, "evaluate"))
        .setShowInfo(JsonUtil.get(jsonObject, "evaluate"));

    final AbsComponentItemView itemView1 = ComponentFactory.getItemView(activity, evaluate, tag);
    final AbsComponentItemView itemView2 = ComponentFactory.getItemView(activity, evaluate2, tag);

    linearLayout.addView(itemView1.getRootView());
    linearLayout.addView(itemView2.getRootView());

    // Clearing the list first leaves these two inputs as its only entries and drops any views
    // added for the read-only rows.
    componentItemViews.clear();
    componentItemViews.add(itemView1);
    componentItemViews.add(itemView2);
  }

  protected void evaluate() {
    // Forces update mode before saving, whatever mode the screen was opened in.
    tag = TAG_UPDATE;
    saveNotAttach();
  }

  @NonNull @Override protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
    this.jsonObject = jsonObject;
    return getComponentConfigs(jsonObject);
  }

  /**
   * Every row built here is either TEXT or a MULTI_INPUT with setCanChange(false), so the record's
   * date, name, department, check-ins, visit count, daily report and evaluator are shown but
   * cannot be edited.
   */
  public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject) {
    List<ComponentConfig> list = new ArrayList<>();

    list.add(new ComponentConfig().setTitle("日期")
        .setType(ComponentType.TEXT)
        .setShowInfo(JsonUtil.get(jsonObject, "kaoqin_date")));

    list.add(new ComponentConfig().setTitle("姓名")
        .setType(ComponentType.TEXT)
        .setShowInfo(JsonUtil.get(jsonObject, "user_name")));

    list.add(new ComponentConfig().setTitle("部门")
        .setType(ComponentType.TEXT)
        .setShowInfo(JsonUtil.get(jsonObject, "dept_name")));

    list.add(new ComponentConfig().setTitle("内勤打卡")
        .setType(ComponentType.MULTI_INPUT)
        .setCanChange(false)
        .setShowInfo(JsonUtil.get(jsonObject, "within_time")));
    list.add(new ComponentConfig().setTitle("外勤打卡")
        .setType(ComponentType.MULTI_INPUT)
        .setCanChange(false)
        .setShowInfo(JsonUtil.get(jsonObject, "external_time")));
    // A visit count of "0" is shown as 无 and "-1" as --. Any other value, for example "3", is
    // shown unchanged.
    String visitRecordCount =
        TextUtils.equals(JsonUtil.get(jsonObject, "visitRecordCount"), "0") ? "无"
            : TextUtils.equals(JsonUtil.get(jsonObject, "visitRecordCount"), "-1") ? "--"
                : JsonUtil.get(jsonObject, "visitRecordCount");
    list.add(new ComponentConfig().setTitle("拜访记录数")
        .setType(ComponentType.TEXT)
        .setCanChange(false)
        .setShowInfo(visitRecordCount));

    list.add(new ComponentConfig().setTitle("日报内容")
        .setType(ComponentType.MULTI_INPUT)
        .setCanChange(false)
        .setShowInfo(JsonUtil.get(jsonObject, "day_content")));
    list.add(new ComponentConfig().setTitle("评价人")
        .setType(ComponentType.TEXT)
        .setCanChange(false)
        .setShowInfo(JsonUtil.get(jsonObject, "operator_name")));

    return list;
  }
}
