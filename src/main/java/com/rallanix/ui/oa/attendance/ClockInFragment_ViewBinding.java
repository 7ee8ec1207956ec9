/*
 * Wires the clock-in fragment's view fields to views found under a source view, and sends clicks
 * on the group, date and sign views to the fragment's single onViewClicked handler. The
 * constructor runs on the UI thread and fills every field, and unbind reverses it by nulling the
 * fields and detaching the three listeners. The three stored view fields exist only so that unbind
 * can reach the listeners it set. Unbind works once: a second call throws because target is
 * already null.
 */
package com.rallanix.ui.oa.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ClockInFragment_ViewBinding<T extends ClockInFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the group view so that unbind can remove its click listener.
   */
  private View view2131820852;

  private View view2131821037;

  private View view2131821039;

  @UiThread
  public ClockInFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The view is looked up and cast in separate steps because the uncast view is kept for its
    // listener as well as stored in the fragment field.
    view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onViewClicked'");
    target.group = Utils.castView(view, R.id.group, "field 'group'", TextView.class);
    view2131820852 = view;
    // The debouncing listener drops a tap that comes before the previous debounced click has been
    // reset, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so the fragment tells them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    view2131821037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.sign_title, "field 'signTitle'", TextView.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", TextClock.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view2131821039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signInfo = Utils.findRequiredViewAsType(source, R.id.sign_info, "field 'signInfo'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.name = null;
    target.group = null;
    target.date = null;
    target.recyclerView = null;
    target.title = null;
    target.signTitle = null;
    target.clock = null;
    target.llSign = null;
    target.signInfo = null;
    target.rlAdd = null;

    // The anonymous listeners capture target, so they are cleared to keep the views from holding
    // the fragment after unbinding.
    view2131820852.setOnClickListener(null);
    view2131820852 = null;
    view2131821037.setOnClickListener(null);
    view2131821037 = null;
    view2131821039.setOnClickListener(null);
    view2131821039 = null;

    this.target = null;
  }
}
