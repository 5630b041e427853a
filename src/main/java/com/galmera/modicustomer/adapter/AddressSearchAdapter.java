/*
 * Renders map search results as list rows, with each point's title above its snippet text. Row
 * views are reused through a holder kept in the view's tag.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.galmera.modicustomer.R;

public class AddressSearchAdapter extends MyBaseAdapter<PoiItem> {

    public AddressSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressSearchViewHolder viewHolder;
        // A null convertView means the list has no recycled row to offer. A new row is inflated
        // and its two text views are looked up once and cached in the holder, so later reuses skip
        // findViewById.
        if (convertView == null)
        {
            viewHolder = new AddressSearchViewHolder();
            convertView = inflater.inflate(R.layout.item_search_address, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.t_name);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.t_address);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (AddressSearchViewHolder) convertView.getTag();

        // The position indexes the inherited data list directly, so that list must already hold
        // the results when the list view asks for rows.
        PoiItem poiItem = data.get(position);
        viewHolder.nameView.setText(poiItem.getTitle());
        viewHolder.addressView.setText(poiItem.getSnippet());
        return convertView;
    }

    private class AddressSearchViewHolder {

        private TextView nameView;
        private TextView addressView;
    }
}
