/*
 * Connects NewDocumentsActivity's fields to views in its layout and sends clicks on seven text
 * views to its onClickOption method, following Butter Knife's Unbinder contract. The constructor
 * finds each view by id under the source view, casts it to the field's type and stores it on the
 * activity. The clickable views are also kept in this object's own fields so their listeners can
 * be removed later. unbind reverses all of this: it clears the activity fields, detaches the
 * listeners and drops the references, and it may run only once per binding.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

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

public class NewDocumentsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private NewDocumentsActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's matching field has
   * been nulled; the six view fields below serve the same purpose for their views.
   */
  private View dateOfIssueView;

  private View endTimeView;

  private View contractEndDateView;

  private View retestDateView;

  private View continualEducationDateView;

  private View saveDeptNameView;

  private View saveView;

  @UiThread
  public NewDocumentsActivity_ViewBinding(NewDocumentsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDocumentsActivity_ViewBinding(final NewDocumentsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_certificate_number = Utils.findRequiredViewAsType(source, R.id.et_certificate_number, "field 'et_certificate_number'", EditText.class);
    target.et_certificate_name = Utils.findRequiredViewAsType(source, R.id.et_certificate_name, "field 'et_certificate_name'", EditText.class);
    target.et_certificate_pihao = Utils.findRequiredViewAsType(source, R.id.et_certificate_pihao, "field 'et_certificate_pihao'", EditText.class);
    target.et_certificate_username = Utils.findRequiredViewAsType(source, R.id.et_certificate_username, "field 'et_certificate_username'", EditText.class);
    target.et_certificate_fazhengjiguan = Utils.findRequiredViewAsType(source, R.id.et_certificate_fazhengjiguan, "field 'et_certificate_fazhengjiguan'", EditText.class);
    // Clickable views are first found untyped so that one object can be cast into the field, saved
    // here and given a listener; the description names both the field and the method for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.tv_certificate_dateofissue, "field 'tv_certificate_dateofissue' and method 'onClickOption'");
    target.tv_certificate_dateofissue = Utils.castView(view, R.id.tv_certificate_dateofissue, "field 'tv_certificate_dateofissue'", TextView.class);
    dateOfIssueView = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap results in
    // a single onClickOption call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before passing it on; all seven
        // views share this handler, so onClickOption tells them apart by id.
        target.onClickOption(Utils.<TextView>castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_endtime, "field 'tv_certificate_endtime' and method 'onClickOption'");
    target.tv_certificate_endtime = Utils.castView(view, R.id.tv_certificate_endtime, "field 'tv_certificate_endtime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.<TextView>castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_contractenddate, "field 'tv_certificate_contractenddate' and method 'onClickOption'");
    target.tv_certificate_contractenddate = Utils.castView(view, R.id.tv_certificate_contractenddate, "field 'tv_certificate_contractenddate'", TextView.class);
    contractEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.<TextView>castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_retestdate, "field 'tv_certificate_retestdate' and method 'onClickOption'");
    target.tv_certificate_retestdate = Utils.castView(view, R.id.tv_certificate_retestdate, "field 'tv_certificate_retestdate'", TextView.class);
    retestDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.<TextView>castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_continualeducationdate, "field 'tv_certificate_continualeducationdate' and method 'onClickOption'");
    target.tv_certificate_continualeducationdate = Utils.castView(view, R.id.tv_certificate_continualeducationdate, "field 'tv_certificate_continualeducationdate'", TextView.class);
    continualEducationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.<TextView>castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    // Plain input field with no click handler, so it is bound directly and needs no saved view
    // reference.
    target.et_certificate_lastworkunit = Utils.findRequiredViewAsType(source, R.id.et_certificate_lastworkunit, "field 'et_certificate_lastworkunit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_certificate_savedeptname, "field 'tv_certificate_savedeptname' and method 'onClickOption'");
    target.tv_certificate_savedeptname = Utils.castView(view, R.id.tv_certificate_savedeptname, "field 'tv_certificate_savedeptname'", TextView.class);
    saveDeptNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.<TextView>castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    // The save button uses the same onClickOption handler as the date fields; the id check inside
    // that method decides which action runs.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClickOption'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.<TextView>castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    target.gvp_add_certificate = Utils.findRequiredViewAsType(source, R.id.gvp_add_certificate, "field 'gvp_add_certificate'", GridViewPicSelect.class);
  }

  /**
   * Must be called at most once; it releases the views so the activity no longer holds its view
   * hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewDocumentsActivity target = this.target;
    // A second call throws here, before any field is touched, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not use these fields, because every one of them is
    // null.
    target.title = null;
    target.et_certificate_number = null;
    target.et_certificate_name = null;
    target.et_certificate_pihao = null;
    target.et_certificate_username = null;
    target.et_certificate_fazhengjiguan = null;
    target.tv_certificate_dateofissue = null;
    target.tv_certificate_endtime = null;
    target.tv_certificate_contractenddate = null;
    target.tv_certificate_retestdate = null;
    target.tv_certificate_continualeducationdate = null;
    target.et_certificate_lastworkunit = null;
    target.tv_certificate_savedeptname = null;
    target.tv_save = null;
    target.gvp_add_certificate = null;

    // Listeners are removed through the saved references because the activity fields were just
    // cleared; each anonymous listener holds the activity, so leaving it attached would keep the
    // activity reachable from the view.
    dateOfIssueView.setOnClickListener(null);
    dateOfIssueView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    contractEndDateView.setOnClickListener(null);
    contractEndDateView = null;
    retestDateView.setOnClickListener(null);
    retestDateView = null;
    continualEducationDateView.setOnClickListener(null);
    continualEducationDateView = null;
    saveDeptNameView.setOnClickListener(null);
    saveDeptNameView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
