/*
 * Connects AttendanceStatisticsActivity to its layout. tv_one is both a field and a click source,
 * and tv_view is only a click source with no activity field; the two image views, the list view
 * and the title are only looked up. Both clicks go to onClick. unbind can run once; it nulls five
 * fields and detaches both listeners.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class AttendanceStatisticsActivity_ViewBinding implements Unbinder {
  private AttendanceStatisticsActivity target;

  private View tvOneView;

  /**
   * tv_view is held only here because the activity has no field for it; without this field, unbind
   * could not detach its listener.
   */
  private View tvViewView;

  @UiThread
  public AttendanceStatisticsActivity_ViewBinding(AttendanceStatisticsActivity target) {
    // The root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceStatisticsActivity_ViewBinding(final AttendanceStatisticsActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'ivTow'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_view, "method 'onClick'");
    tvViewView = view;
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
    AttendanceStatisticsActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.ivTow = null;
    target.ivThree = null;
    target.listView = null;
    target.title = null;

    // tvViewView is the only path back to tv_view, so its listener is removed here as well.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
