/*
 * Binds and releases the evaluation detail activity's seventeen view fields. The constructors look
 * up each view by id in a view tree and assign it to the target's package-visible field, and
 * unbind sets all of them back to null. The one-argument constructor uses the activity window's
 * decor view as that tree. Each binding object serves a single bind/unbind cycle.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class SubcontractorEvaluationBaoDetailsActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields were filled; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private SubcontractorEvaluationBaoDetailsActivity target;

  @UiThread
  public SubcontractorEvaluationBaoDetailsActivity_ViewBinding(SubcontractorEvaluationBaoDetailsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout set by
    // the activity can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubcontractorEvaluationBaoDetailsActivity_ViewBinding(
      SubcontractorEvaluationBaoDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has a different class, so a layout missing any of these ids fails at bind
    // time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvPingjiariqi = Utils.findRequiredViewAsType(source, R.id.tv_pingjiariqi, "field 'tvPingjiariqi'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_projectTitle, "field 'tvProjectTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvSubcontractManager = Utils.findRequiredViewAsType(source, R.id.tv_subcontractManager, "field 'tvSubcontractManager'", TextView.class);
    target.tvSubcontractWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_subcontractWorkerType, "field 'tvSubcontractWorkerType'", TextView.class);
    // The lookups are independent of each other, so binding tvLeirong ahead of the rating bars, in
    // a different order from the activity's declarations, changes nothing.
    target.tvLeirong = Utils.findRequiredViewAsType(source, R.id.tv_leirong, "field 'tvLeirong'", TextView.class);
    target.rbAnquan = Utils.findRequiredViewAsType(source, R.id.rb_anquan, "field 'rbAnquan'", RatingBar.class);
    target.rbJingdu = Utils.findRequiredViewAsType(source, R.id.rb_jingdu, "field 'rbJingdu'", RatingBar.class);
    target.rbGongyi = Utils.findRequiredViewAsType(source, R.id.rb_gongyi, "field 'rbGongyi'", RatingBar.class);
    target.rbCailiaosunhao = Utils.findRequiredViewAsType(source, R.id.rb_cailiaosunhao, "field 'rbCailiaosunhao'", RatingBar.class);
    target.rbCailiaozhiliang = Utils.findRequiredViewAsType(source, R.id.rb_cailiaozhiliang, "field 'rbCailiaozhiliang'", RatingBar.class);
    target.rbZiliaoyanbao = Utils.findRequiredViewAsType(source, R.id.rb_ziliaoyanbao, "field 'rbZiliaoyanbao'", RatingBar.class);
    target.rbXiangchang = Utils.findRequiredViewAsType(source, R.id.rb_xiangchang, "field 'rbXiangchang'", RatingBar.class);
    target.rbGuanli = Utils.findRequiredViewAsType(source, R.id.rb_guanli, "field 'rbGuanli'", RatingBar.class);
    target.rbJieguoRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_jieguo_ratingBar, "field 'rbJieguoRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcontractorEvaluationBaoDetailsActivity target = this.target;
    // A repeated unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before the fields are cleared, so a concurrent or later
    // unbind sees the cleared state.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any code that touches
    // them after unbind sees null.
    target.title = null;
    target.tvPingjiariqi = null;
    target.tvProjectTitle = null;
    target.tvUserName = null;
    target.tvGroupName = null;
    target.tvSubcontractManager = null;
    target.tvSubcontractWorkerType = null;
    target.tvLeirong = null;
    target.rbAnquan = null;
    target.rbJingdu = null;
    target.rbGongyi = null;
    target.rbCailiaosunhao = null;
    target.rbCailiaozhiliang = null;
    target.rbZiliaoyanbao = null;
    target.rbXiangchang = null;
    target.rbGuanli = null;
    target.rbJieguoRatingBar = null;
  }
}
