/*
 * Connects NewMembersActivity's view fields to the views of its layout, and routes clicks on the
 * shenheren and tv_commit views to the activity's onClick. The constructor fills the fields and
 * attaches debounced listeners. unbind later nulls the fields and detaches those listeners. Both
 * listeners call the same onClick, so the activity must tell the clicks apart by the view passed
 * in.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;

public class NewMembersActivity_ViewBinding implements Unbinder {
  private NewMembersActivity target;

  /**
   * Kept apart from target.tvCommit so unbind can still detach the click listener after it has
   * nulled the activity's fields.
   */
  private View tvCommitView;

  private View shenherenView;

  @UiThread
  public NewMembersActivity_ViewBinding(NewMembersActivity target) {
    // Searches the window's decor view, so it only finds the views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMembersActivity_ViewBinding(final NewMembersActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.shenheren, "field 'shenheren' and method 'onClick'");
    target.shenheren = Utils.castView(view, R.id.shenheren, "field 'shenheren'", TextView.class);
    shenherenView = view;
    // A debounced listener drops a second click that arrives before the main thread has finished
    // handling the first, even when that click is on another debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    NewMembersActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.shenheren = null;
    target.title = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    shenherenView.setOnClickListener(null);
    shenherenView = null;
  }
}
