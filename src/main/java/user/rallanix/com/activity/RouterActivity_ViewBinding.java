/*
 * Butter Knife binding for RouterActivity. The constructor fills the activity's back, title and
 * recvOnly fields from the view tree and routes back clicks to onViewClicked. unbind clears those
 * fields and the listener.
 */
package user.rallanix.com.activity;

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

public class RouterActivity_ViewBinding implements Unbinder {
  private RouterActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's fields are
   * nulled.
   */
  private View backView;

  @UiThread
  public RouterActivity_ViewBinding(RouterActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterActivity_ViewBinding(final RouterActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second click that comes before the main thread's next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recvOnly = Utils.findRequiredViewAsType(source, R.id.recv_only, "field 'recvOnly'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recvOnly = null;

    // Without this, clicks on the still-attached view would keep calling onViewClicked on the
    // unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
