/*
 * Connects the evaluation screen's fields to views in its layout and wires its two clickable views
 * to its onClick(View). Construction looks up every view by id and fails at once if any is missing
 * or of the wrong type. Both click listeners are debounced before forwarding. unbind reverses
 * this: it nulls each field, detaches both listeners and refuses a second call.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class AddSubcontractorEvaluationBaoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; becoming null is what marks the binding as cleared.
   */
  private AddSubcontractorEvaluationBaoActivity target;

  /**
   * References to the two clickable views, kept only so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  private View tvCommitView;
  private View tvContractIdView;

  @UiThread
  public AddSubcontractorEvaluationBaoActivity_ViewBinding(
      AddSubcontractorEvaluationBaoActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubcontractorEvaluationBaoActivity_ViewBinding(
      final AddSubcontractorEvaluationBaoActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws an IllegalStateException naming the field if the id is absent or
    // the view is not of the given class. A layout change therefore fails at bind time and not
    // later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvEvaMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_eva_mingcheng, "field 'tvEvaMingcheng'", TextView.class);
    target.tvEvaJingli = Utils.findRequiredViewAsType(source, R.id.tv_eva_jingli, "field 'tvEvaJingli'", TextView.class);
    target.tvEvaRiqi = Utils.findRequiredViewAsType(source, R.id.tv_eva_riqi, "field 'tvEvaRiqi'", TextView.class);
    target.tvEvaDanwei = Utils.findRequiredViewAsType(source, R.id.tv_eva_danwei, "field 'tvEvaDanwei'", TextView.class);
    target.tvEvaFuzeren = Utils.findRequiredViewAsType(source, R.id.tv_eva_fuzeren, "field 'tvEvaFuzeren'", TextView.class);
    target.etEvaGongzhong = Utils.findRequiredViewAsType(source, R.id.et_eva_gongzhong, "field 'etEvaGongzhong'", EditText.class);
    target.rbAddanquan = Utils.findRequiredViewAsType(source, R.id.rb_addanquan, "field 'rbAddanquan'", RatingBar.class);
    target.rbAddjingdu = Utils.findRequiredViewAsType(source, R.id.rb_addjingdu, "field 'rbAddjingdu'", RatingBar.class);
    target.rbAddgongyi = Utils.findRequiredViewAsType(source, R.id.rb_addgongyi, "field 'rbAddgongyi'", RatingBar.class);
    target.rbAddcailiaosunhao = Utils.findRequiredViewAsType(source, R.id.rb_addcailiaosunhao, "field 'rbAddcailiaosunhao'", RatingBar.class);
    target.rbAddcailiaozhiliang = Utils.findRequiredViewAsType(source, R.id.rb_addcailiaozhiliang, "field 'rbAddcailiaozhiliang'", RatingBar.class);
    target.rbAddziliaoyanbao = Utils.findRequiredViewAsType(source, R.id.rb_addziliaoyanbao, "field 'rbAddziliaoyanbao'", RatingBar.class);
    target.rbAddxianchang = Utils.findRequiredViewAsType(source, R.id.rb_addxianchang, "field 'rbAddxianchang'", RatingBar.class);
    target.rbAddguanli = Utils.findRequiredViewAsType(source, R.id.rb_addguanli, "field 'rbAddguanli'", RatingBar.class);
    target.rbAddjieguo = Utils.findRequiredViewAsType(source, R.id.rb_addjieguo, "field 'rbAddjieguo'", RatingBar.class);
    target.etEvaLeirong = Utils.findRequiredViewAsType(source, R.id.et_eva_leirong, "field 'etEvaLeirong'", EditText.class);
    // The commit and contract views use findRequiredView plus castView instead of a typed lookup,
    // because the same view object is also needed for the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores taps until the previous one has been dispatched, so one
    // quick double tap reaches onClick(View) only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contractId, "field 'tvContractId' and method 'onClick'");
    target.tvContractId = Utils.castView(view, R.id.tv_contractId, "field 'tvContractId'", TextView.class);
    tvContractIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubcontractNo = Utils.findRequiredViewAsType(source, R.id.tv_subcontractNo, "field 'tvSubcontractNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubcontractorEvaluationBaoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvEvaMingcheng = null;
    target.tvEvaJingli = null;
    target.tvEvaRiqi = null;
    target.tvEvaDanwei = null;
    target.tvEvaFuzeren = null;
    target.etEvaGongzhong = null;
    target.rbAddanquan = null;
    target.rbAddjingdu = null;
    target.rbAddgongyi = null;
    target.rbAddcailiaosunhao = null;
    target.rbAddcailiaozhiliang = null;
    target.rbAddziliaoyanbao = null;
    target.rbAddxianchang = null;
    target.rbAddguanli = null;
    target.rbAddjieguo = null;
    target.etEvaLeirong = null;
    target.tvCommit = null;
    target.tvContractId = null;
    target.tvSubcontractNo = null;

    // Listeners are removed last through the stored views, since the target's fields are already
    // null.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvContractIdView.setOnClickListener(null);
    tvContractIdView = null;
  }
}
