/*
 * Connects the views of a NewStampActivity to its fields and sends taps on eight of them to the
 * activity's onClick, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view under source and casts it where a typed field needs it. For each view that gets a
 * click listener, it keeps a reference so that unbind can detach the listener later. unbind nulls
 * the activity's view fields and those listeners. It works once per binding object.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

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
import user.rallanix.com.widget.GridViewPicSelect;

public class NewStampActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value marks the binding as cleared, so a second
   * unbind call throws.
   */
  private NewStampActivity target;

  /**
   * These eight fields keep only the views that received a click listener, so that unbind can
   * detach each listener again.
   */
  private View view2131755684;
  private View view2131755793;
  private View view2131755796;
  private View view2131755797;
  private View view2131755799;
  private View view2131755800;
  private View view2131755801;
  private View view2131755803;

  @UiThread
  public NewStampActivity_ViewBinding(NewStampActivity target) {
    // Searches the whole window hierarchy from the decor view. The activity's layout must already
    // be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStampActivity_ViewBinding(final NewStampActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not an ImageView. The
    // quoted description is used in that error message.
    target.ivAppexaBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivAppexaBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "method 'onClick'");
    view2131755684 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables on the next
    // main-thread pass. This keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvProjectTitle'", TextView.class);
    target.et_addsignet_num = Utils.findRequiredViewAsType(source, R.id.et_addsignet_num, "field 'et_addsignet_num'", EditText.class);
    target.et_addsignet_name = Utils.findRequiredViewAsType(source, R.id.et_addsignet_name, "field 'et_addsignet_name'", EditText.class);
    // This view is both a field and a click source. It is found once and then cast, so the field
    // and the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.tv_addsignet_dept, "field 'tv_addsignet_dept' and method 'onClick'");
    target.tv_addsignet_dept = Utils.castView(view, R.id.tv_addsignet_dept, "field 'tv_addsignet_dept'", TextView.class);
    view2131755793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_addsignet_shape = Utils.findRequiredViewAsType(source, R.id.et_addsignet_shape, "field 'et_addsignet_shape'", EditText.class);
    target.et_addsignet_material = Utils.findRequiredViewAsType(source, R.id.et_addsignet_material, "field 'et_addsignet_material'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addsignet_adddate, "field 'tv_addsignet_adddate' and method 'onClick'");
    target.tv_addsignet_adddate = Utils.castView(view, R.id.tv_addsignet_adddate, "field 'tv_addsignet_adddate'", TextView.class);
    view2131755796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addsignet_maker, "field 'tv_addsignet_maker' and method 'onClick'");
    target.tv_addsignet_maker = Utils.castView(view, R.id.tv_addsignet_maker, "field 'tv_addsignet_maker'", TextView.class);
    view2131755797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addsignet_keeper, "field 'tv_addsignet_keeper' and method 'onClick'");
    target.tv_addsignet_keeper = Utils.castView(view, R.id.tv_addsignet_keeper, "field 'tv_addsignet_keeper'", TextView.class);
    view2131755799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addsignet_savespace, "field 'tv_addsignet_savespace' and method 'onClick'");
    target.tv_addsignet_savespace = Utils.castView(view, R.id.tv_addsignet_savespace, "field 'tv_addsignet_savespace'", TextView.class);
    view2131755800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addsignet_audit, "field 'tv_addsignet_audit' and method 'onClick'");
    target.tv_addsignet_audit = Utils.castView(view, R.id.tv_addsignet_audit, "field 'tv_addsignet_audit'", TextView.class);
    view2131755801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addsignet, "field 'tv_addsignet' and method 'onClick'");
    target.tv_addsignet = Utils.castView(view, R.id.tv_addsignet, "field 'tv_addsignet'", TextView.class);
    view2131755803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached here, so gvp_add_stamp has no stored view to clean up in unbind.
    target.gvp_add_stamp = Utils.findRequiredViewAsType(source, R.id.gvp_add_stamp, "field 'gvp_add_stamp'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStampActivity target = this.target;
    // Guards against a second unbind call, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.et_addsignet_num = null;
    target.et_addsignet_name = null;
    target.tv_addsignet_dept = null;
    target.et_addsignet_shape = null;
    target.et_addsignet_material = null;
    target.tv_addsignet_adddate = null;
    target.tv_addsignet_maker = null;
    target.tv_addsignet_keeper = null;
    target.tv_addsignet_savespace = null;
    target.tv_addsignet_audit = null;
    target.tv_addsignet = null;
    target.gvp_add_stamp = null;

    // Each anonymous listener captures the final target. Removing the listeners releases that
    // reference along with the views.
    view2131755684.setOnClickListener(null);
    view2131755684 = null;
    view2131755793.setOnClickListener(null);
    view2131755793 = null;
    view2131755796.setOnClickListener(null);
    view2131755796 = null;
    view2131755797.setOnClickListener(null);
    view2131755797 = null;
    view2131755799.setOnClickListener(null);
    view2131755799 = null;
    view2131755800.setOnClickListener(null);
    view2131755800 = null;
    view2131755801.setOnClickListener(null);
    view2131755801 = null;
    view2131755803.setOnClickListener(null);
    view2131755803 = null;
  }
}
