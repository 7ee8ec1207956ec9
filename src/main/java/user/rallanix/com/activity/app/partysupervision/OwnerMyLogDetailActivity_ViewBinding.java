/*
 * Connects each view field of OwnerMyLogDetailActivity to its layout id through Butter Knife. The
 * constructor that takes only the activity looks views up in the window's decor view, and both
 * constructors fill every field at once. unbind releases the activity and sets each field back to
 * null, so views are not held after unbinding.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class OwnerMyLogDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which also marks the binding as
   * released.
   */
  private OwnerMyLogDetailActivity target;

  @UiThread
  public OwnerMyLogDetailActivity_ViewBinding(OwnerMyLogDetailActivity target) {
    // Uses the window decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerMyLogDetailActivity_ViewBinding(OwnerMyLogDetailActivity target, View source) {
    this.target = target;

    // Each assignment fills the activity field with the same name, so an id removed from the
    // layout breaks binding here rather than at first use.
    target.mIvAppexaBack = Utils.findRequiredViewAsType(source, R.id.iv_appexa_back, "field 'mIvAppexaBack'", ImageView.class);
    target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", ImageView.class);
    target.mTvProjectTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_project_title_left, "field 'mTvProjectTitleLeft'", TextView.class);
    target.mXiaorili = Utils.findRequiredViewAsType(source, R.id.xiaorili, "field 'mXiaorili'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'mTvBuilding'", TextView.class);
    target.mEtJindu = Utils.findRequiredViewAsType(source, R.id.et_jindu, "field 'mEtJindu'", TextView.class);
    target.mEtQuality = Utils.findRequiredViewAsType(source, R.id.et_quality, "field 'mEtQuality'", TextView.class);
    target.mEtXianchangPeihe = Utils.findRequiredViewAsType(source, R.id.et_xianchang_peihe, "field 'mEtXianchangPeihe'", TextView.class);
    target.mEtCailiao = Utils.findRequiredViewAsType(source, R.id.et_cailiao, "field 'mEtCailiao'", TextView.class);
    target.mAcvTaskCanyuren = Utils.findRequiredViewAsType(source, R.id.acv_task_canyuren, "field 'mAcvTaskCanyuren'", AuditorChooseView.class);
    target.mTvShenheTime = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_time, "field 'mTvShenheTime'", TextView.class);
    target.mGvpAddApprove = Utils.findRequiredViewAsType(source, R.id.gvp_add_approve, "field 'mGvpAddApprove'", GridViewPicSelect.class);
    target.mEtHuifu = Utils.findRequiredViewAsType(source, R.id.et_huifu, "field 'mEtHuifu'", EditText.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.tv_shenyueren = Utils.findRequiredViewAsType(source, R.id.tv_shenyueren, "field 'tv_shenyueren'", TextView.class);
    target.mActivityMyLogDetail = Utils.findRequiredViewAsType(source, R.id.activity_my_log_detail, "field 'mActivityMyLogDetail'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerMyLogDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity no longer holds its views after unbinding.
    target.mIvAppexaBack = null;
    target.mTvProjectTitle = null;
    target.mAdd = null;
    target.mTvProjectTitleLeft = null;
    target.mXiaorili = null;
    target.mSearch = null;
    target.mTvDate = null;
    target.mTvWeather = null;
    target.mTvBuilding = null;
    target.mEtJindu = null;
    target.mEtQuality = null;
    target.mEtXianchangPeihe = null;
    target.mEtCailiao = null;
    target.mAcvTaskCanyuren = null;
    target.mTvShenheTime = null;
    target.mGvpAddApprove = null;
    target.mEtHuifu = null;
    target.mTvOk = null;
    target.tv_shenyueren = null;
    target.mActivityMyLogDetail = null;
    target.listView = null;
  }
}
