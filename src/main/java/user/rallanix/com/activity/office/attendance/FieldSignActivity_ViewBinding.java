/*
 * ButterKnife binder for FieldSignActivity that finds thirteen views under a root view and stores
 * them in the activity's fields. The back icon, the right-hand text, checkIn and checkOut also get
 * a DebouncingOnClickListener that forwards each click to target.onClick(View). The binder keeps
 * those four views in its own fields so unbind can detach the listeners after it has nulled the
 * activity's fields.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MapContainer;

public class FieldSignActivity_ViewBinding implements Unbinder {
  private FieldSignActivity target;

  /**
   * Kept apart from the activity field so the listener can still be removed after the target's
   * fields are nulled.
   */
  private View ivAppexaBackView;

  private View tvRightEditView;

  private View checkInView;

  private View checkOutView;

  @UiThread
  public FieldSignActivity_ViewBinding(FieldSignActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldSignActivity_ViewBinding(final FieldSignActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, because the same object is stored in the field and
    // given the click listener; a missing id or wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_right_edit view is bound to the field tv_record; all four clickable views share
    // target.onClick, which has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_right_edit, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_right_edit, "field 'tv_record'", TextView.class);
    tvRightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    // The tv_address view fills the field tvCustomerAddress.
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvCustomerAddress'", TextView.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    target.etCustomerContent = Utils.findRequiredViewAsType(source, R.id.et_customer_content, "field 'etCustomerContent'", EditText.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerContent = Utils.findRequiredViewAsType(source, R.id.tv_customer_content, "field 'tvCustomerContent'", TextView.class);
    // The type check here requires these ids to be the app widgets MapContainer and
    // GridViewPicSelect in the layout.
    target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapContainer.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.gvp_pic = Utils.findRequiredViewAsType(source, R.id.gvp_pic, "field 'gvp_pic'", GridViewPicSelect.class);
    view = Utils.findRequiredView(source, R.id.checkIn, "field 'checkIn' and method 'onClick'");
    target.checkIn = Utils.castView(view, R.id.checkIn, "field 'checkIn'", TextView.class);
    checkInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkOut, "field 'checkOut' and method 'onClick'");
    target.checkOut = Utils.castView(view, R.id.checkOut, "field 'checkOut'", TextView.class);
    checkOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldSignActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tv_record = null;
    target.tvProjectTitle = null;
    target.tvCustomerAddress = null;
    target.etCustomerName = null;
    target.etCustomerContent = null;
    target.tvCustomerName = null;
    target.tvCustomerContent = null;
    target.map_container = null;
    target.scroll_view = null;
    target.gvp_pic = null;
    target.checkIn = null;
    target.checkOut = null;

    // Listeners are detached last, through the binder's own view references, since the activity's
    // fields are already null by now.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    tvRightEditView.setOnClickListener(null);
    tvRightEditView = null;
    checkInView.setOnClickListener(null);
    checkInView = null;
    checkOutView.setOnClickListener(null);
    checkOutView = null;
  }
}
