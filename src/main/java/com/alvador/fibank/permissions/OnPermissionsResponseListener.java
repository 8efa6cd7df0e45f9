/*
 * Callbacks that deliver the outcome of a permission request, with the permission names.
 */
package com.alvador.fibank.permissions;

public interface OnPermissionsResponseListener {
  void onPermissionsGranted(String[] permissions);

  void onPermissionsRationaleRequired(String[] permissions);

  void onPermissionsNotGranted(String[] permissions);
}
