/*
 * Shows card details inside a tab container, handing the container's own arguments to the
 * CardDetailFragment it creates as first child.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.acc.CardDetailFragment;

public class CardDetailContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        CardDetailFragment fragment = new CardDetailFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
