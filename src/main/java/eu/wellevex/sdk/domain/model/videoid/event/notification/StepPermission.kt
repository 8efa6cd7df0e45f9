/*
 * Permission step pairing a number, held as a String, with its text. It implements Serializable
 * for Java object serialization.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

import java.io.Serializable

data class StepPermission(
    val number: String,
    val text: String
) : Serializable
