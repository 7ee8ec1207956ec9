/*
 * Generated ButterKnife binder that finds the certificate-detail views under a root view and
 * stores them in ZiYuanZhengZhaoActivity's fields, then nulls those fields again on unbind.
 * Construction performs all the lookups at once. unbind clears its own target first, which makes
 * it a one-shot call.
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

/**
 * Holds the activity between construction and unbind; a null value marks the bindings as already
 * cleared.
 */
public class ZiYuanZhengZhaoActivity_ViewBinding implements Unbinder {
  private ZiYuanZhengZhaoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public ZiYuanZhengZhaoActivity_ViewBinding(ZiYuanZhengZhaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiYuanZhengZhaoActivity_ViewBinding(ZiYuanZhengZhaoActivity target, View source) {
    this.target = target;

    target.tv_license_pihao = Utils.findRequiredViewAsType(source, R.id.tv_license_pihao, "field 'tv_license_pihao'", TextView.class);
    target.tv_license_name = Utils.findRequiredViewAsType(source, R.id.tv_license_name, "field 'tv_license_name'", TextView.class);
    target.tv_license_level = Utils.findRequiredViewAsType(source, R.id.tv_license_level, "field 'tv_license_level'", TextView.class);
    target.tv_license_pizhunwenhao = Utils.findRequiredViewAsType(source, R.id.tv_license_pizhunwenhao, "field 'tv_license_pizhunwenhao'", TextView.class);
    target.tv_license_type = Utils.findRequiredViewAsType(source, R.id.tv_license_type, "field 'tv_license_type'", TextView.class);
    target.tv_license_fazhengjiguan = Utils.findRequiredViewAsType(source, R.id.tv_license_fazhengjiguan, "field 'tv_license_fazhengjiguan'", TextView.class);
    target.tv_license_fazhengriqi = Utils.findRequiredViewAsType(source, R.id.tv_license_fazhengriqi, "field 'tv_license_fazhengriqi'", TextView.class);
    target.tv_license_nianjianriqi = Utils.findRequiredViewAsType(source, R.id.tv_license_nianjianriqi, "field 'tv_license_nianjianriqi'", TextView.class);
    target.tv_license_endtime = Utils.findRequiredViewAsType(source, R.id.tv_license_endtime, "field 'tv_license_endtime'", TextView.class);
    target.tv_license_savedepartment = Utils.findRequiredViewAsType(source, R.id.tv_license_savedepartment, "field 'tv_license_savedepartment'", TextView.class);
    target.tv_license_status = Utils.findRequiredViewAsType(source, R.id.tv_license_status, "field 'tv_license_status'", TextView.class);
    target.tv_license_lenders = Utils.findRequiredViewAsType(source, R.id.tv_license_lenders, "field 'tv_license_lenders'", TextView.class);
    // The only non-TextView binding is the picture grid, typed as GridViewPicSelect.
    target.gvp_lic_detail = Utils.findRequiredViewAsType(source, R.id.gvp_lic_detail, "field 'gvp_lic_detail'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before anything else, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    ZiYuanZhengZhaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view references, so the activity must not touch these
    // views after unbind.
    target.tv_license_pihao = null;
    target.tv_license_name = null;
    target.tv_license_level = null;
    target.tv_license_pizhunwenhao = null;
    target.tv_license_type = null;
    target.tv_license_fazhengjiguan = null;
    target.tv_license_fazhengriqi = null;
    target.tv_license_nianjianriqi = null;
    target.tv_license_endtime = null;
    target.tv_license_savedepartment = null;
    target.tv_license_status = null;
    target.tv_license_lenders = null;
    target.gvp_lic_detail = null;
  }
}
