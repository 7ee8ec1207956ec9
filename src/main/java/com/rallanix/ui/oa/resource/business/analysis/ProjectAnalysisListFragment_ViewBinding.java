/*
 * Links the two views that the fragment marks with BindView. The constructor finds each one by id
 * in the given root view and assigns it to the fragment, and unbind sets both back to null.
 */
package com.rallanix.ui.oa.resource.business.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class ProjectAnalysisListFragment_ViewBinding<T extends ProjectAnalysisListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProjectAnalysisListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerViewMore'", RecyclerView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewMore = null;
        target.llFilter = null;

        this.target = null;
    }
}
