/*
 * Checks runtime permissions, either a single one or all in a list, and reports the default
 * display's size in pixels as a Size.
 */
package eu.wellevex.sdk.base.util.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point

import androidx.core.content.ContextCompat

import eu.wellevex.sdk.domain.model.Size

/**********************************************************************************************************************************************************************************************
Permissions
 **********************************************************************************************************************************************************************************************/
fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Returns true only if every permission in the list is granted, so an empty list gives true.
 */
fun Context.isPermissionGranted(permission: List<String>): Boolean {
    permission.forEach {
        if (ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Stops at the first permission that is not granted.
            return false
        }
    }
    return true
}

fun Activity.screenSize(): Size {
    val size = Point()
    // getSize fills the Point in place, with the width in x and the height in y.
    this.windowManager.defaultDisplay.getSize(size)
    return Size(size.x, size.y)
}
