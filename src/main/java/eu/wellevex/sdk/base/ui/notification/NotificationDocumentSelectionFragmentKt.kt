/*
 * Shortens a dash-separated document name for display.
 */
@file:JvmName("NotificationDocumentSelectionFragmentKt")

package eu.wellevex.sdk.base.ui.notification

/**
 * Format cloud document name
 */
internal fun formatDocumentName(text : String) : String {
    val name = text.split("-")
    // Document name
    val type = name[0].trimEnd()
    // Exactly three parts, e.g. "A-B-C", give "A-B"; any other count gives the first part without
    // trailing spaces.
    return if (name.size == 3) {
        "${name[0]}-${name[1]}"
    } else {
        type
    }
}
