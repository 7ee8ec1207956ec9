/*
 * Connects FieldRecordingActivity to its layout. A RecyclerView and a title are looked up, and
 * iv_rili is both a field and the only click source, forwarding to onClick. unbind can run once;
 * it nulls the three fields and detaches that one listener.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class FieldRecordingActivity_ViewBinding implements Unbinder {
  private FieldRecordingActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's iv_rili is nulled.
   */
  private View ivRiliView;

  @UiThread
  public FieldRecordingActivity_ViewBinding(FieldRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldRecordingActivity_ViewBinding(final FieldRecordingActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // Declared up front, but used only for iv_rili.
    View view;
    target.recycler_field = Utils.findRequiredViewAsType(source, R.id.recycler_field, "field 'recycler_field'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rili, "field 'iv_rili' and method 'onClick'");
    target.iv_rili = Utils.castView(view, R.id.iv_rili, "field 'iv_rili'", ImageView.class);
    ivRiliView = view;
    // Drops a click that comes before the re-enable step of the previous accepted click has run on
    // the main thread.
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
    FieldRecordingActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_field = null;
    target.title = null;
    target.iv_rili = null;

    // Detaching lets go of the listener, which holds the activity through target.
    ivRiliView.setOnClickListener(null);
    ivRiliView = null;
  }
}
