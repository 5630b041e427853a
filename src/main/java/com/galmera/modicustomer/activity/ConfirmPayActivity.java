/*
 * Lets the user confirm payment for an order by completing a slide on a
 * PickPassagerDragRelativeLayout. Finishing the slide sends a confirm-pay socket message. The
 * result comes back through the static current instance: success closes the screen, and failure
 * shows the message and slides the control back.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.view.View;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.util.SocketMessages;
import com.galmera.modicustomer.view.PickPassagerDragRelativeLayout;

public class ConfirmPayActivity extends BaseActivity {
	
	/**
	 * Set in initView and cleared in onDestroy, so the socket result can reach this screen only
	 * while it exists.
	 */
	public static ConfirmPayActivity current;
	
	private String orderNum;
	private PickPassagerDragRelativeLayout pickLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_pay);
		
		initView();
	}

	private void initView(){
		current = this;
		bindBackButton();
		setTitleById(R.string.confirm_pay);
		orderNum = getIntent().getStringExtra("order");
		
		findViewById(R.id.v_union_pay).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		pickLayout = (PickPassagerDragRelativeLayout)findViewById(R.id.v_confirm);
		pickLayout.setPickingListener(new PickPassagerDragRelativeLayout.PickingListener() {

			@Override
			public void onPickupStart() {
				
			}

			@Override
			public void onTripFinished() {
				// A finished slide sends the confirm request for this order; the screen then waits
				// for onPaySuccess or onPayFailed.
				SocketMessages.sendConfirmPay(orderNum);
			}
		});
	}
	
	public void onPaySuccess(){
		showToastById(R.string.confirm_pay_succ);
		finish();
	}
	
	public void onPayFailed(String message){
		showToast(message);
		// Slides the control back to its start so the user can slide again after a failure.
		pickLayout.slideBack();
	}

	@Override
	protected void onDestroy() {
		current = null;
		super.onDestroy();
	}
}
