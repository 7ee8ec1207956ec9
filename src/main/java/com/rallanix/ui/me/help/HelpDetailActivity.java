/*
 * Shows one help manual page. initParams reads menu_name and menu_id from the intent and turns the
 * name's HTML into plain text for the toolbar. init requests the manual for menu_id with code
 * 1002, parsed as a HelpDetailBean. dataSuccess wraps the bean's remark HTML in a page and loads
 * it into the WebView.
 */
package com.rallanix.ui.me.help;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;

import java.lang.reflect.Type;
import java.util.Map;

public class HelpDetailActivity extends BaseMvpActivity {

    /**
     * Plain text after Html.fromHtml; getToolbarTitle returns it.
     */
    private String title;

    @BindView(R.id.container)
    WebView mContainer;
    String menu_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null) {
            // The intent must carry a Bundle; a missing key falls back to "".
            title = intent.getExtras().getString("menu_name", "");
            menu_id = intent.getExtras().getString("menu_id", "");
            // 修复title html格式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                title = (Html.fromHtml(title,Html.FROM_HTML_MODE_LEGACY)).toString();
            }else {
                title = (Html.fromHtml(title)).toString();
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("menu_id", menu_id);
        // The TypeToken tells the presenter to build a single HelpDetailBean, which dataSuccess
        // later casts back.
        Type type = new TypeToken<HelpDetailBean>() {}.getType();
        presenter.fetchData(1002, "menuoperationmanual/getAppManualByMenuId.json", params, type);
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> data) {
        super.dataSuccess(requestCode, url, data);
        if (requestCode == 1002) {
            // The cast holds because request 1002 was sent with the HelpDetailBean type.
            HelpDetailBean helpDetailBean = (HelpDetailBean) data.getResult();
            if (helpDetailBean != null) {
                String html = getHtmlData(helpDetailBean.remark);
                // The charset is given as the encoding so that non-ASCII text renders correctly.
                mContainer.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * 创建html
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the screen width with zoom off, and the img rule
        // limits images to the view's width while keeping their proportions.
        String head = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, "
                + "initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}"
                + "</style>" + "</head>" + "<body>";
        String end = "</body></html>";
        // bodyHTML is inserted unchanged; a null remark becomes the text "null" through string
        // concatenation.
        String html = head + bodyHTML + end;
        return html;
    }

}
