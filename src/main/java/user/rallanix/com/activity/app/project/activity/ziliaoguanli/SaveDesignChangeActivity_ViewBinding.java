/*
 * Connects SaveDesignChangeActivity's fields to the views of its layout and routes clicks on the
 * date, reviewer and commit views to its onClick(View). The constructor looks each view up by id
 * under the source view and stores it in the activity. It keeps the three clickable views in its
 * own fields so that unbind can later clear their listeners along with the activity's fields.
 * Binding must happen before the activity uses any bound field, and unbind may run only once.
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

public class SaveDesignChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value there means unbinding already happened.
   */
  private SaveDesignChangeActivity target;

  private View view2131755611;

  private View view2131755335;

  private View view2131755244;

  @UiThread
  public SaveDesignChangeActivity_ViewBinding(SaveDesignChangeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveDesignChangeActivity_ViewBinding(final SaveDesignChangeActivity target,
                                              View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, raises an exception naming the field, so the
    // layout and the field must agree.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", EditText.class);
    // Clickable views are found untyped first and then cast, so the same view is both stored in
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_kaigongriqi, "field 'tvKaigongriqi' and method 'onClick'");
    target.tvKaigongriqi = Utils.castView(view, R.id.tv_kaigongriqi, "field 'tvKaigongriqi'", TextView.class);
    view2131755611 = view;
    // The debouncing listener ignores further clicks on such listeners until the main thread
    // re-enables them, then passes the view to onClick.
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
    SaveDesignChangeActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.etReportTitle = null;
    target.tvKaigongriqi = null;
    target.tvContext = null;
    target.etShenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
