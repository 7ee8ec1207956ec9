/*
 * Wires ActivityAddSubcontract's annotated view fields to views in its layout and routes clicks on
 * the team, reviewer and submit views to its onClick(View). The constructor looks up each id under
 * the source view, assigns it to the target field, and keeps the three clickable views so their
 * listeners can be removed later. unbind clears every field and listener, and a second call is
 * rejected.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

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

public class ActivityAddSubcontract_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private ActivityAddSubcontract target;

  /**
   * These three view references exist only so unbind can detach their click listeners.
   */
  private View viewEtDanwei;

  private View viewShenheren;

  private View viewTvCommit;

  @UiThread
  public ActivityAddSubcontract_ViewBinding(ActivityAddSubcontract target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddSubcontract_ViewBinding(final ActivityAddSubcontract target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectname = Utils.findRequiredViewAsType(source, R.id.tv_projectname, "field 'tvProjectname'", TextView.class);
    target.tvProjectmanager = Utils.findRequiredViewAsType(source, R.id.tv_projectmanager, "field 'tvProjectmanager'", TextView.class);
    target.etMingcheng = Utils.findRequiredViewAsType(source, R.id.et_mingcheng, "field 'etMingcheng'", EditText.class);
    target.etJine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", MoneyEditText.class);
    target.etTiaojian = Utils.findRequiredViewAsType(source, R.id.et_tiaojian, "field 'etTiaojian'", EditText.class);
    // Clickable views are fetched as plain View first and cast afterwards, so the same reference
    // can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.et_danwei, "field 'etDanwei' and method 'onClick'");
    target.etDanwei = Utils.castView(view, R.id.et_danwei, "field 'etDanwei'", TextView.class);
    viewEtDanwei = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which guards
    // against double submits. It forwards to onClick(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fuzeren = Utils.findRequiredViewAsType(source, R.id.fuzeren, "field 'fuzeren'", EditText.class);
    target.etHaoma = Utils.findRequiredViewAsType(source, R.id.et_haoma, "field 'etHaoma'", EditText.class);
    target.tibaoren = Utils.findRequiredViewAsType(source, R.id.tibaoren, "field 'tibaoren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenheren, "field 'shenheren' and method 'onClick'");
    target.shenheren = Utils.castView(view, R.id.shenheren, "field 'shenheren'", TextView.class);
    viewShenheren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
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
    ActivityAddSubcontract target = this.target;
    // Calling unbind twice throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures any later call fails fast instead of touching stale views.
    this.target = null;

    target.title = null;
    target.tvProjectname = null;
    target.tvProjectmanager = null;
    target.etMingcheng = null;
    target.etJine = null;
    target.etTiaojian = null;
    target.etDanwei = null;
    target.fuzeren = null;
    target.etHaoma = null;
    target.tibaoren = null;
    target.shenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listeners.
    viewEtDanwei.setOnClickListener(null);
    viewEtDanwei = null;
    viewShenheren.setOnClickListener(null);
    viewShenheren = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
