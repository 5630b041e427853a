/*
 * Shows a web page in an embedded WebView, taking its title and address from the intent extras
 * "title" and "url". JavaScript is enabled, and a JsBridge object exposed as "external" lets page
 * scripts show a toast or close the activity. Links open inside the same WebView, and the progress
 * bar follows loading until it reaches 100. The back key walks the WebView history before leaving
 * the screen.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galmera.modicustomer.R;

/**
 * 内嵌WEB页面
 *
 *
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initWebView();
    }


    private void initWebView() {
        bindBackButton();
        // get the parameter passed from former page
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        // bind views
        progressBar = (ProgressBar) findViewById(R.id.p_schedule);

        // set view text
        if (title == null) {
            // A missing title extra shows empty title text.
            setTitleText("");
        } else {
            setTitleText(title);
        }

        // initialize the web view
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Drops any JavaScript interface registered under this name before the bridge is added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.addJavascriptInterface(new JsBridge(), "external");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        // load the url
        if (url != null) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each navigated URL in this same WebView and returns true, so the navigation
            // stays in this view.
            view.loadUrl(url);
            return true;
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 100 the bar is hidden. Other values only update its progress and do not make it
            // visible again.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setProgress(progress);
            }
        }
    };
    // monitor back key to return to former page
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back goes to the previous WebView page when there is one and consumes the key.
                // Otherwise the default handling runs, which leaves the activity.
                if(webView.canGoBack()) {
                    webView.goBack();
                    handled = true;
                } else {
                    handled = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    // JavaScript interface class
    public class JsBridge {
        /**
         * Page script calls external.show(text) to show text as a toast.
         */
        @JavascriptInterface
        public void show(String text) {
            WebActivity.this.showToast(text);
        }

        /**
         * Page script calls external.finished() to close this activity.
         */
        @JavascriptInterface
        public void finished() {
            WebActivity.this.finish();
        }
    }
}
