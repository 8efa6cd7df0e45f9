/*
 * Callback carrying a level and its description when a level is clicked.
 */
package com.alvador.fibank.ui.acc;

public interface CardLevelListener {
    void onLevelClicked(String level, String levelDescription);
}
