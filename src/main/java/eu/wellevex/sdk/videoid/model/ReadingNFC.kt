/*
 * Pairs a Long timeout with Params; internal, so it is visible only inside this module.
 */
package eu.wellevex.sdk.videoid.model

internal data class ReadingNFC(
    val timeout: Long,
    val params: Params
)
