/*
 * Shows trip history rows with a car type, start and end addresses, a creation time and a status
 * label. The status label is derived from the route's status number string and, for cancelled
 * trips, from two further string flags. Row views are reused through a tagged holder.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.MyRoute;

public class MyRouteAdapter extends MyBaseAdapter<MyRoute> {

    public MyRouteAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyRouteViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new MyRouteViewHolder();
            convertView = inflater.inflate(R.layout.item_my_route, null);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.t_type);
            viewHolder.completeView = (TextView) convertView.findViewById(R.id.t_complete);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.t_time);
            viewHolder.startView = (TextView) convertView.findViewById(R.id.t_start);
            viewHolder.endView = (TextView) convertView.findViewById(R.id.t_end);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (MyRouteViewHolder) convertView.getTag();

        MyRoute myRoute = data.get(position);
        viewHolder.typeView.setText(myRoute.getCarType());
        // The status view first gets the car type. That text stays only when the status number
        // matches none of the branches below, for example "0" or "7".
        viewHolder.completeView.setText(myRoute.getCarType());
        viewHolder.startView.setText(myRoute.getStartAddress());
        viewHolder.endView.setText(myRoute.getEndAddress());
        viewHolder.timeView.setText(myRoute.getAddDateTime());
        // Status "4", "5" and "6" show complete, while "1", "2" and "3" show running. "-1" and
        // "-2" show either cancelled or the break-money label. A null status number throws a
        // NullPointerException at equals.
        if (myRoute.getStatusNum().equals("6"))
            viewHolder.completeView.setText(R.string.complete_yet);
        else if (myRoute.getStatusNum().equals("1") || myRoute.getStatusNum().equals("2")
                || myRoute.getStatusNum().equals("3"))
            viewHolder.completeView.setText(R.string.running);
        else if (myRoute.getStatusNum().equals("-1") || myRoute.getStatusNum().equals("-2")){
            // The constant-first equals lets a null flag fall through to the cancelled label.
            // Example: status "-1" with getIsWy "1" and getOCRDStatusProcess "0" shows
            // break_money_get. The same route with process "1" shows cancle_yet.
            if ("1".equals(myRoute.getIsWy())){
                if ("0".equals(myRoute.getOCRDStatusProcess()))
                    viewHolder.completeView.setText(R.string.break_money_get);
                else
                    viewHolder.completeView.setText(R.string.cancle_yet);
            }else
                viewHolder.completeView.setText(R.string.cancle_yet);
        }else if (myRoute.getStatusNum().equals("4"))
            viewHolder.completeView.setText(R.string.complete_yet);
        else if (myRoute.getStatusNum().equals("5"))
            viewHolder.completeView.setText(R.string.complete_yet);
        return convertView;
    }

    class MyRouteViewHolder{

        private TextView typeView;
        private TextView completeView;
        private TextView timeView;
        private TextView startView;
        private TextView endView;
    }
}
