/*
 * Callback interface with a single no-argument method, onConnectivityChanged.
 */
package com.alvador.fibank.util;

public interface ConnectivityListener {
    void onConnectivityChanged();
}
