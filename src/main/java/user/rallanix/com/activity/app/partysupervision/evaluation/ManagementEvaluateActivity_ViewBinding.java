package user.rallanix.com.activity.app.partysupervision.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ManagementEvaluateActivity_ViewBinding implements Unbinder {
  private ManagementEvaluateActivity target;

  @UiThread
  public ManagementEvaluateActivity_ViewBinding(ManagementEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementEvaluateActivity_ViewBinding(ManagementEvaluateActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.lvCg = Utils.findRequiredViewAsType(source, R.id.lv_cg, "field 'lvCg'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementEvaluateActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivThree = null;
    target.lvCg = null;
  }
}
