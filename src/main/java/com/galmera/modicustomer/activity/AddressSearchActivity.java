/*
 * Lets the user pick an address and returns it to the caller as "address", "lat" and "lon" extras
 * with result code 200, then finishes. The address can come from the logged-in user's saved home
 * or company address, from a search history stored as JSON under the "search_his" preference, or
 * from a keyword POI search limited to the city passed in the "city" extra. Typing moves the list
 * from the history adapter to the search adapter and restarts a 1200 ms Timer. When the timer
 * fires, a Handler message carries the keyword to the main thread, which starts an asynchronous
 * search whose results fill the search adapter. Editing a saved address opens EditAddressActivity,
 * and its result refreshes the two address labels.
 */
package com.galmera.modicustomer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.AddressSearchAdapter;
import com.galmera.modicustomer.adapter.SearchHisAdapter;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.AddressHistory;
import com.galmera.modicustomer.modle.User;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.JsonUtil;
import com.galmera.modicustomer.util.PrefUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 地址输入
 * 
 */
public class AddressSearchActivity extends BaseActivity {

	/**
	 * The city label is also the city the search is limited to; the home and company labels show
	 * the user's saved addresses.
	 */
	private TextView
			cityView,
			homeView,
			compView;

	/**
	 * Choosing or editing a saved address needs a logged-in user, and choosing one with no saved
	 * text only shows a toast and stays on the screen.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.view_back:
				finish();
				break;
			case R.id.view_home_choose:
				User user = MyApplication.getCurrentUser();
				if (user == null) {
					showToastById(R.string.please_login);
					break;
				}
				if (user.getFamilyAddress() == null || user.getFamilyAddress().equals("")) {
					showToastById(R.string.no_home_addr);
				} else {
					returnAddress(user.getFamilyAddress(), user.getFamilyAddress_Point_x(), user.getFamilyAddress_Point_y());
				}
				break;
			case R.id.view_home_edit:
				if (MyApplication.getCurrentUser() == null) {
					showToastById(R.string.please_login);
					break;
				}
				// The home edit sends type "1" and the company edit sends type "2"; both use
				// request code 0x21, which onActivityResult does not check.
				startActivityForResult(new Intent(context, EditAddressActivity.class)
								.putExtra("type", "1")
						, 0x21);
				break;
			case R.id.view_comp_choose:
				User user1 = MyApplication.getCurrentUser();
				if (user1 == null) {
					showToastById(R.string.please_login);
					break;
				}
				if (user1.getCompanyAddress() == null || user1.getCompanyAddress().equals("")) {
					showToastById(R.string.no_comp_addr);
				} else {
					returnAddress(user1.getCompanyAddress(), user1.getCompanyAddress_Point_x(), user1.getCompanyAddress_Point_y());
				}
				break;
			case R.id.view_comp_edit:
				if (MyApplication.getCurrentUser() == null) {
					showToastById(R.string.please_login);
					break;
				}
				startActivityForResult(new Intent(context, EditAddressActivity.class)
								.putExtra("type", "2")
						, 0x21);
				break;
			}
		}
	};

	private SearchHisAdapter historyAdapter;
	private AddressSearchAdapter searchAdapter;

	private EditText pointEdit;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_search);

		initViews();
	}

	private void initViews() {
		historyAdapter = new SearchHisAdapter(context);
		homeView = (TextView) findViewById(R.id.t_home);
		compView = (TextView) findViewById(R.id.t_comp);
		cityView = (TextView) findViewById(R.id.t_city);
		// A missing "city" extra leaves the label empty, and doPoiSearch then searches with an
		// empty city.
		cityView.setText(getIntent().getStringExtra("city"));

		findViewById(R.id.view_back).setOnClickListener(clickListener);
		findViewById(R.id.view_home_choose).setOnClickListener(clickListener);
		findViewById(R.id.view_comp_choose).setOnClickListener(clickListener);
		findViewById(R.id.view_home_edit).setOnClickListener(clickListener);
		findViewById(R.id.view_comp_edit).setOnClickListener(clickListener);

		pointEdit = (EditText) findViewById(R.id.e_point);
		pointEdit.addTextChangedListener(textWatcher);

		listView = (ListView) findViewById(R.id.listview);
		historyAdapter = new SearchHisAdapter(context);
		listView.setAdapter(historyAdapter);

		searchAdapter = new AddressSearchAdapter(context);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Whichever adapter is currently on the list decides how the position is read, so
				// a tap is never looked up in the adapter that is hidden.
				if (listView.getAdapter() instanceof SearchHisAdapter) {
					AddressHistory history = (AddressHistory) historyAdapter.getItem(position);
					// A null key becomes empty; otherwise the string concatenation would append
					// the text "null" to the address.
					String key = history.getKey() == null ? "" : history.getKey();
					returnAddress(history.getAddress() + key, history.getLat(), history.getLon());
				} else {
					PoiItem item = (PoiItem) searchAdapter.getItem(position);
					// The address is the snippet followed by the title, and the coordinates become
					// strings so both branches hand returnAddress the same types.
					returnAddress(item.getSnippet() + item.getTitle(), "" + item.getLatLonPoint().getLatitude(),
							"" + item.getLatLonPoint().getLongitude());
					// Only logged-in users get picks saved to history. This still runs after
					// returnAddress because finish only schedules the close.
					if (MyApplication.getCurrentUser() != null) {
						historyAdapter.saveHistory(item);
					}
				}
			}
		});

		// Restores the history saved as a JSON array; a malformed string is only logged and leaves
		// the history list empty.
		String hises = PrefUtil.getString(context, "search_his");
		if (!hises.equals("")) {
			JSONArray array = null;
			try {
				array = new JSONArray(hises);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (array != null) {
				List<AddressHistory> histories = JsonUtil.parseList(array, AddressHistory.class);
				historyAdapter.addFirst(histories);
			}
		}

		refreshAddressTexts();
	}

	/**
	 * Hides the keyboard before closing. The x argument goes out as "lat" and the y argument as
	 * "lon".
	 */
	private void returnAddress(String addr, String x, String y) {
		DialogUtil.hideKeyboard(AddressSearchActivity.this, pointEdit);
		Intent intent = new Intent();
		intent.putExtra("address", addr);
		intent.putExtra("lat", x);
		intent.putExtra("lon", y);
		AddressSearchActivity.this.setResult(200, intent);
		finish();
	}

