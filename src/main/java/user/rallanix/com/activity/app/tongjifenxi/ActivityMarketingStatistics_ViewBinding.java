/*
 * Binds ActivityMarketingStatistics's title, statistics list, spinner container and three spinners
 * from its layout, and releases them on unbind. Lookups go through findRequiredViewAsType, so a
 * missing id or a view of another type fails when binding, and unbind clears the target before
 * nulling the fields.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class ActivityMarketingStatistics_ViewBinding implements Unbinder {
  private ActivityMarketingStatistics target;

  @UiThread
  public ActivityMarketingStatistics_ViewBinding(ActivityMarketingStatistics target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMarketingStatistics_ViewBinding(ActivityMarketingStatistics target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lvTongjiList = Utils.findRequiredViewAsType(source, R.id.lv_tongji_list, "field 'lvTongjiList'", ListView.class);
    // The container is bound as AutoLinearLayout, so the layout must use that class for this id.
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", AutoLinearLayout.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", Spinner.class);
    target.mSp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'mSp2'", Spinner.class);
    target.mSp3 = Utils.findRequiredViewAsType(source, R.id.sp3, "field 'mSp3'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMarketingStatistics target = this.target;
    // A second unbind throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvTongjiList = null;
    target.ll_spinner = null;
    target.mSp = null;
    target.mSp2 = null;
    target.mSp3 = null;
  }
}
