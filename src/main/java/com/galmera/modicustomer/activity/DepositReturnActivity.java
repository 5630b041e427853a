/*
 * Refunds the user's deposit after confirmation in a full-screen popup. Confirming closes the
 * popup and posts a refund request. On success it sets the current user's stored deposit to "0"
 * and closes the screen; on failure it shows the server message.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.HttpCallback;

import net.tsz.afinal.http.AjaxParams;

/**
 * 押金退款界面
 */
public class DepositReturnActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit_return);
		
		initView();
	}
	
	private void initView(){
		bindBackButton();
		setTitleById(R.string.deposit_return);
		
		findViewById(R.id.t_return_des).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showRefundPopup();
			}
		});
	}
	
	private void showRefundPopup(){
		View contentView = LayoutInflater.from(context).inflate(R.layout.popup_return_dep, null);
		
		// The last argument makes the popup focusable, so it receives touches and the back key
		// while it is open.
		final PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		
		contentView.findViewById(R.id.t_return).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup is dismissed before the request starts, so it is already gone when the
				// result arrives.
				popupWindow.dismiss();
				refundDeposit();
			}
		});
		
		contentView.findViewById(R.id.t_cancle).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
		// Anchored to the window's decor view at offset 0,0, so the full-size popup covers the
		// whole screen.
		popupWindow.showAtLocation(getWindow().getDecorView(),Gravity.NO_GRAVITY, 0, 0);
	}
	
	private void refundDeposit(){
		HttpUtil httpUtil = new HttpUtil(context);
		AjaxParams params = new AjaxParams();
		params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
		params.put("ClientType", "1002");
		
		httpUtil.postApiWithAuth(true, R.string.loading, "/api/paytn/depositrefund", params, new HttpCallback() {
			
			@Override
			public void onSuccess(Object okMessage) {
				showToastById(R.string.operate_success);
				// The local balance is set to "0" directly instead of being reloaded from the
				// server.
				MyApplication.getCurrentUser().setDepositAmount("0");
				finish();
			}
			
			@Override
			public void onFailure(String failMessage) {
				showToast(failMessage);
			}
		});
	}
}
