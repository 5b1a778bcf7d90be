/*
 * Shows a web page in a WebView set up from the launching intent's data URI. Its "url" parameter
 * is the page, its other parameters are merged into that page, and flags such as showToolBar,
 * title, showShare and backRefresh shape the screen. The WebViewClient filters navigation:
 * app-scheme links go to the router, pages of the app's own site get a login cookie and device
 * query parameters, and other non-http schemes go to an external intent. After each load, injected
 * JavaScript passes app info and hooks image clicks, and JsInterface, exposed as "application",
 * lets the page call back for image viewing, reloading and photo picking. loadError, set by the
 * error callbacks and read in onPageFinished, chooses between the page and the error view.
 */
package com.pelnono.meta;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mivaza.ImageLoaderHolder;
import com.github.mivaza.view.BigImageView;
import com.umeng.umzid.pro.PermissionHelper;
import com.umeng.umzid.pro.BigImageLoader;
import com.solmetec.library.base.DeviceConfig;
import com.solmetec.library.base.activity.BaseToolBarActivity;
import com.solmetec.library.base.bean.RecordLookBean;
import com.solmetec.library.base.bean.UmengLookBean;
import com.solmetec.library.utils.AppLog;
import com.solmetec.library.utils.DialogUtils;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.StringUtils;
import com.solmetec.library.utils.UrlOpener;
import com.solmetec.library.utils.UrlRouter;
import com.solmetec.library.utils.UserSession;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Set;

public class WebViewActivity extends BaseToolBarActivity {
    /**
     * A URL counts as the site when its host equals this value or ends with a dot followed by it.
     */
    private static final String SITE_HOST = "m.comic-site.example";

    /**
     * Set from the backRefresh intent parameter; when true, closing with back reports RESULT_OK to
     * the caller.
     */
    private boolean backRefresh;

    /**
     * True only when the showToolBar parameter is "1". handleIntentData then hides the toolbar,
     * and onPageFinished leaves the error view's back button visible only in that case.
     */
    private boolean showToolBar = false;

    /**
     * Stays false until the first onResume, so the page's resume script runs on later resumes but
     * not on the first display.
     */
    private boolean resumed = false;

    private int pickPhotoRequestCode = 101;
    /**
     * Set in onCreate when the showShare parameter is "0", before super.onCreate runs;
     * getToolbarLayoutResId reads it to pick the share toolbar layout.
     */
    public boolean showShare = false;
    private TextView titleView;

    private LinearLayout errorView;
    private TextView actionButton;
    private View errorBackButton;
    /**
     * Set by the error callbacks for main-frame failures and read when the page finishes; only the
     * retry button clears it.
     */
    private boolean loadError = false;

    public WebView webView;
    /**
     * The WebView's default user-agent string, captured at the end of configureWebSettings and
     * used as the base in setUserAgent.
     */
    public String userAgent;
    public WebSettings webSettings;

    /**
     * Keeps pageTitle in step with the document title, but shows it as the screen title only when
     * the intent URI has no title parameter, so an explicit title wins.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            pageTitle = title;
            Uri uri = getIntent().getData();
            if (uri != null && TextUtils.isEmpty(uri.getQueryParameter("title"))) {
                if (title != null) {
                    WebViewActivity.this.setTitle(title);
                }
            }
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageUrlLoaded(url);
            injectAppInfo();
            if (loadError) {
                webView.setVisibility(View.GONE);
                if (errorBackButton != null) {
                    if (!showToolBar) {
                        errorBackButton.setVisibility(View.GONE);
                    }
                }
                errorView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                injectImageScript(view);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            loadError = true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failed main document marks the load as failed; a broken image or script does
            // not.
            if (request.isForMainFrame()) {
                loadError = true;
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLog.logDebug("shouldOverrideUrlLoading=" + url);
            if (url.startsWith("xmtj://mkz") || url.startsWith("app://")) {
                UrlOpener.openUrlSafely(WebViewActivity.this, url);
                return true;
            } else if (isMkzH5Url(url)) {
                setCookies(url);
                view.loadUrl(appendCommonParams(url));
                return true;
            }
            try {
                if (url.startsWith("http:")
                        || url.startsWith("https:")) {
                    return false;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return true;
            }
        }
    };

    /**
     * Calls the page's JavaScript resume function; onResume uses it only after the first resume.
     */
    private void callPageResume() {
        if (webView != null) {
            webView.loadUrl("javascript:activityOnReusme()");
        }
    }

