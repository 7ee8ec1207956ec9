/*
 * Builds the user profile page: it shows avatar, name, company and job, and sends taps on its rows
 * to profile, enterprise, guide, settings, feedback, dialer, customer service and sharing screens.
 * onCreateView inflates the layout and binds it with ButterKnife, but most views are fetched in
 * onActivityCreated through the hosting activity. Listeners are then attached and the profile data
 * filled in; onResume fills it again so changes made on other screens appear on return. onAttach
 * stores the application context used for intents and toasts, and onResume and onPause report page
 * start and end to MobclickAgent.
 */
package user.rallanix.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.activity.my.BeginnerGuideFragment;
import user.rallanix.com.activity.my.DeveloperActivity;
import user.rallanix.com.activity.my.FeedBackActivity;
import user.rallanix.com.activity.my.MyCenterActivity;
import user.rallanix.com.activity.my.MyEnterpriseActivity;
import user.rallanix.com.activity.my.NullActivity;
import user.rallanix.com.activity.my.SettingsActivity;
import user.rallanix.com.base.DebugActivity;
import user.rallanix.com.test.TestScanQRActivity;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.widget.CircleImageView;

public class MyFragment extends Fragment implements View.OnClickListener {
  private AutoRelativeLayout qiye;
  private AutoRelativeLayout bangzhu;
  private AutoRelativeLayout shezhi;
  private AutoRelativeLayout yijian;
  private AutoRelativeLayout tuijian;
  private AutoRelativeLayout rk_service;
  private AutoRelativeLayout rltouxiang;
  private AutoLinearLayout ll_touxiang;
  private TextView tv_my_name;
  private CircleImageView iv_my_touxiang;
  private TextView tv_my_position;
  private TextView tv_my_qrcode;
  private TextView developer;
  private AutoRelativeLayout rl_change;
  private AutoRelativeLayout rl_ceshi;
  /**
   * Filled by MyFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set back to
   * null by unbind in onDestroyView.
   */
  @BindView(R.id.iv_my_xinshou)
  ImageView ivMyXinshou;
  @BindView(R.id.iv_my_shezhi)
  ImageView ivMyShezhi;
  @BindView(R.id.iv_my_yijian)
  ImageView ivMyYijian;
  @BindView(R.id.iv_my_servie)
  ImageView ivMyServie;
  @BindView(R.id.iv_my_tuijian)
  ImageView ivMyTuijian;
  /**
   * Time of the last developer-label tap in milliseconds; starting at 0 makes the first tap reset
   * the counter.
   */
  long time = 0;
  @BindView(R.id.tv_phone)
  TextView tv_phone;
  /**
   * Count of developer-label taps since the counter last reset; the developer case in onClick
   * updates it.
   */
  private int open;
  /**
   * Application context set in onAttach, used to start activities and show toasts.
   */
  protected Context mContext;

