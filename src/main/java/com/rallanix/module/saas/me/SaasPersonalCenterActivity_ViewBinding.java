/*
 * Binds the personal-centre activity's TextView fields to views found by id under a given root
 * view, and clears them again on unbind. Each lookup follows the ButterKnife pattern of a required
 * view of a fixed type.
 */
package com.rallanix.module.saas.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class SaasPersonalCenterActivity_ViewBinding<T extends SaasPersonalCenterActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  protected T target;

  @UiThread
  public SaasPersonalCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the id is absent or the view is not a
    // TextView, and the field name appears in the message.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDepartmen = Utils.findRequiredViewAsType(source, R.id.tv_departmen, "field 'tvDepartmen'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.tvUserAccount = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvDepartmen = null;
    target.tvPost = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.title = null;

    // The reference is nulled last so that the guard above catches a repeated call.
    this.target = null;
  }
}
