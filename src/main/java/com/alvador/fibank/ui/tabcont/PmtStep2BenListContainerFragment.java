/*
 * Starts its tab container with PmtStep2BenListFragment, handing the container's own arguments
 * unchanged to that first child without hiding the keyboard.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2BenListFragment;

public class PmtStep2BenListContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        PmtStep2BenListFragment fragment = new PmtStep2BenListFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
