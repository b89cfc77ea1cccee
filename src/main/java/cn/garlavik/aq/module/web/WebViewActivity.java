/*
 * Hosts a WebView screen that loads a URL passed in through intent extras, with a title bar, an
 * optional print button and a progress bar. onCreate reads the extras, binds the views, configures
 * WebSettings and attaches three collaborators: PageClient handles navigation, SSL errors, asset
 * serving and game-link detection; ChromeClient handles progress, titles and geolocation prompts;
 * DownloadHandler handles downloads. The view fields behave like Kotlin lateinit properties, so
 * onCreate must assign them before any callback or back press reads them, or
 * UninitializedPropertyAccessException is thrown. onDestroy dismisses any SSL dialog and takes the
 * WebView apart.
 */
package cn.garlavik.aq.module.web;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.util3.Prefs;
import app.util3.ToastUtil;

import cn.garlavik.aq.R;

import dispatch.handleUrlVisited;

import extensions.ViewBinder;

import androidx.appcompat.app.AppCompatDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import service.ServiceHub;

import urlgame.UrlGameOpener;
import urlgame.UrlVisitedEvent;
import urlgame.UrlVisitedPayload;

public final class WebViewActivity extends BaseActivity {

    /**
     * Static entry points that write the extras onCreate reads back. The keys here must match the
     * ones read there, or the page opens with no title and the print button hidden, or it closes
     * because the URL is empty.
     */
    public static final class WebViewLauncher {
        /**
         * Only url is null-checked. A null title leaves the layout's own title text until the page
         * reports a title.
         */
        public static void start(Context context, String title, String url, boolean supportPrint) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("KEY_TITLE", title);
            intent.putExtra("KEY_URL", url);
            intent.putExtra("KEY_SUPPORT_PRINT", supportPrint);
            context.startActivity(intent);
        }

        /**
         * Passes an empty title rather than null, so onPageFinished replaces it with the loaded
         * page's own title.
         */
        public static void startSimple(Context context, String url) {
            start(context, "", url, false);
        }

