/*
 * Like DocumentItem without an id, but as a data class it has field-based equality.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class Item(val name: String, val key: String, val icon: String)
