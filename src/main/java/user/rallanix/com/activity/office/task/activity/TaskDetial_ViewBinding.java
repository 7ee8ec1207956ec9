/*
 * Looks up each view of the TaskDetial screen by resource id, casts it to the expected widget type
 * and stores it in the matching field of the activity. It also wires three of those views to the
 * activity's single onClick(View) through debouncing listeners: the back icon, the submit button
 * and the left title text. The constructor does all of the binding in one pass. unbind reverses it
 * by clearing every field and detaching the three listeners, and it may run only once per binding.
 */
package user.rallanix.com.activity.office.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.RoundedRectProgressBar;

/**
 * Binds the views and click listeners of {@link TaskDetial}.
 */
public class TaskDetial_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields; unbind sets it to null, which marks this
   * binding as cleared.
   */
  private TaskDetial target;
  /**
   * The three clickable views are held here as well, so unbind can still remove their listeners
   * after the activity's fields have been nulled.
   */
  private View viewIvAppexaBack;
  private View viewBtnTaskSubmit;
  private View viewTvProjectTitleLeft;

  @UiThread
  public TaskDetial_ViewBinding(TaskDetial target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetial_ViewBinding(final TaskDetial target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the field and method in this description if
    // the id is not in source.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    viewIvAppexaBack = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not reach onClick
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which has to tell them apart by v.getId().
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, so a view of another widget
    // type fails here rather than later.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.rl_time_progress = Utils.findRequiredViewAsType(source, R.id.rl_time_progress, "field 'rl_time_progress'", AutoRelativeLayout.class);
    target.roundrectprogressbar = Utils.findRequiredViewAsType(source, R.id.roundrectprogressbar, "field 'roundrectprogressbar'", RoundedRectProgressBar.class);
    target.tvTaskStarttime = Utils.findRequiredViewAsType(source, R.id.tv_task_starttime, "field 'tvTaskStarttime'", TextView.class);
    target.tvTaskNow = Utils.findRequiredViewAsType(source, R.id.tv_task_now, "field 'tvTaskNow'", TextView.class);
    target.tvTaskEndtime = Utils.findRequiredViewAsType(source, R.id.tv_task_endtime, "field 'tvTaskEndtime'", TextView.class);
    target.tvTaskTaskname = Utils.findRequiredViewAsType(source, R.id.tv_task_taskname, "field 'tvTaskTaskname'", TextView.class);
    target.tvTaskStartuser = Utils.findRequiredViewAsType(source, R.id.tv_task_startuser, "field 'tvTaskStartuser'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvTaskContent'", TextView.class);
    target.tvTaskStarttimeDown = Utils.findRequiredViewAsType(source, R.id.tv_task_starttime_down, "field 'tvTaskStarttimeDown'", TextView.class);
    target.tvTaskEndtimeDown = Utils.findRequiredViewAsType(source, R.id.tv_task_endtime_down, "field 'tvTaskEndtimeDown'", TextView.class);
    target.tvTaskRestofday = Utils.findRequiredViewAsType(source, R.id.tv_task_restofday, "field 'tvTaskRestofday'", TextView.class);
    target.etTaskCommentsContent = Utils.findRequiredViewAsType(source, R.id.et_task_comments_content, "field 'etTaskCommentsContent'", EditText.class);
    // The submit button follows the same pattern as the back icon: a field plus a listener, with
    // the view also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_task_submit, "field 'btnTaskSubmit' and method 'onClick'");
    target.btnTaskSubmit = Utils.castView(view, R.id.btn_task_submit, "field 'btnTaskSubmit'", Button.class);
    viewBtnTaskSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvp_task_detail = Utils.findRequiredViewAsType(source, R.id.gvp_task_detail, "field 'gvp_task_detail'", GridViewPicSelect.class);
    target.acv_task_canyuren = Utils.findRequiredViewAsType(source, R.id.acv_task_canyuren, "field 'acv_task_canyuren'", AuditorChooseView.class);
    target.tv_taskdetail_exetor = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_exetor, "field 'tv_taskdetail_exetor'", TextView.class);
    // The left title text is the third clickable view, bound in the same way.
    view = Utils.findRequiredView(source, R.id.tv_project_title_left, "field 'tv_project_title_left' and method 'onClick'");
    target.tv_project_title_left = Utils.castView(view, R.id.tv_project_title_left, "field 'tv_project_title_left'", TextView.class);
    viewTvProjectTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollview_task_detail = Utils.findRequiredViewAsType(source, R.id.scrollview_task_detail, "field 'scrollview_task_detail'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the fields are still nulled through
    // the copy.
    TaskDetial target = this.target;
    // A second call to unbind throws, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.rl_time_progress = null;
    target.roundrectprogressbar = null;
    target.tvTaskStarttime = null;
    target.tvTaskNow = null;
    target.tvTaskEndtime = null;
    target.tvTaskTaskname = null;
    target.tvTaskStartuser = null;
    target.tvTaskContent = null;
    target.tvTaskStarttimeDown = null;
    target.tvTaskEndtimeDown = null;
    target.tvTaskRestofday = null;
    target.etTaskCommentsContent = null;
    target.btnTaskSubmit = null;
    target.gvp_task_detail = null;
    target.acv_task_canyuren = null;
    target.tv_taskdetail_exetor = null;
    target.tv_project_title_left = null;
    target.scrollview_task_detail = null;

    // Detaching the listeners drops their references to the activity; the views are then released
    // so this binding holds no views.
    viewIvAppexaBack.setOnClickListener(null);
    viewIvAppexaBack = null;
    viewBtnTaskSubmit.setOnClickListener(null);
    viewBtnTaskSubmit = null;
    viewTvProjectTitleLeft.setOnClickListener(null);
    viewTvProjectTitleLeft = null;
  }
}
