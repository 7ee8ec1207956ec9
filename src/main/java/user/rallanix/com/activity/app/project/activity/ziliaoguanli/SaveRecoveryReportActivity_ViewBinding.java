/*
 * Connects each annotated field of SaveRecoveryReportActivity to its view by resource id and
 * routes clicks on the start date, resumption date, reviewer and submit views to the activity's
 * onClick(View). unbind reverses all of this. The four clickable views are also kept in this
 * object's own fields, because unbind must still reach them after the activity's fields are
 * cleared.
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

public class SaveRecoveryReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private SaveRecoveryReportActivity target;

  /**
   * References to the four views given click listeners, in binding order: start date, resumption
   * date, reviewer, submit.
   */
  private View view2131755611;
  private View view2131755613;
  private View view2131755335;
  private View view2131755244;

  /**
   * Uses the activity's window decor view as the root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public SaveRecoveryReportActivity_ViewBinding(SaveRecoveryReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveRecoveryReportActivity_ViewBinding(final SaveRecoveryReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.tvJihuajungongriqi = Utils.findRequiredViewAsType(source, R.id.tv_jihuajungongriqi, "field 'tvJihuajungongriqi'", TextView.class);
    // Clickable views are first found as plain View and then cast for the field, so one reference
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_kaigongriqi, "field 'tvKaigongriqi' and method 'onClick'");
    target.tvKaigongriqi = Utils.castView(view, R.id.tv_kaigongriqi, "field 'tvKaigongriqi'", TextView.class);
    view2131755611 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before delegating to the activity's
    // single onClick(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYitinggongtianshu = Utils.findRequiredViewAsType(source, R.id.tv_yitinggongtianshu, "field 'tvYitinggongtianshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fugongriqi, "field 'tvFugongriqi' and method 'onClick'");
    target.tvFugongriqi = Utils.castView(view, R.id.tv_fugongriqi, "field 'tvFugongriqi'", TextView.class);
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", EditText.class);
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
    // Picture grid that the activity passes to Utils.initPictureChoose.
    target.gvp_add = Utils.findRequiredViewAsType(source, R.id.gvp_add, "field 'gvp_add'", GridViewPicSelect.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SaveRecoveryReportActivity target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.tvJihuajungongriqi = null;
    target.tvKaigongriqi = null;
    target.tvYitinggongtianshu = null;
    target.tvFugongriqi = null;
    target.etReportTitle = null;
    target.tvContext = null;
    target.etShenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
  }
}
