/*
 * Starts its tab container with PmtStep2HistoryFragment, handing the container's own arguments
 * unchanged to that first child without hiding the keyboard.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2HistoryFragment;

public class PmtStep2HistoryContainerFragment extends BaseContainerFragment {
    @Override
    protected Fragment getInitFragment() {
        PmtStep2HistoryFragment fragment = new PmtStep2HistoryFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
