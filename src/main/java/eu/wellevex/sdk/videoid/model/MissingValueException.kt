/*
 * IllegalArgumentException whose message defaults to a fixed missing-value text when the caller
 * gives none.
 */
package eu.wellevex.sdk.videoid.model

internal class MissingValueException(
    message: String = "Missing mandatory value"
) : IllegalArgumentException(message)
