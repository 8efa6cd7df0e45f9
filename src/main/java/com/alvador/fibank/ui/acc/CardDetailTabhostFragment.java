/*
 * Builds a three-tab host for a card: card details, authorizations and settings. Each tab is one
 * third of the screen width, for example 360 on a 1080-wide screen. On back, the host is replaced
 * by CardTabhostFragment with the same arguments.
 */
package com.alvador.fibank.ui.acc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.cardActivation.CardSettingsContainerFragment;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.tabcont.CardAuthListContainerFragment;
import com.alvador.fibank.ui.tabcont.CardDetailContainerFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;

/**
 * Card tabhost fragment. Shows 3 tabs.
 * 
 */

public class CardDetailTabhostFragment extends BaseTabhostFragment implements BackPressedListener{

	private static final String CARDS_TAG = "cards";
	private static final String AUTH_TAG = "auth_list";
	private static final String SETT_TAG = "settings_list";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		tabHost = new FragmentTabHostCustom(getActivity());
		tabHost.setup(getActivity(), getChildFragmentManager(), 1);

		float divider = 3.0f;

		float screenWidth = getScreenWidth();

		float tabWidth = screenWidth / divider;

		Bundle arguments = getArguments();
		// When arguments already exist, this is the fragment's own Bundle, so stmt_type is added
		// to the Bundle all three tabs receive. When they are null, only the authorization tab
		// gets the new Bundle and the other two get null.
		if(arguments == null)
			arguments = new Bundle();
		arguments.putSerializable("stmt_type", StmtListBaseFragment.StatementType.AccountStmt);

		tabHost.addTab(
				tabHost.newTabSpec(CARDS_TAG),
				CardDetailContainerFragment.class, getArguments(), getString(R.string.card_list_tab), tabWidth);
		tabHost.addTab(
				tabHost.newTabSpec(AUTH_TAG),
				CardAuthListContainerFragment.class, arguments, getString(R.string.card_auth_list_tab),
				tabWidth);

		tabHost.addTab(
				tabHost.newTabSpec(SETT_TAG),
				CardSettingsContainerFragment.class, getArguments(), getString(R.string.sett_list_item_text),
				tabWidth);

		// Opened from a notification: show the authorizations tab
		String tabName = arguments.getString("messageId");
		if("1004".equals(tabName)) {
			// Index 1 is the authorization tab, the second one added.
			tabHost.setCurrentTab(1);
		}
		return tabHost;

	}

	@Override
	public boolean onBackPressed() {
		Fragment fragment = new CardTabhostFragment();
		// The card list host receives the same arguments this tab host was opened with.
		fragment.setArguments(getArguments());

		getSwitchContentListener().switchContent(fragment, true, null);
		return false;
	}
}
