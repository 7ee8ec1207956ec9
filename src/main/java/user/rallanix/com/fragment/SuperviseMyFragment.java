/*
 * Shows the signed-in user's portrait and name from GlobalVariable and routes taps on the profile
 * rows to other activities, a share sheet or the Unicorn customer-service chat. Views are bound in
 * onCreateView and unbound in onDestroyView; onActivityCreated and every onResume reload the
 * portrait and name. mContext is captured in onAttach as the application context and serves the
 * intents, toasts and chat launch. consultService and its option builders are static, so they can
 * run without a fragment instance.
 */
package user.rallanix.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import user.rallanix.com.activity.app.partysupervision.MySuperviseActivity;
import user.rallanix.com.activity.app.ziyuan.fragment.BaseFragment;
import user.rallanix.com.activity.my.BeginnerGuideFragment;
import user.rallanix.com.activity.my.FeedBackActivity;
import user.rallanix.com.activity.my.MyCenterActivity;
import user.rallanix.com.activity.my.SettingsActivity;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.widget.CircleImageView;

public class SuperviseMyFragment extends BaseFragment {


    @BindView(R.id.tv_superviseName)
    TextView tvSuperviseName;
    @BindView(R.id.ll_superviseMy)
    AutoLinearLayout llSuperviseMy;
    @BindView(R.id.iv_my_supervise)
    ImageView ivMySupervise;
    @BindView(R.id.rl_my_supervise)
    AutoRelativeLayout rlMySupervise;
    @BindView(R.id.rl_my_shezhi)
    AutoRelativeLayout rlMyShezhi;
    @BindView(R.id.iv_my_shezhi)
    ImageView ivMyShezhi;
    @BindView(R.id.iv_my_yijian)
    ImageView ivMyYijian;
    @BindView(R.id.iv_my_servie)
    ImageView ivMyServie;
    @BindView(R.id.iv_my_tuijian)
    ImageView ivMyTuijian;
    @BindView(R.id.rl_my_yijian)
    AutoRelativeLayout rlMyYijian;
    @BindView(R.id.rk_service)
    AutoRelativeLayout rkService;
    @BindView(R.id.rl_my_tuijian)
    AutoRelativeLayout rlMyTuijian;
    @BindView(R.id.rl_my_bangzhu)
    AutoRelativeLayout rlMyBangzhu;
    @BindView(R.id.iv_superviseHead)
    CircleImageView ivSuperviseHead;
    @BindView(R.id.iv_my_xinshou)
    ImageView ivMyXinshou;

    /**
     * Set in onAttach to the application context, so it stays valid after the activity goes away;
     * it is null before onAttach.
     */
    protected Context mContext;

    /**
     * Kept so onDestroyView can release the view bindings made in onCreateView.
     */
    private Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_supervise, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        initListener();
        initData();
    }

    /**
     * Reads the portrait URL and name anew on each call, so values changed while another screen
     * was open show on return.
     */
    private void initData() {
        // Decodes at 200 by 200 pixels at top priority and cross-fades the image in. On error it
        // shows the default head image, and it caches both the source and the resized image on
        // disk.
        Glide.with(getContext()).load(GlobalVariable.getUserPortrait())
                .override(200, 200)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .priority(Priority.IMMEDIATE)
                .error(R.drawable.default_head_portrait)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivSuperviseHead);

        tvSuperviseName.setText(GlobalVariable.getUserName());
    }




    /*=========================七鱼客服配置=====================*/

    private static UICustomization uiCustomization() {
        // Built anew for each consult, so rightAvatar takes the portrait URL current at that
        // moment.
        UICustomization customization = new UICustomization();
        customization.titleBarStyle = 1;
        customization.titleBackgroundResId = R.drawable.bg_service_title_bg;
        // These colors are ARGB with alpha ff, so they are fully opaque.
        customization.topTipBarBackgroundColor = 0xffdcf2f5;
        customization.topTipBarTextColor = 0xff4e97d9;
        customization.leftAvatar = "drawable://2130903116";
        // The user's side of the chat shows the same portrait as this page.
        customization.rightAvatar = GlobalVariable.getUserPortrait();
        //自定义文字消息颜色
        customization.textMsgColorLeft = Color.BLACK;
        customization.textMsgColorRight = Color.WHITE;
        //统一设置tip字体颜色
        customization.tipsTextColor = 0xff76838f;
        //         统一设置按钮背景颜色
        customization.buttonBackgroundColorList = R.color.main_color;
        return customization;
    }

    private void initview() {
    }

    private void initListener() {
    }

    @SuppressWarnings("static-access")
    @OnClick({R.id.rl_my_supervise, R.id.iv_superviseHead, R.id.rl_my_shezhi, R.id.rl_my_yijian, R.id.rl_my_bangzhu, R.id.rl_my_tuijian, R.id.rk_service})
    public void onClick(View view) {
        // One Intent serves every branch. The service and share branches leave it unused; the
        // others target it with setClass.
        Intent intent = new Intent();
        switch (view.getId()) {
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
            case R.id.rk_service:
                //联系客服
                consultService(mContext, "http://gl.example/upload/images/share.png", "");
                break;
            case R.id.rl_my_tuijian:
                //推荐好友
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE)
                        .withTitle(GlobalVariable.title)
                        .withText(GlobalVariable.text)
                        .withMedia(new UMImage(mContext,GlobalVariable.imageurl))
                        .withTargetUrl(GlobalVariable.url)
                        .setCallback(umShareListener)
                        .open();

                break;
            case R.id.iv_superviseHead:
                intent.setClass(mContext, MyCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_supervise:
                intent.setClass(mContext, MySuperviseActivity.class);
                startActivity(intent);
                break;

        }

    }


    /**
     * When the service is unavailable it shows a toast and returns. Otherwise it applies fresh
     * options, then opens the chat with sid and title carried in the ConsultSource.
     */
    public static void consultService(Context context, String sid, String title) {
        if (!Unicorn.isServiceAvailable()) {
            T.show(context, "当前客服不可用");
            return;
        }
        // Runs on every call, so the customization, avatar included, is rebuilt from current
        // values.
        Unicorn.updateOptions(options());
        ConsultSource source = new ConsultSource(sid, title, null);
        Unicorn.openServiceActivity(context, "示例客服", source);
    }

    private static YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.uiCustomization = uiCustomization();
        return options;
    }

    @Override
    public void onResume() {
        // Reloads the portrait and name on every return to this page, including the first resume
        // right after onActivityCreated.
        initData();
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so nothing may touch them until the next
        // onCreateView binds again.
        unbinder.unbind();
    }
    /**
     * onResult and onError toast through mContext; onCancel does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.i("plat","platform"+platform);
            Toast.makeText(mContext,"分享成功啦",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext,"分享失败啦",Toast.LENGTH_SHORT).show();
            // The failure toast shows either way; t is checked before its message is logged.
            if(t!=null){
                L.i("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Stores the application context rather than the activity, so the share listener's toasts
        // hold no reference to the activity.
        mContext = activity.getApplicationContext();
    }
}
