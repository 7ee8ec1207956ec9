/*
 * Binds the views of the engineering management details screen into fields of
 * ActivityEngineeringManagementDetails and releases them again, implementing ButterKnife's
 * Unbinder. A constructor looks up each view by resource id under a root view and stores it in the
 * matching target field. unbind later nulls those same fields and detaches the target.
 * Construction must come first, and unbind may run only once per instance, because a second call
 * finds no target and throws. The target field is the only link between the two steps.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

/**
 * Each field assigned in the constructor has a matching null assignment in unbind, so adding or
 * removing a bound view means changing both lists.
 */
public class ActivityEngineeringManagementDetails_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect that it has already
   * run.
   */
  private ActivityEngineeringManagementDetails target;

  /**
   * Searches the activity's decor view, so the activity's content layout must already be set, or
   * the required lookups fail.
   */
  @UiThread
  public ActivityEngineeringManagementDetails_ViewBinding(
      ActivityEngineeringManagementDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view that is not of the requested class, stops binding with an exception
   * that quotes the field description string; fields assigned before that point keep their views.
   */
  @UiThread
  public ActivityEngineeringManagementDetails_ViewBinding(
      ActivityEngineeringManagementDetails target, View source) {
    this.target = target;

    // Each line writes straight into a field of the target, so those fields must be visible from
    // this package and cannot be private.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectCon = Utils.findRequiredViewAsType(source, R.id.tv_project_con, "field 'mTvProjectCon'", TextView.class);
    target.mTvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'mTvProjectState'", TextView.class);
    target.mTvProjectZaojia = Utils.findRequiredViewAsType(source, R.id.tv_project_zaojia, "field 'mTvProjectZaojia'", TextView.class);
    target.mTvPlanData = Utils.findRequiredViewAsType(source, R.id.tv_plan_data, "field 'mTvPlanData'", TextView.class);
    target.mTvManagePeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_manage_people_num, "field 'mTvManagePeopleNum'", TextView.class);
    target.mTvFenbaoClassNum = Utils.findRequiredViewAsType(source, R.id.tv_fenbao_class_num, "field 'mTvFenbaoClassNum'", TextView.class);
    target.mTvFenbaoPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_fenbao_people_num, "field 'mTvFenbaoPeopleNum'", TextView.class);
    target.mTvStartData = Utils.findRequiredViewAsType(source, R.id.tv_start_data, "field 'mTvStartData'", TextView.class);
    target.mTvStopNum = Utils.findRequiredViewAsType(source, R.id.tv_stop_num, "field 'mTvStopNum'", TextView.class);
    target.mTvRepNum = Utils.findRequiredViewAsType(source, R.id.tv_rep_num, "field 'mTvRepNum'", TextView.class);
    target.mTvLianxidanmincheng = Utils.findRequiredViewAsType(source, R.id.tv_lianxidanmincheng, "field 'mTvLianxidanmincheng'", TextView.class);
    target.mTvPlanBiangengNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_biangeng_num, "field 'mTvPlanBiangengNum'", TextView.class);
    target.mTvShigongqianzhengNum = Utils.findRequiredViewAsType(source, R.id.tv_shigongqianzheng_num, "field 'mTvShigongqianzhengNum'", TextView.class);
    target.mTvRibaoweibaoNum = Utils.findRequiredViewAsType(source, R.id.tv_ribaoweibao_num, "field 'mTvRibaoweibaoNum'", TextView.class);
    target.mTvZhoubaoweibaoNum = Utils.findRequiredViewAsType(source, R.id.tv_zhoubaoweibao_num, "field 'mTvZhoubaoweibaoNum'", TextView.class);
    target.mTvYuebaoweibaoNum = Utils.findRequiredViewAsType(source, R.id.tv_yuebaoweibao_num, "field 'mTvYuebaoweibaoNum'", TextView.class);
    target.mTvSafeShiguNum = Utils.findRequiredViewAsType(source, R.id.tv_safe_shigu_num, "field 'mTvSafeShiguNum'", TextView.class);
    target.mTvJinduzhihouNum = Utils.findRequiredViewAsType(source, R.id.tv_jinduzhihou_num, "field 'mTvJinduzhihouNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the instance field can be cleared first while the views are
    // still reached through the local.
    ActivityEngineeringManagementDetails target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so code that runs on the
    // activity after unbind must not use them.
    target.title = null;
    target.ivThree = null;
    target.mBack = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvProjectName = null;
    target.mTvProjectCon = null;
    target.mTvProjectState = null;
    target.mTvProjectZaojia = null;
    target.mTvPlanData = null;
    target.mTvManagePeopleNum = null;
    target.mTvFenbaoClassNum = null;
    target.mTvFenbaoPeopleNum = null;
    target.mTvStartData = null;
    target.mTvStopNum = null;
    target.mTvRepNum = null;
    target.mTvLianxidanmincheng = null;
    target.mTvPlanBiangengNum = null;
    target.mTvShigongqianzhengNum = null;
    target.mTvRibaoweibaoNum = null;
    target.mTvZhoubaoweibaoNum = null;
    target.mTvYuebaoweibaoNum = null;
    target.mTvSafeShiguNum = null;
    target.mTvJinduzhihouNum = null;
  }
}
