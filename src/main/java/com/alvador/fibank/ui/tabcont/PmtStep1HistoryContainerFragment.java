/*
 * Starts its tab container with PmtDocmentsFragment and the container's arguments, and hides the
 * soft keyboard while the first child is being built.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmt.documents.PmtDocmentsFragment;

public class PmtStep1HistoryContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        PmtDocmentsFragment fragment = new PmtDocmentsFragment();
        fragment.setArguments(getArguments());
        hideSoftKeyboard();
        return fragment;
    }
}
