/*
 * Binds the views of the asset details screen to the activity's fields and sends clicks on six of
 * them to the activity's onClick. The constructor looks up each required view under the source
 * root with Butterknife's Utils, casts it and stores it on the target. For each clickable view it
 * also keeps the view in a private field and installs a debouncing click listener. unbind undoes
 * this: it drops the target, nulls each bound field and clears the kept listeners, and it works
 * only once per binding.
 */
package user.rallanix.com.activity.app.ziyuan.activity.zichanmanagement;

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

public class ZiChanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ZiChanDetailsActivity target;

  /**
   * Each of these view fields holds one clickable view so that unbind can remove its listener
   * after the target's fields are cleared.
   */
  private View view2131756653;

  private View view2131755735;

  private View view2131755742;

  private View view2131757767;

  private View view2131756722;

  private View view2131757769;

  @UiThread
  public ZiChanDetailsActivity_ViewBinding(ZiChanDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiChanDetailsActivity_ViewBinding(final ZiChanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps, so the same view can be
    // stored on the target and also kept here for unbinding; the message names the field and
    // method for the error text.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    view2131756653 = view;
    // The listener forwards to target.onClick, so all six clickable views share one handler that
    // tells them apart by view id. Clicks that arrive in quick succession are dropped by the
    // debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are bound in one step by findRequiredViewAsType and are not kept
    // here, since they have no listener to clear.
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.et_zichan_name = Utils.findRequiredViewAsType(source, R.id.et_zichan_name, "field 'et_zichan_name'", EditText.class);
    target.et_zichan_type = Utils.findRequiredViewAsType(source, R.id.et_zichan_type, "field 'et_zichan_type'", EditText.class);
    target.et_zichan_zhejiunianxian = Utils.findRequiredViewAsType(source, R.id.et_zichan_zhejiunianxian, "field 'et_zichan_zhejiunianxian'", EditText.class);
    target.et_zichan_make = Utils.findRequiredViewAsType(source, R.id.et_zichan_make, "field 'et_zichan_make'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zichan_date, "field 'tv_zichan_date' and method 'onClick'");
    target.tv_zichan_date = Utils.castView(view, R.id.tv_zichan_date, "field 'tv_zichan_date'", TextView.class);
    view2131755735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_zichan_price = Utils.findRequiredViewAsType(source, R.id.et_zichan_price, "field 'et_zichan_price'", EditText.class);
    target.et_zichan_number = Utils.findRequiredViewAsType(source, R.id.et_zichan_number, "field 'et_zichan_number'", EditText.class);
    target.et_zichan_totalprice = Utils.findRequiredViewAsType(source, R.id.et_zichan_totalprice, "field 'et_zichan_totalprice'", EditText.class);
    target.et_zichan_bennianzhejiu = Utils.findRequiredViewAsType(source, R.id.et_zichan_bennianzhejiu, "field 'et_zichan_bennianzhejiu'", EditText.class);
    target.et_zichan_leijizhejiu = Utils.findRequiredViewAsType(source, R.id.et_zichan_leijizhejiu, "field 'et_zichan_leijizhejiu'", EditText.class);
    target.et_zichan_currentprice = Utils.findRequiredViewAsType(source, R.id.et_zichan_currentprice, "field 'et_zichan_currentprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zichan_dept, "field 'tv_zichan_dept' and method 'onClick'");
    target.tv_zichan_dept = Utils.castView(view, R.id.tv_zichan_dept, "field 'tv_zichan_dept'", TextView.class);
    view2131755742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_zichan_useaddress = Utils.findRequiredViewAsType(source, R.id.et_zichan_useaddress, "field 'et_zichan_useaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zichan_audit, "field 'tv_zichan_audit' and method 'onClick'");
    target.tv_zichan_audit = Utils.castView(view, R.id.tv_zichan_audit, "field 'tv_zichan_audit'", TextView.class);
    view2131757767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_edit, "field 'tv_right_edit' and method 'onClick'");
    target.tv_right_edit = Utils.castView(view, R.id.tv_right_edit, "field 'tv_right_edit'", TextView.class);
    view2131756722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view2131757769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The picture grid is checked against the custom GridViewPicSelect type rather than a platform
    // widget class.
    target.gvp_assets_detail = Utils.findRequiredViewAsType(source, R.id.gvp_assets_detail, "field 'gvp_assets_detail'", GridViewPicSelect.class);
    target.tv_zichan_bennianzhejiu = Utils.findRequiredViewAsType(source, R.id.tv_zichan_bennianzhejiu, "field 'tv_zichan_bennianzhejiu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling this.target first makes a second unbind throw
    // IllegalStateException instead of clearing the fields twice.
    ZiChanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here.
    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.et_zichan_name = null;
    target.et_zichan_type = null;
    target.et_zichan_zhejiunianxian = null;
    target.et_zichan_make = null;
    target.tv_zichan_date = null;
    target.et_zichan_price = null;
    target.et_zichan_number = null;
    target.et_zichan_totalprice = null;
    target.et_zichan_bennianzhejiu = null;
    target.et_zichan_leijizhejiu = null;
    target.et_zichan_currentprice = null;
    target.tv_zichan_dept = null;
    target.et_zichan_useaddress = null;
    target.tv_zichan_audit = null;
    target.tv_right_edit = null;
    target.tv_edit = null;
    target.gvp_assets_detail = null;
    target.tv_zichan_bennianzhejiu = null;

    // The listeners are removed before the kept views are dropped, so the anonymous listeners,
    // which capture the target, no longer link the views back to the activity.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
    view2131755735.setOnClickListener(null);
    view2131755735 = null;
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
    view2131757767.setOnClickListener(null);
    view2131757767 = null;
    view2131756722.setOnClickListener(null);
    view2131756722 = null;
    view2131757769.setOnClickListener(null);
    view2131757769 = null;
  }
}
