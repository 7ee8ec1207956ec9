/*
 * Connects SaveContactSheetActivity to its layout. The constructor finds each bound id under the
 * source view, casts it to the field's type and stores it on the activity. It also gives the four
 * clickable views a DebouncingOnClickListener that forwards to target.onClick(View). unbind clears
 * the fields and listeners again, and it may run only once.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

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

public class SaveContactSheetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SaveContactSheetActivity target;

  /**
   * view2131755628, view2131755629, view2131755335 and view2131755244 keep the tv_shoudaoriqi,
   * tv_huifuriqi, et_shenheren and tv_commit views. This lets unbind detach their listeners after
   * the activity's own fields are cleared.
   */
  private View view2131755628;

  private View view2131755629;

  private View view2131755335;

  private View view2131755244;

  @UiThread
  public SaveContactSheetActivity_ViewBinding(SaveContactSheetActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveContactSheetActivity_ViewBinding(final SaveContactSheetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so the layout and the field types must match.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", EditText.class);
    // Clickable views are found once and then cast separately, so one lookup serves both the field
    // and its listener.
    view = Utils.findRequiredView(source, R.id.tv_shoudaoriqi, "field 'tvShoudaoriqi' and method 'onClick'");
    target.tvShoudaoriqi = Utils.castView(view, R.id.tv_shoudaoriqi, "field 'tvShoudaoriqi'", TextView.class);
    view2131755628 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    // This helps stop a quick double tap on tv_commit from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huifuriqi, "field 'tvHuifuriqi' and method 'onClick'");
    target.tvHuifuriqi = Utils.castView(view, R.id.tv_huifuriqi, "field 'tvHuifuriqi'", TextView.class);
    view2131755629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_shenheren, "field 'etShenheren' and method 'onClick'");
    target.etShenheren = Utils.castView(view, R.id.et_shenheren, "field 'etShenheren'", TextView.class);
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131755244 = view;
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
    SaveContactSheetActivity target = this.target;
    // A second call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity release its views after unbind.
    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.etReportTitle = null;
    target.tvShoudaoriqi = null;
    target.tvHuifuriqi = null;
    target.tvContext = null;
    target.etShenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // The kept views still hold anonymous listeners that reference target, so the listeners are
    // removed before the views are dropped.
    view2131755628.setOnClickListener(null);
    view2131755628 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
