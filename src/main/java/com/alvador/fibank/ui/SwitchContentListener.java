/*
 * Implemented by host activities that swap the shown fragment; FibFragment casts its activity to
 * it and uses it to navigate to the dashboard. The overloads differ in back-stack handling, title,
 * menu visibility and extras.
 */
package com.alvador.fibank.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Interface for fragment transaction
 * for replacing or adding fragment to backstack
 */
public interface SwitchContentListener {
	
	public void switchContent(Fragment fragment);
	public void switchContent(Fragment fragment, boolean addToBackStack, String title);
	public void switchContent(Fragment fragment, boolean addToBackStack, String title, Bundle backStackExtras);
	public void switchContent(Fragment fragment, boolean addToBackStack, boolean hideMenu);
	public void switchContent(Fragment fragment, int backStackOption, String title);
	public void switchContent(String title, Fragment fragment, boolean addToBackStack, String switchBackGroundTitle);
	public void switchContent(boolean hideMenu);
	public void switchContent(String title);
	public void switchContentAndSetMenuPos(String title, Bundle backStackExtras);
	public boolean popBackStackImmediate(String title);

	/**
	 * Codes passed as backStackOption to the int overload of switchContent.
	 */
	public static interface BackStackOption {
		public static final int REPLACE_LAST_ENTRY = 0;
		public static final int ADD = 1;
	}

	void showMenu();
}
