/*
 * Three visibility states a LoadingMessage must carry, since it gives no default.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

enum class LoadingVisibility {
    VISIBLE, GONE, KEEP
}
