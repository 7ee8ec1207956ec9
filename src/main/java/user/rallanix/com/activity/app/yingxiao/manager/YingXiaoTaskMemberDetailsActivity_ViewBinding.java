/*
 * Binds the view fields of YingXiaoTaskMemberDetailsActivity by resource id and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each field is looked up with findRequiredViewAsType, which fails when
 * the id is missing or the view is not of the expected class. unbind sets every field and the
 * stored target to null, and a second call throws IllegalStateException.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class YingXiaoTaskMemberDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private YingXiaoTaskMemberDetailsActivity target;

  @UiThread
  public YingXiaoTaskMemberDetailsActivity_ViewBinding(YingXiaoTaskMemberDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingXiaoTaskMemberDetailsActivity_ViewBinding(YingXiaoTaskMemberDetailsActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error message when a lookup fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.person, "field 'mPerson'", ImageButton.class);
    target.mTitleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'mTitleRightBtn'", ImageView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mTvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'mTvCurrentMonth'", TextView.class);
    target.mTvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'mTvStaffName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvCurrentYearAim = Utils.findRequiredViewAsType(source, R.id.tv_current_year_aim, "field 'mTvCurrentYearAim'", TextView.class);
    target.mTvCurrentSeasonAim = Utils.findRequiredViewAsType(source, R.id.tv_current_season_aim, "field 'mTvCurrentSeasonAim'", TextView.class);
    target.mTvCurrentMonthAim = Utils.findRequiredViewAsType(source, R.id.tv_current_month_aim, "field 'mTvCurrentMonthAim'", TextView.class);
    target.mTvCurrentYearFinish = Utils.findRequiredViewAsType(source, R.id.tv_current_year_finish, "field 'mTvCurrentYearFinish'", TextView.class);
    target.mTvCurrentSeasonFinish = Utils.findRequiredViewAsType(source, R.id.tv_current_season_finish, "field 'mTvCurrentSeasonFinish'", TextView.class);
    target.mTvLastMonthFinish = Utils.findRequiredViewAsType(source, R.id.tv_last_month_finish, "field 'mTvLastMonthFinish'", TextView.class);
    target.mTvNextMonthPlan = Utils.findRequiredViewAsType(source, R.id.tv_next_month_plan, "field 'mTvNextMonthPlan'", TextView.class);
    target.mTvNextSeasonPlan = Utils.findRequiredViewAsType(source, R.id.tv_next_season_plan, "field 'mTvNextSeasonPlan'", TextView.class);
    target.mTvFillInPeople = Utils.findRequiredViewAsType(source, R.id.tv_fill_in_people, "field 'mTvFillInPeople'", TextView.class);
    target.addDateTime = Utils.findRequiredViewAsType(source, R.id.add_data_time, "field 'addDateTime'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    YingXiaoTaskMemberDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Code that touches these views after unbind sees null.
    target.back = null;
    target.title = null;
    target.mPerson = null;
    target.mTitleRightBtn = null;
    target.mTvRightTitle = null;
    target.mTvCurrentMonth = null;
    target.mTvStaffName = null;
    target.mTvDepartment = null;
    target.mTvCurrentYearAim = null;
    target.mTvCurrentSeasonAim = null;
    target.mTvCurrentMonthAim = null;
    target.mTvCurrentYearFinish = null;
    target.mTvCurrentSeasonFinish = null;
    target.mTvLastMonthFinish = null;
    target.mTvNextMonthPlan = null;
    target.mTvNextSeasonPlan = null;
    target.mTvFillInPeople = null;
    target.addDateTime = null;
  }
}
