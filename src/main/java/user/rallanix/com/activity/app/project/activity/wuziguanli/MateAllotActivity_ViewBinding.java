/*
 * Butter Knife view binding for MateAllotActivity. The constructor looks up each bound view by its
 * id in the source view and assigns it to the matching field. The one-argument constructor uses
 * the window's decor view as the source. Butter Knife's findRequiredViewAsType fails if an id is
 * missing or the view has the wrong type. unbind sets all those fields back to null.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class MateAllotActivity_ViewBinding implements Unbinder {
  private MateAllotActivity target;

  @UiThread
  public MateAllotActivity_ViewBinding(MateAllotActivity target) {
    // The decor view holds the whole activity layout, so every id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MateAllotActivity_ViewBinding(MateAllotActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mActivityMateAllot = Utils.findRequiredViewAsType(source, R.id.activity_mate_allot, "field 'mActivityMateAllot'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MateAllotActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mActivityMateAllot = null;
  }
}
