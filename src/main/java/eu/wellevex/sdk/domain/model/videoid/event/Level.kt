/*
 * Four lowercase severity levels; HighLight carries one as its level.
 */
package eu.wellevex.sdk.domain.model.videoid.event

enum class Level {
    normal, warning, error, success
}