    /**
     * Passes app id 301, app version, city code and gender to the page as one semicolon-separated
     * string through its setAppInfoDraw function, once per finished load.
     */
    private void injectAppInfo() {
        if (webView != null) {
            AppLog.logDebug("setAppInfoDraw");
            String params = "app_id=301"
                    + ";app_version=" + DeviceConfig.versionName
                    + ";citycode=" + DeviceConfig.cityCode
                    + ";gender=" + DeviceConfig.gender;
            webView.loadUrl("javascript:setAppInfoDraw('" + params + "')");
        }
    }

    private void handleIntentData(Uri uri) {
        if (uri != null) {
            String isToolBar = uri.getQueryParameter("showToolBar");
            if (StringUtils.isNotEmpty(isToolBar) && isToolBar.equals("1")) {
                showToolBar = true;
            } else {
                showToolBar = false;
            }
            if (showToolBar) {
                toolbar.setVisibility(View.GONE);
            }
            String title = uri.getQueryParameter("title");
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.mkz_title_default);
            }
            currentUrl = uri.getQueryParameter("url");

            if (!TextUtils.isEmpty(currentUrl)) {
                Set<String> queryParams = uri.getQueryParameterNames();
                if (queryParams != null && !queryParams.isEmpty()) {
                    for (String key : queryParams) {
                        if (key.equals("url") || currentUrl.contains(key + "=")) {
                            continue;
                        }
                        if (!currentUrl.contains("?")) {
                            currentUrl += "?";
                        } else {
                            currentUrl += "&";
                        }
                        currentUrl += key + "=" + uri.getQueryParameter(key);
                    }
                }

                pageTitle = title;
                setTitle(title);
                setCookies(currentUrl);
                // originalUrl keeps the first URL loaded; later intents from onNewIntent change
                // currentUrl but not this field.
                if (TextUtils.isEmpty(originalUrl)) {
                    originalUrl = currentUrl;
                }
                loadUrl(webView, currentUrl);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private String originalUrl;

    /**
     * Collects every img source into an array and cancels the default click. It asks the app to
     * fetch each source through readImageUrl, and on click it opens viewImage with that source and
     * the whole list.
     */
    private void injectImageScript(WebView view) {
        String javascript = "javascript:(function(){var objs = document.getElementsByTagName(\"img\");  var array=new Array(); for(var i=0;i<objs.length;i++) {array[i]=objs[i].src;objs[i].addEventListener('click',function(e){e.preventDefault();});window.application.readImageUrl(objs[i].src);  objs[i].onclick=function(){  window.application.viewImage(this.src,array);  } }})()";
        view.loadUrl(javascript);
    }

    /**
     * Site pages get the common device parameters before loading, and all other URLs load
     * unchanged.
     */
    private void loadUrl(WebView view, String url) {
        if (isMkzH5Url(url)) {
            url = appendCommonParams(url);
        }
        view.loadUrl(url);
    }

    /**
     * Matches site URLs that are not app-scheme links and contain no "html" anywhere. A site page
     * whose path has .html fails this test, so shouldOverrideUrlLoading lets it load without the
     * cookie and parameters.
     */
    private boolean isMkzH5Url(String url) {
        // 本站的非html页面，不包括xmtj://mkz的app链接
        return !url.startsWith("xmtj://mkz") && isSiteUrl(url) && !url.contains("html");
    }

    /**
     * The app's own web site, by the host alone: only its pages get the log-in cookie and the
     * device parameters.
     */
    private static boolean isSiteUrl(String url) {
        // A URL with no authority gives a null host and is never a site URL. The leading dot makes
        // only true subdomains match, not a host that merely ends in the same letters.
        String host = Uri.parse(url).getHost();
        return SITE_HOST.equals(host) || (host != null && host.endsWith("." + SITE_HOST));
    }


    /**
     * Each device, platform and app parameter is added only when the URL lacks it, so a URL that
     * already has a value, or one passed through twice, keeps the existing value. origin is used
     * only for the checks, while builder collects the additions.
     */
    private String appendCommonParams(String url) {
        Uri origin = Uri.parse(url);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (origin.getQueryParameter("device_udid") == null) {
            builder.appendQueryParameter("device_udid", DeviceConfig.installationId);
        }

        if (origin.getQueryParameter("device_name") == null) {
            builder.appendQueryParameter("device_name", DeviceConfig.deviceModel);
        }

        if (origin.getQueryParameter("device_resolution") == null) {
            builder.appendQueryParameter("device_resolution", DisplayUtils.screenSize);
        }

        if (origin.getQueryParameter("platform") == null) {
            builder.appendQueryParameter("platform", "Android");
        }

        if (origin.getQueryParameter("system_name") == null) {
            builder.appendQueryParameter("system_name", "Android");
        }

        if (origin.getQueryParameter("system_version") == null) {
            builder.appendQueryParameter("system_version", String.valueOf(Build.VERSION.SDK_INT));
        }

        if (origin.getQueryParameter("app_id") == null) {
            builder.appendQueryParameter("app_id", "301");
        }

        if (origin.getQueryParameter("app_version") == null) {
            builder.appendQueryParameter("app_version", DeviceConfig.versionName);
        }

        return builder.toString();
    }

    /**
     * Hook called last in onCreate, after the first load has begun; empty here, as is setupToolbar
     * below.
     */
    protected void createRootView() {

    }

    protected void setupToolbar() {

    }

    /**
     * Retry clears loadError before reloading, so the next onPageFinished shows the page unless a
     * new error arrives. The back icon is optional in the layout, but the error text and action
     * button are dereferenced without a check.
     */
    protected void initErrorView() {
        errorView = (LinearLayout) findViewById(R.id.error_view);
        errorBackButton = findViewById(R.id.btn_error_back);
        View viewBack = findViewById(R.id.error_iv_back);
        if (viewBack != null) {
            viewBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView txtError = (TextView) findViewById(R.id.error_txt);
        txtError.setTextColor(getResources().getColor(R.color.mkz_gray8));

        actionButton = (TextView) findViewById(R.id.btn_action);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadError = false;
                errorView.setVisibility(View.GONE);
                webView.reload();
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.mkz_activity_webview;
    }

    public void setUserAgent() {
        // Returns unchanged when the captured string is missing or already contains app_id.
        // Otherwise it appends app, device, session and user fields and installs the result.
        // usersex is (gender + 1) % 2, so gender 0 gives 1 and gender 1 gives 0. The debug log
        // replaces the session id with ***. configureWebSettings must run first, or userAgent is
        // still null.
        if (userAgent == null || userAgent.contains("app_id")) {
            return;
        }
        if (webSettings != null) {
            if (userAgent != null) {
                String uid = UserSession.userId;
                if (TextUtils.isEmpty(uid)) {
                    uid = "";
                }
                String toUserAgent = userAgent + ";app_id=301;"
                        + "app_version=" + DeviceConfig.versionName
                        + ";access_session_id=" + DeviceConfig.accessSessionId
                        + ";device_id=" + DeviceConfig.installationId
                        + ";appname=" + "mkzhan"
                        + ";os=" + "android"
                        + ";channel=" + DeviceConfig.channel
                        + ";configversion=1.0.0"
                        + ";sdkversion=" + String.valueOf(Build.VERSION.SDK_INT)
                        + ";app_version=" + DeviceConfig.versionName
                        + ";usersex=" + (DeviceConfig.gender + 1) % 2
                        + ";uid=" + uid;

                AppLog.logDebug("DataOpt", "webUa信息为：" + toUserAgent.replace(
                        ";access_session_id=" + DeviceConfig.accessSessionId, ";access_session_id=***"));
                webSettings.setUserAgentString(toUserAgent);
            }

        }
    }

    /**
     * Keeps the settings for setUserAgent and reads the default user agent only after every other
     * setting. The reflective call turns off universal access from file URLs where the method
     * exists and ignores any failure. Mixed content is allowed from API 21, and media may play
     * without a user gesture above API 16.
     */
    protected void configureWebSettings(WebSettings webSettings) {
        this.webSettings = webSettings;
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setAppCacheEnabled(true);
        //开启H5缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启地理定位功能
        webSettings.setGeolocationEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Class clazz = webSettings.getClass();
            try {
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webSettings, false);
                }
            } catch (Exception e) {

            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            try {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            } catch (Exception e) {

            }
        }
        this.userAgent = webSettings.getUserAgentString();
    }

