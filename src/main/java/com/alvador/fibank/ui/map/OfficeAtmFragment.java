/*
 * Hosts three child tabs (nearby, map, list) in a custom tab host and puts an office/ATM drop-down
 * into the action bar's list navigation. The selected drop-down position is the shared state:
 * onCreate seeds it from the arguments or restores it from saved state, and setDropDownNavigation
 * preselects it once the tabs exist. onNavigationItemSelected updates the position and passes the
 * matching InfoType to the current child fragment when that child implements
 * OnInfrastructureListiner. When the fragment is destroyed, the action bar goes back to standard
 * navigation.
 */
package com.alvador.fibank.ui.map;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.tabcont.MapContainerFragment;
import com.alvador.fibank.ui.tabcont.NearbyContainerFragment;
import com.alvador.fibank.ui.tabcont.OfficeListContainerFragment;
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that holds three tabs parameterizable according to the infoType parameter
 */
public class OfficeAtmFragment extends BaseTabhostFragment implements ActionBar.OnNavigationListener {
    /**
     * These tags identify the three tabs; setToMapTab switches to MAP_TAG.
     */
    private static final String NEARBY_TAG = "nearby";
    private static final String MAP_TAG = "map_google";
    private static final String LIST_TAG = "list";
    private static final String NAVIGATION_ITEM_POSITION_KEY = "nav_key";
    /**
     * The argument stored under this key is expected to be INFRASTRUCTURE_TYPE_ATM or
     * INFRASTRUCTURE_TYPE_OFFICE; any other value leaves the position at 0 and the menu visibility
     * untouched.
     */
    public static final String INFRASTRUCTURE_TYPE = "infr_type";
    public static final String INFRASTRUCTURE_TYPE_ATM = "infr_atm";
    public static final String INFRASTRUCTURE_TYPE_OFFICE = "infr_office";

    /**
     * This is the drop-down index: 0 means offices and 1 means ATMs, matching getSelectedInfoType.
     */
    private int navigationItemPosition = 0;
    private int originalNavigationMode;
    private String infoType;

    /**
     * Any position other than 1 yields Office; for example 1 gives Atm, while 0 or 5 give Office.
     */
    public static OnInfrastructureListiner.InfoType getSelectedInfoType(int navigationItemPosition) {
        OnInfrastructureListiner.InfoType infoType = OnInfrastructureListiner.InfoType.Office;

        switch (navigationItemPosition) {
            case 0:
                infoType = OnInfrastructureListiner.InfoType.Office;
                break;
            case 1:
                infoType = OnInfrastructureListiner.InfoType.Atm;
                break;
        }

        return infoType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation only the position is restored, and infoType stays null because it is read
        // from the arguments only on first creation.
        if (savedInstanceState != null) {
            navigationItemPosition = savedInstanceState.getInt(NAVIGATION_ITEM_POSITION_KEY);
        } else {
            // The arguments must hold a non-null INFRASTRUCTURE_TYPE here, because equals is
            // called on it.
            infoType = getArguments().getString(INFRASTRUCTURE_TYPE);

            if (infoType.equals(INFRASTRUCTURE_TYPE_OFFICE)) {
                navigationItemPosition = 0;
                // The options menu is hidden for offices and shown for ATMs.
                setMenuVisibility(false);
            } else if (infoType.equals(INFRASTRUCTURE_TYPE_ATM)) {
                navigationItemPosition = 1;
                setMenuVisibility(true);
            }
        }
    }

    public FragmentTabHostCustom getTabHost (){
        return tabHost;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new tab host is built on every view creation and stored in the inherited field that
        // getTabHost and setToMapTab read.
        tabHost = new FragmentTabHostCustom(getActivity());
        tabHost.setup(getActivity(), getChildFragmentManager(), 1);

        // Each tab gets a third of the screen width; a 1080 px screen gives 360.0 per tab.
        float width = getScreenWidth() / 3.0F;

        tabHost.addTab(tabHost.newTabSpec(NEARBY_TAG), NearbyContainerFragment.class, null, getString(R.string.infrastructure_nearby), width);
        tabHost.addTab(tabHost.newTabSpec(MAP_TAG), MapContainerFragment.class, null, getString(R.string.infrastructure_map), width);
        tabHost.addTab(tabHost.newTabSpec(LIST_TAG), OfficeListContainerFragment.class, null, getString(R.string.infrastructure_list), width);

        // The drop-down is installed each time the view is created and preselects the stored
        // position.
        setDropDownNavigation();

        return tabHost;
    }

    @Override
    public void onDestroy() {
        // The activity's action bar is shared, so standard mode is set here to remove the
        // drop-down after this fragment is gone.
        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the position lets onCreate restore it after recreation.
        outState.putInt(NAVIGATION_ITEM_POSITION_KEY, navigationItemPosition);
    }

    private void setDropDownNavigation() {
        // Each string-array entry becomes a pair whose key and value are the same text.
        List<KeyValuePairImpl> navitems = new ArrayList<KeyValuePairImpl>();
        String[] spinnerArray = getResources().getStringArray(R.array.offce_atm_filter);

        for (String val : spinnerArray) {
            navitems.add(new KeyValuePairImpl(val, val));
        }

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(getActionBar().getThemedContext(), navitems, true);
        // The prior mode is recorded before the action bar switches to list mode.
        originalNavigationMode = getActionBar().getNavigationMode();
        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        getActionBar().setListNavigationCallbacks(adapter, this);
        // This keeps the drop-down in line with the arguments or the restored state.
        getActionBar().setSelectedNavigationItem(navigationItemPosition);
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Selecting the position that is already stored, including the preselection made in
        // setDropDownNavigation, is ignored, so the child is not notified again.
        if (navigationItemPosition == itemPosition) return true;
        navigationItemPosition = itemPosition;

        Fragment currentFragment = getCurrentFragment();

        // Choosing offices hides the current tab's menu.
        if (itemPosition == 0)
            currentFragment.setMenuVisibility(false);

        // Only a child that implements the listener hears about the new type.
        if (currentFragment instanceof OnInfrastructureListiner) {
            ((OnInfrastructureListiner)currentFragment).onInfrasctureChanged(getSelectedInfoType(navigationItemPosition));
        }
        return true;
    }

    /**
     * This does nothing until onCreateView has built the tab host.
     */
    public void setToMapTab() {
        if (tabHost != null) {
            tabHost.setCurrentTabByTag(OfficeAtmFragment.MAP_TAG);
        }
    }

    public int getNavigationItemPosition() {
        return navigationItemPosition;
    }
}
