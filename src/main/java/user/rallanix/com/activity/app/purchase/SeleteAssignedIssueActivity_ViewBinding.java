/*
 * Connects a SeleteAssignedIssueActivity screen to its layout: title and listView are stored
 * plainly, tvView, found under the id tv_view, also gets a click listener forwarding to the
 * target's onClick, and unbind nulls the three fields and then removes that one listener through
 * the private tvViewView field.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class SeleteAssignedIssueActivity_ViewBinding implements Unbinder {
  private SeleteAssignedIssueActivity target;

  private View tvViewView;

  @UiThread
  public SeleteAssignedIssueActivity_ViewBinding(SeleteAssignedIssueActivity target) {
    // Requires the activity's layout to be set already, as the window's decor view is the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeleteAssignedIssueActivity_ViewBinding(final SeleteAssignedIssueActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewView = view;
    // The debouncing listener ignores a tap that arrives before the main thread re-enables clicks,
    // so a quick double tap reaches onClick once.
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
    SeleteAssignedIssueActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listView = null;
    target.tvView = null;

    // Detaching the listener drops the object that holds the final target.
    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
