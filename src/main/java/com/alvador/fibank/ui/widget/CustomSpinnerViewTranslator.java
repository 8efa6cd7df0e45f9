/*
 * Supplies the closed-view text for a spinner item with a single '^' part.
 */
package com.alvador.fibank.ui.widget;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;

public interface CustomSpinnerViewTranslator {

  String getText(KeyValuePairImpl value);
}
