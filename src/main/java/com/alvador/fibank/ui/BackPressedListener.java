/*
 * Declares one callback, onBackPressed, that answers a back press with a boolean.
 */
package com.alvador.fibank.ui;

public interface BackPressedListener {
    boolean onBackPressed();
}
