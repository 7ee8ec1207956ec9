/*
 * Connects a PurchasePlanAdd screen to its layout: nine views go into the target's fields, and the
 * supplierName, add and commit views also get a click listener that forwards to the target's
 * onClick. The three clickable views are kept in private fields here so that unbind can detach
 * their listeners after nulling the target's fields. A failed lookup throws part way through the
 * constructor and leaves the fields and listeners bound before it in place.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.widget.GridViewPicSelect;

public class PurchasePlanAdd_ViewBinding implements Unbinder {
  private PurchasePlanAdd target;

  private View supplierNameView;

  private View addView;

  private View commitView;

  @UiThread
  public PurchasePlanAdd_ViewBinding(PurchasePlanAdd target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePlanAdd_ViewBinding(final PurchasePlanAdd target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // payType must be a Spinner in this layout; a view of another type under this id makes the
    // lookup throw.
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.supplierName, "field 'supplierName' and method 'onClick'");
    target.supplierName = Utils.castView(view, R.id.supplierName, "field 'supplierName'", TextView.class);
    supplierNameView = view;
    // All three listeners call one target.onClick, and only the view it receives tells
    // supplierName, add and commit apart; the debouncing drops a second tap that arrives before
    // the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listView is typed as ListViewForScrollView, so a plain ListView under this id fails the type
    // check.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields below can still be cleared after this.target is set to null.
    PurchasePlanAdd target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.payType = null;
    target.supplierName = null;
    target.remark = null;
    target.gvp_add = null;
    target.add = null;
    target.commit = null;
    target.listView = null;
    target.totalAmount = null;

    // Removing each listener drops the anonymous object holding the final target, so the views
    // stop keeping the activity reachable.
    supplierNameView.setOnClickListener(null);
    supplierNameView = null;
    addView.setOnClickListener(null);
    addView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
