/*
 * Picks the map screen for a tab container: HuaweiMapFragment when Global.isHmsService() is true,
 * otherwise GoogleMapFragment. Neither fragment is given the container's arguments.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.config.Global;
import com.alvador.fibank.ui.map.GoogleMapFragment;
import com.alvador.fibank.ui.map.HuaweiMapFragment;

public class MapContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        if (Global.isHmsService()) {
            return new HuaweiMapFragment();
        } else {
            return new GoogleMapFragment();
        }
    }
}
