/*
 * Binds NotAcceptedDetails' view fields to the layout's views in the ButterKnife style. The
 * constructor looks up each required id in the source view (the window's decor view when only the
 * activity is given) and assigns it, already cast to its type, to the matching field. unbind nulls
 * all those fields again and may run only once per binding.
 */
package user.rallanix.com.activity.app.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class NotAcceptedDetails_ViewBinding implements Unbinder {
  private NotAcceptedDetails target;

  @UiThread
  public NotAcceptedDetails_ViewBinding(NotAcceptedDetails target) {
    // Uses the activity's whole window as the search root, so its layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotAcceptedDetails_ViewBinding(NotAcceptedDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.projectTitle = Utils.findRequiredViewAsType(source, R.id.projectTitle, "field 'projectTitle'", TextView.class);
    target.materialTypeId = Utils.findRequiredViewAsType(source, R.id.materialTypeId, "field 'materialTypeId'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.measurements = Utils.findRequiredViewAsType(source, R.id.measurements, "field 'measurements'", TextView.class);
    target.unitType = Utils.findRequiredViewAsType(source, R.id.unitType, "field 'unitType'", TextView.class);
    target.issueQuantity = Utils.findRequiredViewAsType(source, R.id.issueQuantity, "field 'issueQuantity'", TextView.class);
    target.receiveQuantity = Utils.findRequiredViewAsType(source, R.id.receiveQuantity, "field 'receiveQuantity'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotAcceptedDetails target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.title = null;
    target.projectTitle = null;
    target.materialTypeId = null;
    target.productName = null;
    target.measurements = null;
    target.unitType = null;
    target.issueQuantity = null;
    target.receiveQuantity = null;
    target.userName = null;
    target.commit = null;
  }
}
