package com.alvador.fibank.permissions;

import android.content.pm.PackageManager;

/**
 * Static helpers for reading permission request results.
 */
public class PermissionsUtils {

  /**
   * Check that all given permissions have been granted by verifying that each entry in the
   * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
   */
  public static boolean verifyPermissions(int[] grantResults) {
    // At least one result must be checked.
    if(grantResults.length < 1){
      // An empty array, as delivered when a request is interrupted, counts as not granted.
      return false;
    }

    // Verify that each required permission has been granted, otherwise return false.
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }
}
