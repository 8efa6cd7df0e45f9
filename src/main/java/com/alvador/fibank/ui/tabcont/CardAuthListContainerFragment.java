/*
 * Shows the card authorization list inside a tab container, passing the container's arguments on
 * to the CardAuthListFragment it creates first.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.acc.CardAuthListFragment;

public class CardAuthListContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        CardAuthListFragment fragment = new CardAuthListFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
