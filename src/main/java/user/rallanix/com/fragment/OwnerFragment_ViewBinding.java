/*
 * Binds an OwnerFragment to the views of its inflated layout and routes their taps to the
 * fragment. The constructor finds each required view under source and stores it, cast to its type,
 * in the matching field of target. For eight of those views it also keeps its own reference and
 * sets a debouncing click listener that calls target.onClick. rl_title is only bound, with no
 * listener. unbind undoes this: it clears the fragment's fields, then detaches the listeners from
 * the kept views and drops them, so it must follow the constructor and run at most once.
 */
package user.rallanix.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;

public class OwnerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private OwnerFragment target;

  /**
   * Each of these view fields is kept so unbind can remove the click listener after the fragment's
   * own field has already been cleared.
   */
  private View llLogQueryView;

  private View llAttendanceInquiryView;

  private View llInformationInquiryView;

  private View llManagementReviewView;

  private View llProgressEvaluationView;

  private View llManagementStatisticsView;

  private View titleView;

  private View iconView;

  @UiThread
  public OwnerFragment_ViewBinding(final OwnerFragment target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Reused for every lookup below; after each lookup the view is cast into the fragment and its
    // reference is copied into the matching view field.
    View view;
    // The description names both the field and the click method, so the exception thrown when the
    // id is missing from source says what needed it.
    view = Utils.findRequiredView(source, R.id.ll_LogQuery, "field 'llLogQuery' and method 'onClick'");
    target.llLogQuery = Utils.castView(view, R.id.ll_LogQuery, "field 'llLogQuery'", LinearLayout.class);
    llLogQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, so that method must
        // tell the taps apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_AttendanceInquiry, "field 'llAttendanceInquiry' and method 'onClick'");
    target.llAttendanceInquiry = Utils.castView(view, R.id.ll_AttendanceInquiry, "field 'llAttendanceInquiry'", LinearLayout.class);
    llAttendanceInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_InformationInquiry, "field 'llInformationInquiry' and method 'onClick'");
    target.llInformationInquiry = Utils.castView(view, R.id.ll_InformationInquiry, "field 'llInformationInquiry'", LinearLayout.class);
    llInformationInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ManagementReview, "field 'llManagementReview' and method 'onClick'");
    target.llManagementReview = Utils.castView(view, R.id.ll_ManagementReview, "field 'llManagementReview'", LinearLayout.class);
    llManagementReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ProgressEvaluation, "field 'llProgressEvaluation' and method 'onClick'");
    target.llProgressEvaluation = Utils.castView(view, R.id.ll_ProgressEvaluation, "field 'llProgressEvaluation'", LinearLayout.class);
    llProgressEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ManagementStatistics, "field 'llManagementStatistics' and method 'onClick'");
    target.llManagementStatistics = Utils.castView(view, R.id.ll_ManagementStatistics, "field 'llManagementStatistics'", LinearLayout.class);
    llManagementStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text is clickable like the six rows, so it gets a kept view and a listener too.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_title has no click handler, so no view field is kept for it and unbind only nulls the
    // fragment's field.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconView = view;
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
    OwnerFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other field, so a later call hits the check above even if this one fails
    // partway.
    this.target = null;

    // Nulling the fragment's fields lets the fragment drop the views of a layout it no longer
    // shows.
    target.llLogQuery = null;
    target.llAttendanceInquiry = null;
    target.llInformationInquiry = null;
    target.llManagementReview = null;
    target.llProgressEvaluation = null;
    target.llManagementStatistics = null;
    target.title = null;
    target.rl_title = null;
    target.icon = null;

    // Each listener captures target, so removing it stops the view from holding the fragment after
    // unbind.
    llLogQueryView.setOnClickListener(null);
    llLogQueryView = null;
    llAttendanceInquiryView.setOnClickListener(null);
    llAttendanceInquiryView = null;
    llInformationInquiryView.setOnClickListener(null);
    llInformationInquiryView = null;
    llManagementReviewView.setOnClickListener(null);
    llManagementReviewView = null;
    llProgressEvaluationView.setOnClickListener(null);
    llProgressEvaluationView = null;
    llManagementStatisticsView.setOnClickListener(null);
    llManagementStatisticsView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
