/*
 * Starts its tab container with a new OfficeListFragment; the container's arguments are not passed
 * on.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.map.OfficeListFragment;

public class OfficeListContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        return new OfficeListFragment();
    }
}
