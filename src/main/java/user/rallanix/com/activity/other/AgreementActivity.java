/*
 * Shows a static page in a web view, chosen by a string extra named flag, with a matching title in
 * the header. initView reads the extra, finds the back arrow, title and web view, and makes the
 * back arrow close the screen. initData then maps the flag to a page under
 * GlobalVariable.BASE_WEB_URL, or to a fixed external site for rallanixWeChat, and sets the title
 * text. initData uses the views found in initView, so it must run after it.
 */
package user.rallanix.com.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.widget.CustomWebView;

/**
 * @desc：根据flag展示对应的协议或说明页面
 */

public class AgreementActivity extends BaseActivity {
    private CustomWebView webView;
    private ImageView iv_appexa_back;
    private TextView tv_project_title;
    /**
     * Starts empty, but getIntentData overwrites it, and it becomes null when the launching Intent
     * carries no flag extra.
     */
    private String flag = "";

    @BindView(R.id.layout_base_title)
    AutoRelativeLayout layoutBaseTitle;

    @Override
    protected void onClick() {
    }


    @Override
    protected void initData() {
        // A null or empty flag, or any value not matched below, loads nothing and leaves the title
        // as laid out, so the screen shows an empty web view. For example, flag register loads
        // agreement/agreement.html appended to the base URL.
        if (flag != null && !flag.equals("")) {
            if (flag.equals("register")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/agreement.html");
                tv_project_title.setText("服务条款");
            } else if (flag.equals("about")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/PrivacyPolicy.html");
                tv_project_title.setText("隐私政策");
            } else if (flag.equals("new")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/PrivacyPolicy.html");
                tv_project_title.setText("新功能介绍");
            } else if (flag.equals("rallanix")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/rallanix.html");
                tv_project_title.setText("蓝途说明");
            } else if (flag.equals("registerCompany")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/register.html");
                tv_project_title.setText("如何注册企业");
            } else if (flag.equals("marketing")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/marketing.html");
                tv_project_title.setText("营销管理说明事项");
            } else if (flag.equals("project")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/project.html");
                tv_project_title.setText("项目管理说明事项");
            } else if (flag.equals("purchase")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/purchasing.html");
                tv_project_title.setText("采购管理说明事项");
            } else if (flag.equals("resources")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/resource.html");
                tv_project_title.setText("资源管理说明事项");
            } else if (flag.equals("statisticalAnalysis")) {
                webView.loadUrl(GlobalVariable.BASE_WEB_URL + "agreement/statistic.html");
                tv_project_title.setText("统计分析说明事项");
            } else if (flag.equals("rallanixWeChat")) {
                // Unlike the other branches, this one sets the title before loading and uses an
                // absolute address rather than the base URL.
                tv_project_title.setText("蓝途网");
                webView.loadUrl("http://www.lantu.example/#!/index");
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The flag is read first because initData consumes it later.
        getIntentData();
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        tv_project_title = (TextView) findViewById(R.id.tv_project_title);
        iv_appexa_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (CustomWebView) findViewById(R.id.webView);
    }

    private void getIntentData() {
        //协议flag
        flag = getIntent().getStringExtra("flag");
    }

}
