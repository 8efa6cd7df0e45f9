/*
 * Shows the account statement list inside a tab container, passing the container's arguments on to
 * the AccStmtListFragment it creates as the first child.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.acc.AccStmtListFragment;

public class AccountStmtContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        AccStmtListFragment fragment = new AccStmtListFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
