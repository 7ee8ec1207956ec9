/*
 * Connects ReceiverDetailActivity's annotated view fields to views found under a root view, and
 * releases them again in unbind.
 */
package user.zhuku.com.activity.app.project.activity.wuziguanli;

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

import user.zhuku.com.R;

public class ReceiverDetailActivity_ViewBinding implements Unbinder {
  private ReceiverDetailActivity target;

  @UiThread
  public ReceiverDetailActivity_ViewBinding(ReceiverDetailActivity target) {
    // With no explicit root, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverDetailActivity_ViewBinding(ReceiverDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so a
    // layout that lacks any of these views fails here at bind time.
    target.mIvAppexaBack = Utils.findRequiredViewAsType(source, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
    target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", ImageView.class);
    target.mXiaorili = Utils.findRequiredViewAsType(source, R.id.xiaorili, "field 'mXiaorili'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mActivityMaterialsReceiverDetail = Utils.findRequiredViewAsType(source, R.id.activity_materials_receiver_detail, "field 'mActivityMaterialsReceiverDetail'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverDetailActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null drops the activity's references to the views.
    target.mIvAppexaBack = null;
    target.mTvProjectTitle = null;
    target.mAdd = null;
    target.mXiaorili = null;
    target.mSearch = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mActivityMaterialsReceiverDetail = null;
  }
}
