/*
 * Binds seven views of a NewOfficeFragment layout to the fragment's fields. It also sends clicks
 * on tv_not_enterprise_search to the fragment's onClick. That view has no field on the fragment,
 * so the binding keeps its own reference to it. unbind runs once: it nulls the seven fields, then
 * removes that listener.
 */
package user.rallanix.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class NewOfficeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null on unbind, so a second unbind throws.
   */
  private NewOfficeFragment target;

  /**
   * The only clickable view here. It is held just so unbind can remove its listener.
   */
  private View tvNotEnterpriseSearchView;

  @UiThread
  public NewOfficeFragment_ViewBinding(final NewOfficeFragment target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.mIncludeStatues = Utils.findRequiredViewAsType(source, R.id.include_statues, "field 'mIncludeStatues'", LinearLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mNotEnterprise = Utils.findRequiredViewAsType(source, R.id.not_enterprise, "field 'mNotEnterprise'", LinearLayout.class);
    // The field recvOffice takes the view with id recv_only, and it must be a RecyclerView.
    target.recvOffice = Utils.findRequiredViewAsType(source, R.id.recv_only, "field 'recvOffice'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // Only the view's presence is checked, with no cast, since no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_not_enterprise_search, "method 'onClick'");
    tvNotEnterpriseSearchView = view;
    // The debouncing listener drops clicks that come right after one it has just handled, then
    // calls the fragment's onClick with the view.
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
    NewOfficeFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIncludeStatues = null;
    target.mIvStatus = null;
    target.mNotEnterprise = null;
    target.recvOffice = null;
    target.back = null;
    target.title = null;
    target.mSwipeLayout = null;

    // Removing the listener drops the anonymous class, which holds the fragment.
    tvNotEnterpriseSearchView.setOnClickListener(null);
    tvNotEnterpriseSearchView = null;
  }
}