	/**
	 * Only non-empty saved addresses overwrite the labels, so a blank one leaves the label's
	 * current text in place.
	 */
	private void refreshAddressTexts() {
		User user = MyApplication.getCurrentUser();
		if (user != null) {
			if (user.getFamilyAddress() != null && !user.getFamilyAddress().equals("")) {
				homeView.setText(user.getFamilyAddress());
			}
			if (user.getCompanyAddress() != null && !user.getCompanyAddress().equals("")) {
				compView.setText(user.getCompanyAddress());
			}
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
			String key = pointEdit.getText().toString();
			// Clearing the box empties the results and cancels a pending search, but does not put
			// the history adapter back on the list.
			if (key.equals("")) {
				searchAdapter.clear();
			} else {
				listView.setAdapter(searchAdapter);
			}
			// The empty key is passed on too, so clearing the box cancels any search still waiting
			// on the timer.
			scheduleSearch(key);
		}
	};

	/**
	 * Debounces typing: each change cancels the pending timer and starts a new one, so a search
	 * runs only after 1200 ms with no edits. For example, three characters typed 500 ms apart give
	 * one search, 1200 ms after the third.
	 */
	private void scheduleSearch(final String key) {
		if (key == null || key.equals("")) {
			if (searchTimer != null) {
				searchTimer.cancel();
				searchTimer = null;
			}
		} else {
			if (searchTimer != null) {
				searchTimer.cancel();
				searchTimer = null;
			}

			searchTimer = new Timer();
			searchTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// The TimerTask runs on the Timer's own thread, so the keyword goes through
					// the handler to reach the main thread before the search starts.
					Message message = new Message();
					message.obj = key;
					handler.sendMessage(message);
				}
			}, 1200);
		}
	}

	private Timer searchTimer;
	private PoiResult poiResult; // poi返回的结果
	/**
	 * Nothing in this class changes pageNum, so every search asks for the first page of up to 30
	 * results.
	 */
	private int pageNum = 0;
	private PoiSearch.Query poiQuery;// Poi查询条件类
	private PoiSearch poiSearch;

	/**
	 * 开始进行poi搜索
	 */
	private void doPoiSearch(String key) {
		// The query uses an empty category and the label's city. The city limit keeps results
		// inside that city, sorted by distance, and poiQuery is kept so the callback can compare
		// against it.
		poiQuery = new PoiSearch.Query(key, "", cityView.getText().toString());
		poiQuery.setPageSize(30);
		poiQuery.setPageNum(pageNum);
		poiQuery.setCityLimit(true);
		poiQuery.setDistanceSort(true);

		poiSearch = new PoiSearch(this, poiQuery);
		poiSearch.setOnPoiSearchListener(poiListener);
		poiSearch.searchPOIAsyn();
	}

	/**
	 * POI信息查询回调方法
	 */
	private PoiSearch.OnPoiSearchListener poiListener = new PoiSearch.OnPoiSearchListener() {

		@Override
		public void onPoiItemSearched(PoiItem arg0, int arg1) {

		}

		@Override
		public void onPoiSearched(PoiResult result, int rCode) {
			// Only rCode 1000 is taken as a successful search; any other code shows the error
			// toast.
			if (rCode == 1000) {
				if (result != null && result.getQuery() != null) {// 搜索poi的结果
					// Results for a query that has since been replaced by a newer keystroke are
					// dropped without a toast.
					if (result.getQuery().equals(poiQuery)) {// 是否是同一条
						poiResult = result;
						List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
						List<SuggestionCity> suggestionCities = poiResult
								.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的城市信息
						if (poiItems != null && poiItems.size() > 0) {
							searchAdapter.addFirst(poiItems);
						} else if (suggestionCities == null
								|| suggestionCities.size() <= 0) {
							showToastById(R.string.no_result);
						}
					}
				} else {
					showToastById(R.string.no_result);
				}
			} else {
				showToastById(R.string.search_result_error);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				doPoiSearch((String) msg.obj);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 0x37 refreshes the labels, whatever the request code.
		if (resultCode == 0x37) {
			refreshAddressTexts();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops a pending timer from posting a search after the screen is gone.
		if (searchTimer != null) {
			searchTimer.cancel();
			searchTimer = null;
		}
		super.onDestroy();
	}
}
