/*
 * Shows a web page given by the intent's "url" extra in a WebView with JavaScript on, and adds a
 * bridge named "external" through which the page can raise a toast or close the activity. After
 * each page whose host matches the starting URL's host finishes loading, the page's shouji
 * function is called with the current user's phone and id. A file input on the page opens the
 * system image picker; the WebView callback is kept in filePathCallback (API 21+) or uploadMessage
 * (older) until onActivityResult answers it and clears it. The back key walks the WebView history
 * before leaving the screen.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;

public class DriverRigsterActivity extends BaseActivity{

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Callback WebView gives for a file input on API 21 and later; at most one is held, and it is
     * cleared once onActivityResult answers it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public final int fileChooserRequestCode = 100;
    private final int legacyFileRequestCode = 111;
    /**
     * Older-API counterpart of filePathCallback, set by the openFileChooser overloads and answered
     * under legacyFileRequestCode.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Host of the starting URL, checked by onPageFinished before injecting user data; stays null
     * when no url extra is given, so no injection happens then.
     */
    private String host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initViews();
    }

    private void initViews(){
        bindBackButton();
        // Both extras may be missing: a null title shows an empty title, a null url loads nothing.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        progressBar= (ProgressBar) findViewById(R.id.p_schedule);
        if (title==null){
            setTitleText("");
        }else {
            setTitleText(title);
        }
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        // Removes the searchBoxJavaBridge_ object that older WebView versions expose to page
        // script, so only the "external" bridge below is reachable.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Page script reaches JsBridge as window.external, e.g. external.finished().
        webView.addJavascriptInterface(new JsBridge(),"external");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        if (url != null) {
            if (url.startsWith("http://")||url.startsWith("https://")){
                webView.loadUrl(url);
            }else {
                webView.loadUrl("http://"+url);
            }
            // The same prefix rule is applied here because Uri.parse of a scheme-less string gives
            // no host, which would turn injection off.
            host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
        }
        // Asked once at creation on API 23 and later with request code 8, the code
        // onRequestPermissionsResult matches.
        requestCameraPermission();
    }

    private void requestCameraPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.CAMERA},8);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 8: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to the previous page; only with no history left does the default
        // handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only the registration site's own pages get the user's phone and id.
            if (host != null && host.equals(Uri.parse(url).getHost())) {
                injectUserInfo();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // An SSL error cancels the load, so a page with a certificate problem is not shown.
            sslErrorHandler.cancel();
        }
    };

    private Handler handler = new Handler();

    private void injectUserInfo(){
        // Posted through the Handler, so loadUrl runs after onPageFinished has returned, on the
        // thread that created the Handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Builds one string argument of phone and id joined by a comma, e.g. phone "123"
                // and id "7" give shouji("123,7"); getCurrentUser must return a user here.
                String text = "shouji(\""+ MyApplication.getCurrentUser().getMobilePhone()+","+MyApplication.getCurrentUser().getId()+"\")";
                Log.e("asd",text);
                webView.loadUrl("javascript:" +text);
            }
        });
    }

    public class JsBridge{
        @JavascriptInterface
        public void show(String text){
            showToast(text);
        }

        @JavascriptInterface
        public void finished(){
            finish();
        }
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and nothing here makes it visible again for later pages.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setProgress(newProgress);
            }

        }

        // WebView versions older than onShowFileChooser call these overloads; all three store the
        // callback and open an image picker under legacyFileRequestCode.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), legacyFileRequestCode);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Release a pending callback before starting a new chooser
            if (DriverRigsterActivity.this.filePathCallback != null) {
                DriverRigsterActivity.this.filePathCallback.onReceiveValue(null);
                DriverRigsterActivity.this.filePathCallback = null;
            }
            // Kept until onActivityResult answers it with the picked URI or null.
            DriverRigsterActivity.this.filePathCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "file Browser"), fileChooserRequestCode);
            // Returning true tells WebView that this callback will be answered.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), legacyFileRequestCode);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), legacyFileRequestCode);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is picked by API level, not by which callback is pending: on 21+ only
        // fileChooserRequestCode with filePathCallback is handled, on older devices only the
        // legacy pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != fileChooserRequestCode || filePathCallback == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                // The single picked URI is wrapped in a one-element array, the form the Lollipop
                // callback takes.
                Uri[] results = {data.getData()};
                filePathCallback.onReceiveValue(results);
            } else {
                // A null answer on cancel lets the page's file input reset, so it can be used
                // again.
                filePathCallback.onReceiveValue(null);
            }
            // Clearing it means the next onShowFileChooser has nothing left to release.
            filePathCallback = null;
        }else {
            if (requestCode != legacyFileRequestCode || uploadMessage == null) {
                return;
            }
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }

    }
}
