/*
 * Connects CreateMonthLogActivity's annotated fields and click handler to views in a given layout.
 * The constructor looks up each view in source, assigns four fields, and gives three buttons a
 * debouncing click listener that calls onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.rallanix.ui.oa.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;
import com.rallanix.widget.RoundButton;

public class CreateMonthLogActivity_ViewBinding<T extends CreateMonthLogActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the three clickable views so unbind can remove their listeners.
   */
  private View view2131820885;

  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateMonthLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing from source, with the description
    // naming the field or method that needed it.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // btn_comment is both stored in a field and wired to onViewClicked, so it is looked up once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", RoundButton.class);
    view2131820885 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131820814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131820797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.btnComment = null;
    target.llComment = null;
    target.llAdd = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131820885.setOnClickListener(null);
    view2131820885 = null;
    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}
