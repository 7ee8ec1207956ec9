/*
 * Connects CheLiangYongCheShenQingDetailsActivity's annotated fields to the views in its layout
 * and routes clicks to its onClick(View) method. The constructor finds each view by id under a
 * root view, casts it to the field's type and stores it on the activity. The five clickable views
 * also get a debouncing listener and are kept in fields of their own. unbind reverses this by
 * clearing the activity's fields and detaching those listeners, and it can run only once.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;

public class CheLiangYongCheShenQingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  private CheLiangYongCheShenQingDetailsActivity target;

  /**
   * These click-view references exist only so unbind can remove their listeners.
   */
  private View viewIvAppexaBack;

  private View viewTvCarborrowUser;

  private View viewTvCarborrowStartTime;

  private View viewTvCarborrowEndTime;

  private View viewTvBorrowSubmit;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public CheLiangYongCheShenQingDetailsActivity_ViewBinding(
      CheLiangYongCheShenQingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup fails at once with an error naming the field when its id is absent from
   * source, so renaming a layout id breaks binding here.
   */
  @UiThread
  public CheLiangYongCheShenQingDetailsActivity_ViewBinding(
      final CheLiangYongCheShenQingDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    viewIvAppexaBack = view;
    // The listener captures target and forwards to onClick(View), which tells the five clickable
    // views apart by id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clicked need no listener, so lookup and cast happen in one call.
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.tv_car_platenumber = Utils.findRequiredViewAsType(source, R.id.tv_car_platenumber, "field 'tv_car_platenumber'", TextView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_carborrow_dept = Utils.findRequiredViewAsType(source, R.id.tv_carborrow_dept, "field 'tv_carborrow_dept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carborrow_user, "field 'tv_carborrow_user' and method 'onClick'");
    target.tv_carborrow_user = Utils.castView(view, R.id.tv_carborrow_user, "field 'tv_carborrow_user'", TextView.class);
    viewTvCarborrowUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carborrow_start_time, "field 'tv_carborrow_start_time' and method 'onClick'");
    target.tv_carborrow_start_time = Utils.castView(view, R.id.tv_carborrow_start_time, "field 'tv_carborrow_start_time'", TextView.class);
    viewTvCarborrowStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carborrow_end_time, "field 'tv_carborrow_end_time' and method 'onClick'");
    target.tv_carborrow_end_time = Utils.castView(view, R.id.tv_carborrow_end_time, "field 'tv_carborrow_end_time'", TextView.class);
    viewTvCarborrowEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_carborrow_start_address = Utils.findRequiredViewAsType(source, R.id.et_carborrow_start_address, "field 'et_carborrow_start_address'", EditText.class);
    target.et_carborrow_end_address = Utils.findRequiredViewAsType(source, R.id.et_carborrow_end_address, "field 'et_carborrow_end_address'", EditText.class);
    target.et_carborrow_connection = Utils.findRequiredViewAsType(source, R.id.et_carborrow_connection, "field 'et_carborrow_connection'", EditText.class);
    target.et_carborrow_project = Utils.findRequiredViewAsType(source, R.id.et_carborrow_project, "field 'et_carborrow_project'", EditText.class);
    target.et_carborrow_content = Utils.findRequiredViewAsType(source, R.id.et_carborrow_content, "field 'et_carborrow_content'", EditText.class);
    // The submit view is wired the same way; its click reaches formValidation through
    // onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_borrow_submit, "field 'tv_borrow_submit' and method 'onClick'");
    target.tv_borrow_submit = Utils.castView(view, R.id.tv_borrow_submit, "field 'tv_borrow_submit'", TextView.class);
    viewTvBorrowSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Must be present in the layout, since initAuditorView sets an adapter on it.
    target.auditorchoose_car = Utils.findRequiredViewAsType(source, R.id.auditorchoose_car, "field 'auditorchoose_car'", AuditorChooseView.class);
  }

  /**
   * Subclasses overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheLiangYongCheShenQingDetailsActivity target = this.target;
    // A second unbind throws instead of acting on stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds the views.
    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.tv_car_platenumber = null;
    target.tv_car_name = null;
    target.tv_carborrow_dept = null;
    target.tv_carborrow_user = null;
    target.tv_carborrow_start_time = null;
    target.tv_carborrow_end_time = null;
    target.et_carborrow_start_address = null;
    target.et_carborrow_end_address = null;
    target.et_carborrow_connection = null;
    target.et_carborrow_project = null;
    target.et_carborrow_content = null;
    target.tv_borrow_submit = null;
    target.auditorchoose_car = null;

    // Removing the listeners drops their captured reference to the activity; each view field is
    // then nulled.
    viewIvAppexaBack.setOnClickListener(null);
    viewIvAppexaBack = null;
    viewTvCarborrowUser.setOnClickListener(null);
    viewTvCarborrowUser = null;
    viewTvCarborrowStartTime.setOnClickListener(null);
    viewTvCarborrowStartTime = null;
    viewTvCarborrowEndTime.setOnClickListener(null);
    viewTvCarborrowEndTime = null;
    viewTvBorrowSubmit.setOnClickListener(null);
    viewTvBorrowSubmit = null;
  }
}
