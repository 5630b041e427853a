/*
 * Shows MessList entries as message rows with a title, a time and a content line, and reuses row
 * views through a tagged holder.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.MessList;

public class MessListAdapter extends MyBaseAdapter<MessList> {

    public MessListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessListViewHolder viewHolder;

        // Only a fresh row is inflated and has its three text views looked up. Reused rows get
        // their cached holder back from the tag.
        if (convertView == null)
        {
            viewHolder = new MessListViewHolder();
            convertView = inflater.inflate(R.layout.item_message, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.t_title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.t_time);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.t_content);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (MessListViewHolder) convertView.getTag();

        // The title view and the content view are both filled from getTitle(). The time view shows
        // getAddDateTime().
        MessList messList = data.get(position);
        viewHolder.titleView.setText(messList.getTitle());
        viewHolder.timeView.setText(messList.getAddDateTime());
        viewHolder.contentView.setText(messList.getTitle());
        return convertView;
    }

    class MessListViewHolder{

        private TextView titleView;
        private TextView timeView;
        private TextView contentView;
    }
}
