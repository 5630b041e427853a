/*
 * Shows each Message as a system-message row whose title is getKName(), with the time view hidden.
 * Row views are reused through a tagged holder.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.Message;

public class MessageAdapter extends MyBaseAdapter<Message> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder viewHolder;

        // Inflation and view lookups happen only for a fresh row. A recycled one supplies its
        // holder through the tag.
        if (convertView == null)
        {
            viewHolder = new MessageViewHolder();
            convertView = inflater.inflate(R.layout.item_message_sys, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.t_title);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.t_time);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (MessageViewHolder) convertView.getTag();

        Message message = data.get(position);
        viewHolder.titleView.setText(message.getKName());
        // INVISIBLE hides the time text but still reserves its space in the layout, unlike GONE,
        // so every row keeps the same geometry.
        viewHolder.timeView.setVisibility(View.INVISIBLE);
        return convertView;
    }

    class MessageViewHolder {

        private TextView titleView;
        private TextView timeView;
        private TextView extraView;
    }
}
