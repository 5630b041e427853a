/*
 * Shows each Bank in the inherited data list as a single-text row, displaying only its name, and
 * reuses row views through a tagged holder.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.Bank;

public class BankAdapter extends MyBaseAdapter<Bank> {

    public BankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder viewHolder;

        // Inflation and view lookup happen only for a fresh row. A recycled row already carries
        // its holder in the tag from when it was first built.
        if (convertView == null)
        {
            viewHolder = new BankViewHolder();
            convertView = inflater.inflate(R.layout.item_text, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.t_name);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (BankViewHolder) convertView.getTag();

        // The name is rebound on every call, because a recycled row still shows the bank from its
        // previous position.
        Bank bank = data.get(position);
        viewHolder.nameView.setText(bank.getName());
        return convertView;
    }

    class BankViewHolder {

        private TextView nameView;
    }
}
