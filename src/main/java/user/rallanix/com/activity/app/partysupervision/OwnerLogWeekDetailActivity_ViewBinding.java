/*
 * Connects the activity's view fields to the views in its layout, and releases them again. The
 * one-argument constructor passes the activity's decor view to the two-argument constructor. That
 * constructor looks up each id in the given view and assigns the result to the matching field of
 * the target. unbind may run only once after binding: it clears the stored target and then sets
 * every bound field back to null.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class OwnerLogWeekDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; unbind uses it both to reach the fields and to
   * tell whether bindings are still active.
   */
  private OwnerLogWeekDetailActivity target;

  @UiThread
  public OwnerLogWeekDetailActivity_ViewBinding(OwnerLogWeekDetailActivity target) {
    // The decor view is the root of the window, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerLogWeekDetailActivity_ViewBinding(OwnerLogWeekDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source view or the view has
    // another type; the quoted field name only labels that error. Every lookup here is required,
    // so a layout lacking any of these ids stops the binding.
    target.mIvAppexaBack = Utils.findRequiredViewAsType(source, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
    target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", ImageView.class);
    target.mTvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'mTvProjectTitleLeft'", TextView.class);
    target.mXiaorili = Utils.findRequiredViewAsType(source, R.id.xiaorili, "field 'mXiaorili'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mEtCurrentMonthFinish = Utils.findRequiredViewAsType(source, R.id.et_current_month_finish, "field 'mEtCurrentMonthFinish'", TextView.class);
    target.mEtCurrentMonthZongjie = Utils.findRequiredViewAsType(source, R.id.et_current_month_zongjie, "field 'mEtCurrentMonthZongjie'", TextView.class);
    target.mEtNextMonthPlan = Utils.findRequiredViewAsType(source, R.id.et_next_month_plan, "field 'mEtNextMonthPlan'", TextView.class);
    target.mEtXupeihe = Utils.findRequiredViewAsType(source, R.id.et_xupeihe, "field 'mEtXupeihe'", TextView.class);
    target.mAcvTaskCanyuren = Utils.findRequiredViewAsType(source, R.id.acv_task_canyuren, "field 'mAcvTaskCanyuren'", AuditorChooseView.class);
    target.mTvShenheTime = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_time, "field 'mTvShenheTime'", TextView.class);
    target.mGvpAddApprove = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'mGvpAddApprove'", GridViewPicSelect.class);
    target.mEtHuifu = Utils.findRequiredViewAsType(source, R.id.et_huifu, "field 'mEtHuifu'", EditText.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.tv_shenyueren = Utils.findRequiredViewAsType(source, R.id.tv_shenyueren, "field 'tv_shenyueren'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
    target.mActivityOwnerLogWeekDetail = Utils.findRequiredViewAsType(source, R.id.activity_owner_log_week_detail, "field 'mActivityOwnerLogWeekDetail'", LinearLayout.class);
    // The three label views are looked up last; each lookup is independent, so their order does
    // not change the result.
    target.mTvCurrentMonthFinish = Utils.findRequiredViewAsType(source, R.id.tv_current_month_finish, "field 'mTvCurrentMonthFinish'", TextView.class);
    target.mTvCurrentMonthZongjie = Utils.findRequiredViewAsType(source, R.id.tv_current_month_zongjie, "field 'mTvCurrentMonthZongjie'", TextView.class);
    target.mEtCurrentMonthPlan = Utils.findRequiredViewAsType(source, R.id.et_current_month_plan, "field 'mEtCurrentMonthPlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerLogWeekDetailActivity target = this.target;
    // A second unbind call finds the cleared target and throws. The target is cleared before the
    // fields are reset, so every later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them meets
    // null.
    target.mIvAppexaBack = null;
    target.mTvProjectTitle = null;
    target.mAdd = null;
    target.mTvProjectTitleLeft = null;
    target.mXiaorili = null;
    target.mSearch = null;
    target.mEtCurrentMonthFinish = null;
    target.mEtCurrentMonthZongjie = null;
    target.mEtNextMonthPlan = null;
    target.mEtXupeihe = null;
    target.mAcvTaskCanyuren = null;
    target.mTvShenheTime = null;
    target.mGvpAddApprove = null;
    target.mEtHuifu = null;
    target.mTvOk = null;
    target.tv_shenyueren = null;
    target.listView = null;
    target.mActivityOwnerLogWeekDetail = null;
    target.mTvCurrentMonthFinish = null;
    target.mTvCurrentMonthZongjie = null;
    target.mEtCurrentMonthPlan = null;
  }
}
