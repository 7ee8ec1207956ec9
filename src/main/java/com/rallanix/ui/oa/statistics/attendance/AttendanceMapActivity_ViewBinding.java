/*
 * Fills the activity's mMapView with the AMap 2D MapView under id map, and on unbind nulls it and
 * drops the activity.
 */
package com.rallanix.ui.oa.statistics.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.rallanix.R;

public class AttendanceMapActivity_ViewBinding<T extends AttendanceMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AttendanceMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the field is cleared here; the MapView itself is neither paused nor destroyed by
    // unbinding.
    target.mMapView = null;

    this.target = null;
  }
}
