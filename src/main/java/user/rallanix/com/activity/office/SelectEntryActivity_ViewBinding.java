/*
 * Binds SelectEntryActivity's four clickable entry rows and a background image to its fields;
 * every row's click goes through a debounced listener to the target's single onClick. unbind,
 * allowed once, nulls the five fields and then clears the four listeners through the views this
 * binding stored.
 */
package user.rallanix.com.activity.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class SelectEntryActivity_ViewBinding implements Unbinder {
  private SelectEntryActivity target;

  /**
   * These four fields mirror the rows so their listeners can be removed after the target's own
   * fields are cleared.
   */
  private View llLogOnView;

  private View llJoinEnterpriseView;

  private View llCreateEnterpriseView;

  private View llOwnerSupervisionView;

  @UiThread
  public SelectEntryActivity_ViewBinding(SelectEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it; that capture is also why the
   * listeners must be removed to let the activity go.
   */
  @UiThread
  public SelectEntryActivity_ViewBinding(final SelectEntryActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // Lookup, cast, store and listen happen in that order for each row, so a missing view or a
    // wrong type throws before its listener is set.
    view = Utils.findRequiredView(source, R.id.ll_logOn, "field 'llLogOn' and method 'onClick'");
    target.llLogOn = Utils.castView(view, R.id.ll_logOn, "field 'llLogOn'", AutoLinearLayout.class);
    llLogOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_joinEnterprise, "field 'llJoinEnterprise' and method 'onClick'");
    target.llJoinEnterprise = Utils.castView(view, R.id.ll_joinEnterprise, "field 'llJoinEnterprise'", AutoLinearLayout.class);
    llJoinEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_createEnterprise, "field 'llCreateEnterprise' and method 'onClick'");
    target.llCreateEnterprise = Utils.castView(view, R.id.ll_createEnterprise, "field 'llCreateEnterprise'", AutoLinearLayout.class);
    llCreateEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ownerSupervision, "field 'llOwnerSupervision' and method 'onClick'");
    target.llOwnerSupervision = Utils.castView(view, R.id.ll_ownerSupervision, "field 'llOwnerSupervision'", AutoLinearLayout.class);
    llOwnerSupervisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background image is bound last and only assigned, with no listener.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally so this call can still clear the old target's fields after the member is set
    // to null.
    SelectEntryActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLogOn = null;
    target.llJoinEnterprise = null;
    target.llCreateEnterprise = null;
    target.llOwnerSupervision = null;
    target.ivBackground = null;

    // Clearing each listener drops the reference it holds to the activity.
    llLogOnView.setOnClickListener(null);
    llLogOnView = null;
    llJoinEnterpriseView.setOnClickListener(null);
    llJoinEnterpriseView = null;
    llCreateEnterpriseView.setOnClickListener(null);
    llCreateEnterpriseView = null;
    llOwnerSupervisionView.setOnClickListener(null);
    llOwnerSupervisionView = null;
  }
}
