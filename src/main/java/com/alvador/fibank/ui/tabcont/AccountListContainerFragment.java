/*
 * Shows the account list inside a tab container, passing the container's arguments straight on to
 * the AccListFragment it creates as the first child.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.acc.AccListFragment;

public class AccountListContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        AccListFragment fragment = new AccListFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
