/*
 * Starts its tab container with PmtStep2AccountFragment, handing the container's own arguments
 * unchanged to that first child without hiding the keyboard.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2AccountFragment;

public class PmtStep2AccountContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        PmtStep2AccountFragment fragment = new PmtStep2AccountFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
