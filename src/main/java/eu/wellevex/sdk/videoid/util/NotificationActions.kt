/*
 * Holds mutable notification button and footer settings, where only actionButton must be supplied.
 */
package eu.wellevex.sdk.videoid.util

class NotificationActions (
    var textButton: String? = null,
    var actionButton: String,
    var textFooter: String? = null,
    var actionFooter: String? = null,
    var closeButton: String? = null)
