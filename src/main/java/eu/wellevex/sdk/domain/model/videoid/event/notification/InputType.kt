/*
 * Three lowercase input kinds; name and toString return exactly these lowercase strings.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

enum class InputType {
    numeric, alphanumeric, alpha
}
