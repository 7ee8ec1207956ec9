/*
 * Binds FragmentNotAccepted's list and commit text to views inside the fragment's view, and routes
 * clicks on commit to the fragment's onClick. unbind clears the fields and removes that listener,
 * so the view no longer refers back to the fragment.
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

public class FragmentNotAccepted_ViewBinding implements Unbinder {
  private FragmentNotAccepted target;

  /**
   * Kept so that unbind can detach the listener after target.commit has been nulled.
   */
  private View commitView;

  @UiThread
  public FragmentNotAccepted_ViewBinding(final FragmentNotAccepted target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. For each click
    // it lets through, it passes the clicked view on to onClick.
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
    FragmentNotAccepted target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.commit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
