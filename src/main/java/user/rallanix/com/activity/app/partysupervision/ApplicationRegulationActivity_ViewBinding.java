/*
 * Binds ApplicationRegulationActivity's title and three clickable text views from the view tree.
 * Clicks on all three go to the same onClick. unbind undoes this by clearing the fields first and
 * then the listeners.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ApplicationRegulationActivity_ViewBinding implements Unbinder {
  private ApplicationRegulationActivity target;

  /**
   * These three View fields keep the clickable views for unbind, which nulls the activity's fields
   * before it removes the listeners.
   */
  private View tvSupervisionEnterpriseView;

  private View tvSupervisionEnterpriseProjectView;

  private View tvCommitView;

  @UiThread
  public ApplicationRegulationActivity_ViewBinding(ApplicationRegulationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationRegulationActivity_ViewBinding(final ApplicationRegulationActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // title has no listener and so needs no separate View field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_supervisionEnterprise, "field 'tvSupervisionEnterprise' and method 'onClick'");
    target.tvSupervisionEnterprise = Utils.castView(view, R.id.tv_supervisionEnterprise, "field 'tvSupervisionEnterprise'", TextView.class);
    tvSupervisionEnterpriseView = view;
    // The clicked view is passed through, so one onClick can serve all three text views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supervisionEnterpriseProject, "field 'tvSupervisionEnterpriseProject' and method 'onClick'");
    target.tvSupervisionEnterpriseProject = Utils.castView(view, R.id.tv_supervisionEnterpriseProject, "field 'tvSupervisionEnterpriseProject'", TextView.class);
    tvSupervisionEnterpriseProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    // The local copy lets the remaining lines reach the activity after the field is cleared.
    ApplicationRegulationActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSupervisionEnterprise = null;
    target.tvSupervisionEnterpriseProject = null;
    target.tvCommit = null;

    // Stops clicks on these views from reaching onClick after unbinding.
    tvSupervisionEnterpriseView.setOnClickListener(null);
    tvSupervisionEnterpriseView = null;
    tvSupervisionEnterpriseProjectView.setOnClickListener(null);
    tvSupervisionEnterpriseProjectView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
