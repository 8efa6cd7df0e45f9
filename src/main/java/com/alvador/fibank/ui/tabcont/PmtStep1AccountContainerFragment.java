/*
 * Starts its tab container with PmtStep1AccountFragment and the container's arguments, and hides
 * the soft keyboard while the first child is being built.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1AccountFragment;

public class PmtStep1AccountContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment(){
        PmtStep1AccountFragment fragment = new PmtStep1AccountFragment();
        fragment.setArguments(getArguments());
        hideSoftKeyboard();
        return fragment;
    }
}
