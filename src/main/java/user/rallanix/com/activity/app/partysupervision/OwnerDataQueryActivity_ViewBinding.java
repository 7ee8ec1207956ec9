/*
 * Binds OwnerDataQueryActivity's views from one view tree: nineteen fields in all. Eleven of them
 * (the back image and ten text entries) are clickable and forward to the single onClick. The other
 * eight (three images, four texts and a LinearLayout) are only looked up. unbind nulls every field
 * and then detaches each of the eleven listeners through the View references this binding keeps.
 * Because all clickable views share one onClick, the clicked view passed to it is what tells them
 * apart.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class OwnerDataQueryActivity_ViewBinding implements Unbinder {
  private OwnerDataQueryActivity target;

  /**
   * One field per clickable view, eleven in all; unbind needs them because it nulls the activity's
   * fields first. Adding a clickable view means adding a field here, a listener in the constructor
   * and a matching release in unbind.
   */
  private View ivAppexaBackView;

  private View tvKaigongView;

  private View tvTinggongziliaoView;

  private View tvFugongziliaoView;

  private View tvShejibiangengView;

  private View tvShigongqianzhengView;

  private View tvGongzuolianxidanView;

  private View tvAnquanJiaodiView;

  private View tvAnquanJianchaView;

  private View tvAnquanZhenggaiView;

  private View tvAnquanShiguView;

  @UiThread
  public OwnerDataQueryActivity_ViewBinding(OwnerDataQueryActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Can also be called with any other root view that holds these ids.
   */
  @UiThread
  public OwnerDataQueryActivity_ViewBinding(final OwnerDataQueryActivity target, View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    View view;
    // The description string names the field and method, so the exception thrown for a missing id
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_appexa_back, "field 'mIvAppexaBack' and method 'onClick'");
    target.mIvAppexaBack = Utils.castView(view, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
    ivAppexaBackView = view;
    // All eleven listeners call the same onClick, and the clicked view is the only thing that
    // tells it which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These eight views get no listener here (including the images mAdd, mSearch and mXiaorili),
    // so they need no separate View field and are released only by nulling.
    target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mXiaorili = Utils.findRequiredViewAsType(source, R.id.xiaorili, "field 'mXiaorili'", ImageView.class);
    target.mTvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'mTvProjectTitleLeft'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectJinli = Utils.findRequiredViewAsType(source, R.id.tv_project_jinli, "field 'mTvProjectJinli'", TextView.class);
    // Cast to LinearLayout; a different layout class under this id makes binding throw.
    target.mActivityOwnerDataQuery = Utils.findRequiredViewAsType(source, R.id.activity_owner_data_query, "field 'mActivityOwnerDataQuery'", LinearLayout.class);
    // From here on, each of the ten text entries repeats one pattern: find it, cast it to
    // TextView, keep the View for unbind and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_kaigong, "field 'mTvKaigong' and method 'onClick'");
    target.mTvKaigong = Utils.castView(view, R.id.tv_kaigong, "field 'mTvKaigong'", TextView.class);
    tvKaigongView = view;
    // Debounced: a second click that comes before the next frame, on this or any other view using
    // this listener type, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tinggongziliao, "field 'mTvTinggongziliao' and method 'onClick'");
    target.mTvTinggongziliao = Utils.castView(view, R.id.tv_tinggongziliao, "field 'mTvTinggongziliao'", TextView.class);
    tvTinggongziliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fugongziliao, "field 'mTvFugongziliao' and method 'onClick'");
    target.mTvFugongziliao = Utils.castView(view, R.id.tv_fugongziliao, "field 'mTvFugongziliao'", TextView.class);
    tvFugongziliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shejibiangeng, "field 'mTvShejibiangeng' and method 'onClick'");
    target.mTvShejibiangeng = Utils.castView(view, R.id.tv_shejibiangeng, "field 'mTvShejibiangeng'", TextView.class);
    tvShejibiangengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shigongqianzheng, "field 'mTvShigongqianzheng' and method 'onClick'");
    target.mTvShigongqianzheng = Utils.castView(view, R.id.tv_shigongqianzheng, "field 'mTvShigongqianzheng'", TextView.class);
    tvShigongqianzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongzuolianxidan, "field 'mTvGongzuolianxidan' and method 'onClick'");
    target.mTvGongzuolianxidan = Utils.castView(view, R.id.tv_gongzuolianxidan, "field 'mTvGongzuolianxidan'", TextView.class);
    tvGongzuolianxidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anquan_jiaodi, "field 'mTvAnquanJiaodi' and method 'onClick'");
    target.mTvAnquanJiaodi = Utils.castView(view, R.id.tv_anquan_jiaodi, "field 'mTvAnquanJiaodi'", TextView.class);
    tvAnquanJiaodiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anquan_jiancha, "field 'mTvAnquanJiancha' and method 'onClick'");
    target.mTvAnquanJiancha = Utils.castView(view, R.id.tv_anquan_jiancha, "field 'mTvAnquanJiancha'", TextView.class);
    tvAnquanJianchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anquan_zhenggai, "field 'mTvAnquanZhenggai' and method 'onClick'");
    target.mTvAnquanZhenggai = Utils.castView(view, R.id.tv_anquan_zhenggai, "field 'mTvAnquanZhenggai'", TextView.class);
    tvAnquanZhenggaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anquan_shigu, "field 'mTvAnquanShigu' and method 'onClick'");
    target.mTvAnquanShigu = Utils.castView(view, R.id.tv_anquan_shigu, "field 'mTvAnquanShigu'", TextView.class);
    tvAnquanShiguView = view;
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
    // Captured before the field is cleared, so the nulling below can still reach the activity.
    OwnerDataQueryActivity target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are nulled, clickable or not, so none of the bound views stays
    // referenced from the activity's fields.
    target.mIvAppexaBack = null;
    target.mTvProjectTitle = null;
    target.mAdd = null;
    target.mSearch = null;
    target.mXiaorili = null;
    target.mTvProjectTitleLeft = null;
    target.mTvProjectName = null;
    target.mTvProjectJinli = null;
    target.mActivityOwnerDataQuery = null;
    target.mTvKaigong = null;
    target.mTvTinggongziliao = null;
    target.mTvFugongziliao = null;
    target.mTvShejibiangeng = null;
    target.mTvShigongqianzheng = null;
    target.mTvGongzuolianxidan = null;
    target.mTvAnquanJiaodi = null;
    target.mTvAnquanJiancha = null;
    target.mTvAnquanZhenggai = null;
    target.mTvAnquanShigu = null;

    // Listeners are removed through the binding's own View fields, since the activity's fields are
    // already null. Leaving out any line here would leave that view forwarding clicks to onClick.
    ivAppexaBackView.setOnClickListener(null);
    ivAppexaBackView = null;
    tvKaigongView.setOnClickListener(null);
    tvKaigongView = null;
    tvTinggongziliaoView.setOnClickListener(null);
    tvTinggongziliaoView = null;
    tvFugongziliaoView.setOnClickListener(null);
    tvFugongziliaoView = null;
    tvShejibiangengView.setOnClickListener(null);
    tvShejibiangengView = null;
    tvShigongqianzhengView.setOnClickListener(null);
    tvShigongqianzhengView = null;
    tvGongzuolianxidanView.setOnClickListener(null);
    tvGongzuolianxidanView = null;
    tvAnquanJiaodiView.setOnClickListener(null);
    tvAnquanJiaodiView = null;
    tvAnquanJianchaView.setOnClickListener(null);
    tvAnquanJianchaView = null;
    tvAnquanZhenggaiView.setOnClickListener(null);
    tvAnquanZhenggaiView = null;
    tvAnquanShiguView.setOnClickListener(null);
    // After this, the binding holds no references to the activity or its views.
    tvAnquanShiguView = null;
  }
}
