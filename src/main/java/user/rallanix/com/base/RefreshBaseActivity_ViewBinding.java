/*
 * Binds the base activity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under a root view and assigns the result, typed, to the matching
 * public field; unbind sets the same fields to null. The two steps must run once each, in that
 * order.
 */
package user.rallanix.com.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;

/**
 * Holds the activity only until unbind, so a released binding keeps no reference to it.
 */
public class RefreshBaseActivity_ViewBinding implements Unbinder {
  private RefreshBaseActivity target;

  @UiThread
  public RefreshBaseActivity_ViewBinding(RefreshBaseActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefreshBaseActivity_ViewBinding(RefreshBaseActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    // The only lookup without a type check, since the field is declared as a plain View.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", NormalHeaderView.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", NormalFooterView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", ImageView.class);
    target.mLlStateView = Utils.findRequiredViewAsType(source, R.id.ll_state_view, "field 'mLlStateView'", AutoLinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.search, "field 'll_search'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshBaseActivity target = this.target;
    // A second unbind fails fast because target has already been cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the activity object is still
    // referenced.
    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mView = null;
    target.mHeader = null;
    target.mFooter = null;
    target.mRecyclerView = null;
    target.et_search = null;
    target.mStateView = null;
    target.mLlStateView = null;
    target.ll_search = null;
  }
}
