/*
 * Asks the user to confirm cancelling the order whose number comes in the "order_num" extra. The
 * cancel button only closes the screen, and confirm hands the number and context to
 * MessageUtil.cancelOrder. The public static current holds the open instance, and close clears it
 * and finishes, so other code can dismiss the screen.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.view.View;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.util.MessageUtil;

/**
 * 取消预约提示
 * 
 */
public class AppoCancleActivity extends BaseActivity {
	public static AppoCancleActivity current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appo_cancle);
		current = this;

		initViews();
	}

	private void initViews() {
		bindBackButton();
		setTitleById(R.string.cancle_order);

		findViewById(R.id.t_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		final String orderNum = getIntent().getStringExtra("order_num");

		findViewById(R.id.t_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MessageUtil.cancelOrder(orderNum, context);
			}
		});
	}

	public void close() {
		current = null;
		finish();
	}

	@Override
	protected void onDestroy() {
		current = null;
		super.onDestroy();
	}
}
