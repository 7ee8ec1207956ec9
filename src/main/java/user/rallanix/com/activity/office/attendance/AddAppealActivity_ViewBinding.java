/*
 * Connects AddAppealActivity's annotated fields to the views in its layout and sends clicks from
 * five of those views to the activity's onClick(View). The constructor looks up each required
 * view, stores it in the matching activity field, and attaches a DebouncingOnClickListener to the
 * clickable ones. The clickable views are also kept in this object's own fields so that unbind can
 * later clear every activity field and remove those listeners.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class AddAppealActivity_ViewBinding implements Unbinder {
  private AddAppealActivity target;

  /**
   * This and the next four fields hold the views that received click listeners, so unbind can
   * detach them without looking them up again.
   */
  private View view2131756653;

  private View view2131756722;

  private View view2131756292;

  private View view2131756293;

  private View view2131756294;

  /**
   * Binds against the activity's whole window by using its decor view as the root to search.
   */
  @UiThread
  public AddAppealActivity_ViewBinding(AddAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if the layout lacks the view; the description string names the field
   * and method so that error points to them.
   */
  @UiThread
  public AddAppealActivity_ViewBinding(final AddAppealActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    view2131756653 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the activity's
    // onClick(View), which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view gets no listener, so it is bound by type in one step.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_edit, "field 'tvRightEdit' and method 'onClick'");
    target.tvRightEdit = Utils.castView(view, R.id.tv_right_edit, "field 'tvRightEdit'", TextView.class);
    view2131756722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appeal_choose_auditor, "field 'tvAppealChooseAuditor' and method 'onClick'");
    target.tvAppealChooseAuditor = Utils.castView(view, R.id.tv_appeal_choose_auditor, "field 'tvAppealChooseAuditor'", TextView.class);
    view2131756292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appeal_date, "field 'tvAppealDate' and method 'onClick'");
    target.tvAppealDate = Utils.castView(view, R.id.tv_appeal_date, "field 'tvAppealDate'", TextView.class);
    view2131756293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appeal_time, "field 'tvAppealTime' and method 'onClick'");
    target.tvAppealTime = Utils.castView(view, R.id.tv_appeal_time, "field 'tvAppealTime'", TextView.class);
    view2131756294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are bound only as fields; they receive no click listener here.
    target.tvAppealLocation = Utils.findRequiredViewAsType(source, R.id.tv_appeal_location, "field 'tvAppealLocation'", TextView.class);
    target.etAppealContent = Utils.findRequiredViewAsType(source, R.id.et_appeal_content, "field 'etAppealContent'", EditText.class);
    target.tv_index_num = Utils.findRequiredViewAsType(source, R.id.tv_index_num, "field 'tv_index_num'", TextView.class);
  }

  /**
   * Must run once: a second call finds target already null and throws. Clearing the fields and
   * listeners means the views no longer keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddAppealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tvRightEdit = null;
    target.tvAppealChooseAuditor = null;
    target.tvAppealDate = null;
    target.tvAppealTime = null;
    target.tvAppealLocation = null;
    target.etAppealContent = null;
    target.tv_index_num = null;

    // Listeners are removed before the references are dropped, so those views stop forwarding
    // clicks to the activity.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
    view2131756722.setOnClickListener(null);
    view2131756722 = null;
    view2131756292.setOnClickListener(null);
    view2131756292 = null;
    view2131756293.setOnClickListener(null);
    view2131756293 = null;
    view2131756294.setOnClickListener(null);
    view2131756294 = null;
  }
}