  /**
   * Returned by ButterKnife.bind and released in onDestroyView; a second unbind on the same
   * binding throws.
   */
  private Unbinder unbinder;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Views come from getActivity().findViewById, so they are found only once this fragment's view
    // is in the activity's hierarchy, as it is by onActivityCreated; listeners and data need those
    // fields set, hence this order.
    initview();
    initListener();
    initData();
  }

  private void initData() {
    // Loads the portrait scaled to 200 by 200 with a cross-fade at immediate priority, caches
    // every variant on disk, and shows default_head_portrait if the load fails.
    Glide.with(getContext()).load(GlobalVariable.getUserPortrait())
        .override(200, 200)
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        .priority(Priority.IMMEDIATE)
        .error(R.drawable.default_head_portrait)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(iv_my_touxiang);
    tv_my_name.setText(GlobalVariable.getUserName());
    // The position line shows the company name, and the line with the qrcode id shows the job.
    tv_my_position.setText(GlobalVariable.getCOMPANYNAME());
    tv_my_qrcode.setText(GlobalVariable.getUserJob());
  }

  /**
   * Built anew on every consultService call, so rightAvatar picks up the user's current portrait.
   */
  private static YSFOptions options() {
    YSFOptions options = new YSFOptions();
    options.uiCustomization = uiCustomization();
    return options;
  }

  /**
   * Styles the customer-service chat screen: title bar, top tip bar, both avatars, message text
   * colors, tip color and button color.
   */
  private static UICustomization uiCustomization() {
    UICustomization customization = new UICustomization();
    customization.titleBarStyle = 1; // 标题栏样式
    customization.titleBackgroundResId = R.drawable.bg_service_title_bg; // 背景图片ResId
    customization.topTipBarBackgroundColor = 0xffdcf2f5;
    customization.topTipBarTextColor = 0xff4e97d9;

    customization.leftAvatar = "drawable://2130903116"; // 对方（客服）头像
    customization.rightAvatar = GlobalVariable.getUserPortrait(); // 用户头像
    customization.textMsgColorLeft = 0xff000000; // 文字消息颜色
    customization.textMsgColorRight = 0xffffffff;

    customization.tipsTextColor = 0xff76838f;
    customization.buttonBackgroundColorList = R.color.main_color;
    return customization;
  }

  private void initview() {
    rltouxiang = (AutoRelativeLayout) getActivity().findViewById(R.id.rl_touxiang);
    ll_touxiang = (AutoLinearLayout) getActivity().findViewById(R.id.ll_touxiang);
    qiye = (AutoRelativeLayout) getActivity().findViewById(R.id.rl_my_qiye);
    bangzhu = (AutoRelativeLayout) getActivity().findViewById(R.id.rl_my_bangzhu);
    shezhi = (AutoRelativeLayout) getActivity().findViewById(R.id.rl_my_shezhi);
    rk_service = (AutoRelativeLayout) getActivity().findViewById(R.id.rk_service);
    yijian = (AutoRelativeLayout) getActivity().findViewById(R.id.rl_my_yijian);
    tuijian = (AutoRelativeLayout) getActivity().findViewById(R.id.rl_my_tuijian);
    rl_change = (AutoRelativeLayout) getActivity().findViewById(R.id.rl_change);
    rl_ceshi = (AutoRelativeLayout) getActivity().findViewById(R.id.rl_ceshi);
    iv_my_touxiang = (CircleImageView) getActivity().findViewById(R.id.iv_my_touxiang);
    tv_my_name = (TextView) getActivity().findViewById(R.id.tv_my_name);
    developer = (TextView) getActivity().findViewById(R.id.developer);
    tv_my_position = (TextView) getActivity().findViewById(R.id.tv_my_position);
    tv_my_qrcode = (TextView) getActivity().findViewById(R.id.tv_my_qrcode);
    // Both rows start hidden, so their debug and scan-test cases in onClick run only if something
    // makes the rows visible again.
    rl_change.setVisibility(View.GONE);
    rl_ceshi.setVisibility(View.GONE);
  }

  private void initListener() {
    qiye.setOnClickListener(this);
    bangzhu.setOnClickListener(this);
    shezhi.setOnClickListener(this);
    yijian.setOnClickListener(this);
    tuijian.setOnClickListener(this);
    rk_service.setOnClickListener(this);
    rltouxiang.setOnClickListener(this);
    rltouxiang.setOnClickListener(this);
    developer.setOnClickListener(this);
    iv_my_touxiang.setOnClickListener(this);
    rl_change.setOnClickListener(this);
    rl_ceshi.setOnClickListener(this);
    tv_phone.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Shared by the cases that only need setClass; the other cases build their own intents.
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.tv_phone:
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
        break;
      case R.id.iv_my_touxiang:
        intent.setClass(mContext, MyCenterActivity.class);
        startActivity(intent);
        break;
      // The 2000 ms limit applies to each gap between consecutive taps, not to the whole series:
      // the first tap, or any tap after a longer pause, sets open to 0 and each quicker tap adds
      // 1. So eleven taps with gaps of at most 2000 ms reach 10, open DeveloperActivity and reset
      // the count.
      case R.id.developer:
        // 两秒内连续点击十次进入开发者页面
        if (System.currentTimeMillis() - time > 2000) {
          open = 0;
          time = System.currentTimeMillis();
        } else {
          open++;
          time = System.currentTimeMillis();
        }
        if (open >= 10) {
          startActivity(new Intent(mContext, DeveloperActivity.class));
          open = 0;
        }
        break;
      case R.id.rl_my_qiye:
          // An owner company id of -1 routes to NullActivity; any other id opens
          // MyEnterpriseActivity.
          if (GlobalVariable.getOwnerCompanyid() == -1) {
            startActivity(new Intent(mContext, NullActivity.class));
          } else {
            startActivity(new Intent(mContext, MyEnterpriseActivity.class));
          }
        break;
      case R.id.rl_my_bangzhu:
        intent.setClass(mContext, BeginnerGuideFragment.class);
        startActivity(intent);
        break;
      case R.id.rl_my_shezhi:
        intent.setClass(mContext, SettingsActivity.class);
        startActivity(intent);
        break;
      case R.id.rl_my_yijian:
        intent.setClass(mContext, FeedBackActivity.class);
        startActivity(intent);
        break;
      // Opens customer service with a fixed image link as the consult source and an empty title.
      case R.id.rk_service:
        consultService(mContext,
        "http://cdn.example/upload/images/share.png" , "" );
        break;
      // Opens the share panel for the six listed platforms, with title, text, image and link taken
      // from GlobalVariable; results go to umShareListener.
      case R.id.rl_my_tuijian:
        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)

            .withTitle(GlobalVariable.title)
            .withText(GlobalVariable.text)
            .withMedia(new UMImage(mContext, GlobalVariable.imageurl))

            .withTargetUrl(GlobalVariable.url)
            .setCallback(umShareListener).open();
        break;
      case R.id.rl_change:
        startActivity(new Intent(mContext, DebugActivity.class));
        break;
      case R.id.rl_ceshi:
        startActivity(new Intent(mContext, TestScanQRActivity.class));
        break;
    }
  }
  /**
   * Static and needs only a context. When the service is unavailable it stops after a toast;
   * otherwise it applies fresh options before opening the chat, so the styling and user avatar are
   * current.
   */
  public static void consultService(Context context, String uri, String title) {
    if (!Unicorn.isServiceAvailable()) {
      T.show(context, "当前客服不可用");
      return;
    }
    Unicorn.updateOptions(options());
    ConsultSource source = new ConsultSource(uri, title, null);
    Unicorn.openServiceActivity(context, "示例客服", source);
  }
  /**
   * 友盟回调
   */
  private UMShareListener umShareListener = new UMShareListener() {
    // Success logs the platform and shows a toast through the stored application context.
    @Override
    public void onResult(SHARE_MEDIA platform) {
      //分享结果的回调
      L.i("plat", "platform" + platform);
      Toast.makeText(mContext, "分享成功啦", Toast.LENGTH_SHORT).show();
    }

    // Failure always shows a toast; the throwable's message is logged only when one is passed.
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      //分享失败的回调
      Toast.makeText(mContext, "分享失败啦", Toast.LENGTH_SHORT).show();
        if (t != null) {
            L.i("throw", "throw:" + t.getMessage());
        }
    }

    // Cancelling the share does nothing.
    @Override
    public void onCancel(SHARE_MEDIA platform) {
      //分享取消的回调
    }
  };

  @Override
  public void onResume() {
    // Refreshes the avatar and texts on each resume, so edits made on other screens show on
    // return.
    initData();
    super.onResume();
    // The page name is the simple class name and is paired with onPageEnd under the same name in
    // onPause.
    MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(this.getClass().getSimpleName());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the ButterKnife-bound fields; views fetched in initview keep their references.
    unbinder.unbind();
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    // Stores the application context of the attaching context, not the activity itself.
    mContext = activity.getApplicationContext();

  }
}
