/*
 * Connects ProgressReviewActivity's commit button, title, content input and reason text to the
 * views of its layout, and sends clicks on commit to the activity's onClick. The constructor binds
 * all four fields. unbind nulls them and removes the one listener.
 */
package user.rallanix.com.activity.app.project.activity.schedulemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ProgressReviewActivity_ViewBinding implements Unbinder {
  private ProgressReviewActivity target;

  private View commitView;

  @UiThread
  public ProgressReviewActivity_ViewBinding(ProgressReviewActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressReviewActivity_ViewBinding(final ProgressReviewActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // Debounced, so a second tap that arrives before the main thread has handled the first is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressReviewActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit = null;
    target.title = null;
    target.content = null;
    target.reason = null;

    // Detaching the listener keeps the commit view from holding the unbound activity through the
    // captured target.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
