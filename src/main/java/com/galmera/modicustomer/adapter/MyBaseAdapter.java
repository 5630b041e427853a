/*
 * Base list adapter that owns the rows an AdapterView shows; subclasses build the row views, and
 * this class answers count and item lookups from data. addFirst swaps in a copy of the first page,
 * addMore appends the next page, and clear empties the list; each ends with notifyDataSetChanged
 * so the list redraws.
 */
package com.galmera.modicustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器父类：持有数据列表，addFirst 替换列表（第一页），addMore 追加（下一页）
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> data = new ArrayList<T>();

    public MyBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot rather than a record, and it
        // changes when addFirst replaces the rows.
        return position;
    }

    public void addFirst(List<T> list) {
        // The copy keeps later changes to the caller's list out of the adapter, and addMore then
        // appends to this copy.
        data = new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    public void addMore(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
