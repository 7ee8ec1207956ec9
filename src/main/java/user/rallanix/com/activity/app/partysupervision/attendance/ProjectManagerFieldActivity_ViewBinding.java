/*
 * Binds ProjectManagerFieldActivity's fields to layout views and sends clicks on both the back
 * button and the calendar icon to its onClick(View), which tells them apart by view id. Each
 * clickable view is also kept here so unbind can detach its listener after clearing the fields. A
 * second unbind throws IllegalStateException.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ProjectManagerFieldActivity_ViewBinding implements Unbinder {
  private ProjectManagerFieldActivity target;

  private View ivAppexaBackView;

  private View xiaoriliView;

  @UiThread
  public ProjectManagerFieldActivity_ViewBinding(ProjectManagerFieldActivity target) {
    // Looks up ids under the window's decor view, so each must exist in the activity's content or
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManagerFieldActivity_ViewBinding(final ProjectManagerFieldActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'title'", TextView.class);
    target.recyc_jingli = Utils.findRequiredViewAsType(source, R.id.recyc_jingli, "field 'recyc_jingli'", RecyclerView.class);
    // The calendar icon gets its own debounced listener, and the view is stored in xiaoriliView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.xiaorili, "field 'xiaorili' and method 'onClick'");
    target.xiaorili = Utils.castView(view, R.id.xiaorili, "field 'xiaorili'", ImageView.class);
    xiaoriliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the four bound fields and then removes both click listeners, so neither view keeps
   * calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectManagerFieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.title = null;
    target.recyc_jingli = null;
    target.xiaorili = null;

    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    xiaoriliView.setOnClickListener(null);
    xiaoriliView = null;
  }
}
