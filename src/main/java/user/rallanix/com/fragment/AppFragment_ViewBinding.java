/*
 * Binds an AppFragment layout's views to the fragment's fields and sends clicks on the three
 * AutoLinearLayout entries to the fragment's onClick. Unlike the binding for the second fragment,
 * the project title and add views here are plain fields with no listener. unbind reverses the
 * constructor once: it nulls every bound field and detaches the three listeners.
 */
package user.rallanix.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.MyGridView;

public class AppFragment_ViewBinding implements Unbinder {
  private AppFragment target;

  private View llMyApprovalView;
  private View llMyTaskView;
  /**
   * References to the three clickable views, kept so unbind can clear their listeners
   * independently of the fragment's fields.
   */
  private View llMyLogView;

  @UiThread
  public AppFragment_ViewBinding(final AppFragment target, View source) {
    this.target = target;

    target.stayAuditCount = Utils.findRequiredViewAsType(source, R.id.stayAuditCount, "field 'stayAuditCount'", TextView.class);
    target.recordCount = Utils.findRequiredViewAsType(source, R.id.recordCount, "field 'recordCount'", TextView.class);
    target.reportsCount = Utils.findRequiredViewAsType(source, R.id.reportsCount, "field 'reportsCount'", TextView.class);
    // The lookup is split into findRequiredView and castView because the same view is both stored
    // as a field and given a listener. The description string names both uses in any error.
    View view = Utils.findRequiredView(source, R.id.ll_MyApproval, "field 'llMyApproval' and method 'onClick'");
    target.llMyApproval = Utils.castView(view, R.id.ll_MyApproval, "field 'llMyApproval'", AutoLinearLayout.class);
    llMyApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MyTask, "field 'llMyTask' and method 'onClick'");
    target.llMyTask = Utils.castView(view, R.id.ll_MyTask, "field 'llMyTask'", AutoLinearLayout.class);
    llMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MyLog, "field 'llMyLog' and method 'onClick'");
    target.llMyLog = Utils.castView(view, R.id.ll_MyLog, "field 'llMyLog'", AutoLinearLayout.class);
    llMyLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // These two views are bound with findRequiredViewAsType only, so this binding does not route
    // taps on them to onClick.
    target.mTv_ProjectName = Utils.findRequiredViewAsType(source, R.id.tv_pm_title, "field 'mTv_ProjectName'", TextView.class);
    target.mIv_ProjectAdd = Utils.findRequiredViewAsType(source, R.id.iv_pm_add, "field 'mIv_ProjectAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stayAuditCount = null;
    target.recordCount = null;
    target.reportsCount = null;
    target.llMyApproval = null;
    target.llMyTask = null;
    target.llMyLog = null;
    target.gridView = null;
    target.mTv_ProjectName = null;
    target.mIv_ProjectAdd = null;

    // Only the three views that were given listeners above need them cleared.
    llMyApprovalView.setOnClickListener(null);
    llMyApprovalView = null;
    llMyTaskView.setOnClickListener(null);
    llMyTaskView = null;
    llMyLogView.setOnClickListener(null);
    llMyLogView = null;
  }
}
