/*
 * Connects the activity's spinner row, three spinners and text view to the views with their ids,
 * after the base binding has bound its own fields. The one-argument constructor uses the window's
 * decor view as the root to search from. unbind nulls the same fields again and can run only once
 * per binding.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.base.RefreshBaseActivity_ViewBinding;

public class ActivityMarketingStatistics2_ViewBinding extends RefreshBaseActivity_ViewBinding {
  private ActivityMarketingStatistics2 target;

  @UiThread
  public ActivityMarketingStatistics2_ViewBinding(ActivityMarketingStatistics2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMarketingStatistics2_ViewBinding(ActivityMarketingStatistics2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the
    // layout or the view is not of the stated type.
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", AutoLinearLayout.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'mSp'", Spinner.class);
    target.mSp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'mSp2'", Spinner.class);
    target.mSp3 = Utils.findRequiredViewAsType(source, R.id.sp3, "field 'mSp3'", Spinner.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityMarketingStatistics2 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_spinner = null;
    target.mSp = null;
    target.mSp2 = null;
    target.mSp3 = null;
    target.textView = null;

    super.unbind();
  }
}
