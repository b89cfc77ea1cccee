/*
 * Hosts a WebView for browsing live game pages and turns matching pages into opened games.
 * onCreate binds the views, configures the WebView and installs three nested handlers. PageClient
 * decides where each URL opens, reports visited URLs through ServiceHub and, on a match, asks
 * UrlGameOpener to open the game through ShowGameCallback. ChromeClient mirrors the page title and
 * load progress into the header, and ExternalDownloader sends downloads to other apps. The dialog
 * field is shared: the SSL error handler writes it and onDestroy dismisses it before tearing the
 * WebView down.
 */
package cn.garlavik.aq.module.livesgf;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.garlavik.aq.R;

import app.base.BaseActivity;

import app.util3.Prefs;
import app.util3.ToastUtil;

import extensions.ViewBinder;

import app.ads.AdManager;

import listener.BackClickListener;
import listener.SourceSelectedListener;
import listener.TitleClickListener;

import service.ServiceHub;

import dispatch.handleUrlVisited;

import urlgame.UrlGameOpener;
import urlgame.UrlVisitedPayload;
import urlgame.UrlVisitedEvent;

public final class LiveSgfActivity extends BaseActivity {


    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate. onBackPressed, loadInitialUrl and onDestroy read it without a null
     * check, so they rely on onCreate having run.
     */
    public WebView webView;
    public TextView titleView;
    public ProgressBar progressBar;
    public Spinner sourceSpinner;
    /**
     * Holds the latest SSL error dialog so that onDestroy can dismiss it; it stays null until an
     * SSL error occurs.
     */
    public AlertDialog dialog;
    /**
     * Spinner position restored from the KEY_LIVE_SGF_SOURCE preference in onCreate, defaulting to
     * 0 when nothing is stored.
     */
    public int sourceIndex;

