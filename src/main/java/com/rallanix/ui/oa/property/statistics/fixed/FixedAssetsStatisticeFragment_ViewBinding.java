/*
 * Connects FixedAssetsStatisticeFragment's ll_filter and recycler_view_more fields to views in the
 * inflated layout, and clears them on unbind.
 */
package com.rallanix.ui.oa.property.statistics.fixed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.R;

public class FixedAssetsStatisticeFragment_ViewBinding<T extends FixedAssetsStatisticeFragment> implements Unbinder
{
    protected T target ;

    @UiThread
    public FixedAssetsStatisticeFragment_ViewBinding ( T target , View source )
    {
        this.target = target ;

        // A missing or wrongly typed view makes findRequiredViewAsType throw now, instead of the
        // fragment failing later on a null field.
        target.llFilter = Utils.findRequiredViewAsType ( source , R.id.ll_filter , "field 'llFilter'" , LinearLayout.class ) ;
        target.recyclerViewMore = Utils.findRequiredViewAsType ( source , R.id.recycler_view_more , "field 'recyclerViewMore'" , RecyclerView.class ) ;
    }

    @CallSuper
    @Override
    public void unbind ( )
    {
        T target = this.target ;
        // Guards against a second unbind: once target is cleared, another call throws
        // IllegalStateException.
        if ( target == null ) throw new IllegalStateException ( "Bindings already cleared." ) ;

        target.llFilter = null ;
        target.recyclerViewMore = null ;

        this.target = null ;
    }
}
