/*
 * Binds a NewLicensesActivity's text fields, the five tappable TextViews and the picture grid to
 * views found under a root view. Taps on those five TextViews go to the activity's onClickOption,
 * with the tapped view passed as a TextView. Every lookup is required, so binding must happen
 * after the layout is inflated, and any missing id or wrong view type throws during construction.
 * unbind undoes the binding: it nulls the activity's fields and detaches the five click listeners,
 * and it may run only once.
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

public class NewLicensesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private NewLicensesActivity target;

  /**
   * The five clickable views are kept here only so that unbind can remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View view2131755785;

  private View view2131755786;

  private View view2131755787;

  private View view2131755788;

  private View view2131755790;

  @UiThread
  public NewLicensesActivity_ViewBinding(NewLicensesActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLicensesActivity_ViewBinding(final NewLicensesActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_save_license_pihao = Utils.findRequiredViewAsType(source, R.id.et_save_license_pihao, "field 'et_save_license_pihao'", EditText.class);
    target.et_save_license_name = Utils.findRequiredViewAsType(source, R.id.et_save_license_name, "field 'et_save_license_name'", EditText.class);
    target.et_save_license_level = Utils.findRequiredViewAsType(source, R.id.et_save_license_level, "field 'et_save_license_level'", EditText.class);
    target.et_save_license_no = Utils.findRequiredViewAsType(source, R.id.et_save_license_no, "field 'et_save_license_no'", EditText.class);
    target.et_save_license_pizhunwenhao = Utils.findRequiredViewAsType(source, R.id.et_save_license_pizhunwenhao, "field 'et_save_license_pizhunwenhao'", EditText.class);
    target.et_save_license_type = Utils.findRequiredViewAsType(source, R.id.et_save_license_type, "field 'et_save_license_type'", EditText.class);
    target.et_save_license_fazhengjiguan = Utils.findRequiredViewAsType(source, R.id.et_save_license_fazhengjiguan, "field 'et_save_license_fazhengjiguan'", EditText.class);
    // The raw View is fetched first because it is needed twice: once cast into the target field
    // and once to attach the listener. The description names both the field and the method so a
    // lookup failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_save_fazhengriqi, "field 'tv_save_fazhengriqi' and method 'onClickOption'");
    target.tv_save_fazhengriqi = Utils.castView(view, R.id.tv_save_fazhengriqi, "field 'tv_save_fazhengriqi'", TextView.class);
    view2131755785 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous tap has
    // finished dispatching, so one quick double tap reaches onClickOption once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the tapped view on as a TextView and throws if it is some other type;
        // all five listeners share this one handler.
        target.onClickOption(Utils.castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_license_nianjianriqi, "field 'tv_save_license_nianjianriqi' and method 'onClickOption'");
    target.tv_save_license_nianjianriqi = Utils.castView(view, R.id.tv_save_license_nianjianriqi, "field 'tv_save_license_nianjianriqi'", TextView.class);
    view2131755786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_license_youxiaoriqi, "field 'tv_save_license_youxiaoriqi' and method 'onClickOption'");
    target.tv_save_license_youxiaoriqi = Utils.castView(view, R.id.tv_save_license_youxiaoriqi, "field 'tv_save_license_youxiaoriqi'", TextView.class);
    view2131755787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_license_baoguanbumen, "field 'tv_save_license_baoguanbumen' and method 'onClickOption'");
    target.tv_save_license_baoguanbumen = Utils.castView(view, R.id.tv_save_license_baoguanbumen, "field 'tv_save_license_baoguanbumen'", TextView.class);
    view2131755788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_save, "field 'tv_license_save' and method 'onClickOption'");
    target.tv_license_save = Utils.castView(view, R.id.tv_license_save, "field 'tv_license_save'", TextView.class);
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOption(Utils.castParam(p0, "doClick", 0, "onClickOption", 0, TextView.class));
      }
    });
    // The grid gets a field only, with no click handler.
    target.gvp_add_licen = Utils.findRequiredViewAsType(source, R.id.gvp_add_licen, "field 'gvp_add_licen'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLicensesActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets makes any later call hit the guard above.
    this.target = null;

    target.title = null;
    target.et_save_license_pihao = null;
    target.et_save_license_name = null;
    target.et_save_license_level = null;
    target.et_save_license_no = null;
    target.et_save_license_pizhunwenhao = null;
    target.et_save_license_type = null;
    target.et_save_license_fazhengjiguan = null;
    target.tv_save_fazhengriqi = null;
    target.tv_save_license_nianjianriqi = null;
    target.tv_save_license_youxiaoriqi = null;
    target.tv_save_license_baoguanbumen = null;
    target.tv_license_save = null;
    target.gvp_add_licen = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity
    // reference, from a view that may outlive the activity.
    view2131755785.setOnClickListener(null);
    view2131755785 = null;
    view2131755786.setOnClickListener(null);
    view2131755786 = null;
    view2131755787.setOnClickListener(null);
    view2131755787 = null;
    view2131755788.setOnClickListener(null);
    view2131755788 = null;
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
  }
}
