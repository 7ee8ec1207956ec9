/*
 * Binds the views of the KeHuKanBanNewActivity entry form to that activity's fields. Clicks on
 * eight of them go to its onClick method: the nature, loyalty, type, area, birth date, symbiosis,
 * audit and commit views. The constructor resolves each id under a root view, casts it to the
 * field's type and keeps a separate reference to every clickable view. unbind may run only once:
 * it nulls the activity's fields, then strips and releases the eight listeners.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

public class KeHuKanBanNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind nulls it, and a later unbind call detects that and
   * throws.
   */
  private KeHuKanBanNewActivity target;

  /**
   * The eight clickable views, kept so unbind can remove their listeners. The constructor sets all
   * of them or throws, so none is null before unbind.
   */
  private View custNatureNameView;

  private View custLoyaltyNameView;

  private View custTypeNameView;

  private View areaNameView;

  private View birthDateView;

  private View custSymbiosisView;

  private View auditBeanView;

  private View commitView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * is called.
   */
  @UiThread
  public KeHuKanBanNewActivity_ViewBinding(KeHuKanBanNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeHuKanBanNewActivity_ViewBinding(final KeHuKanBanNewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // custName is bound as an EditText here, so the layout must supply an EditText or a subclass
    // under this id. The details binding accepts any TextView for the same id.
    target.custName = Utils.findRequiredViewAsType(source, R.id.custName, "field 'custName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.custNatureName, "field 'custNatureName' and method 'onClick'");
    target.custNatureName = Utils.castView(view, R.id.custNatureName, "field 'custNatureName'", TextView.class);
    custNatureNameView = view;
    // Each clickable view passes itself to the activity's single onClick, which can branch on the
    // view's id. Debouncing means a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", EditText.class);
    // The five money fields are bound as the project's MoneyEditText. The cast checks the runtime
    // class, so a plain EditText under these ids would fail binding.
    target.etOutputbValueTotal = Utils.findRequiredViewAsType(source, R.id.et_outputbValueTotal, "field 'etOutputbValueTotal'", MoneyEditText.class);
    target.paybackTotal = Utils.findRequiredViewAsType(source, R.id.paybackTotal, "field 'paybackTotal'", MoneyEditText.class);
    target.orderGrossProfit = Utils.findRequiredViewAsType(source, R.id.orderGrossProfit, "field 'orderGrossProfit'", MoneyEditText.class);
    target.orderNetProfit = Utils.findRequiredViewAsType(source, R.id.orderNetProfit, "field 'orderNetProfit'", MoneyEditText.class);
    target.orderCost = Utils.findRequiredViewAsType(source, R.id.orderCost, "field 'orderCost'", MoneyEditText.class);
    view = Utils.findRequiredView(source, R.id.custLoyaltyName, "field 'custLoyaltyName' and method 'onClick'");
    target.custLoyaltyName = Utils.castView(view, R.id.custLoyaltyName, "field 'custLoyaltyName'", TextView.class);
    custLoyaltyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custTypeName, "field 'custTypeName' and method 'onClick'");
    target.custTypeName = Utils.castView(view, R.id.custTypeName, "field 'custTypeName'", TextView.class);
    custTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaName, "field 'areaName' and method 'onClick'");
    target.areaName = Utils.castView(view, R.id.areaName, "field 'areaName'", TextView.class);
    areaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custAddress = Utils.findRequiredViewAsType(source, R.id.custAddress, "field 'custAddress'", EditText.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", EditText.class);
    target.custDuty = Utils.findRequiredViewAsType(source, R.id.custDuty, "field 'custDuty'", EditText.class);
    target.custPhone = Utils.findRequiredViewAsType(source, R.id.custPhone, "field 'custPhone'", EditText.class);
    target.custEmail = Utils.findRequiredViewAsType(source, R.id.custEmail, "field 'custEmail'", EditText.class);
    target.custWeixin = Utils.findRequiredViewAsType(source, R.id.custWeixin, "field 'custWeixin'", EditText.class);
    target.creditRating = Utils.findRequiredViewAsType(source, R.id.creditRating, "field 'creditRating'", EditText.class);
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
    // auditBean is clickable in this form. The details binding only binds it as a TextView, with
    // no listener.
    view = Utils.findRequiredView(source, R.id.auditBean, "field 'auditBean' and method 'onClick'");
    target.auditBean = Utils.castView(view, R.id.auditBean, "field 'auditBean'", TextView.class);
    auditBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit view is the last clickable view bound, and it also routes to onClick.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The approval picture grid is bound without a listener.
    target.gvp_add_approve = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'gvp_add_approve'", GridViewPicSelect.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeHuKanBanNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of this layout.
    target.title = null;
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
    target.creditRating = null;
    target.familyMembers = null;
    target.birthPlace = null;
    target.birthDate = null;
    target.custFocus = null;
    target.custBenefit = null;
    target.custHobby = null;
    target.custSymbiosis = null;
    target.custManager = null;
    target.auditBean = null;
    target.commit = null;
    target.gvp_add_approve = null;

    // Each of the eight listeners captures the activity, so it is detached before the stored
    // reference is dropped. Otherwise a view that outlives the activity would keep it reachable.
    custNatureNameView.setOnClickListener(null);
    custNatureNameView = null;
    custLoyaltyNameView.setOnClickListener(null);
    custLoyaltyNameView = null;
    custTypeNameView.setOnClickListener(null);
    custTypeNameView = null;
    areaNameView.setOnClickListener(null);
    areaNameView = null;
    birthDateView.setOnClickListener(null);
    birthDateView = null;
    custSymbiosisView.setOnClickListener(null);
    custSymbiosisView = null;
    auditBeanView.setOnClickListener(null);
    auditBeanView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
