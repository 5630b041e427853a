/*
 * Withdraws the "money" amount for the "order" extra to a bank card. The user types a card number
 * and a name and picks a bank from a full-screen popup list built from a fixed table of bank names
 * and codes. The pick is kept in selectedBank and shown in the label. The submit button checks
 * card number, name and bank in that order and toasts the first one missing. submitTransfer then
 * posts all fields and, on success, sets result 0x2c and finishes, as the Alipay withdrawal screen
 * does.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.BankAdapter;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.Bank;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

/**
 * 银行卡提现
 * 
 */
public class BankGetActivity extends BaseActivity {

	private TextView bankNameView;
	private EditText bankNumEdit, nameEdit;

	/**
	 * Null until a bank is picked in the popup. Submit refuses to send while it is null, and
	 * submitTransfer reads its code.
	 */
	private Bank selectedBank;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_get);

		initViews();
	}

	private void initViews() {
		bindBackButton();
		setTitleById(R.string.to_bank);

		bankNumEdit = (EditText) findViewById(R.id.e_bank_num);
		nameEdit = (EditText) findViewById(R.id.e_name);
		bankNameView = (TextView) findViewById(R.id.t_bank);

		final String money = getIntent().getStringExtra("money");
		final String order = getIntent().getStringExtra("order");

		findViewById(R.id.t_get).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String bankNum = bankNumEdit.getText().toString();
				String name = nameEdit.getText().toString();

				if (bankNum.equals("")) {
					showToastById(R.string.input_bank_num);
				} else if (name.equals("")) {
					showToastById(R.string.input_name);
				} else if (selectedBank == null) {
					showToastById(R.string.choose_bank);
				} else {
					submitTransfer(money, order, bankNum, name);
				}
			}
		});

		findViewById(R.id.ll_bank).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showBankPopup();
			}
		});
	}

	private void showBankPopup() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.popup_bank_list, null);
		// The popup is created focusable, so it takes touches and key events away from the screen
		// behind it.
		final PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		ListView listView = (ListView) contentView.findViewById(R.id.listview);
		// A new adapter and list are built each time the popup opens, so every opening shows the
		// same fixed table.
		final BankAdapter adapter = new BankAdapter(context);
		listView.setAdapter(adapter);
		adapter.addFirst(getBankList());

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Keeps the picked bank for the later submit and shows its name; a later pick
				// overwrites it.
				selectedBank = (Bank) adapter.getItem(position);
				bankNameView.setText(selectedBank.getName());
				popupWindow.dismiss();
			}
		});

		// No gravity, at offset 0,0; at full-screen size this covers the window.
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 提交提现请求
	 */
	private void submitTransfer(String amount, String order, String bankNum, String name) {
		HttpUtil httpUtil = new HttpUtil(context);
		AjaxParams params = new AjaxParams();
		params.put("ClientType", "1002");
		// As in the Alipay withdrawal, the amount goes out in hundredths.
		params.put("PayAmount", "" + Math.round(Double.parseDouble(amount) * 100));
		// The card number and name are sent exactly as typed; nothing here transforms them.
		params.put("EncBankNo", bankNum);
		params.put("EncTrueName", name);
		params.put("PayNum", order);
		params.put("BankCode", selectedBank.getCode());
		// Needs a logged-in user, because the customer code is the current user's mobile phone.
		params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());

		// A failure toasts the server's message and keeps the form filled for another try.
		httpUtil.postApiWithAuth(true, R.string.loading, "/api/paytn/wechattransfercore", params, new HttpCallback() {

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

	/**
	 * 获取本地银行列表
	 */
	private List<Bank> getBankList() {
		// Each Bank pairs a display string resource with the code sent as BankCode. The order here
		// is the order of the popup list.
		List<Bank> result = new ArrayList<>();
		result.add(new Bank(getString(R.string.bank_a), "1002"));
		result.add(new Bank(getString(R.string.bank_b), "1005"));
		result.add(new Bank(getString(R.string.bank_c), "1026"));
		result.add(new Bank(getString(R.string.bank_d), "1003"));
		result.add(new Bank(getString(R.string.bank_e), "1001"));
		result.add(new Bank(getString(R.string.bank_f), "1066"));
		result.add(new Bank(getString(R.string.bank_g), "1020"));
		result.add(new Bank(getString(R.string.bank_h), "1004"));
		result.add(new Bank(getString(R.string.bank_i), "1006"));
		result.add(new Bank(getString(R.string.bank_j), "1009"));
		result.add(new Bank(getString(R.string.bank_k), "1010"));
		result.add(new Bank(getString(R.string.bank_l), "1021"));
		result.add(new Bank(getString(R.string.bank_m), "1025"));
		result.add(new Bank(getString(R.string.bank_n), "1027"));
		result.add(new Bank(getString(R.string.bank_o), "1022"));
		result.add(new Bank(getString(R.string.bank_p), "1032"));
		result.add(new Bank(getString(R.string.bank_q), "1056"));
		return result;
	}
}
