/*
 * Connects ZiYuanZhengJianActivity's @BindView fields to real views. The constructor looks up each
 * id under a root view and stores the typed view in the matching field, and unbind later sets them
 * all back to null. One binder serves one activity instance and can be unbound once.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;

public class ZiYuanZhengJianActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; nulled by unbind to mark the bindings as cleared.
   */
  private ZiYuanZhengJianActivity target;

  @UiThread
  public ZiYuanZhengJianActivity_ViewBinding(ZiYuanZhengJianActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs one lookup per bound field, in declaration order, so the layout under source must contain
   * all 16 ids.
   */
  @UiThread
  public ZiYuanZhengJianActivity_ViewBinding(ZiYuanZhengJianActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, naming the field through the quoted description.
    target.tv_certificate_num = Utils.findRequiredViewAsType(source, R.id.tv_certificate_num,
        "field 'tv_certificate_num'", TextView.class);
    target.tv_certificate_name = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name,
        "field 'tv_certificate_name'", TextView.class);
    target.tv_certificate_pihao = Utils.findRequiredViewAsType(source, R.id.tv_certificate_pihao,
        "field 'tv_certificate_pihao'", TextView.class);
    target.tv_certificate_username = Utils.findRequiredViewAsType(source, R.id.tv_certificate_username,
        "field 'tv_certificate_username'", TextView.class);
    target.tv_certificate_licensingorganizations = Utils.findRequiredViewAsType(source, R.id.tv_certificate_licensingorganizations,
        "field 'tv_certificate_licensingorganizations'", TextView.class);
    target.tv_certificate_contract_dateofissue = Utils.findRequiredViewAsType(source, R.id.tv_certificate_contract_dateofissue,
        "field 'tv_certificate_contract_dateofissue'", TextView.class);
    target.tv_certificate_contract_enddate = Utils.findRequiredViewAsType(source, R.id.tv_certificate_contract_enddate,
        "field 'tv_certificate_contract_enddate'", TextView.class);
    target.tv_certificate_contractenddate = Utils.findRequiredViewAsType(source, R.id.tv_certificate_contractenddate,
        "field 'tv_certificate_contractenddate'", TextView.class);
    target.tv_certificate_retestdate = Utils.findRequiredViewAsType(source, R.id.tv_certificate_retestdate,
        "field 'tv_certificate_retestdate'", TextView.class);
    target.tv_certificate_continualeducationdate = Utils.findRequiredViewAsType(source, R.id.tv_certificate_continualeducationdate,
        "field 'tv_certificate_continualeducationdate'", TextView.class);
    target.tv_certificate_lastworkunit = Utils.findRequiredViewAsType(source, R.id.tv_certificate_lastworkunit,
        "field 'tv_certificate_lastworkunit'", TextView.class);
    target.tv_certificate_archivestatus = Utils.findRequiredViewAsType(source, R.id.tv_certificate_archivestatus,
        "field 'tv_certificate_archivestatus'", TextView.class);
    target.tv_certificate_savedeptname = Utils.findRequiredViewAsType(source, R.id.tv_certificate_savedeptname,
        "field 'tv_certificate_savedeptname'", TextView.class);
    target.tv_certificate_borrowdeptname = Utils.findRequiredViewAsType(source, R.id.tv_certificate_borrowdeptname,
        "field 'tv_certificate_borrowdeptname'", TextView.class);
    target.tv_certificate_borrowusername = Utils.findRequiredViewAsType(source, R.id.tv_certificate_borrowusername,
        "field 'tv_certificate_borrowusername'", TextView.class);
    // The grid is looked up as the app's own GridViewPicSelect type, so a plain GridView with this
    // id would fail the type check.
    target.gvp_cert_detail = Utils.findRequiredViewAsType(source, R.id.gvp_cert_detail,
        "field 'gvp_cert_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiYuanZhengJianActivity target = this.target;
    // A second unbind throws instead of silently passing; target is cleared before the fields so a
    // repeat call always hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the views, so code in it that
    // writes to these fields must not run after unbind.
    target.tv_certificate_num = null;
    target.tv_certificate_name = null;
    target.tv_certificate_pihao = null;
    target.tv_certificate_username = null;
    target.tv_certificate_licensingorganizations = null;
    target.tv_certificate_contract_dateofissue = null;
    target.tv_certificate_contract_enddate = null;
    target.tv_certificate_contractenddate = null;
    target.tv_certificate_retestdate = null;
    target.tv_certificate_continualeducationdate = null;
    target.tv_certificate_lastworkunit = null;
    target.tv_certificate_archivestatus = null;
    target.tv_certificate_savedeptname = null;
    target.tv_certificate_borrowdeptname = null;
    target.tv_certificate_borrowusername = null;
    target.gvp_cert_detail = null;
  }
}
