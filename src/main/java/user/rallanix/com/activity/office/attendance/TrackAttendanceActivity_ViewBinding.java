/*
 * Connects TrackAttendanceActivity to its layout by filling five fields: a MapContainer, a
 * ScrollView, an AMap MapView, a CalendarView and a title. No listener is set, so there are no
 * views to keep here. unbind can run once and only nulls the five fields.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import user.rallanix.com.R;
import user.rallanix.com.widget.MapContainer;

public class TrackAttendanceActivity_ViewBinding implements Unbinder {
  private TrackAttendanceActivity target;

  @UiThread
  public TrackAttendanceActivity_ViewBinding(TrackAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final here, because no anonymous listener captures it.
   */
  @UiThread
  public TrackAttendanceActivity_ViewBinding(TrackAttendanceActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapContainer.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // Binding does not call any MapView lifecycle method.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackAttendanceActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the map and its container is all the cleanup done here.
    target.map_container = null;
    target.scroll_view = null;
    target.map = null;
    target.calendarView = null;
    target.title = null;
  }
}
