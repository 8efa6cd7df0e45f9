/*
 * Fragment that inflates the search_view_list layout with no parent, so the container's layout
 * parameters are not applied to its root.
 */
package com.alvador.fibank.ui.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.FibFragment;

public class TestChart extends FibFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_view_list, null);
    }
}
