/*
 * Shows the account detail screen inside a tab container, handing the container's own arguments to
 * the new AccDetailFragment as its first child.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.acc.AccDetailFragment;

public class AccountDetailContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        AccDetailFragment fragment = new AccDetailFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
