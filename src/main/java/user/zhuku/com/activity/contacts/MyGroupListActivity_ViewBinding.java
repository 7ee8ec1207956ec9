/*
 * Binds MyGroupListActivity's annotated view fields to the layout views with matching ids, and
 * sets them back to null on unbind.
 */
package user.zhuku.com.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.zhuku.com.R;
import user.rallanix.com.widget.TitleBarView;

public class MyGroupListActivity_ViewBinding implements Unbinder {
  private MyGroupListActivity target;

  @UiThread
  public MyGroupListActivity_ViewBinding(MyGroupListActivity target) {
    // Without an explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupListActivity_ViewBinding(MyGroupListActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type, so a layout mismatch shows up at bind time.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTitleBarView'", TitleBarView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSea = Utils.findRequiredViewAsType(source, R.id.iv_sea, "field 'mIvSea'", ImageView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", AutoRelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mActivityMyGroupList = Utils.findRequiredViewAsType(source, R.id.activity_my_group_list, "field 'mActivityMyGroupList'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupListActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws; nulling the fields drops
    // the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mEtSearch = null;
    target.mIvSea = null;
    target.mLlSearch = null;
    target.mRv = null;
    target.mActivityMyGroupList = null;
  }
}
