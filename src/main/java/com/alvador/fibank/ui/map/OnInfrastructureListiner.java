/*
 * Callback that tells a fragment the selected infrastructure type has changed.
 */
package com.alvador.fibank.ui.map;

public interface OnInfrastructureListiner {
    String INFO_TYPE_KEY = "infoType";


    void onInfrasctureChanged(InfoType infoType);

    enum InfoType {
        Office,
        Atm
    }
}
