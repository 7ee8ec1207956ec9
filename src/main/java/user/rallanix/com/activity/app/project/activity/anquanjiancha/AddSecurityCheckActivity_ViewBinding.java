package user.rallanix.com.activity.app.project.activity.anquanjiancha;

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

public class AddSecurityCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddSecurityCheckActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvGroupId;
  private View viewEtCheckDate;
  private View viewTvShenheren;
  private View viewTvCommit;

  @UiThread
  public AddSecurityCheckActivity_ViewBinding(AddSecurityCheckActivity target) {
    // Uses the activity window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSecurityCheckActivity_ViewBinding(final AddSecurityCheckActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given type; the quoted text names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjecttitle = Utils.findRequiredViewAsType(source, R.id.tv_projecttitle, "field 'tvProjecttitle'", TextView.class);
    target.tvProjectmanager = Utils.findRequiredViewAsType(source, R.id.tv_projectmanager, "field 'tvProjectmanager'", TextView.class);
    target.etCheckObject = Utils.findRequiredViewAsType(source, R.id.et_checkObject, "field 'etCheckObject'", EditText.class);
    // Views that need both a field and a click handler are found first, then cast, so the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_groupId, "field 'tvGroupId' and method 'onClick'");
    target.tvGroupId = Utils.castView(view, R.id.tv_groupId, "field 'tvGroupId'", TextView.class);
    viewTvGroupId = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCheckResult = Utils.findRequiredViewAsType(source, R.id.et_checkResult, "field 'etCheckResult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_checkDate, "field 'etCheckDate' and method 'onClick'");
    target.etCheckDate = Utils.castView(view, R.id.et_checkDate, "field 'etCheckDate'", TextView.class);
    viewEtCheckDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etChecker = Utils.findRequiredViewAsType(source, R.id.et_checker, "field 'etChecker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenheren, "field 'tvShenheren' and method 'onClick'");
    target.tvShenheren = Utils.castView(view, R.id.tv_shenheren, "field 'tvShenheren'", TextView.class);
    viewTvShenheren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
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
    AddSecurityCheckActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvProjecttitle = null;
    target.tvProjectmanager = null;
    target.etCheckObject = null;
    target.tvGroupId = null;
    target.etCheckResult = null;
    target.etCheckDate = null;
    target.etChecker = null;
    target.tvShenheren = null;
    target.tvCommit = null;
    target.gvp_add = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    viewTvGroupId.setOnClickListener(null);
    viewTvGroupId = null;
    viewEtCheckDate.setOnClickListener(null);
    viewEtCheckDate = null;
    viewTvShenheren.setOnClickListener(null);
    viewTvShenheren = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
