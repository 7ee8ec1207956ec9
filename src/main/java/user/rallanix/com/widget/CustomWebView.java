/*
 * WebView subclass that applies a fixed set of settings and shows a wait dialog from page start to
 * page finish. It reports finished loads and scroll changes to optional callbacks. Both
 * constructors run initWebView and install the nested clients, except in the layout editor. The
 * page client drives startLoadDialog and stopLoadDialog, which coordinate through a static flag
 * shared by every instance, so only one loading dialog is tracked as showing at a time. Touch
 * handling keeps the optional parent view from intercepting gestures that touch the page.
 */
package user.rallanix.com.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.bugly.crashreport.CrashReport;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.WaitProgressDialog;

/**
 * 自定义webView
 */
public class CustomWebView extends WebView {
    private LoadFinishListener loadFinishListener;
    /**
     * Static, so all instances share it. While any instance's dialog is marked as showing,
     * startLoadDialog on another instance shows nothing. Only stopLoadDialog clears it.
     */
    private static boolean isShowingDialog = false;//公共调用 是否正在展示弹窗
    private WaitProgressDialog progressDialog = null;
    private ViewGroup mView;//父view
    private OnScrollChangedCallback mScrollInterface;
    private String loadurl;
    private Context context;
    /**
     * Owner of the loading dialog and the target of the destroyed/finishing check. startLoadDialog
     * may replace it with the parent activity.
     */
    private Activity activity;

    public CustomWebView(Context context) {
        super(context);
        // isInEditMode skips all setup while the view is rendered by the layout editor.
        if (!isInEditMode()) {
            this.context = context;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            initWebView();
            setWebViewClient(new CustomWebViewClient());
            setWebChromeClient(new WebChromeClient());
        }
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            this.context = context;
            // This constructor casts without a type check, so the view must be inflated with an
            // Activity as its context.
            activity = (Activity) context;
            initWebView();
            setWebViewClient(new CustomWebViewClient());
            setWebChromeClient(new WebChromeClient());
        }
    }

    public void setParentView(ViewGroup view) {
        mView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every action except ACTION_UP asks the parent not to intercept, so the parent cannot
        // take over a gesture that started on the page. The same check is repeated on the touch
        // and intercept paths.
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback is optional and receives the same new and old offsets the view was given.
        if (mScrollInterface != null) {
            mScrollInterface.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * 初始化WebView设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        L.i(" Load WebView Setting -------");
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // Is Enabled Plugin
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 不使用cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Enable Cache
        webSettings.setAppCacheEnabled(true);
        // These first app-cache values are replaced further down. The size becomes 8 MB (8 * 1024
        // * 1024 = 8388608 bytes) and the path becomes the application cache directory, because
        // later calls override earlier ones.
        webSettings.setAppCachePath(GlobalVariable.FILE_IMAGE_LOADER_CACHE);
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);

        // 开启DOM storage
        webSettings.setDomStorageEnabled(true);
        // 设置在WebView访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // Resolved through the application instance, so it does not depend on the context this
        // view was created with.
        String appCacheDir = MyApplication.getInstance().getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAppCacheEnabled(true);
        // 图像会阻塞直到页面加载完成后显示
        webSettings.setBlockNetworkImage(true);

        // setMixedContentMode exists only from API 21, so older versions keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /**
             * MIXED_CONTENT_ALWAYS_ALLOW：允许从任何来源加载内容，即使起源是不安全的；
             * MIXED_CONTENT_NEVER_ALLOW：不允许Https加载Http的内容，即不允许从安全的起源去加载一个不安全的资源；
             * MIXED_CONTENT_COMPATIBILITY_MODE：当涉及到混合式内容时，WebView 会尝试去兼容最新Web浏览器的风格。
             */
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public class CustomWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handler cancels the load on an SSL error, so such pages are not shown.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Returning null lets the WebView fetch every resource itself.
            return null;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the loading dialog on each page start. It stays up until onPageFinished calls
            // stopLoadDialog.
            startLoadDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Nothing turns image blocking back on after this, so later pages in the same view
            // load network images from the start.
            super.onPageFinished(view, url);
            // 页面加载完成后再加载网络图片
            view.getSettings().setBlockNetworkImage(false);
            // The dialog is dismissed before the listener runs, so the listener sees the page with
            // the dialog already gone.
            stopLoadDialog();


            if (loadFinishListener != null) {
                loadFinishListener.loadFinishedListener(view, url);
            }

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * 开启加载提示框
     */
    public void startLoadDialog() {
        // The one-argument constructor leaves activity null for a non-Activity context; then the
        // parent lookup is skipped. For an embedded child activity, the dialog is attached to the
        // parent instead, and activity stays replaced afterwards.
        if (activity != null && activity.getParent() != null) {
            activity = activity.getParent();
        }
        try {
            // 判断当前是否正在展示弹窗
            if (!isShowingDialog) {
                // The dialog is created once per view and then reused. A hidden existing dialog is
                // shown again, and the shared flag is set in both cases.
                if (progressDialog == null) {
                    //展示加载弹窗
                    progressDialog = new WaitProgressDialog(activity, R.style.CustomProgressDialog);
                    progressDialog.show();
                    isShowingDialog = true;
                } else if (!progressDialog.isShowing()) {
                    progressDialog.show();
                    isShowingDialog = true;
                }
            }
        } catch (Exception e) {
            // Failures while showing the dialog are reported through
            // CrashReport.postCatchedException instead of being thrown to the caller.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 移除加载提示框
     */
    public void stopLoadDialog() {
        try {

            // On a live activity, an instance whose own progressDialog is null changes nothing
            // here. A flag set by another instance therefore stays set until that instance stops
            // its dialog.
            if (isShowingDialog) {
                // isDestroyed exists only from API 17. If the activity is destroyed or finishing,
                // nothing is dismissed, but the reference and the shared flag are cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                            isShowingDialog = false;
                        }
                    } else {
                        progressDialog = null;
                        isShowingDialog = false;
                    }
                } else {
                    // Before API 17 the activity state is not checked, and the dialog is dismissed
                    // directly.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                        isShowingDialog = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 提供页面加载监听
     */
    public interface LoadFinishListener {
        /**
         * Called with the finished URL after the loading dialog has been dismissed.
         */
        void loadFinishedListener(WebView view, String url);
    }

    /**
     * Only one listener is kept. A new call replaces the previous one, and null removes it.
     */
    public void setLoadFinishListener(LoadFinishListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    public interface OnScrollChangedCallback {
        public void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Only one scroll callback is kept. A new call replaces it, and null stops forwarding.
     */
    public void setScrollChangeListener(OnScrollChangedCallback onScrollChangedCallback) {
        mScrollInterface = onScrollChangedCallback;
    }
}
