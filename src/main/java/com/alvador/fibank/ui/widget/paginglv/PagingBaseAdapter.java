package com.alvador.fibank.ui.widget.paginglv;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for a PagingListView: each page that arrives is appended to the rows already shown.
 */
public abstract class PagingBaseAdapter<T> extends BaseAdapter {

    protected final List<T> items = new ArrayList<>();

    public void addMoreItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
