/*
 * Supplies the ListView inside PullToRefreshBase and tells the base when a pull may start by
 * checking whether the list's edge rows sit flush with its padding. A list that is empty, has no
 * adapter or has no children counts as ready at both ends, so either pull works there. Adapter and
 * click calls pass straight to the inner list.
 */
package com.galmera.common.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的 ListView。
 * 列表第 0 行是一个不可点击的空白表头（刷新提示位），所以条目的 position 比数据的下标大 1，
 * 点击回调里要用 position - 1 取数据。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // 布局里写在本控件上的列表属性（分隔线、选择器等）同样交给里面的 ListView
        ListView listView = new ListView(context, attrs);
        // Replaces any id read from the shared attrs, so the inner list does not carry this
        // container's id.
        listView.setId(android.R.id.list);
        // 表头不可选：点到它不会回调条目点击
        FrameLayout header = new FrameLayout(context);
        // Zero height, so the header row takes position 0 without taking any space.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        listView.addHeaderView(header, null, false);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /** Positions count the header row, so data index = position - 1. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** (Spelt as the callers spell it.) Positions count the header row, as for item clicks. */
    public void setOnItemLongClickLister(AdapterView.OnItemLongClickListener listener) {
        getRefreshableView().setOnItemLongClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty() || listView.getChildCount() == 0) {
            return true;
        }
        // Position 0 is the zero-height header, so any later first position means rows are hidden
        // above.
        if (listView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = listView.getChildAt(0);
        // A top at or below the top padding means nothing is scrolled off; with padding 0 and top
        // -5, 5 px are hidden, so the list is not ready.
        return first.getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty() || listView.getChildCount() == 0) {
            return true;
        }
        // getCount includes the header row, so the last index is getCount() - 1.
        if (listView.getLastVisiblePosition() < listView.getCount() - 1) {
            return false;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        // With height 800 and bottom padding 0, a last child ending at 800 is ready and one ending
        // at 810 is not.
        return last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }
}
