/*
 * Connects DataManager's annotated fields to views under a root view and routes taps to its
 * onClick(View), then undoes all of it on unbind. The constructor looks up each id, checks the
 * view's type, and assigns it to the target's field. For the eight clickable ids it also keeps the
 * view in a field of its own and attaches a DebouncingOnClickListener that forwards to the target.
 * unbind clears the target's fields, detaches those listeners, and drops target, so calling it a
 * second time throws.
 */
package user.rallanix.com.activity.app.partysupervision.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;

public class DataManager_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which makes it the marker for whether bindings
   * are still live.
   */
  private DataManager target;

  /**
   * These private copies of the clickable views let unbind detach their listeners after the
   * target's own fields have already been nulled.
   */
  private View ivAppexaBackView;
  private View rlProjectShutdownNumView;
  private View rlProjectStartNumView;
  private View rlProjectStartcountView;
  private View rlProjectContactNumView;
  private View rlProjectPlanChangeNumView;
  private View rlProjectConstructionVisaNumView;
  private View rlProjectAccidentNumView;

  @UiThread
  public DataManager_ViewBinding(DataManager target) {
    // The root is the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataManager_ViewBinding(final DataManager target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The text argument names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout/type mismatch fails here
    // instead of later.
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // ButterKnife's DebouncingOnClickListener filters quick repeat taps before calling doClick,
    // which keeps a double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view itself is passed on, so DataManager.onClick can pick its case by the
        // view's id.
        target.onClick(clickedView);
      }
    });
    // Views with no listener use findRequiredViewAsType, which does the lookup and the cast in one
    // step and keeps no extra reference.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_project_principal, "field 'tvProjectPrincipal'", TextView.class);
    target.tvProjectPlantime = Utils.findRequiredViewAsType(source, R.id.tv_project_plantime, "field 'tvProjectPlantime'", TextView.class);
    target.tvProjectStarttime = Utils.findRequiredViewAsType(source, R.id.tv_project_starttime, "field 'tvProjectStarttime'", TextView.class);
    // Shutdown row: it is looked up, cast, kept for unbind and given a forwarding listener, the
    // same as the back button.
    view = Utils.findRequiredView(source, R.id.rl_project_shutdown_num, "field 'rlProjectShutdownNum' and method 'onClick'");
    target.rlProjectShutdownNum = Utils.castView(view, R.id.rl_project_shutdown_num, "field 'rlProjectShutdownNum'", AutoRelativeLayout.class);
    rlProjectShutdownNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_start_num, "field 'rlProjectStartNum' and method 'onClick'");
    target.rlProjectStartNum = Utils.castView(view, R.id.rl_project_start_num, "field 'rlProjectStartNum'", AutoRelativeLayout.class);
    rlProjectStartNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The start-report row follows the same pattern, even though its target field is named in a
    // different style.
    view = Utils.findRequiredView(source, R.id.rl_project_startcount, "field 'rl_project_startcount' and method 'onClick'");
    target.rl_project_startcount = Utils.castView(view, R.id.rl_project_startcount, "field 'rl_project_startcount'", AutoRelativeLayout.class);
    rlProjectStartcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This text view sits inside the start-report row, and parseJson fills it with comCount.
    target.tv_project_startcount = Utils.findRequiredViewAsType(source, R.id.tv_project_startcount, "field 'tv_project_startcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_project_contact_num, "field 'rlProjectContactNum' and method 'onClick'");
    target.rlProjectContactNum = Utils.castView(view, R.id.rl_project_contact_num, "field 'rlProjectContactNum'", AutoRelativeLayout.class);
    rlProjectContactNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_plan_change_num, "field 'rlProjectPlanChangeNum' and method 'onClick'");
    target.rlProjectPlanChangeNum = Utils.castView(view, R.id.rl_project_plan_change_num, "field 'rlProjectPlanChangeNum'", AutoRelativeLayout.class);
    rlProjectPlanChangeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_construction_visa_num, "field 'rlProjectConstructionVisaNum' and method 'onClick'");
    target.rlProjectConstructionVisaNum = Utils.castView(view, R.id.rl_project_construction_visa_num, "field 'rlProjectConstructionVisaNum'", AutoRelativeLayout.class);
    rlProjectConstructionVisaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_accident_num, "field 'rlProjectAccidentNum' and method 'onClick'");
    target.rlProjectAccidentNum = Utils.castView(view, R.id.rl_project_accident_num, "field 'rlProjectAccidentNum'", AutoRelativeLayout.class);
    rlProjectAccidentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These count views have no listeners. parseJson is the only code shown that writes them.
    target.tv_project_stopnum = Utils.findRequiredViewAsType(source, R.id.tv_project_stopnum, "field 'tv_project_stopnum'", TextView.class);
    target.tv_project_returnnum = Utils.findRequiredViewAsType(source, R.id.tv_project_returnnum, "field 'tv_project_returnnum'", TextView.class);
    target.tv_project_contsheetcount = Utils.findRequiredViewAsType(source, R.id.tv_project_contsheetcount, "field 'tv_project_contsheetcount'", TextView.class);
    target.tv_project_designcount = Utils.findRequiredViewAsType(source, R.id.tv_project_designcount, "field 'tv_project_designcount'", TextView.class);
    target.tv_project_convisacount = Utils.findRequiredViewAsType(source, R.id.tv_project_convisacount, "field 'tv_project_convisacount'", TextView.class);
    target.tv_project_safaccidentcount = Utils.findRequiredViewAsType(source, R.id.tv_project_safaccidentcount, "field 'tv_project_safaccidentcount'", TextView.class);
    target.tv_project_lay_day = Utils.findRequiredViewAsType(source, R.id.tv_project_lay_day, "field 'tv_project_lay_day'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataManager target = this.target;
    // Because target is nulled just below, a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, DataManager's view fields are null, so parseJson must not run after unbind.
    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.tvProjectPrincipal = null;
    target.tvProjectPlantime = null;
    target.tvProjectStarttime = null;
    target.rlProjectShutdownNum = null;
    target.rlProjectStartNum = null;
    target.rl_project_startcount = null;
    target.tv_project_startcount = null;
    target.rlProjectContactNum = null;
    target.rlProjectPlanChangeNum = null;
    target.rlProjectConstructionVisaNum = null;
    target.rlProjectAccidentNum = null;
    target.tv_project_stopnum = null;
    target.tv_project_returnnum = null;
    target.tv_project_contsheetcount = null;
    target.tv_project_designcount = null;
    target.tv_project_convisacount = null;
    target.tv_project_safaccidentcount = null;
    target.tv_project_lay_day = null;

    // Each listener is detached before its view reference is dropped, since the listener holds the
    // activity through target.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    rlProjectShutdownNumView.setOnClickListener(null);
    rlProjectShutdownNumView = null;
    rlProjectStartNumView.setOnClickListener(null);
    rlProjectStartNumView = null;
    rlProjectStartcountView.setOnClickListener(null);
    rlProjectStartcountView = null;
    rlProjectContactNumView.setOnClickListener(null);
    rlProjectContactNumView = null;
    rlProjectPlanChangeNumView.setOnClickListener(null);
    rlProjectPlanChangeNumView = null;
    rlProjectConstructionVisaNumView.setOnClickListener(null);
    rlProjectConstructionVisaNumView = null;
    rlProjectAccidentNumView.setOnClickListener(null);
    rlProjectAccidentNumView = null;
  }
}
