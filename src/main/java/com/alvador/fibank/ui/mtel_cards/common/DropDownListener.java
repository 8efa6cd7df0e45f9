/*
 * Receives position, key and value of the entry picked in a list.
 */
package com.alvador.fibank.ui.mtel_cards.common;

public interface DropDownListener {
     void onItemSelected(int index, String key, String value);
}
