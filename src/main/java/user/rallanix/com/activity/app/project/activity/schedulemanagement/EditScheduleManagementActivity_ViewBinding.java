/*
 * Connects EditScheduleManagementActivity to its layout: the constructor looks up each bound view
 * in the source view, stores it in the activity's field and attaches click handlers, and unbind
 * undoes this. Four views send clicks to the activity's onClick(View): jiezhiriqi, shenheren,
 * commit and back. back has no field and is only found so it can get a listener. Those four views
 * are also held here so that unbind can detach their listeners. Lookups use Butter Knife's
 * required-view helpers, which throw when an id is missing or the view has the wrong type.
 */
package user.rallanix.com.activity.app.project.activity.schedulemanagement;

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

public class EditScheduleManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private EditScheduleManagementActivity target;

  private View view2131755258;

  private View view2131755510;

  private View view2131755307;

  private View view2131755684;

  @UiThread
  public EditScheduleManagementActivity_ViewBinding(EditScheduleManagementActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditScheduleManagementActivity_ViewBinding(final EditScheduleManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.progectManager = Utils.findRequiredViewAsType(source, R.id.progect_manager, "field 'progectManager'", TextView.class);
    target.completionDate = Utils.findRequiredViewAsType(source, R.id.completion_date, "field 'completionDate'", TextView.class);
    target.allDay = Utils.findRequiredViewAsType(source, R.id.all_day, "field 'allDay'", TextView.class);
    target.doDay = Utils.findRequiredViewAsType(source, R.id.doDay, "field 'doDay'", TextView.class);
    target.shengyutianshu = Utils.findRequiredViewAsType(source, R.id.shengyutianshu, "field 'shengyutianshu'", TextView.class);
    target.chaoqitianshu = Utils.findRequiredViewAsType(source, R.id.chaoqitianshu, "field 'chaoqitianshu'", TextView.class);
    target.shijianjindu = Utils.findRequiredViewAsType(source, R.id.shijianjindu, "field 'shijianjindu'", TextView.class);
    target.xiangmujindu = Utils.findRequiredViewAsType(source, R.id.xiangmujindu, "field 'xiangmujindu'", EditText.class);
    // Views that also get a click handler are found once with findRequiredView and then cast for
    // the field, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.jiezhiriqi, "field 'jiezhiriqi' and method 'onClick'");
    target.jiezhiriqi = Utils.castView(view, R.id.jiezhiriqi, "field 'jiezhiriqi'", TextView.class);
    view2131755510 = view;
    // DebouncingOnClickListener ignores a bound click that arrives while an earlier one is still
    // being handled, which helps keep a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tianxieren = Utils.findRequiredViewAsType(source, R.id.tianxieren, "field 'tianxieren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenheren, "field 'shenheren' and method 'onClick'");
    target.shenheren = Utils.castView(view, R.id.shenheren, "field 'shenheren'", TextView.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvp_detail = Utils.findRequiredViewAsType(source, R.id.gvp_detail, "field 'gvp_detail'", GridViewPicSelect.class);
    // back only needs a listener, so it is found but never stored in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131755684 = view;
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
    EditScheduleManagementActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity let go of its views after unbinding.
    target.title = null;
    target.tvView = null;
    target.projectName = null;
    target.progectManager = null;
    target.completionDate = null;
    target.allDay = null;
    target.doDay = null;
    target.shengyutianshu = null;
    target.chaoqitianshu = null;
    target.shijianjindu = null;
    target.xiangmujindu = null;
    target.jiezhiriqi = null;
    target.tianxieren = null;
    target.shenheren = null;
    target.commit = null;
    target.gvp_detail = null;

    // Listeners are removed from the held views so they no longer call into the activity.
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755684.setOnClickListener(null);
    view2131755684 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
  }
}
