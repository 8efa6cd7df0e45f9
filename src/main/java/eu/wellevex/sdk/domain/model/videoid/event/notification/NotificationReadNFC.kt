/*
 * Holds a title, an animation and four NFC reading steps as separate required fields rather than a
 * list.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationReadNFC(
    val title: String,
    val animation: String,
    val step1: StepReadNFC,
    val step2: StepReadNFC,
    val step3: StepReadNFC,
    val step4: StepReadNFC
)
