/*
 * Starts its tab container with FromAccountFragment, passing the container's arguments on
 * unchanged to that first child fragment.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.pmtcommunal.common.FromAccountFragment;

public class PmtCommNoAccContainerFragment extends BaseContainerFragment{

    @Override
    protected Fragment getInitFragment() {
        FromAccountFragment fragment = new FromAccountFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
