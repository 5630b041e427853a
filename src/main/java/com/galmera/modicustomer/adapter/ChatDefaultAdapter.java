/*
 * Shows each ChatDefalutData item as a row holding only its content text, and reuses row views
 * through a holder stored in the tag.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.ChatDefalutData;

public class ChatDefaultAdapter extends MyBaseAdapter<ChatDefalutData> {

    public ChatDefaultAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatDefaultViewHolder viewHolder;

        // Only a fresh row is inflated and has its content view looked up. A recycled row gives
        // back the holder saved the first time it was built.
        if (convertView == null)
        {
            viewHolder = new ChatDefaultViewHolder();
            convertView = inflater.inflate(R.layout.item_chat_default, null);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.t_content);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ChatDefaultViewHolder) convertView.getTag();

        // The content is set on every bind, so a reused row never keeps the previous item's text.
        ChatDefalutData chatDefalutData = data.get(position);
        viewHolder.contentView.setText(chatDefalutData.getContent());

        return convertView;
    }

    class ChatDefaultViewHolder{

        private TextView contentView;
    }
}
