/*
 * Displays chat messages in two row layouts, a left one and a right one, chosen per item from the
 * message's type string. getItemViewType maps each item to layout 0 or 1. getViewTypeCount
 * declares two types, so the list view keeps a separate recycle pool for each. That is why a
 * non-null convertView in either branch of getView always comes from that branch's own layout.
 * addMessage appends to the end of the list and triggers a redraw.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.ChatInfo;

public class ChatAdapter extends MyBaseAdapter<ChatInfo> {

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ChatViewHolder viewHolder;
        // Type 0 means the message type was "1" and gets the left layout. Every other type gets
        // the right layout in the else branch.
        if (type == 0)
        {
            if (convertView == null)
            {
                viewHolder = new ChatViewHolder();
                convertView = inflater.inflate(R.layout.item_chat_left, null);
                viewHolder.headView = (ImageView) convertView.findViewById(R.id.i_head);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.t_content);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.t_time);
                convertView.setTag(viewHolder);
            }else
                viewHolder = (ChatViewHolder) convertView.getTag();
            ChatInfo chatInfo = data.get(position);
            viewHolder.contentView.setText(chatInfo.getContent());
            viewHolder.timeView.setText(chatInfo.getTime());
        }else{
            // Here the right layout is used. Binding matches the left branch because both layouts
            // expose the same view ids.
            if (convertView == null)
            {
                viewHolder = new ChatViewHolder();
                convertView = inflater.inflate(R.layout.item_chat_right, null);
                viewHolder.headView = (ImageView) convertView.findViewById(R.id.i_head);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.t_content);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.t_time);
                convertView.setTag(viewHolder);
            }else
                viewHolder = (ChatViewHolder) convertView.getTag();
            ChatInfo chatInfo = data.get(position);
            viewHolder.contentView.setText(chatInfo.getContent());
            viewHolder.timeView.setText(chatInfo.getTime());
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // This count must match the distinct values getItemViewType returns, 0 and 1. Otherwise
        // the list view could hand getView a recycled row from the wrong layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a type of "1" gives 0 and the left row, while "2" gives 1 and the right row. A
        // null type throws a NullPointerException at equals.
        return data.get(position).getType().equals("1")?0:1;
    }

    /**
     * Synchronized on the adapter instance. Each call appends the message at the end and notifies
     * the list, so the new row appears last.
     */
    public synchronized void addMessage(ChatInfo msg){
        data.add(msg);
        notifyDataSetChanged();
    }

    class ChatViewHolder{
        private ImageView headView;
        private TextView contentView;
        private TextView timeView;
    }
}
