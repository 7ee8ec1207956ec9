/*
 * Connects CheLiangYongCheGuiHuanDetailsActivity to its layout: each annotated field is looked up
 * by id under a root view and cast to its type. The four clickable views get listeners that
 * forward to the activity's onClick(View). unbind reverses this once, clearing the fields and
 * removing the listeners; a second call throws.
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
import user.rallanix.com.widget.GridViewPicSelect;

public class CheLiangYongCheGuiHuanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: null after unbind, which is what makes a second unbind fail.
   */
  private CheLiangYongCheGuiHuanDetailsActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View endTimeView;
  private View receivedByView;
  private View submitView;

  @UiThread
  public CheLiangYongCheGuiHuanDetailsActivity_ViewBinding(
      CheLiangYongCheGuiHuanDetailsActivity target) {
    // Binding against an activity uses its window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheLiangYongCheGuiHuanDetailsActivity_ViewBinding(
      final CheLiangYongCheGuiHuanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is absent from the layout; the text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'iv_appexa_back' and method 'onClick'");
    target.iv_appexa_back = Utils.castView(view, R.id.iv_appexa_back, "field 'iv_appexa_back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit does not start
    // two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast to the requested class in one step.
    target.tv_project_title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tv_project_title'", TextView.class);
    target.tv_carguihuan_platenumber = Utils.findRequiredViewAsType(source, R.id.tv_carguihuan_platenumber, "field 'tv_carguihuan_platenumber'", TextView.class);
    target.tv_carguihuan_name = Utils.findRequiredViewAsType(source, R.id.tv_carguihuan_name, "field 'tv_carguihuan_name'", TextView.class);
    // The date view gets the same forwarding listener; onClick tells the views apart by getId.
    view = Utils.findRequiredView(source, R.id.tv_carguihuan_end_time, "field 'tv_carguihuan_end_time' and method 'onClick'");
    target.tv_carguihuan_end_time = Utils.castView(view, R.id.tv_carguihuan_end_time, "field 'tv_carguihuan_end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_carguihuan_fuel = Utils.findRequiredViewAsType(source, R.id.et_carguihuan_fuel, "field 'et_carguihuan_fuel'", EditText.class);
    target.et_carguihuan_guolufei = Utils.findRequiredViewAsType(source, R.id.et_carguihuan_guolufei, "field 'et_carguihuan_guolufei'", EditText.class);
    target.et_carguihuan_baoyangfei = Utils.findRequiredViewAsType(source, R.id.et_carguihuan_baoyangfei, "field 'et_carguihuan_baoyangfei'", EditText.class);
    target.et_carguihuan_xiulifei = Utils.findRequiredViewAsType(source, R.id.et_carguihuan_xiulifei, "field 'et_carguihuan_xiulifei'", EditText.class);
    target.et_carguihuan_use_mileage = Utils.findRequiredViewAsType(source, R.id.et_carguihuan_use_mileage, "field 'et_carguihuan_use_mileage'", EditText.class);
    // Tapping the receiver text starts the staff picker through the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_carguihuan_receivedby, "field 'tv_carguihuan_receivedby' and method 'onClick'");
    target.tv_carguihuan_receivedby = Utils.castView(view, R.id.tv_carguihuan_receivedby, "field 'tv_carguihuan_receivedby'", TextView.class);
    receivedByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The submit view forwards to onClick, which runs formValidation.
    view = Utils.findRequiredView(source, R.id.tv_guihuan_submit, "field 'tv_guihuan_submit' and method 'onClick'");
    target.tv_guihuan_submit = Utils.castView(view, R.id.tv_guihuan_submit, "field 'tv_guihuan_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The picture grid gets no listener here; the activity sets its item click listener itself in
    // initPictureChoose.
    target.gvp_car_guihuan = Utils.findRequiredViewAsType(source, R.id.gvp_car_guihuan, "field 'gvp_car_guihuan'", GridViewPicSelect.class);
    target.et_carguihuan_driver = Utils.findRequiredViewAsType(source, R.id.et_carguihuan_driver, "field 'et_carguihuan_driver'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheLiangYongCheGuiHuanDetailsActivity target = this.target;
    // Guards against a second unbind, since the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its reference to the activity even while the
    // rest runs.
    this.target = null;

    // Clearing every bound field leaves the activity holding no views after unbind.
    target.iv_appexa_back = null;
    target.tv_project_title = null;
    target.tv_carguihuan_platenumber = null;
    target.tv_carguihuan_name = null;
    target.tv_carguihuan_end_time = null;
    target.et_carguihuan_fuel = null;
    target.et_carguihuan_guolufei = null;
    target.et_carguihuan_baoyangfei = null;
    target.et_carguihuan_xiulifei = null;
    target.et_carguihuan_use_mileage = null;
    target.tv_carguihuan_receivedby = null;
    target.tv_guihuan_submit = null;
    target.gvp_car_guihuan = null;
    target.et_carguihuan_driver = null;

    // Removing each listener breaks the link from the view back to the activity before the view
    // reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    receivedByView.setOnClickListener(null);
    receivedByView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
