/*
 * Binds a DepartmentAttendanceActivity's views to its fields. These are the collective-attendance
 * text, a header and footer, a RecyclerView, the title and the iv_three icon. The
 * collective-attendance text and the icon both send taps to the same onClick, which must tell them
 * apart by the view it receives. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. unbind nulls the six fields and detaches both listeners, and a
 * second call throws.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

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
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;

public class DepartmentAttendanceActivity_ViewBinding implements Unbinder {
  private DepartmentAttendanceActivity target;

  /**
   * Each of these two holds a clickable view so its listener can be removed after the matching
   * activity field is nulled.
   */
  private View tvCollectiveAttendanceView;

  private View ivThreeView;

  @UiThread
  public DepartmentAttendanceActivity_ViewBinding(DepartmentAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentAttendanceActivity_ViewBinding(final DepartmentAttendanceActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The local variable view is reused: it holds the collective-attendance text here and the
    // iv_three icon later, each stored in its own field.
    view = Utils.findRequiredView(source, R.id.tv_collective_attendance, "field 'tvCollectiveAttendance' and method 'onClick'");
    target.tvCollectiveAttendance = Utils.castView(view, R.id.tv_collective_attendance, "field 'tvCollectiveAttendance'", TextView.class);
    tvCollectiveAttendanceView = view;
    // Debounced so quick repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header and footer must be NormalHeaderView and NormalFooterView in the layout, or the
    // typed lookups throw.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", NormalHeaderView.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", NormalFooterView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The icon goes through findRequiredView and then castView so the same instance gets the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    ivThreeView = view;
    // A second debouncing listener calls the same onClick as the collective-attendance text.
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
    DepartmentAttendanceActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollectiveAttendance = null;
    target.mHeader = null;
    target.mFooter = null;
    target.mRecyclerView = null;
    target.title = null;
    target.ivThree = null;

    // Both listeners hold references to target, so each is removed for the activity to be freed.
    tvCollectiveAttendanceView.setOnClickListener(null);
    tvCollectiveAttendanceView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
  }
}
