/*
 * Lists CompSys items with their name and price, each row carrying a close control. Tapping close
 * removes that item from the inherited data list, reports the removed id to the registered
 * listener if there is one, and then refreshes the list so the rows reindex.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.CompSys;

public class CompShowAdapter extends MyBaseAdapter<CompSys> {

    /**
     * This field is optional. While it is null, removals still happen but nobody is told about
     * them.
     */
    private CompShowListener listener;

    public CompShowAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CompShowViewHolder viewHolder;
        if (null == convertView)
        {
            viewHolder = new CompShowViewHolder();
            convertView = inflater.inflate(R.layout.item_comp_show, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.t_name);
            viewHolder.feeView = (TextView) convertView.findViewById(R.id.t_fee);
            viewHolder.closeView = convertView.findViewById(R.id.v_close);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (CompShowViewHolder) convertView.getTag();

        CompSys compSys = data.get(position);
        viewHolder.nameView.setText(compSys.getName());
        // The price is prefixed with the yuan sign, so a price of 30 shows as "￥30".
        viewHolder.feeView.setText("￥" + compSys.getPrice());
        // The id is copied into a final local so the anonymous click handler can report it after
        // the item has left the list.
        final String id = compSys.getId();
        // A new click handler is attached on every bind. It replaces the one from the row's
        // previous position whenever the view is recycled.
        viewHolder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal uses the position captured when this row was last drawn. The
                // notifyDataSetChanged below redraws the rows so their captured positions match
                // the shortened list.
                data.remove(position);
                if (listener != null)
                    listener.onItemRemoved(id);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void setListener(CompShowListener listener) {
        this.listener = listener;
    }

    class CompShowViewHolder{

        private TextView nameView;
        private TextView feeView;
        private View closeView;
    }

    /**
     * Implemented by the owner to react when the user removes an item. It receives the removed
     * item's id.
     */
    public interface CompShowListener{

        public void onItemRemoved(String id);
    }
}
