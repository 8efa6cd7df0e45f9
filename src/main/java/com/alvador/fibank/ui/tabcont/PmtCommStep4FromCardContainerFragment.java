/*
 * Starts its tab container with FromCardFragment, passing the container's arguments on unchanged;
 * the result is the same as PmtCommSingPayFromCardContainerFragment.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmtcommunal.common.FromCardFragment;

public class PmtCommStep4FromCardContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        FromCardFragment fragment = new FromCardFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
