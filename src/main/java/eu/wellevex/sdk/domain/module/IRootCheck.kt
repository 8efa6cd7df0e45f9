package eu.wellevex.sdk.domain.module

/**
 * Tells whether the device is rooted; the result is reported to the server.
 */
interface IRootCheck {
    fun isRooted(): Boolean
}
