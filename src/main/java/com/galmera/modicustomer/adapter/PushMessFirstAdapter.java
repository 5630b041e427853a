/*
 * Shows pushed-message summaries. Each row's title string and icon are picked from the message
 * class id, and the message name and time are shown beside them. Row views are reused through a
 * tagged holder.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.PushMess;

public class PushMessFirstAdapter extends MyBaseAdapter<PushMess> {

    public PushMessFirstAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PushMessViewHolder viewHolder;

        // Inflation and the lookup of all four views happen once per fresh row. Reused rows take
        // their holder from the tag.
        if (convertView == null)
        {
            viewHolder = new PushMessViewHolder();
            convertView = inflater.inflate(R.layout.item_mess_push_first, null);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.i_image);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.t_title);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.t_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.t_time);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (PushMessViewHolder) convertView.getTag();

        PushMess pushMess = data.get(position);
        viewHolder.contentView.setText(pushMess.getMessageName());
        viewHolder.timeView.setText(pushMess.getTime());
        // Class ids "1" to "4" each pick their own title and icon. Any other value, such as "0" or
        // "9", falls to type 5. A null id throws at equals. Every branch sets both the title and
        // the icon, so a recycled row never keeps the previous row's icon.
        if (pushMess.getMessageClassID().equals("1")){
            viewHolder.titleView.setText(R.string.mess_type_1);
            viewHolder.iconView.setImageResource(R.drawable.mess_type_1);
        }else if (pushMess.getMessageClassID().equals("2")){
            viewHolder.titleView.setText(R.string.mess_type_2);
            viewHolder.iconView.setImageResource(R.drawable.mess_type_2);
        }else if (pushMess.getMessageClassID().equals("3")){
            viewHolder.titleView.setText(R.string.mess_type_3);
            viewHolder.iconView.setImageResource(R.drawable.mess_type_3);
        }else if (pushMess.getMessageClassID().equals("4")){
            viewHolder.titleView.setText(R.string.mess_type_4);
            viewHolder.iconView.setImageResource(R.drawable.mess_type_4);
        }else {
            viewHolder.titleView.setText(R.string.mess_type_5);
            viewHolder.iconView.setImageResource(R.drawable.mess_type_5);
        }
        return convertView;
    }

    class PushMessViewHolder{

        private ImageView iconView;
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
    }
}
