/*
 * Shows each LawData item as a one-line row displaying its title, and reuses the shared text-row
 * layout through a tagged holder.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.LawData;

public class LawAdapter extends MyBaseAdapter<LawData> {

    public LawAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LawViewHolder viewHolder;

        // A fresh row is inflated and its title view cached. A recycled row gets back its holder
        // from the tag.
        if (convertView == null) {
            viewHolder = new LawViewHolder();
            convertView = inflater.inflate(R.layout.item_text, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.t_name);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (LawViewHolder) convertView.getTag();

        // The title is rebound every time, because recycled rows still show the text of whatever
        // position they last held.
        LawData lawData = data.get(position);
        viewHolder.nameView.setText(lawData.getTitle());

        return convertView;
    }

    class LawViewHolder {

        private TextView nameView;
    }
}
