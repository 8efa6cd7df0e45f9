/*
 * Callback fired after the menu switches the current customer.
 */
package com.alvador.fibank.ui.expandablemenu;

public interface OnCurrentCustomerChangeListener {
    void onCustomerChange();
}
