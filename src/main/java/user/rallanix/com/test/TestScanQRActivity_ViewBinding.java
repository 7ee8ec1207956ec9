/*
 * Butter Knife binding that sets TestScanQRActivity's mTitleBarView to the required TitleBarView
 * with id tbv. When no view is given, the window's decor view is the lookup root.
 */
package user.rallanix.com.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import user.rallanix.com.R;
import user.rallanix.com.widget.TitleBarView;

public class TestScanQRActivity_ViewBinding implements Unbinder {
  private TestScanQRActivity target;

  @UiThread
  public TestScanQRActivity_ViewBinding(TestScanQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestScanQRActivity_ViewBinding(TestScanQRActivity target, View source) {
    this.target = target;

    target.mTitleBarView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTitleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestScanQRActivity target = this.target;
    // unbind clears both the field and the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
  }
}
