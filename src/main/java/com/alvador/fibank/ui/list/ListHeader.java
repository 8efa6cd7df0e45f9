/*
 * A list item that shows a section title by inflating a header layout and writing the name into
 * its separator TextView. Subclasses pick the view type and may replace the layout.
 */
package com.alvador.fibank.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;

public abstract class ListHeader implements ListItem {

    private final String name;
    private final int viewType;

    protected ListHeader(final String name, final int viewType) {
        this.name = name;
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent, final LayoutInflater inflater) {
        // Reuses a recycled view when one is given; this is only correct if that view came from
        // the same header layout.
        if (view == null) {
            view = inflater.inflate(getHeaderResId(), null);
        }
        TextView tv = (TextView) view.findViewById(R.id.separator);
        tv.setText(name);

        return view;
    }

    /**
     * Subclasses may override this, but the layout must still contain a TextView with id
     * separator.
     */
    protected int getHeaderResId() {
        return R.layout.list_header;
    }
}
