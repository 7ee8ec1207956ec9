/*
 * ButterKnife binding for DepartmentListActivity: finds the back button, title and list views in
 * the given root, writes them into the activity's fields, and sends back-button clicks to
 * onTouchClick. unbind releases the same views and removes the click listener.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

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

/**
 * 系统自动生成
 */
public class DepartmentListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private DepartmentListActivity target;

  /**
   * The back button is kept so unbind can remove its click listener.
   */
  private View view2131756653;

  @UiThread
  public DepartmentListActivity_ViewBinding(DepartmentListActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentListActivity_ViewBinding(final DepartmentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onTouchClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    view2131756653 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap calls onTouchClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouchClick(p0);
      }
    });
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.recycler_depertment_list = Utils.findRequiredViewAsType(source, R.id.recycler_depertment_list, "field 'recycler_depertment_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentListActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.recycler_depertment_list = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
  }
}
