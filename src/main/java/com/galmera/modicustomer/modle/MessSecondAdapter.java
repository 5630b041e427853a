/*
 * Fills list rows from PushMess records, showing each record's second-level name and description,
 * and showing the check area only when the record has a URL. Rows are recycled through a
 * ViewHolder kept in the row's tag. delete removes one record and refreshes the list.
 */
package com.galmera.modicustomer.modle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.MyBaseAdapter;

public class MessSecondAdapter extends MyBaseAdapter<PushMess> {

    public MessSecondAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so inflation and view lookups
        // happen only when no old row is passed in.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_second_mess, null);
            holder.tTitle = (TextView) convertView.findViewById(R.id.t_title);
            holder.tContent = (TextView) convertView.findViewById(R.id.t_content);
            holder.vCheck = convertView.findViewById(R.id.v_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PushMess mess = data.get(position);
        holder.tTitle.setText(mess.getMessageSecondName());
        holder.tContent.setText(mess.getMessageSecondDescription());
        // Because rows are recycled, both branches must set visibility explicitly. GONE also frees
        // the area's space, unlike INVISIBLE.
        if (mess.getMessageSecondUrl() != null && !mess.getMessageSecondUrl().equals("")) {
            holder.vCheck.setVisibility(View.VISIBLE);
        } else {
            holder.vCheck.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tTitle;
        TextView tContent;
        View vCheck; //点击查看详情布局
    }

    public void delete(PushMess mess) {
        // PushMess does not override equals, so only the same instance the adapter holds is
        // matched, not a copy with equal fields.
        data.remove(mess);
        notifyDataSetChanged();
    }
}
