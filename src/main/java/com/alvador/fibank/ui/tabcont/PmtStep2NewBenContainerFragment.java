/*
 * Starts its tab container with PmtStep2NewBenFragment, handing the container's own arguments
 * unchanged to that first child without hiding the keyboard.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2NewBenFragment;

public class PmtStep2NewBenContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {

        PmtStep2NewBenFragment fragment = new PmtStep2NewBenFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
