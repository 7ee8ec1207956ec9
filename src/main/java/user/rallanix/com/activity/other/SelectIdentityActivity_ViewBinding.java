/*
 * Binds four views of a SelectIdentityActivity layout to the activity's fields and sends a click
 * on any of them to the activity's onClick. The constructor finds each view by id, casts it to its
 * field's type, keeps its own reference to it and sets a debouncing click listener. unbind undoes
 * this in reverse: it clears the activity's fields, then removes each listener and drops the kept
 * views. It must come after binding and may run only once.
 */
package user.rallanix.com.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, and that is how a second unbind is
   * detected.
   */
  private SelectIdentityActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The activity's typed field for it
   * is cleared separately.
   */
  private View ivConstructionView;

  private View ivSuperviseView;

  private View tvCommitView;

  private View tvBackView;

  @UiThread
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    // Searches the window's decor view, so every id may sit anywhere in the window's content. The
    // activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The string only names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_construction, "field 'ivConstruction' and method 'onClick'");
    // castView throws unless the found view is an ImageView.
    target.ivConstruction = Utils.castView(view, R.id.iv_construction, "field 'ivConstruction'", ImageView.class);
    ivConstructionView = view;
    // The debouncing listener drops clicks that come right after one it has just handled. All four
    // views call the same target.onClick, so the activity must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_supervise, "field 'ivSupervise' and method 'onClick'");
    target.ivSupervise = Utils.castView(view, R.id.iv_supervise, "field 'ivSupervise'", ImageView.class);
    ivSuperviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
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
    SelectIdentityActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConstruction = null;
    target.ivSupervise = null;
    target.tvCommit = null;
    target.tvBack = null;

    // Each anonymous listener holds the activity passed to the constructor. Removing the listeners
    // stops the views from keeping the activity reachable.
    ivConstructionView.setOnClickListener(null);
    ivConstructionView = null;
    ivSuperviseView.setOnClickListener(null);
    ivSuperviseView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
