package user.rallanix.com.activity.app.partysupervision.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class LaborAttendanceGroupActivity_ViewBinding implements Unbinder {
  private LaborAttendanceGroupActivity target;

  @UiThread
  public LaborAttendanceGroupActivity_ViewBinding(LaborAttendanceGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborAttendanceGroupActivity_ViewBinding(LaborAttendanceGroupActivity target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborAttendanceGroupActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.title = null;
  }
}
