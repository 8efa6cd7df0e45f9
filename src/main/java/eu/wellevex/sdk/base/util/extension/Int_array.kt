/*
 * Reads grant results such as those passed to onRequestPermissionsResult.
 */
package eu.wellevex.sdk.base.util.extension

import android.content.pm.PackageManager

fun IntArray.isPermissionGranted(index: Int): Boolean {
    return this[index] == PackageManager.PERMISSION_GRANTED
}

fun IntArray.isPermissionsGranted(): Boolean {
    // Any denied entry returns false, and an empty array gives true.
    this.forEach { if (it != PackageManager.PERMISSION_GRANTED) return false }
    return true
}
