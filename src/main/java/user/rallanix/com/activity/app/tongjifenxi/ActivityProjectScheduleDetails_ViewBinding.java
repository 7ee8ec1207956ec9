/*
 * Connects each @BindView field of ActivityProjectScheduleDetails to its view, and releases those
 * views again. A constructor looks up every id in the source view, checks that each view is
 * present and of the right type, and writes it straight into the target's package-visible fields.
 * unbind later sets those same fields to null. An instance can be unbound once, and after that it
 * holds no reference to the activity.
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

public class ActivityProjectScheduleDetails_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private ActivityProjectScheduleDetails target;

  @UiThread
  public ActivityProjectScheduleDetails_ViewBinding(ActivityProjectScheduleDetails target) {
    // For an activity the source is its window's decor view, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProjectScheduleDetails_ViewBinding(ActivityProjectScheduleDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectJingli = Utils.findRequiredViewAsType(source, R.id.tv_project_jingli, "field 'mTvProjectJingli'", TextView.class);
    target.mTvPlanDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'mTvPlanDate'", TextView.class);
    target.mTvStartData = Utils.findRequiredViewAsType(source, R.id.tv_start_data, "field 'mTvStartData'", TextView.class);
    target.mTvPlanFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_finish_date, "field 'mTvPlanFinishDate'", TextView.class);
    target.mTvShigongNum = Utils.findRequiredViewAsType(source, R.id.tv_shigong_num, "field 'mTvShigongNum'", TextView.class);
    target.mTvShengyuNum = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_num, "field 'mTvShengyuNum'", TextView.class);
    target.mTvChaoqiNum = Utils.findRequiredViewAsType(source, R.id.tv_chaoqi_num, "field 'mTvChaoqiNum'", TextView.class);
    target.mTvJinduState = Utils.findRequiredViewAsType(source, R.id.tv_jindu_state, "field 'mTvJinduState'", TextView.class);
    target.mTvStopData = Utils.findRequiredViewAsType(source, R.id.tv_stop_data, "field 'mTvStopData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProjectScheduleDetails target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity before the fields are
    // nulled.
    this.target = null;

    // Every field set in the constructor is nulled here, so the views can be collected once the
    // activity is gone.
    target.title = null;
    target.mBack = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvProjectName = null;
    target.mTvProjectJingli = null;
    target.mTvPlanDate = null;
    target.mTvStartData = null;
    target.mTvPlanFinishDate = null;
    target.mTvShigongNum = null;
    target.mTvShengyuNum = null;
    target.mTvChaoqiNum = null;
    target.mTvJinduState = null;
    target.mTvStopData = null;
  }
}
