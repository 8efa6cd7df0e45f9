/*
 * Callback that receives the newly selected language as a string.
 */
package com.alvador.fibank.ui.prefs;

public interface OnLanguageChangeListener {

	public void onLanguageChange(String language);

}
