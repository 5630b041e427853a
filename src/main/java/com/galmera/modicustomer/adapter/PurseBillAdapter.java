/*
 * Shows purse transactions as rows holding a type name, an amount with a yuan suffix, a time and a
 * payment-mode name. Row views are reused through a tagged holder.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.PurseBill;

public class PurseBillAdapter extends MyBaseAdapter<PurseBill> {

    public PurseBillAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurseBillViewHolder viewHolder;
        // A fresh row is inflated and its four text views cached. Recycled rows get the cached
        // holder back from the tag.
        if (convertView == null)
        {
            viewHolder = new PurseBillViewHolder();
            convertView = inflater.inflate(R.layout.item_purse_bill, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.t_name);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.t_count);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.t_time);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.t_type);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (PurseBillViewHolder) convertView.getTag();

        PurseBill purseBill = data.get(position);
        viewHolder.nameView.setText(purseBill.getTypeName());
        // The amount is built by appending the localized yuan string to getPrice(). For example, a
        // price of 25 shows as "25" followed by that string.
        viewHolder.countView.setText(purseBill.getPrice() + context.getString(R.string.yuan));
        viewHolder.timeView.setText(purseBill.getAddDateTime());
        // The payment-mode name goes into the type view. The type name is in the name view above.
        viewHolder.typeView.setText(purseBill.getPayModeName());
        return convertView;
    }

    class PurseBillViewHolder{

        private TextView nameView;
        private TextView countView;
        private TextView timeView;
        private TextView typeView;
    }
}
