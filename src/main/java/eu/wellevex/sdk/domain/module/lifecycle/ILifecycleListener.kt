/*
 * Pause and resume default to no-ops, and resume may throw IOException; implementers must provide
 * onDestroy.
 */
package eu.wellevex.sdk.domain.module.lifecycle

import java.io.IOException

interface ILifecycleListener {
    fun onPause() {}

    @Throws(IOException::class)
    fun onResume() {}
    fun onDestroy()
}
