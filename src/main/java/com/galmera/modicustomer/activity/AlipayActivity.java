/*
 * Shows a web payment page. It posts the purchase type, order number and amount from the intent to
 * the AliPay API and loads the returned HTML into a WebView. Links with the Alipay wallet scheme
 * are handed to the system in an ACTION_VIEW intent, while all other links load inside the
 * WebView. The public static current field holds the live instance from onCreate until onDestroy,
 * so other classes can reach the open screen.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;

import net.tsz.afinal.http.AjaxParams;

/**
 * 支付宝web支付
 * 
 */
public class AlipayActivity extends BaseActivity {
	public static AlipayActivity current;

	private WebView webView;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		current = this;

		initWebView();
	}

	private void initWebView() {
		bindBackButton();
		setTitleById(R.string.ali_apy);

		webView = (WebView) findViewById(R.id.webview);

		webView.getSettings().setJavaScriptEnabled(true);
		// With caching off, each page load is fetched again.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);

		progressBar = (ProgressBar) findViewById(R.id.p_schedule);

		Intent intent = getIntent();
		String type = intent.getStringExtra("type");
		String money = intent.getStringExtra("money");

		String order = intent.getStringExtra("order");
		// A missing order number is sent as an empty PayNum rather than being left out.
		if (order == null) {
			loadPayment(type, "", money);
		} else {
			loadPayment(type, order, money);
		}

	}

	private void loadPayment(String type, String payNum, String money) {
		// 购买的类型
		// 交易流水号
		// 支付金额
		// 客户号
		// clientType = 1002
		HttpUtil util = new HttpUtil(context);
		AjaxParams params = new AjaxParams();
		params.put("Type", type);
		params.put("PayNum", payNum);
		// The amount is sent exactly as received, unlike the withdrawal screens, which convert it
		// to hundredths.
		params.put("PayAmount", money);
		params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
		params.put("ClientType", "1002");

		util.postApiWithAuth(true, R.string.loading, "/api/paytn/AliPay", params, new HttpCallback() {

			@Override
			public void onSuccess(Object result) {
				// The response body is the HTML page itself, loaded with no base URL.
				webView.loadDataWithBaseURL(null, result.toString(), "text/html", "utf-8", null);
			}

			@Override
			public void onFailure(String msg) {
				showToast(msg);
			}
		});
	}

	private WebViewClient webViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 支付宝钱包链接交给系统打开
			if (url.contains("alipays://platformapi")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} else {
				view.loadUrl(url);
			}
			// Returning true covers both branches: the app has either started an external intent
			// or loaded the URL into the view itself.
			return true;
		}
	};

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
	};

	@Override
	protected void onDestroy() {
		current = null;
		super.onDestroy();
	}
}
