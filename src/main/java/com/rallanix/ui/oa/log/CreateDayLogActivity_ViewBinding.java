/*
 * Connects CreateDayLogActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view in the source view, stores the four fields on the target,
 * and gives the comment, save and commit buttons a debouncing click listener that forwards to
 * onViewClicked. The three button views are kept in fields so unbind can remove their listeners.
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

/**
 * Holds the target until unbind, which clears it; a second unbind fails.
 */
public class CreateDayLogActivity_ViewBinding<T extends CreateDayLogActivity> implements Unbinder {
  protected T target;

  private View view2131820885;

  private View view2131820814;

  private View view2131820797;

  @UiThread
  public CreateDayLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The comment button is both a field and a click source, so one lookup serves both, with a
    // message naming each.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", RoundButton.class);
    view2131820885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131820814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131820797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means unbind already ran, so a repeated call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.btnComment = null;
    target.llComment = null;
    target.llAdd = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the activity once it is unbound.
    view2131820885.setOnClickListener(null);
    view2131820885 = null;
    view2131820814.setOnClickListener(null);
    view2131820814 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;

    this.target = null;
  }
}
