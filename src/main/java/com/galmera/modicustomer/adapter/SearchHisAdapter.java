/*
 * Shows address-history rows, using the search key as the title or falling back to the address
 * when the key is empty. saveHistory appends a picked PoiItem to a JSON array string stored in
 * preferences under "search_his". It skips any item whose snippet already matches an address in
 * the adapter's data. saveHistory writes only to preferences and leaves the data list and the
 * displayed rows unchanged.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.AddressHistory;
import com.galmera.modicustomer.util.PrefUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchHisAdapter extends MyBaseAdapter<AddressHistory> {

    public SearchHisAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHisViewHolder viewHolder;

        if (convertView == null)
        {
            viewHolder = new SearchHisViewHolder();
            convertView = inflater.inflate(R.layout.item_search_address, null);
            viewHolder.keyView = (TextView) convertView.findViewById(R.id.t_name);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.t_address);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (SearchHisViewHolder) convertView.getTag();

        AddressHistory addressHistory = data.get(position);
        // A null or empty key uses the address as the title, so the row shows the address in both
        // lines.
        if (addressHistory.getKey() != null && !addressHistory.getKey().equals(""))
            viewHolder.keyView.setText(addressHistory.getKey());
        else
            viewHolder.keyView.setText(addressHistory.getAddress());

        viewHolder.addressView.setText(addressHistory.getAddress());
        return convertView;
    }

    /**
     * The duplicate check compares against the in-memory data list, not the stored JSON. The match
     * is an exact string comparison of the snippet against each address.
     */
    public void saveHistory(PoiItem poiItem){

        // 去除重复的地址
        for (int i = 0; i < data.size(); i++)
        {
            if (poiItem.getSnippet().equals(data.get(i).getAddress()))
                return;
        }

        // The stored value is JSON array text. An empty string is treated as nothing stored yet,
        // and a fresh array is started.
        String json = PrefUtil.getString(context, "search_his");
        try {
            if (!json.equals("")){

                // The existing array is parsed and the new entry is appended at its end. The entry
                // holds address as the snippet, key as the title, and lat and lon as strings built
                // by "" + double, so a latitude of 39.9 is stored as "39.9".
                JSONArray jsonArray = new JSONArray(json);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("address", poiItem.getSnippet());
                jsonObject.put("key", poiItem.getTitle());
                jsonObject.put("lat", "" + poiItem.getLatLonPoint().getLatitude());
                jsonObject.put("lon", "" + poiItem.getLatLonPoint().getLongitude());
                jsonArray.put(jsonObject);
                PrefUtil.putString(context, "search_his", jsonArray.toString());
            }else {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("address", poiItem.getSnippet());
                jsonObject.put("key", poiItem.getTitle());
                jsonObject.put("lat", "" + poiItem.getLatLonPoint().getLatitude());
                jsonObject.put("lon", "" + poiItem.getLatLonPoint().getLongitude());
                jsonArray.put(jsonObject);
                PrefUtil.putString(context, "search_his", jsonArray.toString());
            }

        } catch (JSONException e) {
            // If the stored text cannot be parsed as a JSON array, parsing throws. The stack trace
            // is printed and nothing is saved.
            e.printStackTrace();
        }
    }


    /**
     * Static holder caching the title and address views. It holds no reference to the adapter.
     */
    private static class SearchHisViewHolder {

        TextView keyView;
        TextView addressView;
    }
}
