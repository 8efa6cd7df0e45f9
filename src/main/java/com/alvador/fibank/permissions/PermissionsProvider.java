/*
 * Asks for the given permissions and reports the outcome to the listener.
 */
package com.alvador.fibank.permissions;

public interface PermissionsProvider {
  void requestPermissions(String[] permissions, OnPermissionsResponseListener listener, boolean storeRequest);
}
