package com.alvador.fibank.ui.tabcont;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.installmentsCreditCard.InstallmentUtils;
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsOverallFragment;

/**
 * Container of the instalments tab that lists the card's new instalments; its first screen is
 * InstallmentsOverallFragment, given this container's own arguments bundle.
 */
public class NewInstallmentsContainerFragment extends BaseContainerFragment {

    @Override
    protected Fragment getInitFragment() {
        InstallmentsOverallFragment fragment = new InstallmentsOverallFragment(InstallmentUtils.InstType.NEW_TYPE);
        fragment.setArguments(getArguments());
        return fragment;
    }
}
