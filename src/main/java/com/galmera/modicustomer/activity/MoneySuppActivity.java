/*
 * Pays the amount from the "money" extra for the order in the "order" extra, using one of three
 * methods picked by tapping rows. The recharge button converts the amount to cents and pay routes
 * it by payType. The WeChat path first logs the payment on the server, then requests a prepay
 * order on a worker thread, and the handler passes the reply to the WeChat SDK on the main thread.
 * The Alipay path hands off to AlipayActivity, and the UnionPay path fetches a TN and starts the
 * UnionPay plugin. The deposit balance is reloaded on every resume and after a successful result
 * for request code 10.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.common.util.DateUtil;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpPoster;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.Md5Util;
import com.galmera.modicustomer.util.SignUtil;
import com.galmera.modicustomer.util.WeChatPayXml;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneySuppActivity extends BaseActivity {
	/**
	 * Set in onCreate and cleared in onDestroy, so other code can reach this screen only while it
	 * exists.
	 */
	public static MoneySuppActivity instance = null;

	String money;
	private ImageView weixinIcon, aliIcon, yinlianIcon;

	private IWXAPI wxApi;
	/**
	 * 1 selects WeChat and 2 selects Alipay. Any other value, in practice 3, goes to UnionPay in
	 * pay.
	 */
	private int payType = 1; // 微信
	/**
	 * Set before the prepay thread starts so that thread reads it. payWithWeChatSdk signs with its
	 * own fresh local nonce instead.
	 */
	private String nonceStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_supp);
		instance = this;
		initView();
	}

	private void initView() {
		bindBackButton();
		setTitleById(R.string.break_money);
		weixinIcon = (ImageView) findViewById(R.id.i_weixin);
		aliIcon = (ImageView) findViewById(R.id.i_ali);
		yinlianIcon = (ImageView) findViewById(R.id.i_yinlian);
		money = getIntent().getStringExtra("money");
		// orderNo is declared further down. It must be set here before any pay path reads it.
		orderNo=getIntent().getStringExtra("order");
		((TextView) findViewById(R.id.t_money)).setText("￥" + money);

		findViewById(R.id.view_weixin)
				.setOnClickListener(clickListener);
		findViewById(R.id.view_ali)
				.setOnClickListener(clickListener);
		findViewById(R.id.view_yinlian)
				.setOnClickListener(clickListener);
		findViewById(R.id.t_recharge)
				.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The three selection cases change only payType and the icons. Only t_recharge starts
			// a payment.
			switch (v.getId()) {
			case R.id.view_weixin: {
				payType = 1;
				weixinIcon.setImageResource(R.drawable.pay_select);
				aliIcon.setImageResource(R.drawable.pay_not_select);
				yinlianIcon.setImageResource(R.drawable.pay_not_select);
			}
				break;

			case R.id.view_ali: {
				payType = 2;
				weixinIcon.setImageResource(R.drawable.pay_not_select);
				yinlianIcon.setImageResource(R.drawable.pay_not_select);
				aliIcon.setImageResource(R.drawable.pay_select);
			}
				break;

			case R.id.view_yinlian: {
				payType = 3;
				weixinIcon.setImageResource(R.drawable.pay_not_select);
				aliIcon.setImageResource(R.drawable.pay_not_select);
				yinlianIcon.setImageResource(R.drawable.pay_select);
			}
				break;

			case R.id.t_recharge: {
				// 金额换算成分
				int amount = (int) Math.round(Double.parseDouble(money) * 100);
				pay(amount);
			}
				break;
			}
		}
	};

	private void pay(final int amount) {
		// Alipay gets the cent amount as a string, while the other two paths take the int.
		if (payType == 1) {
			createWeChatOrder(amount);
		} else if (payType == 2) {
			// 支付宝
			payWithAlipay(amount+"");
		} else {
			payWithUnionPay(amount);
		}
	}

	private void createWeChatOrder(final int amount) {
		AjaxParams params = new AjaxParams();
		// UnionPay sends the same ClientType and Type values, and the Alipay intent carries the
		// same Type.
		params.put("ClientType", "1002");
		params.put("Type", "108");
		params.put("PayNum", orderNo);
		params.put("PayAmount", amount + "");
		params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());

		new HttpUtil(context).postApiWithAuth(true, R.string.loading,
				"/api/paytn/AddWeChatPayLog", params, new HttpCallback() {

					@Override
					public void onSuccess(Object object) {
						try {
							JSONObject json = new JSONObject(object.toString());
							// The server's PayNum, not orderNo, goes into the prepay order. A
							// reply without PayNum throws JSONException and shows create_fail.
							requestWeChatPrepay(json.getString("PayNum"), amount);
						} catch (JSONException e) {
							e.printStackTrace();
							showToastById(R.string.create_fail);
						}
					}

					@Override
					public void onFailure(String msg) {
						showToast(msg);
					}
				});
	}

	String unionPayMode = "00"; // 银联模式

	private void payWithUnionPay(int amount) {
		AjaxParams params = new AjaxParams();
		params.put("PayAmount", amount + "");
		params.put("ClientType", "1002");
		params.put("Type", "108");
		// PayTime is formatted to the second. No PayNum or order number is sent on this path.
		params.put("PayTime",
				DateUtil.format(System.currentTimeMillis(), "yyyyMMddHHmmss"));
		params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());

		new HttpUtil(context).postApi(true, R.string.loading, "api/PayTn/TnCode",
				params, new HttpCallback() {

					@Override
					public void onSuccess(Object object) {
						try {
							JSONObject json = new JSONObject(object.toString());
							// A reply without a TN shows create_fail and starts nothing. Transport
							// failures also show create_fail, not the server message used by the
							// WeChat path.
							if (json.has("TN")) {
								UPPayAssistEx.startPayByJAR(context,
										PayActivity.class, "", "",
										json.getString("TN"), unionPayMode);
							} else {
								showToastById(R.string.create_fail);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							showToastById(R.string.create_fail);
						}
					}

					@Override
					public void onFailure(String msg) {
						showToastById(R.string.create_fail);
					}
				});
	}

	// 微信支付相关 -----------------------------------------------
	private void requestWeChatPrepay(final String payNum, final int amount) {
		nonceStr = Md5Util.generateToken();
		// The XML request runs off the main thread, because Android forbids network calls there.
		// Its reply reaches the main thread through handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String xml = WeChatPayXml.buildUnifiedOrderXml(context,
						nonceStr, payNum, amount + "",
						getString(R.string.break_recharge));
				String result = HttpPoster.postXml(xml,
						"https://api.mch.weixin.qq.com/pay/unifiedorder");
				Message msg = new Message();
				msg.obj = result;
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Builds a PayReq from the prepay ID parsed out of the unified-order reply and sends it to the
	 * WeChat app.
	 */
	private void payWithWeChatSdk(String result) {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		PayReq request = new PayReq();
		String prepayId = WeChatPayXml.parsePrepayId(result);
		request.prepayId = prepayId;
		request.appId = "YOUR_WECHAT_APP_ID";
		request.partnerId = "YOUR_WECHAT_PARTNER_ID";
		String nonceStr = Md5Util.generateToken();
		// Keeps the first ten digits of the millisecond clock, which is the time in seconds, e.g.
		// 1234567890123 becomes "1234567890".
		String timeStamp = (System.currentTimeMillis() + "").substring(0, 10);
		request.packageValue = "Sign=WXPay";
		request.nonceStr = nonceStr;
		request.timeStamp = timeStamp;
		// The client signature covers the new nonce, the prepay ID and the timestamp set on this
		// request.
		request.sign = SignUtil.buildPaySign(nonceStr, prepayId, timeStamp);
		wxApi.sendReq(request);
	}

	/**
	 * Created while the activity is constructed, so it handles messages on the main thread, where
	 * the SDK call runs.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			payWithWeChatSdk((String) msg.obj);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, including coming back from AlipayActivity or the
		// WeChat app.
		loadDeposit();
	}

	private String orderNo="";
	

	private void payWithAlipay(String money)
	{
		Intent intent=new Intent(context,AlipayActivity.class);
		intent.putExtra("type", "108");
		intent.putExtra("money", money);
		intent.putExtra("order",orderNo);
		startActivity(intent);
	}
	
	private void loadDeposit() {
		final HttpUtil httpUtil = new HttpUtil(context);

		AjaxParams params = new AjaxParams();
		params.put("MobilePhone", MyApplication.getCurrentUser().getMobilePhone());

		httpUtil.postApiWithAuth(false, R.string.loading,
				"/api/ocrd/DepositBalance", params, new HttpCallback() {

					@Override
					public void onSuccess(Object object) {
						try {
							JSONArray array = new JSONArray(object.toString());
							// Only the first element is read. An empty array throws JSONException,
							// which is caught and printed, so the stored balance stays unchanged.
							JSONObject json = array.getJSONObject(0);
							if (json.has("DepositAmount")) {
								MyApplication.getCurrentUser().setDepositAmount(
										json.getString("DepositAmount"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10 is handled. Its result carries a pay_result string.
		if (requestCode == 10) {
			if (data == null) {
				return;
			}

			String payResult = data.getExtras().getString("pay_result");
			// Only "success" acts, showing a toast and reloading the balance. "fail" and "cancel"
			// do nothing.
			if (payResult.equalsIgnoreCase("success")) {
				showToastById(R.string.rec_success);
				loadDeposit();
			} else if (payResult.equalsIgnoreCase("fail")) {
			} else if (payResult.equalsIgnoreCase("cancel")) {
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The static reference is cleared before super.onDestroy, so nothing reaches a finished
		// activity through instance.
		instance = null;
		super.onDestroy();
	}

}
