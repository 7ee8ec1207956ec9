/*
 * Shows the app's about screen: a title, a version line and rows that open the app-store listing
 * or AgreementActivity pages. initView looks up the views, registers this activity as the click
 * listener for each row and the back arrow, and fills in the version text. onClick(View) then
 * routes each tap by view id. initData publishes the instance through a static field, which
 * onDestroy clears again. The AgreementActivity pages are told apart only by the string in the
 * "flag" extra.
 */
package user.rallanix.com.activity.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.other.AgreementActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.DebugActivity;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.Utils;

/**
 * 关于筑库
 */
public class AboutRallanixActivity extends BaseActivity implements View.OnClickListener {

    private static final String CODE = "9527";
    private TextView title,tv_version;
    private ImageView iv_appexa_back;
    private AutoRelativeLayout layout_go_score, layout_new_function, layout_service_agreement, layout_privacy_policy;
    private SPUtil sp;

    /**
     * Static handle to the latest instance, set in initData; it is cleared when that instance
     * is destroyed.
     */
    public static AboutRallanixActivity mRallanixActivity;

    /**
     * Left empty; taps on this screen are handled by onClick(View) instead.
     */
    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
        mRallanixActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Clear the static handle only if it still points at this instance. If a newer instance
        // has already replaced it in initData, destroying the older one must leave the newer
        // handle in place.
        if (mRallanixActivity == this) {
            mRallanixActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_rallanix_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sp = MyApplication.getInstance().getSPUtils();
        title = (TextView) findViewById(R.id.tv_project_title);
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        tv_version= (TextView) findViewById(R.id.tv_version);
        layout_go_score = (AutoRelativeLayout) findViewById(R.id.layout_go_score);
        layout_new_function = (AutoRelativeLayout) findViewById(R.id.layout_new_function);
        layout_service_agreement = (AutoRelativeLayout) findViewById(R.id.layout_service_agreement);
        layout_privacy_policy = (AutoRelativeLayout) findViewById(R.id.layout_privacy_policy);

        title.setText("关于筑库");
        // Every listener is this activity, so all taps land in onClick(View), which switches on
        // the tapped view's id.
        iv_appexa_back.setOnClickListener(this);
        layout_go_score.setOnClickListener(this);
        layout_new_function.setOnClickListener(this);
        layout_service_agreement.setOnClickListener(this);
        layout_privacy_policy.setOnClickListener(this);
        tv_version.setOnClickListener(this);

        // The label reads 筑库 Version followed by whatever Utils.getVersion returns, e.g. "筑库
        // Version 1.2.0" when it returns 1.2.0.
        tv_version.setText(setAboutVersion());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_go_score: {
                try {
                    // Opens the store listing for this app's own package through the market:
                    // scheme. If no installed app handles that scheme, startActivity throws
                    // ActivityNotFoundException, which is caught so a toast appears instead of a
                    // crash.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    T.show(this, "No app store found");
                }
                break;
            }

            // This row and the next two all open AgreementActivity and differ only in the "flag"
            // extra: new, register or about.
            case R.id.layout_new_function: {
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("flag", "new");
                startActivity(intent);
                break;
            }

            case R.id.layout_service_agreement: {
                Intent intent = new Intent(this, AgreementActivity.class);//用户协议
                intent.putExtra("flag", "register");
                startActivity(intent);
                break;
            }

            case R.id.layout_privacy_policy: {
                Intent intent = new Intent(this, AgreementActivity.class);//隐私政策
                // The privacy-policy row passes the value about, not a privacy-named value.
                intent.putExtra("flag", "about");
                startActivity(intent);
                break;
            }

            case R.id.iv_appexa_back: {
                // finish closes this screen and returns to the one beneath it in the back stack.
                finish();
                break;
            }
        }
    }


    /**
     * 设置信息
     */
    private String setAboutVersion() {
        // Concatenates the app name, the literal " Version " and the version string, so the result
        // has exactly one space on each side of Version. It is called once, from initView.
        StringBuffer versionText = new StringBuffer();
        versionText.append("筑库");
        versionText.append(" Version ");
        versionText.append(Utils.getVersion(this));
        return versionText.toString();
    }



    private void inDebug(){
        boolean isHavePermission = (boolean) sp.get("DEBUG_FLAG", false);

        if (isHavePermission) {
            startActivity(new Intent(this, DebugActivity.class));
        } else {
            new MaterialDialog.Builder(this)
                    .title("Debug")
                    .content("Must have a security code to enter debug mode")
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Input security code", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            if(input.toString().equals(CODE)){//验证密码
                                sp.put("DEBUG_FLAG",true);
                                startActivity(new Intent(AboutRallanixActivity.this,DebugActivity.class));
                            }else{
                                T.show(AboutRallanixActivity.this,"Input error");
                            }

                        }
                    })
                    .show();
        }
    }

}
