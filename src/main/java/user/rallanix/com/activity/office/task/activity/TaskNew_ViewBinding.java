/*
 * Binds TaskNew's annotated fields to the views in its layout and routes clicks on five of those
 * views to TaskNew.onClick(View). The constructor finds each view by id, checks its type and
 * assigns it to the target, and it keeps the clickable views in fields. unbind clears every target
 * field and detaches the five listeners; a second call throws IllegalStateException.
 */
package user.rallanix.com.activity.office.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class TaskNew_ViewBinding implements Unbinder {
  private TaskNew target;

  /**
   * The five views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131756653;

  private View view2131756071;

  private View view2131756073;

  private View view2131756077;

  private View view2131756075;

  @UiThread
  public TaskNew_ViewBinding(TaskNew target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskNew_ViewBinding(final TaskNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout;
    // castView does the same if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    view2131756653 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // TaskNew.onClick(View), which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up, type-checked and assigned.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.etAddtaskName = Utils.findRequiredViewAsType(source, R.id.et_addtask_name, "field 'etAddtaskName'", EditText.class);
    target.etAddtaskContent = Utils.findRequiredViewAsType(source, R.id.et_addtask_content, "field 'etAddtaskContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_addtask_starttime, "field 'rlAddtaskStarttime' and method 'onClick'");
    target.rlAddtaskStarttime = Utils.castView(view, R.id.rl_addtask_starttime, "field 'rlAddtaskStarttime'", AutoRelativeLayout.class);
    view2131756071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addtask_endtime, "field 'rlAddtaskEndtime' and method 'onClick'");
    target.rlAddtaskEndtime = Utils.castView(view, R.id.rl_addtask_endtime, "field 'rlAddtaskEndtime'", AutoRelativeLayout.class);
    view2131756073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addtask, "field 'tvAddtask' and method 'onClick'");
    target.tvAddtask = Utils.castView(view, R.id.tv_addtask, "field 'tvAddtask'", TextView.class);
    view2131756077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addtask_zhixing, "field 'tv_addtask_zhixing' and method 'onClick'");
    target.tv_addtask_zhixing = Utils.castView(view, R.id.tv_addtask_zhixing, "field 'tv_addtask_zhixing'", TextView.class);
    view2131756075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avcAddtaskParticipants = Utils.findRequiredViewAsType(source, R.id.avc_addtask_participants, "field 'avcAddtaskParticipants'", AuditorChooseView.class);
    target.tvAddtaskStoptime = Utils.findRequiredViewAsType(source, R.id.tv_addtask_stoptime, "field 'tvAddtaskStoptime'", TextView.class);
    target.tvAddtaskStarttime = Utils.findRequiredViewAsType(source, R.id.tv_addtask_starttime, "field 'tvAddtaskStarttime'", TextView.class);
    target.gvpAddTask = Utils.findRequiredViewAsType(source, R.id.gvp_add_task, "field 'gvpAddTask'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNew target = this.target;
    // target is cleared before the fields are, so a second unbind fails fast instead of
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping its views after unbinding.
    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.etAddtaskName = null;
    target.etAddtaskContent = null;
    target.rlAddtaskStarttime = null;
    target.rlAddtaskEndtime = null;
    target.tvAddtask = null;
    target.tv_addtask_zhixing = null;
    target.avcAddtaskParticipants = null;
    target.tvAddtaskStoptime = null;
    target.tvAddtaskStarttime = null;
    target.gvpAddTask = null;

    // Removing each listener breaks the link from the view back to the target activity.
    view2131756653.setOnClickListener(null);
    view2131756653 = null;
    view2131756071.setOnClickListener(null);
    view2131756071 = null;
    view2131756073.setOnClickListener(null);
    view2131756073 = null;
    view2131756077.setOnClickListener(null);
    view2131756077 = null;
    view2131756075.setOnClickListener(null);
    view2131756075 = null;
  }
}
