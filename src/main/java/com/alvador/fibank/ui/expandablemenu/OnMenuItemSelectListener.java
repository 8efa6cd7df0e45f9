/*
 * Callback through which the menu hands a chosen leaf row to its host.
 */
package com.alvador.fibank.ui.expandablemenu;

public interface OnMenuItemSelectListener {
	public void onMenuItemSelect(MenuElement element);
}
