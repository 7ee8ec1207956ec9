/*
 * Binds NullActivity's plain view, title and search text to its fields and sends clicks on the
 * search text to onClick; unbind reverses this once.
 */
package user.rallanix.com.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class NullActivity_ViewBinding implements Unbinder {
  private NullActivity target;

  private View tvNotEnterpriseSearchView;

  @UiThread
  public NullActivity_ViewBinding(NullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NullActivity_ViewBinding(final NullActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // Bound as a bare View with no type check, unlike the other fields.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The search field comes from R.id.tv_not_enterprise_search, so its field name and id differ;
    // the message string names both field and method for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_not_enterprise_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.tv_not_enterprise_search, "field 'search'", TextView.class);
    tvNotEnterpriseSearchView = view;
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
    NullActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.title = null;
    target.search = null;

    // Clears the listener through the kept reference, since target.search is already null.
    tvNotEnterpriseSearchView.setOnClickListener(null);
    tvNotEnterpriseSearchView = null;
  }
}
