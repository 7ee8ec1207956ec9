/*
 * Binds MySuperviseActivity's title, listView and clickable ivThree image from the view tree, and
 * forwards ivThree clicks to onClick. unbind nulls those fields and detaches the listener.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class MySuperviseActivity_ViewBinding implements Unbinder {
  private MySuperviseActivity target;

  /**
   * Held so unbind can still reach the image view after target.ivThree is cleared.
   */
  private View ivThreeView;

  @UiThread
  public MySuperviseActivity_ViewBinding(MySuperviseActivity target) {
    // Looks through the whole window, which must already hold the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySuperviseActivity_ViewBinding(final MySuperviseActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Using findRequiredView plus castView, rather than findRequiredViewAsType, keeps the untyped
    // View needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    ivThreeView = view;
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
    MySuperviseActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listView = null;
    target.ivThree = null;

    // Clears the listener so clicks no longer reach the activity once it is unbound.
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
  }
}
