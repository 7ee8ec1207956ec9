/*
 * Assigns five views of SelectGroupOsActivity from a root view, the window's decor view by
 * default, and sets them back to null in unbind. A missing id or a view of a different type makes
 * findRequiredViewAsType throw an exception that names the field.
 */
package user.rallanix.com.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.TitleBarView;

public class SelectGroupOsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SelectGroupOsActivity target;

  @UiThread
  public SelectGroupOsActivity_ViewBinding(SelectGroupOsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupOsActivity_ViewBinding(SelectGroupOsActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTitleBarView'", TitleBarView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
    target.mSeaLv = Utils.findRequiredViewAsType(source, R.id.sea_lv, "field 'mSeaLv'", ListView.class);
    target.mIvSea = Utils.findRequiredViewAsType(source, R.id.iv_sea, "field 'mIvSea'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupOsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mEtSearch = null;
    target.mLv = null;
    target.mSeaLv = null;
    target.mIvSea = null;
  }
}