    protected void onPageUrlLoaded(String url) {

    }

    /**
     * Acts only for a logged-in user and a site URL. It removes session cookies, then sets
     * LOGINSIGN for that URL to the URL-encoded "userId:tempId" and persists it. Before API 21 the
     * code creates a CookieSyncManager and syncs through it; later versions flush instead. Any
     * exception is logged and swallowed, so the page loads without the cookie.
     */
    public void setCookies(String url) {
        try {
            if (TextUtils.isEmpty(UserSession.userId) || !isSiteUrl(url)) {
                return;
            }
            int v = Build.VERSION.SDK_INT;
            if (v < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(WebViewActivity.this);
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookie();
            } else {
                cookieManager.removeSessionCookies(null);
                cookieManager.flush();
            }
            cookieManager.setCookie(url, "LOGINSIGN=" + (URLEncoder.encode(UserSession.userId + ":" + UserSession.tempId)));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                cookieManager.flush();
            }
        } catch (Exception e) {
            AppLog.logError("cookieManager设置异常");
        }
    }

    @Override
    public RecordLookBean createRecordLookBean() {
        // Each field is filled only when its value is non-empty, so an empty URL or title leaves
        // it unset.
        RecordLookBean bean = new RecordLookBean();
        if (StringUtils.isNotEmpty(currentUrl)) {
            bean.setUrl(currentUrl);
        }
        if (StringUtils.isNotEmpty(pageTitle)) {
            bean.setUrl_title(pageTitle);
        }
        return bean;
    }

    @Override
    public UmengLookBean createUmengLookBean() {
        UmengLookBean bean = new UmengLookBean();
        if (StringUtils.isNotEmpty(currentUrl)) {
            bean.setH5_url(currentUrl);
            // The page id is the class name, "_", and currentUrl.
            bean.setCurrent_page_id(WebViewActivity.class.getName().concat("_").concat(currentUrl));
        }
        return bean;
    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history first, setting the cookie again for currentUrl, the
        // intent's URL, before each step. Only when no history is left does the screen close,
        // reporting RESULT_OK when backRefresh is set.
        if (webView != null && webView.canGoBack()) {
            setCookies(currentUrl);
            webView.goBack();
        } else {
            if (backRefresh) {
                setResult(RESULT_OK);
            }
            super.onBackPressed();
        }
    }

    public AnimationDrawable loadingAnimation;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        // Intent flags are read before super.onCreate, so showShare and the others are in place
        // when the base class starts.
        Uri uri = getIntent().getData();
        String isShowShare = UrlRouter.getQueryParam(getIntent(), "showShare", "");
        if (StringUtils.isNotEmpty(isShowShare) && "0".equals(isShowShare)) {
            showShare = true;
        }
        backRefresh = UrlRouter.getQueryParam(getIntent(), "backRefresh", false);
        boolean showLoading = UrlRouter.getQueryParam(getIntent(), "showloading", false);
        String loadingText = UrlRouter.getQueryParam(getIntent(), "loadingText", "");

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setDividerVisible(false);
        setNavIcon(R.drawable.yh_icon_return_white);
        titleView = (TextView) findViewById(R.id.web_tv_title);
        /**分享**/
        ImageView shareIv = (ImageView) findViewById(R.id.web_iv_share);

        webView = (WebView) findViewById(R.id.webview);
        View loadingView = findViewById(R.id.loading_view);
        ImageView loadingImage = (ImageView) findViewById(R.id.loading_img);
        TextView loadingTextView = (TextView) findViewById(R.id.loading_message);


        // The settings must come before setUserAgent because they capture the default string it
        // builds on. initErrorView must come before any page finishes, since onPageFinished uses
        // errorView.
        configureWebSettings(webView.getSettings());
        webView.addJavascriptInterface(new JsInterface(), "application");
        // Downloads are handed to an external ACTION_VIEW intent, and a failure to start one is
        // only logged.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    AppLog.logDebug("h5调用下载异常");
                }
            }
        });
        webView.setWebChromeClient(chromeClient);
        initErrorView();
        setUserAgent();
        handleIntentData(uri);
        webView.setWebViewClient(webViewClient);
        setupToolbar();
        createRootView();
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and loadingAnimation is stopped only if
        // something has set it.
        if (webView != null) {
            webView.destroy();
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentData(intent.getData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumed) {
            callPageResume();
        }
        resumed = true;
    }


    /**
     * 标题
     */
    public String pageTitle;
    /**
     * 当前页面的URL地址
     */
    public String currentUrl;

    @Override
    public boolean isRecordLookEnabled() {
        return true;
    }


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected int getToolbarLayoutResId() {
        if (showShare) {
            return R.layout.mkz_layout_share_toolbar_content;
        }
        return super.getToolbarLayoutResId();
    }

    /**
     * h5页面js交互接口定义类，供H5页面调用App相关功能。
     */
    public class JsInterface {

        @JavascriptInterface
        public void readImageUrl(String url) {
            ImageLoaderHolder.getImageLoader().loadImage(url.hashCode(), url, new BigImageLoader.Callback() {
                @Override
                public void onSuccess(String url, Object image, int photoType) {
                }

                @Override
                public void onFail(Exception e) {
                }

                @Override
                public void onProgress(int progress) {
                }
            }, 0);
        }

        @JavascriptInterface
        public void viewImage(final String url, String[] urls) {
            // JavaScript interface calls do not arrive on the UI thread, so the viewer is built
            // inside runOnUiThread: a full-screen dialog holding a BigImageView, which shows the
            // image once the loader reports success.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final BigImageView imageView = new BigImageView(WebViewActivity.this);
                    imageView.setImageLoaderCallback(new BigImageLoader.Callback() {
                        @Override
                        public void onSuccess(String url, Object image, int photoType) {
                            imageView.showSubamplingImg(image);
                        }

                        @Override
                        public void onFail(Exception e) {
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
                    Dialog dialog = new Dialog(WebViewActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.setContentView(imageView);
                    dialog.show();
                    imageView.showImage(url, 0);
                }
            });
        }

        @JavascriptInterface
        public void reLoadPage() {
            // The reload is posted to the UI thread because the WebView is driven from there, and
            // it is skipped when webView is null.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.reload();
                    }
                }
            });

        }

        @JavascriptInterface
        public void takePhotoClient() {
            // Requests storage permission and then offers a one-item list dialog. Choosing the
            // item requests the permission again and starts a gallery pick for images with
            // pickPhotoRequestCode. A denial at either step shows the no-permission tip.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PermissionHelper.request(WebViewActivity.this, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onResult(Boolean result) {
                                    if (result) {
                                        String[] items = new String[]{"从相册中选择图片"};
                                        DialogUtils.showListDialog(WebViewActivity.this, items, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                PermissionHelper.request(WebViewActivity.this, new PermissionHelper.PermissionCallback() {
                                                            @Override
                                                            public void onResult(Boolean result) {
                                                                if (result) {
                                                                    Intent intent = new Intent(
                                                                            Intent.ACTION_PICK,
                                                                            null);
                                                                    intent.setDataAndType(
                                                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                                            "image/*");
                                                                    startActivityForResult(intent,
                                                                            pickPhotoRequestCode);
                                                                } else {
                                                                    PermissionHelper.showDenied(WebViewActivity.this, getString(R.string.mkz_no_photo_permission_tip));
                                                                }
                                                            }
                                                        }, "android.permission.WRITE_EXTERNAL_STORAGE"
                                                );
                                            }
                                        });
                                    } else {
                                        PermissionHelper.showDenied(WebViewActivity.this, getString(R.string.mkz_no_photo_permission_tip));
                                    }
                                }
                            }, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            });
        }


    }
}
