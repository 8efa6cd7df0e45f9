/*
 * Lets any Context ask its PackageManager whether the device declares a named hardware feature.
 */
package eu.wellevex.sdk.discriminator

import android.content.Context

fun Context.hasSystemFeature(feature: String): Boolean {
    return packageManager.hasSystemFeature(feature)
}
