/*
 * Adapts a list of ListItem objects, where each item reports its own view type and builds its own
 * row view. The adapter only passes the position, recycled view, parent and a shared
 * LayoutInflater to the item. Subclasses fix how many distinct view types exist.
 */
package com.alvador.fibank.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class ListArrayAdapter extends ArrayAdapter<ListItem> {

    private final LayoutInflater inflater;
    private final int viewTypeCount;

    protected ListArrayAdapter(final Context context, final int viewTypeCount) {
        // Resource 0 is passed because getView never uses the ArrayAdapter layout; every item
        // inflates its own.
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
        this.viewTypeCount = viewTypeCount;
    }

    protected ListArrayAdapter(final Context context, final List<ListItem> items, final int viewTypeCount) {
        super(context, 0, items);
        this.inflater = LayoutInflater.from(context);
        this.viewTypeCount = viewTypeCount;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(final int position) {
        // Each item's view type must lie in 0 to viewTypeCount - 1 so the list recycles views
        // correctly.
        return getItem(position).getViewType();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return getItem(position).getView(position, convertView, parent, inflater);
    }
}
