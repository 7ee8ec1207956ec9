/*
 * Binds the views of a KeHuKanBanDetailsActivity layout to the activity's fields. It sends clicks
 * on six of them to the activity's single onClick method. The constructor looks up every view by
 * resource id under a root view and casts it to the declared widget type. It also keeps its own
 * reference to each clickable view so that the listener can be removed later. unbind reverses
 * this: it clears the target's fields, then detaches and drops the six listeners, and it succeeds
 * only once per binding.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.widget.GridViewPicSelect;

public class KeHuKanBanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private KeHuKanBanDetailsActivity target;

  /**
   * Each of the six View fields holds a clickable view found in the constructor, so unbind can
   * clear its listener without looking the view up again. They are non-null only between
   * construction and unbind.
   */
  private View tvViewView;

  private View custLoyaltyNameView;

  private View birthDateView;

  private View custSymbiosisView;

  private View addView;

  private View saveView;

  /**
   * Uses the activity window's decor view as the search root. The activity's content view must
   * therefore already be set, or the required lookups throw.
   */
  @UiThread
  public KeHuKanBanDetailsActivity_ViewBinding(KeHuKanBanDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeHuKanBanDetailsActivity_ViewBinding(final KeHuKanBanDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A clickable view is first found as a plain View so that one reference can be stored, cast
    // into the target field, and given a listener. The description names both the field and
    // onClick, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onClick once. The tapped view is passed on so
    // onClick can tell which of the six views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custName = Utils.findRequiredViewAsType(source, R.id.custName, "field 'custName'", TextView.class);
    target.custNatureName = Utils.findRequiredViewAsType(source, R.id.custNatureName, "field 'custNatureName'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    // On this screen the output-value total is bound as an EditText, while the other totals below
    // are TextViews.
    target.etOutputbValueTotal = Utils.findRequiredViewAsType(source, R.id.et_outputbValueTotal, "field 'etOutputbValueTotal'", EditText.class);
    target.paybackTotal = Utils.findRequiredViewAsType(source, R.id.paybackTotal, "field 'paybackTotal'", TextView.class);
    target.orderGrossProfit = Utils.findRequiredViewAsType(source, R.id.orderGrossProfit, "field 'orderGrossProfit'", TextView.class);
    target.orderNetProfit = Utils.findRequiredViewAsType(source, R.id.orderNetProfit, "field 'orderNetProfit'", TextView.class);
    target.orderCost = Utils.findRequiredViewAsType(source, R.id.orderCost, "field 'orderCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custLoyaltyName, "field 'custLoyaltyName' and method 'onClick'");
    target.custLoyaltyName = Utils.castView(view, R.id.custLoyaltyName, "field 'custLoyaltyName'", TextView.class);
    custLoyaltyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custTypeName = Utils.findRequiredViewAsType(source, R.id.custTypeName, "field 'custTypeName'", TextView.class);
    target.areaName = Utils.findRequiredViewAsType(source, R.id.areaName, "field 'areaName'", TextView.class);
    target.custAddress = Utils.findRequiredViewAsType(source, R.id.custAddress, "field 'custAddress'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.custDuty = Utils.findRequiredViewAsType(source, R.id.custDuty, "field 'custDuty'", EditText.class);
    target.custPhone = Utils.findRequiredViewAsType(source, R.id.custPhone, "field 'custPhone'", TextView.class);
    target.custEmail = Utils.findRequiredViewAsType(source, R.id.custEmail, "field 'custEmail'", EditText.class);
    target.custWeixin = Utils.findRequiredViewAsType(source, R.id.custWeixin, "field 'custWeixin'", EditText.class);
    target.familyMembers = Utils.findRequiredViewAsType(source, R.id.familyMembers, "field 'familyMembers'", EditText.class);
    target.birthPlace = Utils.findRequiredViewAsType(source, R.id.birthPlace, "field 'birthPlace'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthDate, "field 'birthDate' and method 'onClick'");
    target.birthDate = Utils.castView(view, R.id.birthDate, "field 'birthDate'", TextView.class);
    birthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custFocus = Utils.findRequiredViewAsType(source, R.id.custFocus, "field 'custFocus'", EditText.class);
    target.custBenefit = Utils.findRequiredViewAsType(source, R.id.custBenefit, "field 'custBenefit'", EditText.class);
    target.custHobby = Utils.findRequiredViewAsType(source, R.id.custHobby, "field 'custHobby'", EditText.class);
    view = Utils.findRequiredView(source, R.id.custSymbiosis, "field 'custSymbiosis' and method 'onClick'");
    target.custSymbiosis = Utils.castView(view, R.id.custSymbiosis, "field 'custSymbiosis'", TextView.class);
    custSymbiosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custManager = Utils.findRequiredViewAsType(source, R.id.custManager, "field 'custManager'", EditText.class);
    target.auditBean = Utils.findRequiredViewAsType(source, R.id.auditBean, "field 'auditBean'", TextView.class);
    // Typed as the project's ListViewForScrollView, so the layout must declare that class, or a
    // subclass, under this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
    target.visitContent = Utils.findRequiredViewAsType(source, R.id.visitContent, "field 'visitContent'", EditText.class);
    target.creditRating = Utils.findRequiredViewAsType(source, R.id.creditRating, "field 'creditRating'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture grid and the scroll container are bound without listeners and are the last two
    // lookups.
    target.gvp_lic_detail = Utils.findRequiredViewAsType(source, R.id.gvp_lic_detail, "field 'gvp_lic_detail'", GridViewPicSelect.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeHuKanBanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views, and with them the old layout, be collected even if
    // the activity object lives on.
    target.title = null;
    target.tvView = null;
    target.custName = null;
    target.custNatureName = null;
    target.orderNum = null;
    target.etOutputbValueTotal = null;
    target.paybackTotal = null;
    target.orderGrossProfit = null;
    target.orderNetProfit = null;
    target.orderCost = null;
    target.custLoyaltyName = null;
    target.custTypeName = null;
    target.areaName = null;
    target.custAddress = null;
    target.linkman = null;
    target.custDuty = null;
    target.custPhone = null;
    target.custEmail = null;
    target.custWeixin = null;
    target.familyMembers = null;
    target.birthPlace = null;
    target.birthDate = null;
    target.custFocus = null;
    target.custBenefit = null;
    target.custHobby = null;
    target.custSymbiosis = null;
    target.custManager = null;
    target.auditBean = null;
    target.listView = null;
    target.visitContent = null;
    target.creditRating = null;
    target.add = null;
    target.save = null;
    target.gvp_lic_detail = null;
    target.scroll_view = null;

    // Listeners are removed through the stored views, because the target fields were just nulled.
    // Each listener holds the activity, so leaving one on a view would keep the activity reachable
    // from that view.
    tvViewView.setOnClickListener(null);
    tvViewView = null;
    custLoyaltyNameView.setOnClickListener(null);
    custLoyaltyNameView = null;
    birthDateView.setOnClickListener(null);
    birthDateView = null;
    custSymbiosisView.setOnClickListener(null);
    custSymbiosisView = null;
    addView.setOnClickListener(null);
    addView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
