/*
 * Connects AttendanceManagement to its layout. The back icon and six AutoLinearLayout entries each
 * become both an activity field and a click source, and all seven forward to one onClick; the
 * title text is only looked up. unbind can run once: it nulls all eight fields, then detaches the
 * seven listeners through the views kept here, because the activity's copies are already null by
 * then.
 */
package user.rallanix.com.activity.office.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;

public class AttendanceManagement_ViewBinding implements Unbinder {
  private AttendanceManagement target;

  /**
   * There is one field per clickable view, seven in all, so unbind can reach each view after the
   * activity's fields are cleared.
   */
  private View ivAppexaBackView;

  private View llWaiqinqiandaoView;

  private View llKaoqinjiluView;

  private View llWaiqinjiluView;

  private View llKaoqintongjiView;

  private View llKaoqinguijiView;

  private View llGPSView;

  @UiThread
  public AttendanceManagement_ViewBinding(AttendanceManagement target) {
    // Uses the decor view of the activity's window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceManagement_ViewBinding(final AttendanceManagement target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The description text appears in the exception if the id is missing, or in the cast error if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'ivAppexaBack' and method 'onClick'");
    target.ivAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'ivAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // A debouncing listener ignores a click that arrives before the re-enable step of the last
    // accepted click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    // From here each entry repeats the same steps: find, cast to AutoLinearLayout, store, then
    // attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_waiqinqiandao, "field 'llWaiqinqiandao' and method 'onClick'");
    target.llWaiqinqiandao = Utils.castView(view, R.id.ll_waiqinqiandao, "field 'llWaiqinqiandao'", AutoLinearLayout.class);
    llWaiqinqiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoqinjilu, "field 'llKaoqinjilu' and method 'onClick'");
    target.llKaoqinjilu = Utils.castView(view, R.id.ll_kaoqinjilu, "field 'llKaoqinjilu'", AutoLinearLayout.class);
    llKaoqinjiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waiqinjilu, "field 'llWaiqinjilu' and method 'onClick'");
    target.llWaiqinjilu = Utils.castView(view, R.id.ll_waiqinjilu, "field 'llWaiqinjilu'", AutoLinearLayout.class);
    llWaiqinjiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoqintongji, "field 'llKaoqintongji' and method 'onClick'");
    target.llKaoqintongji = Utils.castView(view, R.id.ll_kaoqintongji, "field 'llKaoqintongji'", AutoLinearLayout.class);
    llKaoqintongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoqinguiji, "field 'llKaoqinguiji' and method 'onClick'");
    target.llKaoqinguiji = Utils.castView(view, R.id.ll_kaoqinguiji, "field 'llKaoqinguiji'", AutoLinearLayout.class);
    llKaoqinguijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_GPS is the last clickable entry; onClick gets the clicked view, and that view is all it
    // has to tell the seven sources apart.
    view = Utils.findRequiredView(source, R.id.ll_GPS, "field 'llGPS' and method 'onClick'");
    target.llGPS = Utils.castView(view, R.id.ll_GPS, "field 'llGPS'", AutoLinearLayout.class);
    llGPSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceManagement target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second call fails at the guard and never touches
    // half-cleared state.
    this.target = null;

    // Fields are cleared in the order they were bound.
    target.ivAppexaBack = null;
    target.tvProjectTitle = null;
    target.llWaiqinqiandao = null;
    target.llKaoqinjilu = null;
    target.llWaiqinjilu = null;
    target.llKaoqintongji = null;
    target.llKaoqinguiji = null;
    target.llGPS = null;

    // Each listener holds the activity through target, so detaching all seven drops those
    // references.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    llWaiqinqiandaoView.setOnClickListener(null);
    llWaiqinqiandaoView = null;
    llKaoqinjiluView.setOnClickListener(null);
    llKaoqinjiluView = null;
    llWaiqinjiluView.setOnClickListener(null);
    llWaiqinjiluView = null;
    llKaoqintongjiView.setOnClickListener(null);
    llKaoqintongjiView = null;
    llKaoqinguijiView.setOnClickListener(null);
    llKaoqinguijiView = null;
    llGPSView.setOnClickListener(null);
    llGPSView = null;
  }
}
