/*
 * Shows two tabs of equal width, an account balance list and an account statement, inside a custom
 * tab host built in code. Both tab containers receive this fragment's own arguments, so they start
 * with the same category and any push-notification extras.
 */
package com.alvador.fibank.ui.acc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.tabcont.AccountListContainerFragment;
import com.alvador.fibank.ui.tabcont.AccountStmtContainerFragment;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;

public class AccTabhostFragment extends BaseTabhostFragment implements BackPressedListener {

    private final static String BALANCE_TAG = "balance";
    private final static String STMT_TAG = "stmt";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each tab takes half the screen width; a width of 1080 gives 540 per tab.
        final float tabWidth = getScreenWidth() / 2.0f;

        tabHost = new FragmentTabHostCustom(getActivity());
        tabHost.setup(getActivity(), getChildFragmentManager(), 1);

        // The same arguments Bundle is handed to both tab fragments.
        tabHost.addTab(
                tabHost.newTabSpec(BALANCE_TAG),
                AccountListContainerFragment.class, getArguments(),
                getString(R.string.acc_balance_tab),
                tabWidth);

        tabHost.addTab(
                tabHost.newTabSpec(STMT_TAG), AccountStmtContainerFragment.class,
                getArguments(), getString(R.string.acc_stmt_tab),
                tabWidth);

        return tabHost;
    }
}
