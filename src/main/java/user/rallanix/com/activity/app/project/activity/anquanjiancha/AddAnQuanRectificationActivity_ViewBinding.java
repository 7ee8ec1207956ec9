/*
 * Binds the views of an AddAnQuanRectificationActivity layout into the activity's fields. It
 * routes taps on the group, change-date, re-check-date, reviewer and commit views to the
 * activity's onClick(View). The constructor looks each view up by id under the source view and
 * fails if one is absent or of the wrong type. It also keeps the clickable views in its own
 * fields. unbind reverses this by clearing the activity's fields and detaching each listener it
 * attached, and it may be called only once.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class AddAnQuanRectificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AddAnQuanRectificationActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners, since the
   * activity's own fields are nulled before that step.
   */
  private View tvGroupIdView;
  private View etChangeDateView;
  private View etReCheckDateView;
  private View tvShenhereView;
  private View tvCommitView;

  @UiThread
  public AddAnQuanRectificationActivity_ViewBinding(AddAnQuanRectificationActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAnQuanRectificationActivity_ViewBinding(final AddAnQuanRectificationActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjecttitle = Utils.findRequiredViewAsType(source, R.id.tv_projecttitle, "field 'tvProjecttitle'", TextView.class);
    target.tvProjectmanager = Utils.findRequiredViewAsType(source, R.id.tv_projectmanager, "field 'tvProjectmanager'", TextView.class);
    target.etChangeObject = Utils.findRequiredViewAsType(source, R.id.et_changeObject, "field 'etChangeObject'", EditText.class);
    // A required lookup throws if the id is missing; the quoted description names the expected
    // field and handler, so the error points at what was expected.
    View view = Utils.findRequiredView(source, R.id.tv_groupId, "field 'tvGroupId' and method 'onClick'");
    target.tvGroupId = Utils.castView(view, R.id.tv_groupId, "field 'tvGroupId'", TextView.class);
    tvGroupIdView = view;
    // The debouncing listener drops a tap that follows another too quickly, so one touch does not
    // run onClick twice. All five clickable views share this one handler, and the activity tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etChangeResult = Utils.findRequiredViewAsType(source, R.id.et_changeResult, "field 'etChangeResult'", EditText.class);
    target.etFineAmount = Utils.findRequiredViewAsType(source, R.id.et_fineAmount, "field 'etFineAmount'", MoneyEditText.class);
    view = Utils.findRequiredView(source, R.id.et_changeDate, "field 'etChangeDate' and method 'onClick'");
    target.etChangeDate = Utils.castView(view, R.id.et_changeDate, "field 'etChangeDate'", TextView.class);
    etChangeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_reCheckDate, "field 'etReCheckDate' and method 'onClick'");
    target.etReCheckDate = Utils.castView(view, R.id.et_reCheckDate, "field 'etReCheckDate'", TextView.class);
    etReCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etChecker = Utils.findRequiredViewAsType(source, R.id.et_checker, "field 'etChecker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenheren, "field 'tvShenheren' and method 'onClick'");
    target.tvShenheren = Utils.castView(view, R.id.tv_shenheren, "field 'tvShenheren'", TextView.class);
    tvShenhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAnQuanRectificationActivity target = this.target;
    // A second call fails here instead of reaching views whose references were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.title = null;
    target.tvProjecttitle = null;
    target.tvProjectmanager = null;
    target.etChangeObject = null;
    target.tvGroupId = null;
    target.etChangeResult = null;
    target.etFineAmount = null;
    target.etChangeDate = null;
    target.etReCheckDate = null;
    target.etChecker = null;
    target.tvShenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Each listener is an inner class holding the activity. Removing it stops the views from
    // keeping the activity reachable after unbind.
    tvGroupIdView.setOnClickListener(null);
    tvGroupIdView = null;
    etChangeDateView.setOnClickListener(null);
    etChangeDateView = null;
    etReCheckDateView.setOnClickListener(null);
    etReCheckDateView = null;
    tvShenhereView.setOnClickListener(null);
    tvShenhereView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
