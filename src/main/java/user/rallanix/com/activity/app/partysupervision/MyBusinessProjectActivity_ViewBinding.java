/*
 * Binds MyBusinessProjectActivity's title, clickable tvView and listView from the view tree, and
 * sends tvView clicks to onClick. unbind releases the three fields and the one listener.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class MyBusinessProjectActivity_ViewBinding implements Unbinder {
  private MyBusinessProjectActivity target;

  /**
   * Only tvView gets a listener, so it is the only view held here for unbind.
   */
  private View tvViewView;

  @UiThread
  public MyBusinessProjectActivity_ViewBinding(MyBusinessProjectActivity target) {
    // The search root is the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessProjectActivity_ViewBinding(final MyBusinessProjectActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewView = view;
    // Debounced: a click that arrives before the next frame after another click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the later lines can still reach the
    // activity.
    MyBusinessProjectActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvView = null;
    target.listView = null;

    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
