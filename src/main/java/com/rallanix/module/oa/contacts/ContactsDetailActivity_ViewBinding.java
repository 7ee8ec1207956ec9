/*
 * Binds ContactsDetailActivity's view fields and its click handler to views found under a source
 * view, and undoes all of it in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It then puts debouncing listeners on the message and call views,
 * and both forward to onViewClicked. unbind can succeed once; a second call throws.
 */
package com.rallanix.module.oa.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.CircleImageView;

public class ContactsDetailActivity_ViewBinding<T extends ContactsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View messageView;

  private View callView;

  @UiThread
  public ContactsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", CircleImageView.class);
    // Both clickable views share onViewClicked, which tells them apart by view id.
    messageView = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    messageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    callView = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    callView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvOrg = null;
    target.tvRole = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.head = null;
    target.head_image = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity.
    messageView.setOnClickListener(null);
    messageView = null;
    callView.setOnClickListener(null);
    callView = null;

    this.target = null;
  }
}