        public static void open(Context context, String title, String url, boolean supportPrint) {
            start(context, title, url, supportPrint);
        }
    }

    /**
     * The container the WebView is detached from in onDestroy before destroy is called.
     */
    public RelativeLayout parentView;
    public TextView printBtn;
    public ProgressBar progressBar;
    /**
     * Read from KEY_SUPPORT_PRINT with a default of false; it only decides whether printBtn is
     * visible.
     */
    public boolean supportPrint;
    /**
     * Null means no title was passed; an empty string means the page's own title is used once the
     * page loads.
     */
    public String title;
    public TextView titleView;
    public String url;
    public WebView webView;

    /**
     * The latest SSL-error dialog, kept so onDestroy can dismiss it. It stays null until an SSL
     * error occurs.
     */
    public AlertDialog dialog;

    public static final int DEFAULT_INDEX = 0;

    public WebViewActivity() {
    }

    /**
     * Back walks the WebView history first and finishes the activity only when there is no earlier
     * page.
     */
    @Override
    public final void onBackPressed() {
        WebView webView2 = this.webView;
        // Null here means onCreate never assigned webView. The Kotlin helper then throws
        // UninitializedPropertyAccessException, and every repeated check below follows the same
        // rule.
        if (webView2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        if (webView2.canGoBack()) {
            WebView webView3 = this.webView;
            if (webView3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView3.goBack();
            return;
        }
        finish();
    }

    /**
     * Order matters here: the extras are read before the views that depend on them (printBtn
     * visibility and the title text) are bound, and webView is assigned before its settings and
     * clients are set.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        // With no intent, url stays null and the method ends in the toast-and-finish branch.
        if (intent != null) {
            this.url = intent.getStringExtra("KEY_URL");
            this.title = intent.getStringExtra("KEY_TITLE");
            this.supportPrint = intent.getBooleanExtra("KEY_SUPPORT_PRINT", false);
        }
        View viewById = findViewById(R.id.btn_back);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        ViewBinder.onClick((ImageView) viewById, new listener.BackClickListener(this));
        View viewById2 = findViewById(R.id.title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        TextView textView = (TextView) viewById2;
        this.titleView = textView;
        ViewBinder.onClick(textView, new listener.TitleClickListener(this));
        View viewById3 = findViewById(R.id.btn_print);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        TextView textView2 = (TextView) viewById3;
        this.printBtn = textView2;
        // Visibility 0 shows the button and 8 removes it from the layout. The click listener is
        // bound in both cases.
        if (this.supportPrint) {
            textView2.setVisibility(0);
        } else {
            textView2.setVisibility(8);
        }
        TextView textView3 = this.printBtn;
        if (textView3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("printBtn");
            throw null;
        }
        ViewBinder.onClick(textView3, new listener.PrintClickListener(this));
        View viewById4 = findViewById(R.id.parent);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.parentView = (RelativeLayout) viewById4;
        View viewById5 = findViewById(R.id.progress);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        ProgressBar progressBar2 = (ProgressBar) viewById5;
        this.progressBar = progressBar2;
        // The bar starts visible at 0; ChromeClient.onProgressChanged then advances it and hides
        // it at 100.
        progressBar2.setVisibility(0);
        ProgressBar progressBar3 = this.progressBar;
        if (progressBar3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar3.setProgress(0);
        View viewById6 = findViewById(R.id.webview);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        WebView webView2 = (WebView) viewById6;
        this.webView = webView2;
        WebSettings settings = webView2.getSettings();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        settings.setJavaScriptEnabled(true);
        WebView webView3 = this.webView;
        if (webView3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // Removes any Java object registered under this name from what page scripts can call.
        webView3.removeJavascriptInterface("searchBoxJavaBridge_");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        // Wide viewport together with overview mode makes a page whose viewport is wider than the
        // screen open zoomed out to fit the screen's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Fixes text zoom at 100 percent, so the system font-size setting does not rescale page
        // text.
        settings.setTextZoom(100);
        WebView webView4 = this.webView;
        if (webView4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // The clients are attached before loadUrl below, so the first page already gets progress
        // updates, titles and request interception.
        webView4.setWebViewClient(new PageClient());
        WebView webView5 = this.webView;
        if (webView5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView5.setWebChromeClient(new ChromeClient());
        WebView webView6 = this.webView;
        if (webView6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView6.setDownloadListener(new DownloadHandler());
        // A null title keeps the layout's text. An empty string is set as given and replaced later
        // in onPageFinished.
        if (this.title != null) {
            TextView textView4 = this.titleView;
            if (textView4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleView");
                throw null;
            }
            textView4.setText(this.title);
        }
        // The saved KEY_HIDE_STATUS_BAR preference, default false, is passed to the inherited
        // setFullScreen.
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
        // TextUtils.isEmpty treats both null and "" as empty, so the checkNotNull below cannot
        // fail.
        if (!TextUtils.isEmpty(this.url)) {
            WebView webView7 = this.webView;
            if (webView7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            String pageUrl = this.url;
            kotlin.jvm.internal.Intrinsics.checkNotNull(pageUrl);
            webView7.loadUrl(pageUrl);
            return;
        }
        // With no URL there is nothing to show, so the screen shows the webview_url_empty toast
        // and closes.
        ToastUtil.showToast(this, R.string.webview_url_empty);
        finish();
    }

    /**
     * All teardown sits in one try block. An exception at any step, including an unassigned field,
     * is printed and the remaining steps are skipped rather than crashing onDestroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Dismisses an SSL dialog that is still showing, so it does not outlive the activity's
            // window.
            AppCompatDialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            ViewGroup viewGroup = this.parentView;
            if (viewGroup == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentView");
                throw null;
            }
            WebView webView2 = this.webView;
            if (webView2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            // WebView.destroy expects the view to be out of the view hierarchy already, so it is
            // detached first and destroyed last.
            viewGroup.removeView(webView2);
            WebView webView3 = this.webView;
            if (webView3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            // Clearing the chrome client and the download listener stops late callbacks into the
            // finished activity.
            webView3.setWebChromeClient(null);
            WebView webView4 = this.webView;
            if (webView4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView4.setDownloadListener(null);
            WebView webView5 = this.webView;
            if (webView5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView5.removeAllViews();
            WebView webView6 = this.webView;
            if (webView6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            webView6.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instead of downloading inside the app, each download URL is handed to an external app
     * through ACTION_VIEW.
     */
    public final class DownloadHandler implements DownloadListener {
        public DownloadHandler() {
        }

        @Override
        public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgent, "userAgent");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentDisposition, "contentDisposition");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mimetype, "mimetype");
            int index = WebViewActivity.DEFAULT_INDEX;
            WebViewActivity webViewActivity = WebViewActivity.this;
            webViewActivity.getClass();
            // If no app handles the URL, startActivity throws. The exception is printed and the
            // download is dropped.
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.addFlags(268435456);
                webViewActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class ChromeClient extends WebChromeClient {
        public ChromeClient() {
        }

        /**
         * Progress runs from 0 to 100. At exactly 100 the bar is hidden. Any other value, for
         * example 40, shows the bar and sets it to 40, so a new load after a finished one shows
         * the bar again.
         */
        @Override
        public final void onProgressChanged(WebView webView, int progress) {
            if (progress == 100) {
                ProgressBar progressBar = WebViewActivity.this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            }
            ProgressBar progressBar2 = WebViewActivity.this.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(0);
                ProgressBar progressBar3 = WebViewActivity.this.progressBar;
                if (progressBar3 != null) {
                    progressBar3.setProgress(progress);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }

        /**
         * Any non-empty title the page reports overwrites the title bar, even one passed in
         * KEY_TITLE; onPageFinished later restores a non-empty KEY_TITLE. An empty reported title
         * leaves the current text.
         */
        @Override
        public final void onReceivedTitle(WebView view, String title) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            super.onReceivedTitle(view, title);
            int index = WebViewActivity.DEFAULT_INDEX;
            WebViewActivity webViewActivity = WebViewActivity.this;
            webViewActivity.getClass();
            if (!TextUtils.isEmpty(title)) {
                TextView textView = webViewActivity.titleView;
                if (textView != null) {
                    textView.setText(title);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    throw null;
                }
            }
        }

        /**
         * Grants every origin that asks. Because retain is false, the grant is not remembered and
         * the prompt comes back for later requests. super runs only after the callback has already
         * answered.
         */
        @Override
        public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(origin, "origin");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * Handles navigation for the view: game-link detection on each history update, titles after a
     * load, SSL errors, asset serving, and sending non-http links out of the app.
     */
    public final class PageClient extends WebViewClient {
        public PageClient() {
        }

        /**
         * A fresh BooleanRef for each call keeps one URL's handled flag from carrying into the
         * next. The flag stays false unless a handler sets it.
         */
        @Override
        public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            super.doUpdateVisitedHistory(webView, url, isReload);
            Ref.BooleanRef handledRef = new Ref.BooleanRef();
            ServiceHub serviceHub = ServiceHub.INSTANCE;
            // Lets the registered handlers mark this URL as handled
            ServiceHub.post(UrlVisitedEvent.class, handleUrlVisited.INSTANCE, new UrlVisitedPayload(handledRef, url));
            if (!handledRef.element) {
                return;
            }
            // The callback holds this activity. A game result that arrives after the screen closes
            // is dropped by the callback's isFinishing and isDestroyed checks.
            UrlGameOpener.open(url, new OpenGameCallback(WebViewActivity.this));
        }

        /**
         * An empty KEY_TITLE is replaced by the loaded page's title, a non-empty one is applied
         * again, and a null one gives no update here. For example, title "" with page title
         * "Rules" shows "Rules".
         */
        @Override
        public final void onPageFinished(WebView view, String url) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            String pageTitle = WebViewActivity.this.title;
            if (pageTitle != null && pageTitle.length() == 0) {
                pageTitle = view.getTitle();
            }
            if (!TextUtils.isEmpty(pageTitle)) {
                TextView textView = WebViewActivity.this.titleView;
                if (textView != null) {
                    textView.setText(pageTitle);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    throw null;
                }
            }
            super.onPageFinished(view, url);
        }

        /**
         * Both callbacks share the same handler, and the load waits until the dialog runs one of
         * them: cancel abandons the load and proceed continues it.
         */
        @Override
        public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslErrorHandler, "sslErrorHandler");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslError, "sslError");
            CancelSslCallback cancelSslCallback = new CancelSslCallback(sslErrorHandler);
            ProceedSslCallback proceedSslCallback = new ProceedSslCallback(sslErrorHandler);
            WebViewActivity webViewActivity = WebViewActivity.this;
            // Stored in dialog so onDestroy can dismiss it; a later SSL error replaces the
            // reference.
            webViewActivity.dialog = webViewActivity.showDialogWithResId(
                    R.string.webview_ssl_tip, cancelSslCallback, proceedSslCallback);
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceRequest, "request");
            String requestUrl = webResourceRequest.getUrl().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestUrl, "toString(...)");
            if (StringsKt.startsWith(requestUrl, "file:///android_asset/", false)) {
                try {
                    AssetManager assets = WebViewActivity.this.getAssets();
                    String assetPath = requestUrl.substring(22);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(assetPath, "substring(...)");
                    InputStream assetStream = assets.open(assetPath);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(assetStream, "open(...)");
                    // guessContentTypeFromName returns null for names it cannot map, and those
                    // fall back to text/html. The body is always declared as UTF-8.
                    String mimeType = URLConnection.guessContentTypeFromName(assetPath);
                    return new WebResourceResponse(mimeType != null ? mimeType : "text/html", "UTF-8", assetStream);
                } catch (IOException e) {
                    // Reached when the asset cannot be opened. The request then falls through to
                    // the default handling below.
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        /**
         * A URL whose text starts with "http", which includes https, is loaded into this view with
         * loadUrl, and false is returned. Any other scheme, such as mailto: or tel:, is offered to
         * the system through ACTION_VIEW, and true is returned so the WebView does not try to load
         * it.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceRequest, "request");
            String requestUrl = webResourceRequest.getUrl().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestUrl, "toString(...)");
            if (StringsKt.startsWith(requestUrl, "http", false)) {
                webView.loadUrl(requestUrl);
                return false;
            }
            // If no installed app handles the scheme, startActivity throws. The error is printed
            // and the link is still consumed.
            try {
                Intent intent = new Intent("android.intent.action.VIEW", webResourceRequest.getUrl());
                intent.setFlags(805306368);
                WebViewActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * The older String overload of the same callback. It applies the same http and non-http
         * rules to a plain URL string, which is parsed with Uri.parse for the intent.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            if (StringsKt.startsWith(url, "http", false)) {
                webView.loadUrl(url);
                return false;
            }
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setFlags(805306368);
                WebViewActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /** The launcher's index as callers read it before opening a page. */
    public static final int mode = DEFAULT_INDEX;
}
