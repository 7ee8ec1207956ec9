/*
 * Binds the view fields of a YingXiaoTaskNew to the views with matching resource IDs, and releases
 * them again. The one-argument constructor uses the window's decor view as the search root and
 * passes it to the two-argument constructor. That constructor looks up each ID under the root and
 * casts the view to the field's widget type. Utils.findRequiredViewAsType throws if an ID is
 * absent or has another type. After construction, unbind may be called once; it nulls the same
 * fields.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.MoneyEditText;

public class YingXiaoTaskNew_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null afterwards, which is how a second unbind call
   * is detected.
   */
  private YingXiaoTaskNew target;

  @UiThread
  public YingXiaoTaskNew_ViewBinding(YingXiaoTaskNew target) {
    // The decor view holds the activity's content, so the layout must be set before this
    // constructor runs. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingXiaoTaskNew_ViewBinding(YingXiaoTaskNew target, View source) {
    // Stored first so that unbind can find the activity later.
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    // These three fields and mEtNotificationPeople are looked up as plain TextView. Any TextView
    // subclass in the layout passes the cast.
    target.mEtCurrentMonth = Utils.findRequiredViewAsType(source, R.id.et_current_month, "field 'mEtCurrentMonth'", TextView.class);
    target.mEtStaffName = Utils.findRequiredViewAsType(source, R.id.et_staff_name, "field 'mEtStaffName'", TextView.class);
    target.mEtDepartmen = Utils.findRequiredViewAsType(source, R.id.et_departmen, "field 'mEtDepartmen'", TextView.class);
    // The eight amount fields from here to mEtNextSeasonPlan must be MoneyEditText, or a subclass
    // of it, in the layout. Any other widget type makes the lookup throw.
    target.mEtCurrentYearAim = Utils.findRequiredViewAsType(source, R.id.et_current_year_aim, "field 'mEtCurrentYearAim'", MoneyEditText.class);
    target.mEtCurrentSeasonAim = Utils.findRequiredViewAsType(source, R.id.et_current_season_aim, "field 'mEtCurrentSeasonAim'", MoneyEditText.class);
    target.mEtCurrentMonthAim = Utils.findRequiredViewAsType(source, R.id.et_current_month_aim, "field 'mEtCurrentMonthAim'", MoneyEditText.class);
    target.mEtCurrentYearFinish = Utils.findRequiredViewAsType(source, R.id.et_current_year_finish, "field 'mEtCurrentYearFinish'", MoneyEditText.class);
    target.mEtCurrentSeasonFinish = Utils.findRequiredViewAsType(source, R.id.et_current_season_finish, "field 'mEtCurrentSeasonFinish'", MoneyEditText.class);
    target.mEtLastMonthFinish = Utils.findRequiredViewAsType(source, R.id.et_last_month_finish, "field 'mEtLastMonthFinish'", MoneyEditText.class);
    target.mEtNextMonthPlan = Utils.findRequiredViewAsType(source, R.id.et_next_month_plan, "field 'mEtNextMonthPlan'", MoneyEditText.class);
    target.mEtNextSeasonPlan = Utils.findRequiredViewAsType(source, R.id.et_next_season_plan, "field 'mEtNextSeasonPlan'", MoneyEditText.class);
    target.mEtNotificationPeople = Utils.findRequiredViewAsType(source, R.id.et_notification_people, "field 'mEtNotificationPeople'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingXiaoTaskNew target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the activity even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they can be
    // garbage-collected once the view hierarchy is gone.
    target.back = null;
    target.title = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mEtCurrentMonth = null;
    target.mEtStaffName = null;
    target.mEtDepartmen = null;
    target.mEtCurrentYearAim = null;
    target.mEtCurrentSeasonAim = null;
    target.mEtCurrentMonthAim = null;
    target.mEtCurrentYearFinish = null;
    target.mEtCurrentSeasonFinish = null;
    target.mEtLastMonthFinish = null;
    target.mEtNextMonthPlan = null;
    target.mEtNextSeasonPlan = null;
    target.mEtNotificationPeople = null;
    target.mBtnSubmit = null;
  }
}
