/*
 * Binds the views of an AppFragment2 layout to the fragment's fields and sends clicks on five of
 * them, plus one search view that has no field, to the fragment's single onClick method. The
 * constructor runs once against the inflated layout. Each required lookup throws if the id is
 * missing or the view has the wrong type. The binding keeps its own references to the clickable
 * views so that unbind can detach their listeners later. unbind clears both the fragment's fields
 * and those references, and it may be called only once.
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

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.MyGridView;

public class AppFragment2_ViewBinding implements Unbinder {
  private AppFragment2 target;

  /**
   * These clickable views are held here, apart from the fragment's fields, so unbind can remove
   * their listeners after the fragment's fields are nulled. tvNotEnterpriseSearchView exists only
   * here.
   */
  private View llMyApprovalView;
  private View llMyTaskView;
  private View llMyLogView;
  private View mTvProjectNameView;
  private View mIvProjectAddView;
  private View tvNotEnterpriseSearchView;

  @UiThread
  public AppFragment2_ViewBinding(final AppFragment2 target, View source) {
    this.target = target;

    target.stayAuditCount = Utils.findRequiredViewAsType(source, R.id.stayAuditCount, "field 'stayAuditCount'", TextView.class);
    target.recordCount = Utils.findRequiredViewAsType(source, R.id.recordCount, "field 'recordCount'", TextView.class);
    target.reportsCount = Utils.findRequiredViewAsType(source, R.id.reportsCount, "field 'reportsCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_MyApproval, "field 'llMyApproval' and method 'onClick'");
    target.llMyApproval = Utils.castView(view, R.id.ll_MyApproval, "field 'llMyApproval'", AutoLinearLayout.class);
    llMyApprovalView = view;
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps reach the fragment's
    // onClick as one call. The fragment tells the views apart by their id.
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
    // gridView and the three LinearLayouts below get no click handling and are only stored on the
    // fragment.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_pm_title, "field 'mTv_ProjectName' and method 'onClick'");
    target.mTv_ProjectName = Utils.castView(view, R.id.tv_pm_title, "field 'mTv_ProjectName'", TextView.class);
    mTvProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pm_add, "field 'mIv_ProjectAdd' and method 'onClick'");
    target.mIv_ProjectAdd = Utils.castView(view, R.id.iv_pm_add, "field 'mIv_ProjectAdd'", ImageView.class);
    mIvProjectAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNotEnterprise = Utils.findRequiredViewAsType(source, R.id.not_enterprise, "field 'mNotEnterprise'", LinearLayout.class);
    target.mIncludeStatues = Utils.findRequiredViewAsType(source, R.id.include_statues, "field 'mIncludeStatues'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The search view is looked up only to attach the click handler, because the fragment has no
    // field for it. A layout without this id still fails binding with an exception.
    view = Utils.findRequiredView(source, R.id.tv_not_enterprise_search, "method 'onClick'");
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
    AppFragment2 target = this.target;
    // A second unbind throws here, because the first call already set target to null.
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
    target.mNotEnterprise = null;
    target.mIncludeStatues = null;
    target.mLlContent = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    llMyApprovalView.setOnClickListener(null);
    llMyApprovalView = null;
    llMyTaskView.setOnClickListener(null);
    llMyTaskView = null;
    llMyLogView.setOnClickListener(null);
    llMyLogView = null;
    mTvProjectNameView.setOnClickListener(null);
    mTvProjectNameView = null;
    mIvProjectAddView.setOnClickListener(null);
    mIvProjectAddView = null;
    tvNotEnterpriseSearchView.setOnClickListener(null);
    tvNotEnterpriseSearchView = null;
  }
}
