/*
 * Offers a fixed set of recharge amounts (10, 20, 50, 100) with at most one of them chosen.
 * chooseAt marks an amount, getSelectedMoney reads it back and clearChoice resets everything. Each
 * of these mutates the Recharge items and refreshes the list, and getView draws the chosen item
 * with the yellow background.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.Recharge;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends MyBaseAdapter<Recharge> {

    public RechargeAdapter(Context context) {
        super(context);
        // The four amounts are loaded during construction, so the adapter is never empty once it
        // has been built.
        loadData();
    }

    private void loadData(){

        List<Recharge> recharges = new ArrayList<Recharge>();

        recharges.add(new Recharge(10));
        recharges.add(new Recharge(20));
        recharges.add(new Recharge(50));
        recharges.add(new Recharge(100));

        data = recharges;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RechargeViewHolder viewHolder;

        if (convertView == null){
            viewHolder = new RechargeViewHolder();
            convertView = inflater.inflate(R.layout.item_recharge, null);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.t_name);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (RechargeViewHolder) convertView.getTag();

        Recharge recharge = data.get(position);
        viewHolder.moneyView.setText(recharge.getMoney() + context.getString(R.string.yuan));

        // A background is set in both branches, so a recycled row drops the highlight it had for
        // its previous position.
        if (recharge.isChoose())
            viewHolder.moneyView.setBackgroundResource(R.drawable.rec_yellow_5dp);
        else
            viewHolder.moneyView.setBackgroundResource(R.drawable.rec_recharge_5dp_line);
        return convertView;
    }

    /**
     * Returns the first chosen amount, or 0 when nothing is chosen. For example, after chooseAt(2)
     * it returns 50.
     */
    public int getSelectedMoney(){

        int money = 0;
        for (int i = 0; i < data.size(); i++)
        {
            if (data.get(i).isChoose()){
                money = data.get(i).getMoney();
                break;
            }
        }
        return money;
    }

    /**
     * Clears every choice before marking the given position, which keeps at most one item chosen.
     * An out-of-range position throws IndexOutOfBoundsException, but only after the earlier
     * choices have already been cleared.
     */
    public void chooseAt(int position){

        for (int i = 0; i < data.size(); i++)
        {
            if (data.get(i).isChoose())
                data.get(i).setChoose(false);
        }

        data.get(position).setChoose(true);
        notifyDataSetChanged();
    }

    /**
     * Clears every choice and redraws the list. After this, getSelectedMoney returns 0.
     */
    public void clearChoice(){

        for (int i = 0; i < data.size(); i++)
        {
            if (data.get(i).isChoose())
                data.get(i).setChoose(false);
        }

        notifyDataSetChanged();
    }

    class RechargeViewHolder{

        private TextView moneyView;
    }
}
