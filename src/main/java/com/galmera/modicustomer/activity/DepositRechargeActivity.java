/*
 * Recharges the user's deposit with a fixed amount through the chosen channel: WeChat Pay, Alipay
 * or UnionPay. WeChat first registers a pay log with the server to get a PayNum, then requests a
 * unified order on a background thread and passes the XML reply to the main thread through a
 * Handler to launch the WeChat client. UnionPay gets a TN from the server and starts the UnionPay
 * SDK, whose result comes back in onActivityResult. Alipay is handed to AlipayActivity. The
 * current user's stored deposit is refreshed from the server on every onResume and after a
 * UnionPay success.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galmera.common.util.DateUtil;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.WeChatPayXml;
import com.galmera.modicustomer.util.HttpPoster;
import com.galmera.modicustomer.util.Md5Util;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.SignUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 押金充值界面
 */
public class DepositRechargeActivity extends BaseActivity {

	/**
	 * Selection marks for the three channels; the click handler sets one to pay_select and the
	 * other two to pay_not_select.
	 */
	private ImageView weixinIcon, aliIcon, yinlianIcon;
	
	private IWXAPI wxApi;
	/**
	 * Nonce put into the unified-order XML. Each call to requestWeChatUnifiedOrder regenerates it
	 * before the background thread reads it.
	 */
	private String nonceStr;
	
