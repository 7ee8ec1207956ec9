/*
 * Binds CheckWorkActivity's two buttons, a back image, a right-side text and four more text views
 * to its fields, and routes clicks on the first four to one onClick. unbind must run once: it
 * nulls the eight fields, then removes the four listeners through references it kept, since the
 * fields no longer hold them.
 */
package user.rallanix.com.activity.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class CheckWorkActivity_ViewBinding implements Unbinder {
  private CheckWorkActivity target;

  /**
   * One kept reference per clickable view, named after its id rather than its field: the back
   * view's field is iv_back but its id is iv_appexa_back.
   */
  private View btnGotoView;

  private View btnGetoffView;

  private View ivAppexaBackView;

  private View tvRightEditView;

  @UiThread
  public CheckWorkActivity_ViewBinding(CheckWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckWorkActivity_ViewBinding(final CheckWorkActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // Each clickable view is found untyped, cast for the field, stored, then given a debounced
    // listener, in that order, so a failed cast throws before any listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'btnGoto' and method 'onClick'");
    target.btnGoto = Utils.castView(view, R.id.btn_goto, "field 'btnGoto'", Button.class);
    btnGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_getoff, "field 'btnGetoff' and method 'onClick'");
    target.btnGetoff = Utils.castView(view, R.id.btn_getoff, "field 'btnGetoff'", Button.class);
    btnGetoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_back'", ImageView.class);
    ivAppexaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tv_record comes from R.id.tv_right_edit, and tv_title below from
    // R.id.tv_project_title, so field and id names cannot be matched by eye.
    view = Utils.findRequiredView(source, R.id.tv_right_edit, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_right_edit, "field 'tv_record'", TextView.class);
    tvRightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_title'", TextView.class);
    target.tv_location_text = Utils.findRequiredViewAsType(source, R.id.tv_location_text, "field 'tv_location_text'", TextView.class);
    target.tv_username_and_dept = Utils.findRequiredViewAsType(source, R.id.tv_username_and_dept, "field 'tv_username_and_dept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept locally so the old target's fields can be cleared after this.target is set to null.
    CheckWorkActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoto = null;
    target.tvDate = null;
    target.btnGetoff = null;
    target.iv_back = null;
    target.tv_record = null;
    target.tv_title = null;
    target.tv_location_text = null;
    target.tv_username_and_dept = null;

    // The listeners hold the target through the captured final parameter; clearing them releases
    // it.
    btnGotoView.setOnClickListener(null);
    btnGotoView = null;
    btnGetoffView.setOnClickListener(null);
    btnGetoffView = null;
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    tvRightEditView.setOnClickListener(null);
    tvRightEditView = null;
  }
}
