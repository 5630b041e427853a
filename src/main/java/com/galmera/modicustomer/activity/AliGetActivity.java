/*
 * Collects an Alipay account and a real name, then submits a withdrawal of the "money" amount for
 * the "order" passed in the intent. The button checks the account first, then the name, and toasts
 * the first one that is empty. Only when both are filled does submitWithdraw post the request. On
 * success the screen sets result code 0x2c and finishes.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;

import net.tsz.afinal.http.AjaxParams;

/**
 * 支付宝提现
 * 
 */
public class AliGetActivity extends BaseActivity {

	private EditText
			accountEdit,
			nameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ali_get);

		initViews();
	}

	private void initViews() {
		bindBackButton();
		setTitleById(R.string.to_ali);

		accountEdit = (EditText) findViewById(R.id.e_account);
		nameEdit = (EditText) findViewById(R.id.e_name);

		// Both values are read once at setup and captured by the click handler; neither is checked
		// here.
		final String money = getIntent().getStringExtra("money");
		final String order = getIntent().getStringExtra("order");

		findViewById(R.id.t_get).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String account = accountEdit.getText().toString();
				String name = nameEdit.getText().toString();

				if (account.equals("")) {
					showToastById(R.string.input_acc);
				} else if (name.equals("")) {
					showToastById(R.string.input_name);
				} else {
					submitWithdraw(account, name, money, order);
				}
			}
		});
	}

	private void submitWithdraw(String acc, String name, String money, String order) {
		HttpUtil util = new HttpUtil(context);
		AjaxParams params = new AjaxParams();
		params.put("Type", "109");
		params.put("PayNum", order);
		// Needs a logged-in user, because the customer code is the current user's mobile phone.
		params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
		params.put("PayeeAccount", acc);
		params.put("PayerRealName", name);
		params.put("ClientType", "1002");
		// The amount is sent in hundredths as a whole number, rounded: "19.99" gives 1999. A null
		// or non-numeric money value throws here.
		params.put("PayAmount", "" + Math.round(Double.parseDouble(money) * 100));

		// On failure the server's message is toasted and the form stays open for another try.
		util.postApiWithAuth(true, R.string.loading, "/api/paytn/alipaytransfercore", params, new HttpCallback() {

			@Override
			public void onSuccess(Object result) {
				showToastById(R.string.get_success);
				setResult(0x2c);
				finish();
			}

			@Override
			public void onFailure(String msg) {
				showToast(msg);
			}
		});
	}
}
