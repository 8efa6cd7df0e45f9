/*
 * Builds a two-tab host for one account: a balance tab that gets the fragment's own arguments and
 * a statement tab whose bundle is marked AccountStmt. Each tab is half the screen wide, and the
 * host itself becomes the fragment's view.
 */
package com.alvador.fibank.ui.acc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.tabcont.AccountDetailContainerFragment;
import com.alvador.fibank.ui.tabcont.AccountStmtContainerFragment;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;

public class AccDetailTabhostFragment extends BaseTabhostFragment implements BackPressedListener {

    public static final String INFO_KEY = "info";
    private static final String BALANCE_TAG = "balance";
    private static final String STMT_TAG = "stmt";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Half the screen width per tab; a 1080-pixel screen gives 540f.
        float width = getScreenWidth() / 2f;
        tabHost = new FragmentTabHostCustom(getActivity());
        tabHost.setup(getActivity(), getChildFragmentManager(), 1);

        // When arguments exist this is the same Bundle object, so stmt_type is also added to what
        // the balance tab receives.
        Bundle statmentBundle = getArguments();
        if(statmentBundle == null) {
        	statmentBundle = new Bundle();
        }
        statmentBundle.putSerializable("stmt_type", StmtListBaseFragment.StatementType.AccountStmt);

        // The balance tab gets getArguments() directly, which may be null.
        tabHost.addTab(tabHost.newTabSpec(BALANCE_TAG), AccountDetailContainerFragment.class, getArguments(), getString(R.string.acc_balance_tab), width);
        tabHost.addTab(tabHost.newTabSpec(STMT_TAG), AccountStmtContainerFragment.class, statmentBundle, getString(R.string.acc_stmt_tab), width);

		// statmentBundle is never null here. Only messageId "1005" opens on the statement tab,
		// at index 1.
		boolean isStatment = "1005".equals(statmentBundle.getString("messageId"));
		if (isStatment) tabHost.setCurrentTab(1);


        // The tab host is returned as the root view; there is no inflated layout.
        return tabHost;
    }

}
