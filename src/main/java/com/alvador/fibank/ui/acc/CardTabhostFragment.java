/*
 * Hosts three equal-width tabs for a card section: the card list, the card authorization list and
 * card settings. All tabs share this fragment's argument bundle. When a card reference is passed
 * in, the settings tab opens first; otherwise the list tab does.
 */
package com.alvador.fibank.ui.acc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.cardActivation.CardSettingsContainerFragment;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.tabcont.CardAuthListContainerFragment;
import com.alvador.fibank.ui.tabcont.CardListContainerFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;

public class CardTabhostFragment extends BaseTabhostFragment implements BackPressedListener {
    private static final String CARDS_TAG = "cards";
    private static final String SETT_TAG = "settings_list";
    private static final String AUTH_TAG = "auth_list";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        tabHost = new FragmentTabHostCustom(getActivity());
        tabHost.setup(getActivity(), getChildFragmentManager(),
                1);
        // Tab indices follow the addTab order below: 0 is the card list, 1 is authorizations and 2
        // is settings.
        int defaultTabIndex = 0;
        // Without arguments an empty Bundle is installed, so every tab receives a non-null bundle.
        // A card reference selects the settings tab.
        if (getArguments() == null || getArguments().getString("cardRef") == null) {
            setArguments(new Bundle());
        } else {
            defaultTabIndex = 2;
        }
        // Each of the three tabs gets a third of the screen width.
        float width = getScreenWidth() / 3f;

        tabHost.addTab(
                tabHost.newTabSpec(CARDS_TAG),
                CardListContainerFragment.class, getArguments(),
                getString(R.string.card_list_tab),width);

        tabHost.addTab(
                tabHost.newTabSpec(AUTH_TAG),
                CardAuthListContainerFragment.class, getArguments(),
                getString(R.string.card_auth_list_tab), width);

        tabHost.addTab(
                tabHost.newTabSpec(SETT_TAG),
                CardSettingsContainerFragment.class, getArguments(),
                getString(R.string.sett_list_item_text),width);
        // Runs after all three tabs exist, so index 2 is valid.
        tabHost.setCurrentTab(defaultTabIndex);

        return tabHost;
    }

}
