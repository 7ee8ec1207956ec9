/*
 * Connects each annotated view field of the activity to the view with the matching id, and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * search root and delegates to the two-argument one, which looks up every field. Construction must
 * come after the content view is set, because each lookup is required and fails if the id is
 * absent or the view has another type.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class TongHangFenXiDetailsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private TongHangFenXiDetailsDetailsActivity target;

  @UiThread
  public TongHangFenXiDetailsDetailsActivity_ViewBinding(
      TongHangFenXiDetailsDetailsActivity target) {
    // Searching from the decor view covers the whole window content, so this form only finds the
    // fields once the layout has been inflated into the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongHangFenXiDetailsDetailsActivity_ViewBinding(TongHangFenXiDetailsDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing under source
    // or the view is not of the given class; the quoted text exists only for that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.peerCompany = Utils.findRequiredViewAsType(source, R.id.peerCompany, "field 'peerCompany'", TextView.class);
    target.qualificationGrade = Utils.findRequiredViewAsType(source, R.id.qualificationGrade, "field 'qualificationGrade'", EditText.class);
    target.pubTypeName = Utils.findRequiredViewAsType(source, R.id.pubTypeName, "field 'pubTypeName'", TextView.class);
    target.scaleOutputValue = Utils.findRequiredViewAsType(source, R.id.scaleOutputValue, "field 'scaleOutputValue'", TextView.class);
    target.projectTitle = Utils.findRequiredViewAsType(source, R.id.projectTitle, "field 'projectTitle'", TextView.class);
    target.projectLocation = Utils.findRequiredViewAsType(source, R.id.projectLocation, "field 'projectLocation'", TextView.class);
    target.stateName = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'stateName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.bidTypeName = Utils.findRequiredViewAsType(source, R.id.bidTypeName, "field 'bidTypeName'", TextView.class);
    // These three are bound as TextView while qualificationGrade, peerSalesman and contactPhone
    // are bound as EditText; the layout's view types must match or the lookup fails.
    target.ourQuotation = Utils.findRequiredViewAsType(source, R.id.ourQuotation, "field 'ourQuotation'", TextView.class);
    target.peerQuotation = Utils.findRequiredViewAsType(source, R.id.peerQuotation, "field 'peerQuotation'", TextView.class);
    target.bidOpenResult = Utils.findRequiredViewAsType(source, R.id.bidOpenResult, "field 'bidOpenResult'", TextView.class);
    target.peerSalesman = Utils.findRequiredViewAsType(source, R.id.peerSalesman, "field 'peerSalesman'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
    target.addDateTime = Utils.findRequiredViewAsType(source, R.id.addDateTime, "field 'addDateTime'", TextView.class);
    target.loginUserName = Utils.findRequiredViewAsType(source, R.id.loginUserName, "field 'loginUserName'", TextView.class);
    target.auditUserName = Utils.findRequiredViewAsType(source, R.id.auditUserName, "field 'auditUserName'", TextView.class);
    target.auditState = Utils.findRequiredViewAsType(source, R.id.auditState, "field 'auditState'", TextView.class);
    target.gvp_lic_detail = Utils.findRequiredViewAsType(source, R.id.gvp_lic_detail, "field 'gvp_lic_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongHangFenXiDetailsDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Nulling every view reference drops the activity's hold on its views; any later access to
    // these fields in the activity gets null.
    target.back = null;
    target.title = null;
    target.tvRightTitle = null;
    target.peerCompany = null;
    target.qualificationGrade = null;
    target.pubTypeName = null;
    target.scaleOutputValue = null;
    target.projectTitle = null;
    target.projectLocation = null;
    target.stateName = null;
    target.userName = null;
    target.bidTypeName = null;
    target.ourQuotation = null;
    target.peerQuotation = null;
    target.bidOpenResult = null;
    target.peerSalesman = null;
    target.contactPhone = null;
    target.addDateTime = null;
    target.loginUserName = null;
    target.auditUserName = null;
    target.auditState = null;
    target.gvp_lic_detail = null;
  }
}
