/*
 * Connects the title bar, recycler view and root layout of MyAddMaterialsRequestActivity to its
 * fields by id and nulls them again on unbind. findRequiredViewAsType fails as soon as any of
 * these ids is missing or of the wrong type.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.widget.TitleBarView;

public class MyAddMaterialsRequestActivity_ViewBinding implements Unbinder {
    private MyAddMaterialsRequestActivity target;

    /**
     * Uses the window's decor view as the root of the search, so it must run after the content
     * view has been set.
     */
    @UiThread
    public MyAddMaterialsRequestActivity_ViewBinding(MyAddMaterialsRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddMaterialsRequestActivity_ViewBinding(MyAddMaterialsRequestActivity target, View source) {
        this.target = target;

        target.mTbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'mTbv'", TitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mActivityMyAddMaterialsRequest = Utils.findRequiredViewAsType(source, R.id.activity_my_add_materials_request, "field 'mActivityMyAddMaterialsRequest'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddMaterialsRequestActivity target = this.target;
        // A repeated unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbv = null;
        target.mRecyclerView = null;
        target.mActivityMyAddMaterialsRequest = null;
    }
}
