/*
 * Shows the card list inside a tab container, handing the container's own arguments to the
 * CardListFragment it creates as first child.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.acc.CardListFragment;

public class CardListContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        CardListFragment fragment = new CardListFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
