/*
 * Connects LogManagementActivity to its layout. The back ImageButton and four RelativeLayouts
 * (tv_myLog, tv_myReview, tv_ccToMe and fab) are each a field and a click source, and all forward
 * to one onClick; the title text is only looked up. unbind can run once; it nulls the six fields
 * and then detaches the five listeners.
 */
package user.rallanix.com.activity.office.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class LogManagementActivity_ViewBinding implements Unbinder {
  private LogManagementActivity target;

  /**
   * Five fields, one per clickable view, let unbind reach the views after the activity's fields
   * are gone.
   */
  private View backView;

  private View tvMyLogView;

  private View tvMyReviewView;

  private View tvCcToMeView;

  private View fabView;

  @UiThread
  public LogManagementActivity_ViewBinding(LogManagementActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogManagementActivity_ViewBinding(final LogManagementActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The text names the field and the method for the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // Debouncing drops a click that arrives before the last accepted click's re-enable step has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The ids tv_myLog, tv_myReview and tv_ccToMe must resolve to RelativeLayouts, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_myLog, "field 'tvMyLog' and method 'onClick'");
    target.tvMyLog = Utils.castView(view, R.id.tv_myLog, "field 'tvMyLog'", RelativeLayout.class);
    tvMyLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myReview, "field 'tvMyReview' and method 'onClick'");
    target.tvMyReview = Utils.castView(view, R.id.tv_myReview, "field 'tvMyReview'", RelativeLayout.class);
    tvMyReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ccToMe, "field 'tvCcToMe' and method 'onClick'");
    target.tvCcToMe = Utils.castView(view, R.id.tv_ccToMe, "field 'tvCcToMe'", RelativeLayout.class);
    tvCcToMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fab is also cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", RelativeLayout.class);
    fabView = view;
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
    LogManagementActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call stops at the guard.
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvMyLog = null;
    target.tvMyReview = null;
    target.tvCcToMe = null;
    target.fab = null;

    // Each detached listener held target, so this drops the views' hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvMyLogView.setOnClickListener(null);
    tvMyLogView = null;
    tvMyReviewView.setOnClickListener(null);
    tvMyReviewView = null;
    tvCcToMeView.setOnClickListener(null);
    tvCcToMeView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
