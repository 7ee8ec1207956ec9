/*
 * Binds the twenty views of the materials cost details screen into fields of
 * ActivityProjectMaterialsCostDetails, and clears them again. Construction looks up each view by
 * resource id under a root view and casts it to the field's type. unbind() is the matching
 * teardown and nulls the same fields in the same order. The binding holds the activity only
 * between those two calls, so unbind() may be called only once.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ActivityProjectMaterialsCostDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value here is what marks the bindings as
   * cleared.
   */
  private ActivityProjectMaterialsCostDetails target;

  @UiThread
  public ActivityProjectMaterialsCostDetails_ViewBinding(
      ActivityProjectMaterialsCostDetails target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProjectMaterialsCostDetails_ViewBinding(ActivityProjectMaterialsCostDetails target,
      View source) {
    this.target = target;

    // Each lookup is required. Through ButterKnife's Utils, a missing id or a view of the wrong
    // class throws instead of leaving the field null, and the quoted field name goes into the
    // message. Every one of these ids must exist in the inflated layout.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectJingli = Utils.findRequiredViewAsType(source, R.id.tv_project_jingli, "field 'mTvProjectJingli'", TextView.class);
    target.mTvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'mTvProjectState'", TextView.class);
    target.mTvCailiaoType = Utils.findRequiredViewAsType(source, R.id.tv_cailiao_type, "field 'mTvCailiaoType'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvGuigeXinghao = Utils.findRequiredViewAsType(source, R.id.tv_guige_xinghao, "field 'mTvGuigeXinghao'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvYusuanNum = Utils.findRequiredViewAsType(source, R.id.tv_yusuan_num, "field 'mTvYusuanNum'", TextView.class);
    target.mTvYusuanJine = Utils.findRequiredViewAsType(source, R.id.tv_yusuan_jine, "field 'mTvYusuanJine'", TextView.class);
    target.mTvShijiNum = Utils.findRequiredViewAsType(source, R.id.tv_shiji_num, "field 'mTvShijiNum'", TextView.class);
    target.mTvShijiMoney = Utils.findRequiredViewAsType(source, R.id.tv_shiji_money, "field 'mTvShijiMoney'", TextView.class);
    target.mTvYingkuiNum = Utils.findRequiredViewAsType(source, R.id.tv_yingkui_num, "field 'mTvYingkuiNum'", TextView.class);
    target.mTvYingkuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_yingkui_money, "field 'mTvYingkuiMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProjectMaterialsCostDetails target = this.target;
    // A second call to unbind() hits this check and throws, because the first call set target to
    // null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released with the layout while the activity
    // object lives on. Any code that reads these fields afterwards sees null.
    target.mBack = null;
    target.mTitle = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mIvThree = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvProjectName = null;
    target.mTvProjectJingli = null;
    target.mTvProjectState = null;
    target.mTvCailiaoType = null;
    target.mTvProductName = null;
    target.mTvGuigeXinghao = null;
    target.mTvUnit = null;
    target.mTvYusuanNum = null;
    target.mTvYusuanJine = null;
    target.mTvShijiNum = null;
    target.mTvShijiMoney = null;
    target.mTvYingkuiNum = null;
    target.mTvYingkuiMoney = null;
  }
}
