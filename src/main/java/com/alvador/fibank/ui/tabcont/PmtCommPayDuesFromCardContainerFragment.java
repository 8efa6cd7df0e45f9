/*
 * Starts its tab container with FromCardNewFragment, passing the container's arguments on
 * unchanged to that first child, unlike the account variant, which builds its own.
 */
package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromCardNewFragment;

public class PmtCommPayDuesFromCardContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        FromCardNewFragment fragment = new FromCardNewFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }
}
