/*
 * Connects an ActivityStatisticalAnalysis screen to its layout: eleven RelativeLayout rows are
 * stored in the target's fields and each gets a click listener that calls the target's onClick,
 * while the title TextView is stored without one. Every clickable row is also kept in a private
 * field here, which unbind uses to detach its listener after nulling the target's twelve fields.
 * Adding a row therefore means touching four places in this class: the private field, the lookup
 * and listener in the constructor, the null in unbind's first block, and the listener removal in
 * its second.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import user.rallanix.com.R;

public class ActivityStatisticalAnalysis_ViewBinding implements Unbinder {
  private ActivityStatisticalAnalysis target;

  /**
   * These eleven fields exist only so unbind can reach each row and remove its listener; they are
   * set in the constructor and nulled in unbind.
   */
  private View rlTongjiYuangongView;

  private View rlTongjiYingxiaoView;

  private View rlXiangmujingduView;

  private View rlTongjiXiangmucailiaoView;

  private View rlTongjiGongchengguanliView;

  private View rlTongjiXiangmuguanliView;

  private View rlTongjiXiangmujingyingView;

  private View rlTongjiGongyingshangView;

  private View rlTongjiZhengzhaoView;

  private View rlTongjiYunyingView;

  private View rlTongjiZhuangtaiView;

  @UiThread
  public ActivityStatisticalAnalysis_ViewBinding(ActivityStatisticalAnalysis target) {
    // The window's decor view is the search root, so the activity's layout must already be set;
    // before that the first lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStatisticalAnalysis_ViewBinding(final ActivityStatisticalAnalysis target,
      View source) {
    // The views are looked up in source and must be present, with the stated types.
    this.target = target;

    // One local is reused for every row: found, cast into the target field, remembered for unbind,
    // then given a listener.
    View view;
    // A missing id throws IllegalStateException whose message carries this description; since the
    // rows are bound one by one, a failure leaves the earlier rows bound and listening while the
    // constructor returns no binding to unbind them.
    view = Utils.findRequiredView(source, R.id.rl_tongji_yuangong, "field 'rlTongjiYuangong' and method 'onClick'");
    // castView throws when the view under this id is not a RelativeLayout.
    target.rlTongjiYuangong = Utils.castView(view, R.id.rl_tongji_yuangong, "field 'rlTongjiYuangong'", RelativeLayout.class);
    rlTongjiYuangongView = view;
    // DebouncingOnClickListener shares one enabled flag across instances, so after a tap on one
    // row, a tap on any other row is dropped until the main thread re-enables clicks; with all
    // eleven rows sending the same target.onClick, the view passed in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_yingxiao, "field 'rlTongjiYingxiao' and method 'onClick'");
    target.rlTongjiYingxiao = Utils.castView(view, R.id.rl_tongji_yingxiao, "field 'rlTongjiYingxiao'", RelativeLayout.class);
    rlTongjiYingxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other rows, this id has no tongji segment, and the field name follows the id
    // rather than the pattern of its neighbours.
    view = Utils.findRequiredView(source, R.id.rl_xiangmujingdu, "field 'rlXiangmujingdu' and method 'onClick'");
    target.rlXiangmujingdu = Utils.castView(view, R.id.rl_xiangmujingdu, "field 'rlXiangmujingdu'", RelativeLayout.class);
    rlXiangmujingduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_xiangmucailiao, "field 'rlTongjiXiangmucailiao' and method 'onClick'");
    target.rlTongjiXiangmucailiao = Utils.castView(view, R.id.rl_tongji_xiangmucailiao, "field 'rlTongjiXiangmucailiao'", RelativeLayout.class);
    rlTongjiXiangmucailiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_gongchengguanli, "field 'rlTongjiGongchengguanli' and method 'onClick'");
    target.rlTongjiGongchengguanli = Utils.castView(view, R.id.rl_tongji_gongchengguanli, "field 'rlTongjiGongchengguanli'", RelativeLayout.class);
    rlTongjiGongchengguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_xiangmuguanli, "field 'rlTongjiXiangmuguanli' and method 'onClick'");
    target.rlTongjiXiangmuguanli = Utils.castView(view, R.id.rl_tongji_xiangmuguanli, "field 'rlTongjiXiangmuguanli'", RelativeLayout.class);
    rlTongjiXiangmuguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_xiangmujingying, "field 'rlTongjiXiangmujingying' and method 'onClick'");
    target.rlTongjiXiangmujingying = Utils.castView(view, R.id.rl_tongji_xiangmujingying, "field 'rlTongjiXiangmujingying'", RelativeLayout.class);
    rlTongjiXiangmujingyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_gongyingshang, "field 'rlTongjiGongyingshang' and method 'onClick'");
    target.rlTongjiGongyingshang = Utils.castView(view, R.id.rl_tongji_gongyingshang, "field 'rlTongjiGongyingshang'", RelativeLayout.class);
    rlTongjiGongyingshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_zhengzhao, "field 'rlTongjiZhengzhao' and method 'onClick'");
    target.rlTongjiZhengzhao = Utils.castView(view, R.id.rl_tongji_zhengzhao, "field 'rlTongjiZhengzhao'", RelativeLayout.class);
    rlTongjiZhengzhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_yunying, "field 'rlTongjiYunying' and method 'onClick'");
    target.rlTongjiYunying = Utils.castView(view, R.id.rl_tongji_yunying, "field 'rlTongjiYunying'", RelativeLayout.class);
    rlTongjiYunyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji_zhuangtai, "field 'rlTongjiZhuangtai' and method 'onClick'");
    target.rlTongjiZhuangtai = Utils.castView(view, R.id.rl_tongji_zhuangtai, "field 'rlTongjiZhuangtai'", RelativeLayout.class);
    rlTongjiZhuangtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title is bound last and has no listener, so a layout lacking it fails only after all eleven
    // rows are already wired.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local keeps the activity reachable for the clearing below after this.target, the
    // single-use marker, is nulled.
    ActivityStatisticalAnalysis target = this.target;
    // unbind may run only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, code on the activity reading any of these twelve fields gets null.
    target.rlTongjiYuangong = null;
    target.rlTongjiYingxiao = null;
    target.rlXiangmujingdu = null;
    target.rlTongjiXiangmucailiao = null;
    target.rlTongjiGongchengguanli = null;
    target.rlTongjiXiangmuguanli = null;
    target.rlTongjiXiangmujingying = null;
    target.rlTongjiGongyingshang = null;
    target.rlTongjiZhengzhao = null;
    target.rlTongjiYunying = null;
    target.rlTongjiZhuangtai = null;
    target.title = null;

    // Removing each listener drops the anonymous object that captures the final target, so the
    // rows stop keeping the activity reachable; nulling the private field then releases the row
    // itself.
    rlTongjiYuangongView.setOnClickListener(null);
    rlTongjiYuangongView = null;
    rlTongjiYingxiaoView.setOnClickListener(null);
    rlTongjiYingxiaoView = null;
    rlXiangmujingduView.setOnClickListener(null);
    rlXiangmujingduView = null;
    rlTongjiXiangmucailiaoView.setOnClickListener(null);
    rlTongjiXiangmucailiaoView = null;
    rlTongjiGongchengguanliView.setOnClickListener(null);
    rlTongjiGongchengguanliView = null;
    rlTongjiXiangmuguanliView.setOnClickListener(null);
    rlTongjiXiangmuguanliView = null;
    rlTongjiXiangmujingyingView.setOnClickListener(null);
    rlTongjiXiangmujingyingView = null;
    rlTongjiGongyingshangView.setOnClickListener(null);
    rlTongjiGongyingshangView = null;
    rlTongjiZhengzhaoView.setOnClickListener(null);
    rlTongjiZhengzhaoView = null;
    rlTongjiYunyingView.setOnClickListener(null);
    rlTongjiYunyingView = null;
    rlTongjiZhuangtaiView.setOnClickListener(null);
    rlTongjiZhuangtaiView = null;
  }
}
