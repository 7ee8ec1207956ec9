/*
 * Connects SaveStartReportActivity's annotated fields to the views in its layout and routes clicks
 * on the date, reviewer and commit views to the activity's onClick(View). The constructor looks up
 * each view by id, stores it into the target's field, and for the three clickable views also keeps
 * the view so its listener can be removed later. unbind reverses this: it nulls every bound field,
 * detaches the three listeners, and refuses a second call.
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

public class SaveStartReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind uses this to detect bindings that are already cleared.
   */
  private SaveStartReportActivity target;

  /**
   * The three clickable views are kept apart from the target's fields so that unbind can still
   * reach them after the fields are nulled.
   */
  private View tvShijikaigongsiqiView;
  private View etShenherenView;
  private View tvCommitView;

  /**
   * Uses the activity window's decor view as the root, so every id is looked up across the whole
   * window.
   */
  @UiThread
  public SaveStartReportActivity_ViewBinding(SaveStartReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveStartReportActivity_ViewBinding(final SaveStartReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.tvDesignUnits = Utils.findRequiredViewAsType(source, R.id.tv_design_units, "field 'tvDesignUnits'", TextView.class);
    target.tvSupervisionUnits = Utils.findRequiredViewAsType(source, R.id.tv_supervision_units, "field 'tvSupervisionUnits'", TextView.class);
    target.tvExplorationUnit = Utils.findRequiredViewAsType(source, R.id.tv_exploration_unit, "field 'tvExplorationUnit'", TextView.class);
    target.tvProgramStartDate = Utils.findRequiredViewAsType(source, R.id.tv_program_start_date, "field 'tvProgramStartDate'", TextView.class);
    // The view is fetched once and then used three ways: cast into the field, kept for unbind, and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_shijikaigongsiqi, "field 'tvShijikaigongsiqi' and method 'onClick'");
    target.tvShijikaigongsiqi = Utils.castView(view, R.id.tv_shijikaigongsiqi, "field 'tvShijikaigongsiqi'", TextView.class);
    tvShijikaigongsiqiView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not open two
    // date pickers. All three listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJihuajungongriqi = Utils.findRequiredViewAsType(source, R.id.tv_jihuajungongriqi, "field 'tvJihuajungongriqi'", TextView.class);
    target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", EditText.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_shenheren, "field 'etShenheren' and method 'onClick'");
    target.etShenheren = Utils.castView(view, R.id.et_shenheren, "field 'etShenheren'", TextView.class);
    etShenherenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A debounced commit click keeps a double tap from starting two uploads and two submits.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    SaveStartReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvProjectName = null;
    target.tvProjectManager = null;
    target.tvConstructionUnit = null;
    target.tvDesignUnits = null;
    target.tvSupervisionUnits = null;
    target.tvExplorationUnit = null;
    target.tvProgramStartDate = null;
    target.tvShijikaigongsiqi = null;
    target.tvJihuajungongriqi = null;
    target.etReportTitle = null;
    target.tvContext = null;
    target.etShenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tvShijikaigongsiqiView.setOnClickListener(null);
    tvShijikaigongsiqiView = null;
    etShenherenView.setOnClickListener(null);
    etShenherenView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
