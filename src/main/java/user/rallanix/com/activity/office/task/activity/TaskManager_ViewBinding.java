/*
 * Connects the task manager screen's views to its fields with ButterKnife. Clicks on the back
 * icon, the supervise, distribute and participate-in entries and the new-task entry all go to the
 * screen's onClick(View). The constructor looks each view up by id in the given root and keeps the
 * clickable ones a second time in private fields. unbind first clears the screen's view fields,
 * then uses those private fields to remove the listeners. Build one binding per layout and unbind
 * it once.
 */
package user.rallanix.com.activity.office.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;

public class TaskManager_ViewBinding implements Unbinder {
  /**
   * Screen being bound; unbind sets it to null, and a second unbind checks for that.
   */
  private TaskManager target;

  /**
   * The clickable views are kept here, apart from the screen's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View ivAppexaBackView;

  private View btnTaskSuperviseView;

  private View btnTaskDistributeView;

  private View btnTaskParticipateinView;

  private View rlTaskNewView;

  @UiThread
  public TaskManager_ViewBinding(TaskManager target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManager_ViewBinding(final TaskManager target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The view is fetched untyped first, so one reference can be cast into the field and also get
    // the click listener; the description string is what the error names if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable it posts, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title takes no clicks, so it is found and cast in one call and has no private copy.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task_supervise, "field 'btnTaskSupervise' and method 'onClick'");
    target.btnTaskSupervise = Utils.castView(view, R.id.btn_task_supervise, "field 'btnTaskSupervise'", AutoRelativeLayout.class);
    btnTaskSuperviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_distribute, "field 'btnTaskDistribute' and method 'onClick'");
    target.btnTaskDistribute = Utils.castView(view, R.id.btn_task_distribute, "field 'btnTaskDistribute'", AutoRelativeLayout.class);
    btnTaskDistributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_participatein, "field 'btnTaskParticipatein' and method 'onClick'");
    target.btnTaskParticipatein = Utils.castView(view, R.id.btn_task_participatein, "field 'btnTaskParticipatein'", AutoRelativeLayout.class);
    btnTaskParticipateinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_new, "field 'rlTaskNew' and method 'onClick'");
    target.rlTaskNew = Utils.castView(view, R.id.rl_task_new, "field 'rlTaskNew'", AutoRelativeLayout.class);
    rlTaskNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManager target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each screen field set in the constructor is nulled; the screen must not use them after
    // unbind.
    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.btnTaskSupervise = null;
    target.btnTaskDistribute = null;
    target.btnTaskParticipatein = null;
    target.rlTaskNew = null;

    // Removing each listener drops the view's reference to the screen that the listener held.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    btnTaskSuperviseView.setOnClickListener(null);
    btnTaskSuperviseView = null;
    btnTaskDistributeView.setOnClickListener(null);
    btnTaskDistributeView = null;
    btnTaskParticipateinView.setOnClickListener(null);
    btnTaskParticipateinView = null;
    rlTaskNewView.setOnClickListener(null);
    rlTaskNewView = null;
  }
}
