/*
 * Binds the AddSafetytestsActivity layout's views into the activity's fields and routes taps on
 * the group, confirm-date, reviewer and commit views to its onClick(View). The activity tells
 * those views apart by view id. Each lookup fails if the id is missing or the view is not of the
 * expected type. unbind clears each bound field and detaches the four listeners, and it works only
 * once.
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

public class AddSafetytestsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private AddSafetytestsActivity target;

  /**
   * The four clickable views, kept so unbind can remove their listeners.
   */
  private View tvGroupIdView;
  private View etConfirmDateView;
  private View shenhereView;
  private View tvCommitView;

  @UiThread
  public AddSafetytestsActivity_ViewBinding(AddSafetytestsActivity target) {
    // Searches the window's decor view, so the ids may sit anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSafetytestsActivity_ViewBinding(final AddSafetytestsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjecttitle = Utils.findRequiredViewAsType(source, R.id.tv_projecttitle, "field 'tvProjecttitle'", TextView.class);
    target.tvProgectmanager = Utils.findRequiredViewAsType(source, R.id.tv_progectmanager, "field 'tvProgectmanager'", TextView.class);
    target.etConfirmName = Utils.findRequiredViewAsType(source, R.id.et_confirmName, "field 'etConfirmName'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_groupId, "field 'tvGroupId' and method 'onClick'");
    target.tvGroupId = Utils.castView(view, R.id.tv_groupId, "field 'tvGroupId'", TextView.class);
    tvGroupIdView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap on
    // commit does not validate and upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEmployeeids = Utils.findRequiredViewAsType(source, R.id.et_employeeids, "field 'etEmployeeids'", EditText.class);
    // Bound as a TextView to match the activity field; castView throws if the view at this id is
    // not one.
    view = Utils.findRequiredView(source, R.id.et_confirmDate, "field 'etConfirmDate' and method 'onClick'");
    target.etConfirmDate = Utils.castView(view, R.id.et_confirmDate, "field 'etConfirmDate'", TextView.class);
    etConfirmDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etConfirmUserNames = Utils.findRequiredViewAsType(source, R.id.et_confirmUserNames, "field 'etConfirmUserNames'", TextView.class);
    target.etConfirmContext = Utils.findRequiredViewAsType(source, R.id.et_confirmContext, "field 'etConfirmContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shenheren, "field 'shenheren' and method 'onClick'");
    target.shenheren = Utils.castView(view, R.id.shenheren, "field 'shenheren'", TextView.class);
    shenhereView = view;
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
    AddSafetytestsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before touching the views, so the guard above catches any later call.
    this.target = null;

    target.title = null;
    target.tvProjecttitle = null;
    target.tvProgectmanager = null;
    target.etConfirmName = null;
    target.tvGroupId = null;
    target.etEmployeeids = null;
    target.etConfirmDate = null;
    target.etConfirmUserNames = null;
    target.etConfirmContext = null;
    target.shenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Each listener captures the activity, so detaching them stops these views from keeping it
    // reachable.
    tvGroupIdView.setOnClickListener(null);
    tvGroupIdView = null;
    etConfirmDateView.setOnClickListener(null);
    etConfirmDateView = null;
    shenhereView.setOnClickListener(null);
    shenhereView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
