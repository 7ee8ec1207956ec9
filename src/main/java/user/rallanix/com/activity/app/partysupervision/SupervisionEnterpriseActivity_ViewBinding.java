/*
 * Connects the views of a SupervisionEnterpriseActivity to its fields and sends taps on the search
 * icon to the activity's onClick, then undoes both in unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set. The
 * two-argument constructor fills title, searchContent, search and listView from any root. After
 * unbind the activity must not touch those fields, since they are null.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class SupervisionEnterpriseActivity_ViewBinding implements Unbinder {
  private SupervisionEnterpriseActivity target;

  /**
   * Holds the search view apart from target.search because unbind nulls the activity field before
   * it removes the listener.
   */
  private View searchView;

  @UiThread
  public SupervisionEnterpriseActivity_ViewBinding(SupervisionEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisionEnterpriseActivity_ViewBinding(final SupervisionEnterpriseActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    // One lookup serves both the field and the click binding; the description string names both so
    // a missing view reports either use.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    // The debouncing listener ignores quick repeated taps, so onClick is not run again for a tap
    // that arrives while the first is still pending.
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
    SupervisionEnterpriseActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.searchContent = null;
    target.search = null;
    target.listView = null;

    // Removing the listener drops the anonymous class's hold on target, so the activity can be
    // freed once unbound.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
