/*
 * Routes permission results back to the listener that asked, using the request code returned at
 * registration. Listeners are held through weak references, so a listener that has been garbage
 * collected is skipped.
 */
package com.alvador.fibank.permissions;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

public class PermissionsHelper {

  private final SparseArray<WeakReference<OnPermissionsResponseListener>> listeners;
  private int lastIndex;

  public PermissionsHelper() {
    lastIndex = 0;
    listeners = new SparseArray<>();
  }

  public synchronized int registerListener(OnPermissionsResponseListener listener) {
    // Pre-increment, so the first code handed out is 1 and codes are not reused within one helper.
    lastIndex++;

    listeners.put(lastIndex, new WeakReference<>(listener));

    return lastIndex;
  }

  public synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    WeakReference<OnPermissionsResponseListener> reference = listeners.get(requestCode);
    OnPermissionsResponseListener listener = reference == null ? null : reference.get();

    // An unknown request code or a collected listener drops the result.
    if (listener == null) {
      return;
    }

    boolean isGranted = PermissionsUtils.verifyPermissions(grantResults);

    if (isGranted) {
      listener.onPermissionsGranted(permissions);
    } else {
      listener.onPermissionsRationaleRequired(permissions);
    }
  }
}