    /**
     * The container the WebView is detached from in onDestroy before the WebView is destroyed.
     */
    public RelativeLayout parentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_sgf);

        BackClickListener listener = new BackClickListener(this);
        View view = findViewById(R.id.iv_back);
        // Each findViewById result is checked with Intrinsics, which throws a NullPointerException
        // naming the call if the layout lacks that id.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        ViewBinder.onClick((ImageView) view, listener);

        TitleClickListener titleListener =
                new TitleClickListener(this);
        View view2 = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        // The cast result is assigned to titleView inside the call, so the title field is set at
        // the same moment its click listener is attached.
        ViewBinder.onClick(titleView = (TextView) view2, titleListener);

        View spinnerView = findViewById(R.id.spinner_source);
        Intrinsics.checkNotNullExpressionValue(spinnerView, "findViewById(...)");
        sourceSpinner = (Spinner) spinnerView;
        sourceSpinner.setOnItemSelectedListener(new SourceSelectedListener(this));

        View extraTitle = findViewById(R.id.tv_extra_title);
        Intrinsics.checkNotNullExpressionValue(extraTitle, "findViewById(...)");
        TextView extraTitle2 = (TextView) extraTitle;
        View parentView = findViewById(R.id.root_layout);
        Intrinsics.checkNotNullExpressionValue(parentView, "findViewById(...)");
        this.parentView = (RelativeLayout) parentView;
        View progressBar = findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "findViewById(...)");
        this.progressBar = (ProgressBar) progressBar;
        // 0 is View.VISIBLE, so the bar starts shown and empty until ChromeClient reports
        // progress.
        this.progressBar.setVisibility(0);
        this.progressBar.setProgress(0);

        View web = findViewById(R.id.web_view);
        Intrinsics.checkNotNullExpressionValue(web, "findViewById(...)");
        this.webView = (WebView) web;

        final WebSettings webSetting = this.webView.getSettings(); //获取设置
        webSetting.setJavaScriptEnabled(true);  //设置支持JavaScript
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); //设置自动打开窗口
        webSetting.setSupportZoom(true);    //允许WebView支持缩放
        webSetting.setDomStorageEnabled(true); //开启本地存储模式默认关闭，js可使用Web Storage API
        webSetting.setDatabaseEnabled(true);
        webSetting.setAllowFileAccess(true); //设置可以访问文件
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT); //默认，依照HTTP头中关于缓存的设置使用，或根据当前导航状态决定缓存策略[不明显] LOAD_CACHE_ELSE_NETWORK 优先使用缓存 LOAD_CACHE_ONLY 仅使用缓存 LOAD_NO_CACHE 仅走网络获取资源
        webSetting.setGeolocationEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        //设置对于https和http混合内容的处理
        webSetting.setMixedContentMode(0);
        this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webSetting.setTextZoom(100);

        // The handlers are installed on the WebView here, and every later load goes through
        // PageClient, ChromeClient and ExternalDownloader.
        this.webView.setWebViewClient(new PageClient());
        this.webView.setWebChromeClient(new ChromeClient());
        this.webView.setDownloadListener(new ExternalDownloader());

        // The stored source index selects the spinner entry; 0 picks the first entry when the
        // preference is missing.
        sourceIndex = Prefs.getInt("KEY_LIVE_SGF_SOURCE", 0);
        sourceSpinner.setSelection(sourceIndex);
        AdManager.showInterstitialAd(this, "variation_interstitial");
        // Full-screen mode follows the KEY_HIDE_STATUS_BAR preference and is off when that
        // preference is unset.
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
    }

    /**
     * Loads the given URL into the activity's WebView. A null or empty URL instead shows the
     * not-found tip and closes the activity, because TextUtils.isEmpty treats null as empty.
     */
    public static final void loadInitialUrl(LiveSgfActivity activity, String initialUrl) {
        if (!TextUtils.isEmpty(initialUrl)) {
            activity.webView.loadUrl(initialUrl);
        } else {
            ToastUtil.showToast(activity, R.string.tip_live_sgf_url_not_found);
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first and closes the activity only when there is no
        // earlier page.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Dismissing the SSL dialog here keeps it from outliving the activity's window.
            AlertDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // parentView is assigned in onCreate. If it were not, this throws an
            // uninitialized-property exception that the catch below logs, and the rest of the
            // teardown is skipped.
            RelativeLayout relativeLayout = this.parentView;
            if (relativeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentView");
                throw null;
            }
            // The WebView is taken out of its parent before its clients are cleared and destroy is
            // called, so it is no longer attached when it is destroyed.
            relativeLayout.removeView(this.webView);
            this.webView.setWebChromeClient(null);
            this.webView.setDownloadListener(null);
            this.webView.removeAllViews();
            this.webView.destroy();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Routes each navigation. URLs starting with http stay in the WebView, and all others are
     * handed to Android as a VIEW intent. It also watches visited history for game pages and
     * answers SSL errors with a dialog.
     */
    public final class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            LiveSgfActivity activity = LiveSgfActivity.this;
            if (!StringsKt.startsWith(url, "http", false)) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With the component and selector cleared, the system picks the target only by
                    // action, category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // 805306368 is 0x30000000, which is FLAG_ACTIVITY_NEW_TASK combined with
                    // FLAG_ACTIVITY_SINGLE_TOP.
                    intent.setFlags(805306368);
                    activity.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Returning true tells the WebView not to load the non-http URL itself.
                return true;
            }
            view.loadUrl(url);
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            LiveSgfActivity activity = LiveSgfActivity.this;
            // The request's Uri becomes a string only for the prefix test; the intent below is
            // built from the original Uri.
            String urlString = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
            if (!StringsKt.startsWith(urlString, "http", false)) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", request.getUrl());
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(805306368);
                    activity.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return true;
            }
            view.loadUrl(urlString);
            return false;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.doUpdateVisitedHistory(view, url, isReload);
            // 检查当前 URL 是否匹配直播源
            Ref.BooleanRef holder = new Ref.BooleanRef();
            ServiceHub.post(
                    UrlVisitedEvent.class,
                    handleUrlVisited.INSTANCE,
                    new UrlVisitedPayload(holder, url)
            );
            // When nothing set the flag, the page stays an ordinary web page. Otherwise
            // UrlGameOpener.open receives the URL together with a ShowGameCallback bound to this
            // activity.
            if (!holder.element) {
                return;
            }
            // 如果找到匹配的 Handler，加载直播棋谱
            UrlGameOpener.open(url,
                    new ShowGameCallback(LiveSgfActivity.this));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            LiveSgfActivity activity = LiveSgfActivity.this;
            // getTitle can return null. Null becomes an empty string, and an empty title leaves
            // the current header text unchanged.
            String title = view.getTitle();
            if (title == null) {
                title = "";
            }
            if (!TextUtils.isEmpty(title)) {
                if (activity.titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    throw null;
                }
                activity.titleView.setText(title);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Intrinsics.checkNotNullParameter(webView, "webView");
            Intrinsics.checkNotNullParameter(sslErrorHandler, "sslErrorHandler");
            Intrinsics.checkNotNullParameter(sslError, "sslError");
            CancelSslAction cancelAction = new CancelSslAction(sslErrorHandler);
            ProceedSslAction proceedAction = new ProceedSslAction(sslErrorHandler);
            LiveSgfActivity activity = LiveSgfActivity.this;
            // The returned dialog is kept in the activity field so onDestroy can dismiss it.
            activity.dialog = activity.showDialogWithResId(R.string.content_ssl_error, cancelAction, proceedAction);
        }
    }

    /**
     * Reflects the page state in the activity header and answers geolocation prompts.
     */
    public final class ChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            Intrinsics.checkNotNullParameter(origin, "origin");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // Grants location access to the origin without remembering the choice, because retain
            // is false.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(title, "title");
            super.onReceivedTitle(view, title);
            LiveSgfActivity activity = LiveSgfActivity.this;
            if (!TextUtils.isEmpty(title)) {
                if (activity.titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    throw null;
                }
                activity.titleView.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // A value of 100 means loading is complete and hides the bar, since 8 is View.GONE.
            // Any lower value shows the bar at that level; for example, 42 shows it at 42.
            if (progress == 100) {
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                progressBar.setVisibility(8);
                return;
            }
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            progressBar.setVisibility(0);
            if (progressBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            progressBar.setProgress(progress);
        }
    }

    /**
     * Hands each download URL to another app through a VIEW intent rather than downloading it
     * inside this activity.
     */
    public final class ExternalDownloader implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(userAgent, "userAgent");
            Intrinsics.checkNotNullParameter(contentDisposition, "contentDisposition");
            Intrinsics.checkNotNullParameter(mimetype, "mimetype");
            LiveSgfActivity activity = LiveSgfActivity.this;
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                activity.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }
}
