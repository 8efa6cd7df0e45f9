/*
 * Contract for one row of ListArrayAdapter: its view type, its own view building and an id.
 */
package com.alvador.fibank.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ListItem {

    int getViewType();

    View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater);

    String getId();
}
