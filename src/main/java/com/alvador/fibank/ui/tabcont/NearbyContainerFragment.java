/*
 * Starts its tab container with a new OfficeNearbyFragment; the container's arguments are not
 * passed on.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.map.OfficeNearbyFragment;

public class NearbyContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        return new OfficeNearbyFragment();
    }
}
