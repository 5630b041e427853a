/*
 * Lets the user set a home address (type "1") or company address (any other type) by searching map
 * points of interest. Each text change restarts a 1200 ms Timer; when it fires, a Message carries
 * the keyword to the main-thread Handler, which starts an async PoiSearch limited to the city
 * shown in cityView. Results for the latest query are added to the list. Tapping one writes
 * address and coordinates into the current User, into the Base64-encoded JSON stored under the
 * "user" preference, and to the server, finishing the screen once the server accepts it.
 */
package com.galmera.modicustomer.activity;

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
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.User;
import com.galmera.modicustomer.util.Base64Codec;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.PrefUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressActivity extends BaseActivity{

    EditText addressInput;

    private AddressSearchAdapter adapter;
    private ListView listView;

    /**
     * "1" selects the family-address fields everywhere in this class; any other value selects the
     * company fields. It is read with equals, so the extra must be present.
     */
    private String type;

    private TextView cityView;

    /**
     * The newest query; onPoiSearched compares results against it to drop answers to older
     * searches.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    /**
     * Stays 0 here, so every search asks for the first page of 30.
     */
    private int pageNum =0;
    /**
     * Debounce timer, replaced on each keystroke and cancelled in onDestroy.
     */
    private Timer searchTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        initViews();
    }

    private void initViews(){
        // text_function closes the screen without saving anything.
        findViewById(R.id.text_function).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getStringExtra("type");
        TextView titleView = (TextView) findViewById(R.id.text_title);
        addressInput = (EditText) findViewById(R.id.e_point);
        if (type.equals("1")){
            titleView.setText(R.string.set_family_addre);
            addressInput.setHint(R.string.hint_input_home_add);
        }else {
            titleView.setText(R.string.set_comp_addre);
            addressInput.setHint(R.string.hint_input_comp_add);
        }
        cityView = (TextView) findViewById(R.id.text_city);

        addressInput.addTextChangedListener(textWatcher);
        listView = (ListView) findViewById(R.id.listview);
        adapter = new AddressSearchAdapter(context);
        listView.setAdapter(adapter);
        adapter = new AddressSearchAdapter(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                final PoiItem item = (PoiItem) adapter.getItem(position);
                String user = PrefUtil.getString(context, "user");
                try {
                    // The stored user is Base64 of a JSON object; if it does not parse, the
                    // JSONException skips both local updates, but setResult and saveAddress below
                    // still run.
                    JSONObject object = new JSONObject(Base64Codec.decodeToString(user));
                    User userInfo = MyApplication.getCurrentUser();
                    if (object!=null){
                        if (type.equals("1")){
                            // The address text is snippet followed by title with no separator,
                            // e.g. snippet "X Road" and title "Tower" give "X RoadTower"; latitude
                            // goes to _Point_x and longitude to _Point_y.
                            userInfo.setFamilyAddress(""+item.getSnippet()+item.getTitle());
                            userInfo.setFamilyAddress_Point_x(""+item.getLatLonPoint().getLatitude());
                            userInfo.setFamilyAddress_Point_y(""+item.getLatLonPoint().getLongitude());
                            object.put("FamilyAddress",""+item.getSnippet()+item.getTitle());
                            object.put("FamilyAddress_Point_x",""+item.getLatLonPoint().getLatitude());
                            object.put("FamilyAddress_Point_y",""+item.getLatLonPoint().getLongitude());
                        }else {
                            userInfo.setCompanyAddress(""+item.getSnippet()+item.getTitle());
                            userInfo.setCompanyAddress_Point_x(""+item.getLatLonPoint().getLatitude());
                            userInfo.setCompanyAddress_Point_y(""+item.getLatLonPoint().getLongitude());
                            object.put("CompanyAddress",""+item.getSnippet()+item.getTitle());
                            object.put("CompanyAddress_Point_x",""+item.getLatLonPoint().getLatitude());
                            object.put("CompanyAddress_Point_y",""+item.getLatLonPoint().getLongitude());
                        }
                        PrefUtil.putString(context, "user", Base64Codec.encodeString(object.toString()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Set before the request, so the caller receives 55 whether or not the server
                // accepts the change.
                setResult(55);
                saveAddress(""+item.getSnippet()+item.getTitle(),""+item.getLatLonPoint().getLatitude(),""+item.getLatLonPoint().getLongitude());
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String keyword = addressInput.getText().toString();
            // Empty input clears the results and schedules no search; any other text schedules
            // one.
            if (keyword.equals("")){
                adapter.clear();
            }else {
                listView.setAdapter(adapter);
                scheduleSearch(keyword);
            }
        }
    };

    // Runs the delayed search on the main thread
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                // msg.obj holds the keyword put there by the Timer task in scheduleSearch.
                String keyword = (String) msg.obj;
                searchPoi(keyword);
            }
        }
    };

    private void scheduleSearch(final String keyword) {
        // Cancelling the old Timer first means only the last change within 1200 ms searches, e.g.
        // typing "a", "ab", "abc" 300 ms apart gives one search for "abc" 1200 ms after the last
        // key.
        if (keyword != null && !keyword.equals("")) {
            if (searchTimer != null) {
                searchTimer.cancel();
                searchTimer = null;
            }
            searchTimer = new Timer();
            searchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so it hands the keyword to the
                    // Handler instead of searching directly.
                    Message msg = new Message();
                    msg.obj = keyword;
                    handler.sendMessage(msg);
                }
            }, 1200);
        } else {
            if (searchTimer != null) {
                searchTimer.cancel();
                searchTimer = null;
            }
        }
    }

    private void searchPoi(String keyword) {

        // The second argument is empty, so no category is set; the city from cityView, with
        // setCityLimit(true), keeps results inside that city.
        query = new PoiSearch.Query(keyword,
                "",
                cityView.getText().toString());
        query.setPageSize(30);
        query.setPageNum(pageNum);
        query.setCityLimit(true);
        // Results come sorted by distance, 30 per page.
        query.setDistanceSort(true);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    private PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult result, int rcode) {
            // Any rcode other than 1000 shows search_result_error.
            if (rcode == 1000) {
                if (result != null && result.getQuery() != null) {
                    // A result for an earlier query is ignored, so a slow answer cannot show up
                    // after a newer one.
                    if (result.getQuery().equals(query)) {
                        poiResult = result;
                        List<PoiItem> poiItems = poiResult.getPois();
                        List<SuggestionCity> suggestionCities = poiResult
                                .getSearchSuggestionCitys();
                        // Found items go to the adapter; with none, no_result shows only if there
                        // are also no suggested cities.
                        if (poiItems != null && poiItems.size() > 0) {
                           adapter.addFirst(poiItems);
                        } else if (suggestionCities == null
                                || suggestionCities.size() <= 0) {
                            showToastById(
                                    R.string.no_result);
                        }
                    }
                } else {
                    showToastById(R.string.no_result);
                }
            } else {
                showToastById(R.string.search_result_error);
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem item, int rcode) {

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending search message from reaching the Handler after the
        // screen is gone.
        if (searchTimer!=null){
            searchTimer.cancel();
            searchTimer= null;
        }
        super.onDestroy();
    }

    /**
     * Sends MobilePhone plus only the three fields for the current type, with a loading message;
     * success closes the screen, failure shows the server's message and stays.
     */
    private void saveAddress(String address,String lat,String lon){
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone",MyApplication.getCurrentUser().getMobilePhone());
        if (type.equals("1")){
            params.put("FamilyAddress",address);
            params.put("FamilyAddress_Point_x",lat);
            params.put("FamilyAddress_Point_y",lon);
        }else {
            params.put("CompanyAddress",address);
            params.put("CompanyAddress_Point_x",lat);
            params.put("CompanyAddress_Point_y",lon);
        }
        HttpUtil util = new HttpUtil(context);
        util.postApiWithAuth(true, R.string.loading, "api/ocrd/updateaddress",params, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(Object result) {
                finish();
            }
        });

    }
}
