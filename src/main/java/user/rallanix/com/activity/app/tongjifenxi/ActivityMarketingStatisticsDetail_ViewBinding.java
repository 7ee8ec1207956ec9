/*
 * Connects the detail activity's layout views to its annotated fields and later releases them. The
 * constructor looks up each id inside the given root view and casts the result to the field's
 * type. findRequiredViewAsType throws, naming the field in its message, if a view is absent or has
 * another type. Binding must come first, and unbind is allowed only once afterwards.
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

public class ActivityMarketingStatisticsDetail_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; the null left behind is how a second unbind is
   * detected.
   */
  private ActivityMarketingStatisticsDetail target;

  @UiThread
  public ActivityMarketingStatisticsDetail_ViewBinding(
      ActivityMarketingStatisticsDetail target) {
    // With no explicit root, the search covers the window's decor view, so the activity's content
    // view must already be set, or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMarketingStatisticsDetail_ViewBinding(
      ActivityMarketingStatisticsDetail target, View source) {
    this.target = target;

    // The id and expected class on each line must match the layout and the field type; a renamed
    // id or changed widget type breaks binding at that line, not later when the view is used.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTow = Utils.findRequiredViewAsType(source, R.id.iv_tow, "field 'mIvTow'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    // The statistics text views bound from here on are the ones parseJson writes into, so they
    // must exist before any response arrives.
    target.mTvCurrentSeasonAim = Utils.findRequiredViewAsType(source, R.id.tv_current_season_aim, "field 'mTvCurrentSeasonAim'", TextView.class);
    target.mTvCurrentMonthAim = Utils.findRequiredViewAsType(source, R.id.tv_current_month_aim, "field 'mTvCurrentMonthAim'", TextView.class);
    target.mTvCurrentYearFinish = Utils.findRequiredViewAsType(source, R.id.tv_current_year_finish, "field 'mTvCurrentYearFinish'", TextView.class);
    target.mTvCurrentYearFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_current_year_finish_rate, "field 'mTvCurrentYearFinishRate'", TextView.class);
    target.mTvCurrentSeasonFinish = Utils.findRequiredViewAsType(source, R.id.tv_current_season_finish, "field 'mTvCurrentSeasonFinish'", TextView.class);
    target.mTvCurrentSeasonFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_current_season_finish_rate, "field 'mTvCurrentSeasonFinishRate'", TextView.class);
    target.mTvLastMonthFinish = Utils.findRequiredViewAsType(source, R.id.tv_last_month_finish, "field 'mTvLastMonthFinish'", TextView.class);
    target.mTvLastMonthFinishRate = Utils.findRequiredViewAsType(source, R.id.tv_last_month_finish_rate, "field 'mTvLastMonthFinishRate'", TextView.class);
    target.mTvLixiangNum = Utils.findRequiredViewAsType(source, R.id.tv_lixiang_num, "field 'mTvLixiangNum'", TextView.class);
    target.mTvYushenNum = Utils.findRequiredViewAsType(source, R.id.tv_yushen_num, "field 'mTvYushenNum'", TextView.class);
    target.mTvRuweiNum = Utils.findRequiredViewAsType(source, R.id.tv_ruwei_num, "field 'mTvRuweiNum'", TextView.class);
    target.mTvToubiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_toubiao_num, "field 'mTvToubiaoNum'", TextView.class);
    target.mTvZhongbiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_num, "field 'mTvZhongbiaoNum'", TextView.class);
    target.mTvZhongbiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhongbiao_money, "field 'mTvZhongbiaoMoney'", TextView.class);
    target.mDingdanMoney = Utils.findRequiredViewAsType(source, R.id.dingdan_money, "field 'mDingdanMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMarketingStatisticsDetail target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the activity even though the fields are
    // reset afterwards.
    this.target = null;

    // Each bound field is set back to null, so the activity no longer holds its views; any code
    // that touches them after unbinding sees null.
    target.title = null;
    target.ivThree = null;
    target.mBack = null;
    target.mIvOne = null;
    target.mIvTow = null;
    target.mTvOne = null;
    target.mTvView = null;
    target.mTvCurrentSeasonAim = null;
    target.mTvCurrentMonthAim = null;
    target.mTvCurrentYearFinish = null;
    target.mTvCurrentYearFinishRate = null;
    target.mTvCurrentSeasonFinish = null;
    target.mTvCurrentSeasonFinishRate = null;
    target.mTvLastMonthFinish = null;
    target.mTvLastMonthFinishRate = null;
    target.mTvLixiangNum = null;
    target.mTvYushenNum = null;
    target.mTvRuweiNum = null;
    target.mTvToubiaoNum = null;
    target.mTvZhongbiaoNum = null;
    target.mTvZhongbiaoMoney = null;
    target.mDingdanMoney = null;
  }
}
