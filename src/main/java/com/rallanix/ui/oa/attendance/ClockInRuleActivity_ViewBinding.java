/*
 * Assigns each of the rule activity's view fields from the inflated source view, and clears them
 * all in unbind. No click listeners are set, so only the target reference is kept. Unbind works
 * once and throws if called again.
 */
package com.rallanix.ui.oa.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ClockInRuleActivity_ViewBinding<T extends ClockInRuleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClockInRuleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
    target.workTime = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'workTime'", TextView.class);
    target.clockInAddress = Utils.findRequiredViewAsType(source, R.id.clock_in_address, "field 'clockInAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.clockInWifi = Utils.findRequiredViewAsType(source, R.id.clock_in_wifi, "field 'clockInWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.ruleType = Utils.findRequiredViewAsType(source, R.id.rule_type, "field 'ruleType'", TextView.class);
    target.kaoqinScope = Utils.findRequiredViewAsType(source, R.id.kaoqin_scope, "field 'kaoqinScope'", TextView.class);
    target.wuxiuTimes = Utils.findRequiredViewAsType(source, R.id.wuxiu_times, "field 'wuxiuTimes'", TextView.class);
    target.halfDayTimes = Utils.findRequiredViewAsType(source, R.id.half_day_times, "field 'halfDayTimes'", TextView.class);
    target.oneDayTimes = Utils.findRequiredViewAsType(source, R.id.one_day_times, "field 'oneDayTimes'", TextView.class);
    target.chidaoTimes = Utils.findRequiredViewAsType(source, R.id.chidao_times, "field 'chidaoTimes'", TextView.class);
    target.kaoqinTime = Utils.findRequiredViewAsType(source, R.id.kaoqin_time, "field 'kaoqinTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity stops referencing views after unbinding.
    target.head = null;
    target.name = null;
    target.group = null;
    target.workTime = null;
    target.clockInAddress = null;
    target.llAddress = null;
    target.clockInWifi = null;
    target.llWifi = null;
    target.ruleType = null;
    target.kaoqinScope = null;
    target.wuxiuTimes = null;
    target.halfDayTimes = null;
    target.oneDayTimes = null;
    target.chidaoTimes = null;
    target.kaoqinTime = null;

    // Dropping target marks the binding as cleared for the check above.
    this.target = null;
  }
}
