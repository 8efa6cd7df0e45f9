/*
 * Starts its tab container with PmtStep1TemplateFragment and the container's arguments, and hides
 * the soft keyboard while the first child is being built.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TemplateFragment;

public class PmtStep1TemplatesContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        PmtStep1TemplateFragment fragment = new PmtStep1TemplateFragment();
        fragment.setArguments(getArguments());
        hideSoftKeyboard();
        return fragment;
    }
}
