/*
 * Connects the views of MaterialsReceiverDetailActivity to its fields by id and clears them again
 * on unbind. Each lookup goes through findRequiredViewAsType, which fails when the id is absent
 * from the layout or the view has a different type, so a layout change must keep every id below.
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

public class MaterialsReceiverDetailActivity_ViewBinding implements Unbinder {
    private MaterialsReceiverDetailActivity target;

    /**
     * Searches the whole window from its decor view, so it has to run after the activity's content
     * view has been set.
     */
    @UiThread
    public MaterialsReceiverDetailActivity_ViewBinding(MaterialsReceiverDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialsReceiverDetailActivity_ViewBinding(MaterialsReceiverDetailActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message when this view cannot be
        // found or cast.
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
        MaterialsReceiverDetailActivity target = this.target;
        // The target reference is dropped first, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; the recycler view and
        // swipe layout that initView looks up again are stored in these same fields, so they are
        // cleared here too.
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