	private int payType = 1;//1.微信；2.支付宝；3.银联
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit_recharge);
		
		initView();
	}
	
	private void initView(){
		bindBackButton();
		setTitleById(R.string.deposit_recharge);
		
		weixinIcon = (ImageView)findViewById(R.id.i_weixin);
		aliIcon = (ImageView)findViewById(R.id.i_ali);
		yinlianIcon = (ImageView)findViewById(R.id.i_yinlian);
		
		findViewById(R.id.view_weixin).setOnClickListener(clickListener);
		findViewById(R.id.view_ali).setOnClickListener(clickListener);
		findViewById(R.id.view_yinlian).setOnClickListener(clickListener);
		
		findViewById(R.id.t_recharge).setOnClickListener(clickListener);
	}
	
	/**
	 * Any payType other than 1 or 2 goes to UnionPay; Alipay receives the amount as a string.
	 */
	private void startRecharge(final int deposit){
		if(payType == 1){
			startWeChatPay(deposit);//微信支付
		}else if(payType == 2){
			startAlipay(""+deposit);
		}else{
			startUnionPay(deposit);//银联支付
		}
	}
	
	/**
	 * Step one of WeChat Pay: the server records the payment and returns a PayNum, which is then
	 * used as the order number for the unified order.
	 */
	private void startWeChatPay(final int deposit){
		AjaxParams params = new AjaxParams();
		params.put("ClientType","1002");
		params.put("Type", "101");//交易类型。101 保证金充值
		params.put("PayAmount", deposit+"");
		params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
		
		HttpUtil httpUtil = new HttpUtil(context);
		httpUtil.postApiWithAuth(true,R.string.loading,"/api/paytn/AddWeChatPayLog",params,new HttpCallback() {
			
			@Override
			public void onSuccess(Object okMessage) {
				try {
					JSONObject jsonObject = new JSONObject(okMessage.toString());
					String payNum = jsonObject.getString("PayNum");
					requestWeChatUnifiedOrder(payNum,deposit);
				} catch (JSONException e) {
					e.printStackTrace();
					showToastById(R.string.create_fail);
				}
			}
			
			@Override
			public void onFailure(String failMessage) {
				showToast(failMessage);
			}
		});
	}
	
	/**
	 * Mode string passed as the last argument to UPPayAssistEx.startPayByJAR.
	 */
	String tnMode = "00";
	private void startUnionPay(final int deposit){
		AjaxParams params = new AjaxParams();
		params.put("PayAmount", ""+deposit);//交易金额
		params.put("ClientType","1002");//客户端类型
		params.put("Type", "101");//交易类型。101 保证金充值
		// A 14-digit local timestamp built from the pattern yyyyMMddHHmmss.
		params.put("PayTime", DateUtil.format(System.currentTimeMillis(), "yyyyMMddHHmmss"));
		params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
		
		HttpUtil httpUtil = new HttpUtil(context);
		
		// This endpoint is called through postApi, not the postApiWithAuth variant used by the
		// other requests here.
		httpUtil.postApi(true,R.string.loading,"api/PayTn/TnCode",params,new HttpCallback() {
			
			@Override
			public void onSuccess(Object okMessage) {
				try {
					JSONObject jsonObject = new JSONObject(okMessage.toString());
					// A reply without a TN field counts as a failed order and shows create_fail.
					if(jsonObject.has("TN")){
						UPPayAssistEx.startPayByJAR(context, PayActivity.class, "","",jsonObject.getString("TN"), tnMode);
					} else {
						showToastById(R.string.create_fail);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToastById(R.string.create_fail);
				}
			}
			
			@Override
			public void onFailure(String failMessage) {
				Log.e("aaaaa", failMessage);
				showToastById(R.string.create_fail);
			}
		});
	}
	
	private void requestWeChatUnifiedOrder(final String payNum,final int deposit){
		nonceStr = Md5Util.generateToken();
		
		// The HTTP post runs on a worker thread because Android forbids network calls on the main
		// thread; the XML reply travels back as the message object.
		new Thread(new Runnable() {
		    @Override
		        public void run() {
		    	String orderXmlString = WeChatPayXml.buildUnifiedOrderXml(context, nonceStr, payNum, deposit+"", getString(R.string.deposit_recharge));

		        String xmlResult = HttpPoster.postXml(orderXmlString,"https://api.mch.weixin.qq.com/pay/unifiedorder");
		        
		        Message message = new Message();
		        message.obj = xmlResult;
		        handler.sendMessage(message);
		    }
		}).start();
	}
	
	/**
	 * Created with the no-argument constructor while the activity is constructed, so it is bound
	 * to the main looper and launchWeChatPay runs on the UI thread.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			launchWeChatPay((String)msg.obj);
		}
		
	};
	
	private void launchWeChatPay(String xmlMessagePrepayId){
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		PayReq request = new PayReq();
		
		// The prepay id parsed from the unified-order reply; the client pay request is signed over
		// it.
		String prepayId = WeChatPayXml.parsePrepayId(xmlMessagePrepayId);
		request.prepayId = prepayId;
		request.appId = "YOUR_WECHAT_APP_ID";
		request.partnerId = "YOUR_WECHAT_PARTNER_ID";
		// A new local nonce, separate from the field used in the order XML; the signature below
		// covers this one.
		String nonceStr = Md5Util.generateToken();
		String timestamp = System.currentTimeMillis()+"";
		// Keeps the first 10 digits of the 13-digit millisecond value, which turns it into whole
		// seconds.
		timestamp = timestamp.substring(0, 10);
		request.packageValue = "Sign=WXPay";
		request.nonceStr = nonceStr;
		request.timeStamp = timestamp;
		request.sign = SignUtil.buildPaySign(nonceStr,prepayId, timestamp);
		wxApi.sendReq(request);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Refreshes the stored deposit each time the screen comes to the front, for example after
		// returning from the Alipay screen or the WeChat client.
		loadDeposit();
	}
	
	private void startAlipay(String deposit){
		Intent intent = new Intent(context,AlipayActivity.class);
		intent.putExtra("type", "101");
		intent.putExtra("money", deposit);
		startActivity(intent);
	}
	
	private void loadDeposit(){
		HttpUtil httpUtil = new HttpUtil(context);
		AjaxParams params = new AjaxParams();
		params.put("MobilePhone", MyApplication.getCurrentUser().getMobilePhone());
		
		httpUtil.postApiWithAuth(false, R.string.loading, "/api/ocrd/DepositBalance", params, new HttpCallback() {
			
			@Override
			public void onSuccess(Object okMessage) {
				try {
					JSONArray jsonArray = new JSONArray(okMessage.toString());
					// Only the first element of the returned array is read. DepositAmount is
					// stored on the current user when present; JSON errors are only logged, and
					// request failures are ignored.
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					if(jsonObject.has("DepositAmount")){
						MyApplication.getCurrentUser().setDepositAmount(jsonObject.getString("DepositAmount"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(String failMessage) {
				
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10 is handled. A null intent is ignored; "success" shows a toast and
		// reloads the deposit, and "fail" and "cancel" do nothing.
		if (requestCode == 10) {
			if (data == null) {
				return;
			}

			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				showToastById(R.string.rec_success);
				
				loadDeposit();
				
			} else if (str.equalsIgnoreCase("fail")) {
				
			} else if (str.equalsIgnoreCase("cancel")) {
				
			}
		}

	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.t_recharge:
				
				// Every recharge uses the fixed amount 9900, whichever channel is selected.
				startRecharge(9900);
				
				break;
				
			case R.id.view_weixin:
				// Each channel case sets payType and updates all three icons, so exactly one icon
				// shows as selected.
				payType = 1;
				
				weixinIcon.setImageResource(R.drawable.pay_select);
				aliIcon.setImageResource(R.drawable.pay_not_select);
				yinlianIcon.setImageResource(R.drawable.pay_not_select);
				
				break;
				
			case R.id.view_ali:
				payType = 2;
				
				weixinIcon.setImageResource(R.drawable.pay_not_select);
				yinlianIcon.setImageResource(R.drawable.pay_not_select);
				aliIcon.setImageResource(R.drawable.pay_select);
				
				break;
				
			case R.id.view_yinlian:
				payType = 3;
				
				weixinIcon.setImageResource(R.drawable.pay_not_select);
				aliIcon.setImageResource(R.drawable.pay_not_select);
				yinlianIcon.setImageResource(R.drawable.pay_select);
				
				break;

			default:
				break;
			}
		}
		
	};
}
